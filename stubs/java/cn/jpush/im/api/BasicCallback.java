// Stand-in for the JMessage SDK's cn.jpush.im.api.BasicCallback (messaging service, not served by any
// registry): the answer of a JMessageClient call, 0 and a message on success, another code on failure.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
