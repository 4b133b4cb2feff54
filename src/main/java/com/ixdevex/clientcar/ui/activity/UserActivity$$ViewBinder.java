/*
 * Generated ButterKnife binder for UserActivity. It stores five views from the sign-in layout and
 * routes clicks on ib_close, bu_login_, tv_wj_paw and tv_register to the activity's single
 * onClick, which tells them apart by view id. findRequiredView fails with the quoted description
 * if any of these ids is missing from the layout. The four click-only views are never stored in
 * fields, so unbind has only the five fields to clear and leaves the listeners on the views.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
        target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
        view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
        // v_top is declared as a plain View, so it is assigned without castView.
        target.v_top = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.et_paw, "field 'etPaw'");
        target.etPaw = finder.castView(view, R.id.et_paw, "field 'etPaw'");
        view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        // Each debounced listener ignores a click that comes right after another, so a double tap
        // on sign-in sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bu_login_, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wj_paw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llLogin = null;
        target.v_top = null;
        target.tvTitle = null;
        target.etNumber = null;
        target.etPaw = null;
    }
}
