/*
 * Looks up every view the shop center screen uses in a source view hierarchy, stores each into the
 * matching package-visible field of the activity, and routes the clicks of nine of those views to
 * the activity's single onClick. bind has to run after the layout exists and before the activity
 * reads any bound field, since those fields stay null until then. unbind later sets the stored
 * fields back to null. Each id used here must exist in the layout and match the type of the field
 * it feeds.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdevex.clientcar.R;

/**
 * Binds a ShopCenterActivity or a subclass of it. The assignments write the activity's fields
 * directly, so those fields must stay non-private and in this package.
 */
public class ShopCenterActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.ShopCenterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null. An absent id stops binding with an error that
        // carries this description, so every id in this method is mandatory in the layout.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        // castView converts the view to the field's declared type, here ImageButton. A view of
        // another class in the layout fails at bind time rather than at first use.
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // The debouncing listener drops a second click that arrives before it has re-enabled
        // itself, so a quick double tap reaches onClick once. Every listener in this method passes
        // the clicked view on, and onClick tells them apart by id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal'");
        target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        // The three recommended slots repeat the same five bindings with suffixes 1, 2 and 3.
        // loadData fills slot n from list entry n-1.
        view = finder.findRequiredView(source, R.id.tv_sp_name1, "field 'tvSpName1'");
        target.tvSpName1 = finder.castView(view, R.id.tv_sp_name1, "field 'tvSpName1'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce1, "field 'tvSpNowPirce1'");
        target.tvSpNowPirce1 = finder.castView(view, R.id.tv_sp_now_pirce1, "field 'tvSpNowPirce1'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce1, "field 'tvSpPirce1'");
        target.tvSpPirce1 = finder.castView(view, R.id.tv_sp_pirce1, "field 'tvSpPirce1'");
        view = finder.findRequiredView(source, R.id.iv_sp_img1, "field 'ivSpImg1'");
        target.ivSpImg1 = finder.castView(view, R.id.iv_sp_img1, "field 'ivSpImg1'");
        view = finder.findRequiredView(source, R.id.ll_sp1, "field 'llSp1'");
        target.llSp1 = finder.castView(view, R.id.ll_sp1, "field 'llSp1'");
        view = finder.findRequiredView(source, R.id.tv_sp_name2, "field 'tvSpName2'");
        target.tvSpName2 = finder.castView(view, R.id.tv_sp_name2, "field 'tvSpName2'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce2, "field 'tvSpNowPirce2'");
        target.tvSpNowPirce2 = finder.castView(view, R.id.tv_sp_now_pirce2, "field 'tvSpNowPirce2'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce2, "field 'tvSpPirce2'");
        target.tvSpPirce2 = finder.castView(view, R.id.tv_sp_pirce2, "field 'tvSpPirce2'");
        view = finder.findRequiredView(source, R.id.iv_sp_img2, "field 'ivSpImg2'");
        target.ivSpImg2 = finder.castView(view, R.id.iv_sp_img2, "field 'ivSpImg2'");
        view = finder.findRequiredView(source, R.id.ll_sp2, "field 'llSp2'");
        target.llSp2 = finder.castView(view, R.id.ll_sp2, "field 'llSp2'");
        view = finder.findRequiredView(source, R.id.tv_sp_name3, "field 'tvSpName3'");
        target.tvSpName3 = finder.castView(view, R.id.tv_sp_name3, "field 'tvSpName3'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce3, "field 'tvSpNowPirce3'");
        target.tvSpNowPirce3 = finder.castView(view, R.id.tv_sp_now_pirce3, "field 'tvSpNowPirce3'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce3, "field 'tvSpPirce3'");
        target.tvSpPirce3 = finder.castView(view, R.id.tv_sp_pirce3, "field 'tvSpPirce3'");
        view = finder.findRequiredView(source, R.id.iv_sp_img3, "field 'ivSpImg3'");
        target.ivSpImg3 = finder.castView(view, R.id.iv_sp_img3, "field 'ivSpImg3'");
        view = finder.findRequiredView(source, R.id.ll_sp3, "field 'llSp3'");
        target.llSp3 = finder.castView(view, R.id.ll_sp3, "field 'llSp3'");
        // The three tab labels in the scrolling area and their copies in the top bar further down
        // are all wired to onClick, which treats a label and its copy the same way.
        view = finder.findRequiredView(source, R.id.tv_all_p, "field 'tvAllP' and method 'onClick'");
        target.tvAllP = finder.castView(view, R.id.tv_all_p, "field 'tvAllP'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_intal_p, "field 'tvIntalP' and method 'onClick'");
        target.tvIntalP = finder.castView(view, R.id.tv_intal_p, "field 'tvIntalP'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pay_p, "field 'tvPayP' and method 'onClick'");
        target.tvPayP = finder.castView(view, R.id.tv_pay_p, "field 'tvPayP'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        // The indicator lines are kept as plain View, so no cast is needed. Only their background
        // color is changed later.
        view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.vLine1 = view;
        view = finder.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.vLine2 = view;
        view = finder.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        target.vLine3 = view;
        view = finder.findRequiredView(source, R.id.tv_all_p_top, "field 'tvAllPTop' and method 'onClick'");
        target.tvAllPTop = finder.castView(view, R.id.tv_all_p_top, "field 'tvAllPTop'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_intal_p_top, "field 'tvIntalPTop' and method 'onClick'");
        target.tvIntalPTop = finder.castView(view, R.id.tv_intal_p_top, "field 'tvIntalPTop'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pay_p_top, "field 'tvPayPTop' and method 'onClick'");
        target.tvPayPTop = finder.castView(view, R.id.tv_pay_p_top, "field 'tvPayPTop'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.v_line_1_top, "field 'vLine1Top'");
        target.vLine1Top = view;
        view = finder.findRequiredView(source, R.id.v_line_2_top, "field 'vLine2Top'");
        target.vLine2Top = view;
        view = finder.findRequiredView(source, R.id.v_line_3_top, "field 'vLine3Top'");
        target.vLine3Top = view;
        // This is the hot-list grid, whose adapter is set in initData.
        view = finder.findRequiredView(source, R.id.gv_p, "field 'gvP'");
        target.gvP = finder.castView(view, R.id.gv_p, "field 'gvP'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = view;
        view = finder.findRequiredView(source, R.id.ll_top_menu, "field 'll_top_menu'");
        target.ll_top_menu = view;
        // The refresh layout and the scroll view come from a pull-to-refresh library. castView
        // checks that the layout really holds those classes.
        view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shs_refresh'");
        target.shs_refresh = finder.castView(view, R.id.shs_refresh, "field 'shs_refresh'");
        view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
        target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
        // fl_ck and fl_order only get a click listener. No field keeps them, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.fl_ck, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_order, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvIntal = null;
        target.tvOrder = null;
        target.tvSpName1 = null;
        target.tvSpNowPirce1 = null;
        target.tvSpPirce1 = null;
        target.ivSpImg1 = null;
        target.llSp1 = null;
        target.tvSpName2 = null;
        target.tvSpNowPirce2 = null;
        target.tvSpPirce2 = null;
        target.ivSpImg2 = null;
        target.llSp2 = null;
        target.tvSpName3 = null;
        target.tvSpNowPirce3 = null;
        target.tvSpPirce3 = null;
        target.ivSpImg3 = null;
        target.llSp3 = null;
        target.tvAllP = null;
        target.tvIntalP = null;
        target.tvPayP = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.vLine3 = null;
        target.tvAllPTop = null;
        target.tvIntalPTop = null;
        target.tvPayPTop = null;
        target.vLine1Top = null;
        target.vLine2Top = null;
        target.vLine3Top = null;
        target.gvP = null;
        target.ll_content = null;
        target.ll_top_menu = null;
        target.shs_refresh = null;
        target.sv_view = null;
    }
}
