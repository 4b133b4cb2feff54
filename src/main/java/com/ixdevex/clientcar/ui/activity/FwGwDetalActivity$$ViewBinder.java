/*
 * Binds the views of FwGwDetalActivity's layout to its fields and routes taps to its onClick
 * method, using the ButterKnife ViewBinder contract. bind looks up each id in source through the
 * finder, casts the view to the field's declared type and assigns it to the target. Ids that also
 * carry a click binding get a debouncing listener that forwards the tapped view to target.onClick.
 * unbind undoes only the field assignments, so bind must run before the activity touches these
 * fields and unbind after it stops using them.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.view.RoundImageView;
import com.ixdevex.clientcar.view.myxlistview.XListView;

public class FwGwDetalActivity$$ViewBinder<T extends FwGwDetalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws when the id is absent from source and
   * names the field or method from the description string, so the layout must contain every id
   * listed here, including ib_close, which is bound only for clicks. The single local view is
   * reused for each id, so each setOnClickListener call must follow the lookup of its own id or
   * the listener would land on the previous view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv_img, "field 'cvImg'");
    target.cvImg = finder.castView(view, R.id.cv_img, "field 'cvImg'");
    view = finder.findRequiredView(source, R.id.tv_gw_name, "field 'tvGwName'");
    target.tvGwName = finder.castView(view, R.id.tv_gw_name, "field 'tvGwName'");
    view = finder.findRequiredView(source, R.id.tv_fw_rs, "field 'tvFwRs'");
    target.tvFwRs = finder.castView(view, R.id.tv_fw_rs, "field 'tvFwRs'");
    view = finder.findRequiredView(source, R.id.tv_fw_num, "field 'tvFwNum'");
    target.tvFwNum = finder.castView(view, R.id.tv_fw_num, "field 'tvFwNum'");
    view = finder.findRequiredView(source, R.id.tv_fw_ok, "field 'tvFwOk'");
    target.tvFwOk = finder.castView(view, R.id.tv_fw_ok, "field 'tvFwOk'");
    view = finder.findRequiredView(source, R.id.ll_fw_pj, "field 'llFwPj'");
    target.llFwPj = finder.castView(view, R.id.ll_fw_pj, "field 'llFwPj'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    // DebouncingOnClickListener ignores a further click while one is still being delivered, so a
    // quick double tap on the call button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message' and method 'onClick'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_title and the three line views are plain View fields, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'v_line_left'");
    target.v_line_left = view;
    view = finder.findRequiredView(source, R.id.v_line_center, "field 'v_line_center'");
    target.v_line_center = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'v_line_right'");
    target.v_line_right = view;
    // ib_close gets a listener but no field, which is why unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views and still hold the captured
   * target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.cvImg = null;
    target.tvGwName = null;
    target.tvFwRs = null;
    target.tvFwNum = null;
    target.tvFwOk = null;
    target.llFwPj = null;
    target.tv_call = null;
    target.tv_message = null;
    target.rl_title = null;
    target.tv_number = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.v_line_left = null;
    target.v_line_center = null;
    target.v_line_right = null;
  }
}
