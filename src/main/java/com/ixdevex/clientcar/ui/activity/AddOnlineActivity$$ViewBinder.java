/*
 * Binds an AddOnlineActivity's views by resource id into its fields and sends clicks on five of
 * those views to the activity's single onClick method. bind looks up each id with
 * findRequiredView, so a layout that lacks one of these ids fails during binding, and the
 * description string names the field or method in that error. castView converts each view to the
 * type of the field that receives it. Every click listener is a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears the fields afterwards so the activity stops holding
 * its views.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class AddOnlineActivity$$ViewBinder<T extends AddOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view lookup serves both the field and the click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The tv_address id is stored in an EditText field, so the view in the layout must be an
    // EditText or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.tv_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.et_car_type, "field 'et_car_type'");
    target.et_car_type = finder.castView(view, R.id.et_car_type, "field 'et_car_type'");
    view = finder.findRequiredView(source, R.id.et_car_number, "field 'et_car_number'");
    target.et_car_number = finder.castView(view, R.id.et_car_number, "field 'et_car_number'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.bu_sub, "field 'buSub' and method 'onClick'");
    target.buSub = finder.castView(view, R.id.bu_sub, "field 'buSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_top is typed as plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
    // iv_call is looked up only to attach the click listener and has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirteen bound fields but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.iv_location = null;
    target.tv_edit = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etAddress = null;
    target.etInput = null;
    target.et_car_type = null;
    target.et_car_number = null;
    target.recycler = null;
    target.buSub = null;
    target.v_top = null;
  }
}
