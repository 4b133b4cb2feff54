/*
 * Holds one JMessage single conversation with the peer named in the shared arguments and mirrors
 * its whole history into a plain text list. Sending creates a text message in that conversation;
 * only on a zero response code is the input cleared and the list rebuilt from the conversation.
 */
package com.ixdevex.clientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ToastUtils;

/** Chat with the advisor "loginName" (shown as "name") through JMessage: the messages so far and sending a text. */
public class ChatActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_chat)
    ListView lvChat;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.bu_send)
    Button buSend;
    Conversation conversation;
    ArrayAdapter<String> adapter;

    @Override
    public int getResID() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        tvTitle.setText(arguments.get("name"));
        // The conversation is keyed by login name; the display name serves only as the title, and
        // both must be read before the map is cleared.
        conversation = Conversation.createSingleConversation(arguments.get("loginName"));
        arguments.clear();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvChat.setAdapter(adapter);
        showMessages();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    /**
     * Rebuilds the list from scratch rather than appending, then selects the last entry so the
     * newest message is in view.
     */
    private void showMessages() {
        adapter.clear();
        for (Message message : conversation.getAllMessage()) {
            adapter.add(message.getContent().getText());
        }
        lvChat.setSelection(adapter.getCount() - 1);
    }

    @OnClick({R.id.ib_close, R.id.bu_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_send:
                String text = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入消息内容");
                    return;
                }
                Message message = conversation.createSendTextMessage(text);
                // The callback is set before sendMessage so the result of this particular send is
                // caught.
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // Zero means sent; any other code keeps the text in the input for another
                        // try.
                        if (responseCode == 0) {
                            etContent.setText("");
                            showMessages();
                        } else {
                            ToastUtils.showToast("发送失败");
                        }
                    }
                });
                JMessageClient.sendMessage(message);
                break;
        }
    }
}
