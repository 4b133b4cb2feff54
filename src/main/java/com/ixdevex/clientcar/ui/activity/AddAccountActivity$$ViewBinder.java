/*
 * Binds AddAccountActivity's title, offers list, amount field, both payment radio buttons and pay
 * button, and sends close and pay taps to the same onClick.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class AddAccountActivity$$ViewBinder<T extends AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close button is looked up only to attach the listener; no field holds it, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_offers, "field 'llOffers'");
    target.llOffers = finder.castView(view, R.id.ll_offers, "field 'llOffers'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'");
    target.rbAlipay = finder.castView(view, R.id.rb_alipay, "field 'rbAlipay'");
    view = finder.findRequiredView(source, R.id.rb_wx, "field 'rbWx'");
    target.rbWx = finder.castView(view, R.id.rb_wx, "field 'rbWx'");
    // The pay button is both stored and wired, so the activity can disable it while its request is
    // open.
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The fields set in bind are nulled so the activity stops pointing at views after unbinding; the
   * listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llOffers = null;
    target.etMoney = null;
    target.rbAlipay = null;
    target.rbWx = null;
    target.buPay = null;
  }
}
