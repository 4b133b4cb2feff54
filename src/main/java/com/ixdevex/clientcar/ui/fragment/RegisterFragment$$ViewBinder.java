/*
 * Connects the register screen's layout to a RegisterFragment. bind looks up each view by its
 * resource id, casts it to the matching field's type and stores it. It also hooks four of those
 * views to the fragment's single onClick handler. unbind later clears every field that bind set,
 * so the fragment keeps no view references. bind has to run after the layout exists and before any
 * field is read, and unbind follows it.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener drops a click that follows another too quickly, then passes the view
    // to target.onClick, which chooses the action from the view's id. The same wiring repeats
    // below for tv_get_code, tv_get_shop_code and bu_register_, so all four clickable views share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_in_paw, "field 'etInPaw'");
    target.etInPaw = finder.castView(view, R.id.et_in_paw, "field 'etInPaw'");
    view = finder.findRequiredView(source, R.id.et_postion_paw, "field 'etPostionPaw'");
    target.etPostionPaw = finder.castView(view, R.id.et_postion_paw, "field 'etPostionPaw'");
    view = finder.findRequiredView(source, R.id.et_shop_code, "field 'etShopCode'");
    target.etShopCode = finder.castView(view, R.id.et_shop_code, "field 'etShopCode'");
    view = finder.findRequiredView(source, R.id.tv_get_shop_code, "field 'tvGetShopCode' and method 'onClick'");
    target.tvGetShopCode = finder.castView(view, R.id.tv_get_shop_code, "field 'tvGetShopCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_register_, "field 'buRegister' and method 'onClick'");
    target.buRegister = finder.castView(view, R.id.bu_register_, "field 'buRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4s_head, "field 'iv4sHead'");
    target.iv4sHead = finder.castView(view, R.id.iv_4s_head, "field 'iv4sHead'");
    view = finder.findRequiredView(source, R.id.tv_4s_name, "field 'tv4sName'");
    target.tv4sName = finder.castView(view, R.id.tv_4s_name, "field 'tv4sName'");
    view = finder.findRequiredView(source, R.id.tv_4s_number, "field 'tv4sNumber'");
    target.tv4sNumber = finder.castView(view, R.id.tv_4s_number, "field 'tv4sNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    // v_top is stored as a plain View, so it needs no cast; the fragment only changes its layout
    // params.
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etInPaw = null;
    target.etPostionPaw = null;
    target.etShopCode = null;
    target.tvGetShopCode = null;
    target.buRegister = null;
    target.iv4sHead = null;
    target.tv4sName = null;
    target.tv4sNumber = null;
    target.tvAddress = null;
    target.rlShop = null;
    target.v_top = null;
  }
}
