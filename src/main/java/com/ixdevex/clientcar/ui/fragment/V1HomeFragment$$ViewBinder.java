/*
 * Generated ButterKnife binder for V1HomeFragment. It stores the car image and car text views and
 * gives each of eight entry views a click listener, all calling the fragment's single onClick,
 * which picks a screen by view id. findRequiredView makes binding fail with the quoted description
 * if the layout lacks any of these ids. Removing an entry from the layout therefore means removing
 * it from the @OnClick list too. unbind clears only the two fields, since the entry views are
 * never stored.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class V1HomeFragment$$ViewBinder<T extends V1HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_car, "field 'ivHomeCar'");
    target.ivHomeCar = finder.castView(view, R.id.iv_home_car, "field 'ivHomeCar'");
    view = finder.findRequiredView(source, R.id.tv_home_car, "field 'tvHomeCar'");
    target.tvHomeCar = finder.castView(view, R.id.tv_home_car, "field 'tvHomeCar'");
    view = finder.findRequiredView(source, R.id.tv_bespeak, "method 'onClick'");
    // Every entry listener is debounced, so a quick double tap does not start the chosen screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rood, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_answer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xsrw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kjpay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivHomeCar = null;
    target.tvHomeCar = null;
  }
}
