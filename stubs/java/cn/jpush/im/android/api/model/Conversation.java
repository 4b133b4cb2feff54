// Stand-in for the JMessage SDK's cn.jpush.im.android.api.model.Conversation (messaging service, not served
// by any registry): the messages with one other user, kept in memory while the app runs.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;

public class Conversation {

    private static final Map<String, Conversation> conversations = new HashMap<>();
    final List<Message> messages = new ArrayList<>();

    /** The conversation with that user, begun if there is none yet. */
    public static Conversation createSingleConversation(String userName) {
        if (!conversations.containsKey(userName)) {
            conversations.put(userName, new Conversation());
        }
        return conversations.get(userName);
    }

    /** A text to send; it joins the conversation once JMessageClient.sendMessage has sent it. */
    public Message createSendTextMessage(String text) {
        return new Message(this, new TextContent(text));
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
