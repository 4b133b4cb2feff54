/*
 * Connects ServerAssessActivity to its layout. bind finds nine views by id (header, advisor
 * picture and names, score group, text box, anonymity box and submit button), casts each to its
 * field's type and stores it. Clicks on close and on submit both go to the activity's single
 * onClick through debouncing listeners. unbind sets all nine fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class ServerAssessActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.ServerAssessActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing id says which binding
        // needed it.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // The debouncing listener ignores a click that comes right after one it has just passed
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // castView casts to the field's type, RoundImageView here, and fails with this description
        // if the layout holds another kind of view.
        view = finder.findRequiredView(source, R.id.cv_img, "field 'cvImg'");
        target.cvImg = finder.castView(view, R.id.cv_img, "field 'cvImg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        // rgScore is bound only as a field. The activity reads its checked id on submit, and no
        // listener is attached here.
        view = finder.findRequiredView(source, R.id.rg_score, "field 'rgScore'");
        target.rgScore = finder.castView(view, R.id.rg_score, "field 'rgScore'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.cb_anonymity, "field 'cbAnonymity'");
        target.cbAnonymity = finder.castView(view, R.id.cb_anonymity, "field 'cbAnonymity'");
        // Submit shares onClick with close; the activity tells them apart by view id.
        view = finder.findRequiredView(source, R.id.bu_submit, "field 'buSubmit' and method 'onClick'");
        target.buSubmit = finder.castView(view, R.id.bu_submit, "field 'buSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every bound field. The click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.cvImg = null;
        target.tvName = null;
        target.tvShopName = null;
        target.rgScore = null;
        target.etContent = null;
        target.cbAnonymity = null;
        target.buSubmit = null;
    }
}
