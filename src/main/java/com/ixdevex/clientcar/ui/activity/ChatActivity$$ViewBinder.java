/*
 * Attaches ChatActivity's title, message list, input and send button to its fields, and sends
 * close and send taps to its onClick.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class ChatActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.ChatActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Close is stored in a field as well as wired, so unbind clears it along with the rest.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_chat, "field 'lvChat'");
        target.lvChat = finder.castView(view, R.id.lv_chat, "field 'lvChat'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        // Send taps pass through a debouncing listener, which drops a second tap in quick
        // succession; the activity itself never disables this button.
        view = finder.findRequiredView(source, R.id.bu_send, "field 'buSend' and method 'onClick'");
        target.buSend = finder.castView(view, R.id.bu_send, "field 'buSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields set in bind; the listeners on the views are not removed.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.lvChat = null;
        target.etContent = null;
        target.buSend = null;
    }
}
