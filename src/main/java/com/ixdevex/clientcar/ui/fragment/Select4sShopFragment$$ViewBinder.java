/*
 * Generated ButterKnife binder for Select4sShopFragment. It stores the status-bar spacer, the
 * title and the shop list, and sends close clicks to the fragment's onClick. The close button is
 * never stored, so unbind has only the three fields to clear.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class Select4sShopFragment$$ViewBinder<T extends Select4sShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
        // v_top is used as a plain View, so it is assigned without a cast.
        target.v_top = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_shop, "field 'lvShop'");
        target.lvShop = finder.castView(view, R.id.lv_shop, "field 'lvShop'");
        view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.v_top = null;
        target.tvTitle = null;
        target.lvShop = null;
    }
}
