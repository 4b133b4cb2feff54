// Stand-in for the JPush SDK's cn.jpush.android.api.TagAliasCallback (push service, not served by any
// registry): the answer of JPushInterface.setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
