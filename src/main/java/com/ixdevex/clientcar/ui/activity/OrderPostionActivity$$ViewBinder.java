/*
 * Connects the views of OrderPostionActivity's layout to its fields and its click handler through
 * ButterKnife. bind finds each view by resource id in the source, casts it to the field's declared
 * type and stores it on the target. Six of the views also get a listener that forwards clicks to
 * the target's single onClick method, which tells them apart by view id. unbind later clears every
 * field that bind set, so bind must run before the fields are read.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

/**
 * The bound T lets this binder serve OrderPostionActivity or any subclass, since it touches only
 * fields and onClick declared there.
 */
public class OrderPostionActivity$$ViewBinder<T extends OrderPostionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description if the id is absent, so a layout
   * missing any of these ids stops binding at that point instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each listener must be attached right after its
    // own findRequiredView and before view is reassigned.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    target.tvShopPirce = finder.castView(view, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    view = finder.findRequiredView(source, R.id.tv_jf_info, "field 'tv_jf_info'");
    target.tv_jf_info = finder.castView(view, R.id.tv_jf_info, "field 'tv_jf_info'");
    view = finder.findRequiredView(source, R.id.tv_sj_fk, "field 'tv_sj_fk'");
    target.tv_sj_fk = finder.castView(view, R.id.tv_sj_fk, "field 'tv_sj_fk'");
    view = finder.findRequiredView(source, R.id.tv_kc, "field 'tv_kc'");
    target.tv_kc = finder.castView(view, R.id.tv_kc, "field 'tv_kc'");
    view = finder.findRequiredView(source, R.id.tv_intal_num, "field 'tv_intal_num'");
    target.tv_intal_num = finder.castView(view, R.id.tv_intal_num, "field 'tv_intal_num'");
    // castView checks the found view against the field's type, here the custom AmountView, so a
    // layout using another class for amount_view fails at bind time with the field name in the
    // message.
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.ll_is_jc, "field 'll_is_jc'");
    target.ll_is_jc = finder.castView(view, R.id.ll_is_jc, "field 'll_is_jc'");
    view = finder.findRequiredView(source, R.id.ll_jie_s, "field 'll_jie_s'");
    target.ll_jie_s = finder.castView(view, R.id.ll_jie_s, "field 'll_jie_s'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tv_no_address' and method 'onClick'");
    target.tv_no_address = finder.castView(view, R.id.tv_no_address, "field 'tv_no_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_dh, "field 'bu_dh' and method 'onClick'");
    target.bu_dh = finder.castView(view, R.id.bu_dh, "field 'bu_dh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shs_view, "field 'shs_view'");
    target.shs_view = finder.castView(view, R.id.shs_view, "field 'shs_view'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'tv_js' and method 'onClick'");
    target.tv_js = finder.castView(view, R.id.tv_js, "field 'tv_js'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_address, "field 'fl_address'");
    target.fl_address = finder.castView(view, R.id.fl_address, "field 'fl_address'");
    view = finder.findRequiredView(source, R.id.ll_select_pay, "field 'llSelectPay' and method 'onClick'");
    target.llSelectPay = finder.castView(view, R.id.ll_select_pay, "field 'llSelectPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
  }

  /**
   * Nulls all 24 fields bound above, in the same order, dropping the activity's references to the
   * view hierarchy; the click listeners attached in bind are not detached here.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tv_number = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tvShopPirce = null;
    target.tv_jf_info = null;
    target.tv_sj_fk = null;
    target.tv_kc = null;
    target.tv_intal_num = null;
    target.amountView = null;
    target.ll_is_jc = null;
    target.ll_jie_s = null;
    target.ll_address = null;
    target.tv_no_address = null;
    target.bu_dh = null;
    target.shs_view = null;
    target.tvPayType = null;
    target.tv_js = null;
    target.fl_address = null;
    target.llSelectPay = null;
    target.ll_info = null;
  }
}
