// Stand-in for the JMessage SDK's cn.jpush.im.android.api.model.Message (messaging service, not served by
// any registry): a text of a conversation, and the callback told whether sending it worked.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final Conversation conversation;
    private final TextContent content;
    private BasicCallback callback;

    Message(Conversation conversation, TextContent content) {
        this.conversation = conversation;
        this.content = content;
    }

    public TextContent getContent() {
        return content;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.callback = callback;
    }

    /** JMessageClient's answer to sending it: a sent message (code 0) joins its conversation. */
    public void sent(int code, String text) {
        if (code == 0) {
            conversation.messages.add(this);
        }
        if (callback != null) {
            callback.gotResult(code, text);
        }
    }
}
