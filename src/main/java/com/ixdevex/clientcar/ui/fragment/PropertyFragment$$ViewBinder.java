/*
 * Wires the views of a PropertyFragment layout to its fields and click handler through
 * ButterKnife's ViewBinder contract. bind looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. Views listed with 'method onClick' also get a
 * debouncing listener that forwards the click to target.onClick, where a switch on the view id
 * picks the action. unbind clears the same fields again, so it only makes sense after a bind on
 * the same target. The ids and fields here mirror the @Bind and @OnClick annotations on the
 * fragment.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.view.RoundImageView;
import com.ixdevex.clientcar.view.StarView;

/**
 * The type parameter lets one binder handle PropertyFragment or any subclass, because every field
 * it touches is declared on PropertyFragment.
 */
public class PropertyFragment$$ViewBinder<T extends PropertyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each listener has to be attached right
   * after its own lookup and before view is reassigned by the next one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is missing from the layout, and castView fails
    // when the view is not of the field's type. The quoted text names the field or method in that
    // error message.
    view = finder.findRequiredView(source, R.id.iv_sx, "field 'ivSx' and method 'onClick'");
    target.ivSx = finder.castView(view, R.id.iv_sx, "field 'ivSx'");
    // DebouncingOnClickListener drops rapid repeat clicks and calls doClick once. Each anonymous
    // listener captures the final target and passes along the clicked view, so onClick can tell
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler, like this one, only get the field assignment.
    view = finder.findRequiredView(source, R.id.tv_tx_desc, "field 'tvTxDesc'");
    target.tvTxDesc = finder.castView(view, R.id.tv_tx_desc, "field 'tvTxDesc'");
    view = finder.findRequiredView(source, R.id.tv_cj_num, "field 'tvCjNum' and method 'onClick'");
    target.tvCjNum = finder.castView(view, R.id.tv_cj_num, "field 'tvCjNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inte_jf, "field 'tvInteJf' and method 'onClick'");
    target.tvInteJf = finder.castView(view, R.id.tv_inte_jf, "field 'tvInteJf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hd, "field 'tvHd' and method 'onClick'");
    target.tvHd = finder.castView(view, R.id.tv_hd, "field 'tvHd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yjfk, "field 'tvYjfk' and method 'onClick'");
    target.tvYjfk = finder.castView(view, R.id.tv_yjfk, "field 'tvYjfk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivCarLogo and ivGwLogo are filled later by Picasso from PropertyFragment.RequestData.
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'ivCarLogo'");
    target.ivCarLogo = finder.castView(view, R.id.iv_car_logo, "field 'ivCarLogo'");
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.iv_gw_logo, "field 'ivGwLogo'");
    target.ivGwLogo = finder.castView(view, R.id.iv_gw_logo, "field 'ivGwLogo'");
    view = finder.findRequiredView(source, R.id.tv_gw_name, "field 'tvGwName'");
    target.tvGwName = finder.castView(view, R.id.tv_gw_name, "field 'tvGwName'");
    view = finder.findRequiredView(source, R.id.ll_addcar_scusss, "field 'll_addcar_scusss'");
    target.ll_addcar_scusss = finder.castView(view, R.id.ll_addcar_scusss, "field 'll_addcar_scusss'");
    view = finder.findRequiredView(source, R.id.ll_addcar, "field 'll_addcar' and method 'onClick'");
    target.ll_addcar = finder.castView(view, R.id.ll_addcar, "field 'll_addcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mycar, "field 'll_mycar' and method 'onClick'");
    target.ll_mycar = finder.castView(view, R.id.ll_mycar, "field 'll_mycar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mygw, "field 'll_mygw' and method 'onClick'");
    target.ll_mygw = finder.castView(view, R.id.ll_mygw, "field 'll_mygw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_car, "field 'iv_delete_car' and method 'onClick'");
    target.iv_delete_car = finder.castView(view, R.id.iv_delete_car, "field 'iv_delete_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'tv_pf'");
    target.tv_pf = finder.castView(view, R.id.tv_pf, "field 'tv_pf'");
    // castView checks the view against the StarView type declared on the field sv.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    // The layout id rim is stored in the field cvImg. onClick matches on R.id.rim, not on the
    // field name.
    view = finder.findRequiredView(source, R.id.rim, "field 'cvImg' and method 'onClick'");
    target.cvImg = finder.castView(view, R.id.rim, "field 'cvImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    // From here on, views are bound for clicks only. They have no field on the target, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_server, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_yy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 21 fields that bind assigned, in the same order, which drops the fragment's
   * references to the view tree. After this the fragment reads null in these fields until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ivSx = null;
    target.tvTxDesc = null;
    target.tvCjNum = null;
    target.tvInteJf = null;
    target.tvHd = null;
    target.tvMessage = null;
    target.tvYjfk = null;
    target.ivCarLogo = null;
    target.tvCarName = null;
    target.ivGwLogo = null;
    target.tvGwName = null;
    target.ll_addcar_scusss = null;
    target.ll_addcar = null;
    target.ll_mycar = null;
    target.ll_mygw = null;
    target.iv_delete_car = null;
    target.tv_car_type = null;
    target.tv_pf = null;
    target.sv = null;
    target.cvImg = null;
    target.srlRefresh = null;
  }
}
