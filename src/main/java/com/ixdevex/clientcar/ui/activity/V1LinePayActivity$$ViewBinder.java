/*
 * Binds the activity's fourteen view fields to views in its inflated layout and sends clicks on
 * the close button, the pay-method row and the pay button to the activity's one onClick handler.
 * bind looks up each view by resource id through the Finder. The quoted description names the
 * field, and the method where there is one, in the error raised when a required view is missing.
 * bind then casts the view to the field's type. unbind sets the same fields back to null. bind
 * must run before the activity reads any of these fields.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class V1LinePayActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.V1LinePayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without any one of these ids fails here, not later when
   * the field is read.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // A debouncing listener ignores a second click that follows too closely, so a double tap
    // reaches onClick once. onClick then tells the three clickable views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    // This row opens the pay-method popup. It shares the onClick handler with the close and pay
    // buttons.
    view = finder.findRequiredView(source, R.id.ll_select_pay, "field 'llSelectPay' and method 'onClick'");
    target.llSelectPay = finder.castView(view, R.id.ll_select_pay, "field 'llSelectPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_yhj_temp, "field 'tvNewsYhjTemp'");
    target.tvNewsYhjTemp = finder.castView(view, R.id.tv_news_yhj_temp, "field 'tvNewsYhjTemp'");
    view = finder.findRequiredView(source, R.id.ll_yhq_ok, "field 'llYhqOk'");
    target.llYhqOk = finder.castView(view, R.id.ll_yhq_ok, "field 'llYhqOk'");
    view = finder.findRequiredView(source, R.id.tv_new_ck_temp, "field 'tvNewCkTemp'");
    target.tvNewCkTemp = finder.castView(view, R.id.tv_new_ck_temp, "field 'tvNewCkTemp'");
    view = finder.findRequiredView(source, R.id.ll_ck_ok, "field 'llCkOk'");
    target.llCkOk = finder.castView(view, R.id.ll_ck_ok, "field 'llCkOk'");
    view = finder.findRequiredView(source, R.id.ll_zk_new_temp, "field 'llZkNewTemp'");
    target.llZkNewTemp = finder.castView(view, R.id.ll_zk_new_temp, "field 'llZkNewTemp'");
    view = finder.findRequiredView(source, R.id.tv_ok_js_money_new, "field 'tvOkJsMoneyNew'");
    target.tvOkJsMoneyNew = finder.castView(view, R.id.tv_ok_js_money_new, "field 'tvOkJsMoneyNew'");
    view = finder.findRequiredView(source, R.id.ll_new_pay_temp, "field 'llNewPayTemp'");
    target.llNewPayTemp = finder.castView(view, R.id.ll_new_pay_temp, "field 'llNewPayTemp'");
    view = finder.findRequiredView(source, R.id.tv_sj_je, "field 'tvSjJe'");
    target.tvSjJe = finder.castView(view, R.id.tv_sj_je, "field 'tvSjJe'");
    // The pay button is both a field and a click source. Its text is relabelled by the popup, and
    // a click on it starts payment by the currently chosen method.
    view = finder.findRequiredView(source, R.id.tv_pay_, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay_, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Releases the views held in the same fourteen fields that bind filled. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvPayType = null;
    target.llSelectPay = null;
    target.tvNewsYhjTemp = null;
    target.llYhqOk = null;
    target.tvNewCkTemp = null;
    target.llCkOk = null;
    target.llZkNewTemp = null;
    target.tvOkJsMoneyNew = null;
    target.llNewPayTemp = null;
    target.tvSjJe = null;
    target.tvPay = null;
    target.llContent = null;
  }
}
