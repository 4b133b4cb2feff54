/*
 * Looks up CKActivity's bound views by ID, casting each to its field type, wires the close
 * button's clicks to onClick through a debouncing listener, and nulls the fields on unbind. Each
 * lookup is required, so a layout missing any of these IDs makes binding fail.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class CKActivity$$ViewBinder<T extends CKActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ib_close supplies both the ibClose field and the click handler, so one lookup feeds both
        // the field and the listener.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.gv_p, "field 'gvP'");
        target.gvP = finder.castView(view, R.id.gv_p, "field 'gvP'");
        view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
        target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
        // rl_no_data is declared as a plain View, so the found view is assigned without a cast.
        target.rl_no_data = view;
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.gvP = null;
        target.ll_code = null;
        target.rl_no_data = null;
    }
}
