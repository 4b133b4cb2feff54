/*
 * Binds the views of an AddPayOkActivity by resource id into its fields and attaches a click
 * listener to three of them. The three are ib_close, tv_zd and tv_ye, and each forwards the click
 * to the activity's onClick. findRequiredView makes each id mandatory, and castView converts each
 * view to the type of its field. unbind nulls every field that bind set.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class AddPayOkActivity$$ViewBinder<T extends AddPayOkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // rl_title is cast to the RelativeLayout type of its field, so the layout view must be one.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    // tv_zd and tv_ye are text views that also take clicks, so they get both a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_zd, "field 'tvZd' and method 'onClick'");
    target.tvZd = finder.castView(view, R.id.tv_zd, "field 'tvZd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe' and method 'onClick'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  /**
   * Clears all nine fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvState = null;
    target.tvZd = null;
    target.tvYe = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tv_type = null;
  }
}
