/*
 * Connects TechnicalAnswerActivity to its layout. bind finds the close button, the title, the two
 * tab labels and the XListView by id and stores them in fields. Clicks on close, on both tabs and
 * on the ask button all go to the activity's onClick. unbind sets the five fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class TechnicalAnswerActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.TechnicalAnswerActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        // Both tab labels are bound as fields as well as click targets, because onClick recolours
        // them.
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onClick'");
        target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // xlv is bound only as a field. The activity sets its adapter and listeners itself.
        view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
        target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
        // bu_tw has no field. The view is looked up only to attach the listener, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.bu_tw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the five fields are cleared; bu_tw's listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvAll = null;
        target.tvMy = null;
        target.xlv = null;
    }
}
