// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (push service, not served by any
// registry): it sends no push; it keeps whether push is stopped and the alias last set.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static boolean stopped;
    private static String alias;

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, JPushInterface.alias, tags);
        }
    }
}
