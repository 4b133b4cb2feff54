/*
 * Wires the order-detail screen's fields to views in a layout. `bind` looks up each view by
 * resource id through the supplied finder, casts it to the field's declared type and stores it on
 * the target. It also attaches a click handler to the close button. `unbind` nulls those same
 * fields again. Every field assigned in `bind` must also appear in `unbind`.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

/**
 * Typed on T extends OrderDetalActivity, so the same binder also serves subclasses that inherit
 * these fields.
 */
public class OrderDetalActivity$$ViewBinder<T extends OrderDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each pair of lines overwrites it before the next
    // field is stored.
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from the source. That string names both the field and the click method that depend on
    // this view.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap cannot call onClick
    // twice in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no View argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_kd_name, "field 'tvKdName'");
    target.tvKdName = finder.castView(view, R.id.tv_kd_name, "field 'tvKdName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    target.tvShopPirce = finder.castView(view, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    view = finder.findRequiredView(source, R.id.tv_jf_info, "field 'tvJfInfo'");
    target.tvJfInfo = finder.castView(view, R.id.tv_jf_info, "field 'tvJfInfo'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_fh_time, "field 'tvFhTime'");
    target.tvFhTime = finder.castView(view, R.id.tv_fh_time, "field 'tvFhTime'");
    // These three containers are stored without castView because their fields are declared as
    // plain View.
    view = finder.findRequiredView(source, R.id.ll_kd_gs, "field 'll_kd_gs'");
    target.ll_kd_gs = view;
    view = finder.findRequiredView(source, R.id.ll_fh_time, "field 'll_fh_time'");
    target.ll_fh_time = view;
    view = finder.findRequiredView(source, R.id.ll_fk_time, "field 'll_fk_time'");
    target.ll_fk_time = view;
    view = finder.findRequiredView(source, R.id.ll_cm_content, "field 'll_cm_content'");
    // Cast to LinearLayout because the activity appends child rows to this container.
    target.ll_cm_content = finder.castView(view, R.id.ll_cm_content, "field 'll_cm_content'");
  }

  /**
   * Runs the reverse of bind. Any field added to bind should be nulled here too, or the target
   * keeps holding the old view.
   */
  @Override
  public void unbind(T target) {
    // Only the field is cleared here. The click listener set on the view in bind is left in place.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvKdName = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvShopPirce = null;
    target.tvJfInfo = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvFhTime = null;
    target.ll_kd_gs = null;
    target.ll_fh_time = null;
    target.ll_fk_time = null;
    target.ll_cm_content = null;
  }
}
