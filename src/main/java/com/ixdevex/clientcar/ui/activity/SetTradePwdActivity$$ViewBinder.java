/*
 * Connects the trade-password layout's views to the activity's fields and sends clicks on the
 * close and submit buttons to the activity's single onClick. bind finds each required view by id,
 * casts it into its field, and adds a click listener where a method is bound; unbind nulls the
 * same six fields. bind needs the inflated layout, because findRequiredView fails when an id is
 * absent.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class SetTradePwdActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.SetTradePwdActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the field or method in the error raised when this id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // DebouncingOnClickListener lets one click through and ignores others until the main
        // thread moves on, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.et_one_pas, "field 'etOnePas'");
        target.etOnePas = finder.castView(view, R.id.et_one_pas, "field 'etOnePas'");
        view = finder.findRequiredView(source, R.id.et_two_pas, "field 'etTwoPas'");
        target.etTwoPas = finder.castView(view, R.id.et_two_pas, "field 'etTwoPas'");
        // The submit button is bound like the close button, and both feed onClick; the activity
        // tells them apart with view.getId().
        view = finder.findRequiredView(source, R.id.bu_postion_, "field 'buPostion' and method 'onClick'");
        target.buPostion = finder.castView(view, R.id.bu_postion_, "field 'buPostion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity no longer holds views after teardown; the
     * listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvNumber = null;
        target.etOnePas = null;
        target.etTwoPas = null;
        target.buPostion = null;
    }
}
