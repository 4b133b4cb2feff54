/*
 * Wires the booking screen's views to the fields of AddBespeakActivity and routes taps on five of
 * them to its single onClick method. bind looks up each view in the inflated source, casts it into
 * the matching field and attaches click listeners. unbind sets the same fields back to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

/**
 * The generic bound T lets this binder serve AddBespeakActivity or any subclass, writing straight
 * into its package-visible fields.
 */
public class AddBespeakActivity$$ViewBinder<T extends AddBespeakActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent from the layout, and the quoted text
   * names the field in that error message. A layout that drops any of these ids therefore fails at
   * bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled. All five clickable views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_server_type, "field 'tvServerType'");
    target.tvServerType = finder.castView(view, R.id.tv_server_type, "field 'tvServerType'");
    view = finder.findRequiredView(source, R.id.ll_select_server_type, "field 'llSelectServerType' and method 'onClick'");
    target.llSelectServerType = finder.castView(view, R.id.ll_select_server_type, "field 'llSelectServerType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_time, "field 'tvServerTime'");
    target.tvServerTime = finder.castView(view, R.id.tv_server_time, "field 'tvServerTime'");
    view = finder.findRequiredView(source, R.id.ll_select_server_time, "field 'llSelectServerTime' and method 'onClick'");
    target.llSelectServerTime = finder.castView(view, R.id.ll_select_server_time, "field 'llSelectServerTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_perpro, "field 'tvServerPerpro'");
    target.tvServerPerpro = finder.castView(view, R.id.tv_server_perpro, "field 'tvServerPerpro'");
    view = finder.findRequiredView(source, R.id.ll_server_perpro, "field 'llServerPerpro' and method 'onClick'");
    target.llServerPerpro = finder.castView(view, R.id.ll_server_perpro, "field 'llServerPerpro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_yuyue, "field 'buYuyue' and method 'onClick'");
    target.buYuyue = finder.castView(view, R.id.bu_yuyue, "field 'buYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The note field and the photo grid are bound without listeners; the grid's taps are handled
    // by its adapter.
    view = finder.findRequiredView(source, R.id.et_bz, "field 'et_bz'");
    target.et_bz = finder.castView(view, R.id.et_bz, "field 'et_bz'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * Nulls every field bound above so the target holds no views after unbind. Its field list must
   * stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvCarInfo = null;
    target.tvServerType = null;
    target.llSelectServerType = null;
    target.tvServerTime = null;
    target.llSelectServerTime = null;
    target.tvServerPerpro = null;
    target.llServerPerpro = null;
    target.buYuyue = null;
    target.et_bz = null;
    target.recyclerView = null;
  }
}
