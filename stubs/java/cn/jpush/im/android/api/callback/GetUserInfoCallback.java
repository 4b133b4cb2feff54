// Stand-in for the JMessage SDK's cn.jpush.im.android.api.callback.GetUserInfoCallback (messaging
// service, not served by any registry): the answer of JMessageClient.getUserInfo.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
