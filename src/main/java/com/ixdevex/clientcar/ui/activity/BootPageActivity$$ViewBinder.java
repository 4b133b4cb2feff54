/*
 * Connects BootPageActivity's annotated fields to views looked up by ID in the inflated layout,
 * casting each to its field's type. It also routes clicks on the start button to the activity's
 * onClick, and clears the fields again in unbind. ButterKnife.bind(this) in the activity runs this
 * binding, so it must come after setContentView. Every lookup here is required, so binding stops
 * with an error if any ID is missing from the layout.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class BootPageActivity$$ViewBinder<T extends BootPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_boot, "field 'vpBoot'");
        target.vpBoot = finder.castView(view, R.id.vp_boot, "field 'vpBoot'");
        // The same view fills buTiyan and receives the click listener, so its lookup message names
        // both the field and the method.
        view = finder.findRequiredView(source, R.id.bu_tiyan, "field 'buTiyan' and method 'onClick'");
        target.buTiyan = finder.castView(view, R.id.bu_tiyan, "field 'buTiyan'");
        // DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
        view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
        view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
        target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
        view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
        target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the activity stops holding references to the views after
        // unbinding.
        target.vpBoot = null;
        target.buTiyan = null;
        target.llBg = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
    }
}
