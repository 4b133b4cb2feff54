/*
 * Binds SelectCarActivity's eight views by id into its fields and attaches a click listener to
 * five of them: the close button, the brand, model and date fields, and the save button. Every
 * listener calls the same onClick(View) with the clicked view, which the activity then tells apart
 * by id. The two text inputs and the title are bound as fields only, and unbind sets all eight
 * fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class SelectCarActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.SelectCarActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, quoting this description, if the view is absent; the
        // description names both the field and the click method that need it.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // DebouncingOnClickListener, from ButterKnife, filters rapid repeat clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
        target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
        // Same forwarding as the close button; onClick tells the views apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_model, "field 'tvModel' and method 'onClick'");
        target.tvModel = finder.castView(view, R.id.tv_model, "field 'tvModel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // et_number needs no listener; its text is read when saving.
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_mileage, "field 'etMileage'");
        target.etMileage = finder.castView(view, R.id.et_mileage, "field 'etMileage'");
        // Save shares the single onClick entry point with the other four clickable views.
        view = finder.findRequiredView(source, R.id.bu_save, "field 'buSave' and method 'onClick'");
        target.buSave = finder.castView(view, R.id.bu_save, "field 'buSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The listeners set in bind stay attached; only the field references are cleared.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvBrand = null;
        target.tvModel = null;
        target.etNumber = null;
        target.tvTime = null;
        target.etMileage = null;
        target.buSave = null;
    }
}
