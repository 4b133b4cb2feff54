/*
 * Binds OkPayActivity's title, picture, name, shop, state, amount and info container into its
 * seven fields by id, and sends close-button clicks to onClick(View). The close button is looked
 * up only to attach the listener, since the activity keeps no field for it. unbind sets the seven
 * fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class OkPayActivity$$ViewBinder<T extends OkPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names only the method because no field receives this view; a missing view
    // throws with this description.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    // ButterKnife's debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // llInfo is the container that OkPayActivity fills with detail rows.
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvShopName = null;
    target.tvState = null;
    target.tvMoney = null;
    target.llInfo = null;
  }
}
