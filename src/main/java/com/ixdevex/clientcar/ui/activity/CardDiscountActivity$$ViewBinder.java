/*
 * Wires CardDiscountActivity to its layout. bind looks up each view by id and stores it in the
 * activity's field, and it routes the close button and both tab labels to the activity's onClick.
 * unbind clears those fields again, so the activity holds no view references afterwards.
 */
package com.ixdevex.clientcar.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class CardDiscountActivity$$ViewBinder<T extends CardDiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text only names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops a burst of rapid repeat taps, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ky, "field 'tvKy' and method 'onClick'");
    target.tvKy = finder.castView(view, R.id.tv_ky, "field 'tvKy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dq, "field 'tvDq' and method 'onClick'");
    target.tvDq = finder.castView(view, R.id.tv_dq, "field 'tvDq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    // vLineLeft is declared as a plain View, so no cast is needed.
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vLineRight = view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  /**
   * Pairs with bind; after it the activity's view fields are null, so any later use of them throws
   * a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvKy = null;
    target.tvDq = null;
    target.vLineLeft = null;
    target.vLineRight = null;
    target.vpPager = null;
  }
}
