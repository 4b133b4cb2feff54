package com.ixdevex.clientcar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class BootPageActivity$$ViewBinder<T extends BootPageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_boot, "field 'vpBoot'");
        target.vpBoot = (ViewPager) finder.castView(view, R.id.vp_boot, "field 'vpBoot'");
        view = (View) finder.findRequiredView(source, R.id.bu_tiyan, "field 'buTiyan' and method 'onClick'");
        target.buTiyan = (Button) finder.castView(view, R.id.bu_tiyan, "field 'buTiyan'");
        // The debouncing listener ignores further clicks until a reset posted after the first
        // click has run. This stops rapid taps from starting MainActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
        target.llBg = (LinearLayout) finder.castView(view, R.id.ll_bg, "field 'llBg'");
        view = (View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
        target.iv1 = (ImageView) finder.castView(view, R.id.iv1, "field 'iv1'");
        view = (View) finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
        target.iv2 = (ImageView) finder.castView(view, R.id.iv2, "field 'iv2'");
        view = (View) finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
        target.iv3 = (ImageView) finder.castView(view, R.id.iv3, "field 'iv3'");
        view = (View) finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
        target.iv4 = (ImageView) finder.castView(view, R.id.iv4, "field 'iv4'");
    }

    /**
     * Only the fields are cleared here. The click listener stays attached to the button.
     */
    @Override
    public void unbind(T target) {
        target.vpBoot = null;
        target.buTiyan = null;
        target.llBg = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
    }
}
