/*
 * Binds MyAddressActivity's close button, title text, address list and add-address button into its
 * fields by resource id, looking each one up through ButterKnife's Finder in the given source. It
 * routes clicks on the close and add-address buttons to the activity's single onClick. The unbind
 * method clears the same four fields that bind set.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method; ButterKnife uses it in the error it
    // raises when a required view is absent.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing wrapper drops rapid repeat clicks before forwarding the click to the
    // activity, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    view = finder.findRequiredView(source, R.id.bu_add_address, "field 'bu_add_address' and method 'onClick'");
    target.bu_add_address = finder.castView(view, R.id.bu_add_address, "field 'bu_add_address'");
    // This shares onClick with the close button, so the activity's switch on view id must handle
    // both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.lvAddress = null;
    target.bu_add_address = null;
  }
}
