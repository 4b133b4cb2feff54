/*
 * Connects LinePayActivity's fields to the payment layout. It routes clicks from three views, the
 * close button, the coupon row and the pay button, to the single onClick, which tells them apart
 * by id. Those three are wired only for clicks and get no field, so unbind clears just the eight
 * fields. findRequiredView stops binding with the quoted description when an id is missing from
 * the layout.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class LinePayActivity$$ViewBinder<T extends LinePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Looked up for its click only; no field receives it.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    // Debounced, so rapid repeat taps don't each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_bill, "field 'llBill'");
    target.llBill = finder.castView(view, R.id.ll_bill, "field 'llBill'");
    view = finder.findRequiredView(source, R.id.ll_select_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    // The radio group and three of its buttons are kept as fields so the activity can hide or
    // relabel them. The cash button is not bound here and is reached by its id only.
    view = finder.findRequiredView(source, R.id.rg_pay, "field 'rgPay'");
    target.rgPay = finder.castView(view, R.id.rg_pay, "field 'rgPay'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rb_alipay, "field 'rbAlipay'");
    view = finder.findRequiredView(source, R.id.rb_balance, "field 'rbBalance'");
    target.rbBalance = finder.castView(view, R.id.rb_balance, "field 'rbBalance'");
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
    target.rbWx = finder.castView(view, R.id.rb_wx, "field 'rbWx'");
    view = finder.findRequiredView(source, R.id.tv_sj_je, "field 'tvSjJe'");
    target.tvSjJe = finder.castView(view, R.id.tv_sj_je, "field 'tvSjJe'");
    view = finder.findRequiredView(source, R.id.tv_pay_, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llBill = null;
    target.tvCard = null;
    target.rgPay = null;
    target.rbAlipay = null;
    target.rbBalance = null;
    target.rbWx = null;
    target.tvSjJe = null;
  }
}
