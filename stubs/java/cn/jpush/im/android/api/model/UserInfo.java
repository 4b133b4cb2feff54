// Stand-in for the JMessage SDK's cn.jpush.im.android.api.model.UserInfo (messaging service, not served
// by any registry): a chat user's name and nickname. Field names what JMessageClient.updateMyInfo keeps.
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Field {
        nickname
    }

    private final String userName;
    private String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
