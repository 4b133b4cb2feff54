/*
 * Attaches KjPayActivity's views: bind finds each required id and stores it in the matching target
 * field, casting to the field's type except for fl_yz_pws, which is kept as a plain View. The
 * close, pay and cancel-password views each get a debounced listener that forwards the clicked
 * view to the single onClick(View), which tells them apart by id. unbind clears all seventeen
 * fields again.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class KjPayActivity$$ViewBinder<T extends KjPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so every id bound here
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The listener passes p0, the clicked view, on to onClick so the activity's switch can read
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_account_ye, "field 'tvAccountYe'");
    target.tvAccountYe = finder.castView(view, R.id.tv_account_ye, "field 'tvAccountYe'");
    view = finder.findRequiredView(source, R.id.bu_postion_pay, "field 'buPostionPay' and method 'onClick'");
    target.buPostionPay = finder.castView(view, R.id.bu_postion_pay, "field 'buPostionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.img_cancel, "field 'imgCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    // The six digit cells that the activity's text watcher fills one character each from etPas.
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.et_pas, "field 'etPas'");
    target.etPas = finder.castView(view, R.id.et_pas, "field 'etPas'");
    view = finder.findRequiredView(source, R.id.linear_pass, "field 'linearPass'");
    target.linearPass = finder.castView(view, R.id.linear_pass, "field 'linearPass'");
    // No castView here because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.fl_yz_pws, "field 'fl_yz_pws'");
    target.fl_yz_pws = view;
  }

  /**
   * Nulls every field bind assigned, so after this any handler touching these views in the
   * activity would see null.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvAccountYe = null;
    target.buPostionPay = null;
    target.imgCancel = null;
    target.tvPayMoney = null;
    target.tvAccount = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.etPas = null;
    target.linearPass = null;
    target.fl_yz_pws = null;
  }
}
