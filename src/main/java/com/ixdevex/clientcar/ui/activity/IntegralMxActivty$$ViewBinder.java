/*
 * Connects IntegralMxActivty's annotated fields to its layout views: close button, title, record
 * list and empty-data label. Close clicks are sent to onClick. findRequiredView stops binding with
 * the quoted description when an id is missing from the layout, and unbind sets every bound field
 * back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class IntegralMxActivty$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.IntegralMxActivty>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // Debounced, so rapid repeat taps don't each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
        target.lvRecord = finder.castView(view, R.id.lv_record, "field 'lvRecord'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    }

    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.lvRecord = null;
        target.tvNoData = null;
    }
}
