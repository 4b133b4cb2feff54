// Stand-in for the JMessage SDK's cn.jpush.im.android.api.JMessageClient (messaging service, not served
// by any registry): an in-memory service that answers from the users registered and the one logged in.
// Callbacks are called at once, with 0 and a message on success and a non-zero code on failure.
package cn.jpush.im.android.api;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> nicknames = new HashMap<>();
    private static String myName;

    public static void register(String userName, String password, BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            answer(callback, 898001, "user exist");
            return;
        }
        passwords.put(userName, password);
        nicknames.put(userName, "");
        answer(callback, 0, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            answer(callback, 801003, "user not exist");
        } else if (!passwords.get(userName).equals(password)) {
            answer(callback, 801004, "invalid password");
        } else {
            myName = userName;
            answer(callback, 0, "Success");
        }
    }

    public static void logout() {
        myName = null;
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        if (!nicknames.containsKey(userName)) {
            callback.gotResult(898002, "user not exist", null);
            return;
        }
        callback.gotResult(0, "Success", new UserInfo(userName, nicknames.get(userName)));
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (myName == null) {
            answer(callback, 871300, "user not login");
            return;
        }
        if (field == UserInfo.Field.nickname) {
            nicknames.put(myName, info.getNickname());
        }
        answer(callback, 0, "Success");
    }

    /** Sends the message from the user logged in: it can't be sent by no one. */
    public static void sendMessage(Message message) {
        if (myName == null) {
            message.sent(871300, "user not login");
        } else {
            message.sent(0, "Success");
        }
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) {
            callback.gotResult(code, message);
        }
    }
}
