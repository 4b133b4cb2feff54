/*
 * Binds the order detail screen's views to the activity's fields and sends its clicks to the
 * activity. bind looks up each view by resource id in source, casts it to the field's declared
 * type and stores it on target. Six of the views (ib_close, iv_jes, tv_go_pay, tv_daohan,
 * ll_call_sj, ll_call_gw) also get a click listener that forwards to target.onClick, which matches
 * the id list in the activity's @OnClick. unbind nulls every field that bind set, so bind must run
 * before the activity reads any of these fields, and none may be read after unbind.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

// Generated code from Butter Knife. Do not modify!
public class BespokeDetalActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.BespokeDetalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the quoted description in its message, when the id is not in the
   * layout, so every id bound here must exist in the inflated layout or binding fails outright.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its view
    // is found and before the next findRequiredView call replaces view.
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap runs onClick once, for example opening one call dialog instead of two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed on unchanged, because the activity's single onClick tells
          // the sources apart by view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
    view = finder.findRequiredView(source, R.id.tv_car_lc, "field 'tvCarLc'");
    target.tvCarLc = finder.castView(view, R.id.tv_car_lc, "field 'tvCarLc'");
    view = finder.findRequiredView(source, R.id.tv_fw_name, "field 'tvFwName'");
    target.tvFwName = finder.castView(view, R.id.tv_fw_name, "field 'tvFwName'");
    view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tvYyTime'");
    target.tvYyTime = finder.castView(view, R.id.tv_yy_time, "field 'tvYyTime'");
    view = finder.findRequiredView(source, R.id.tv_sh_number, "field 'tvShNumber'");
    target.tvShNumber = finder.castView(view, R.id.tv_sh_number, "field 'tvShNumber'");
    view = finder.findRequiredView(source, R.id.tv_sh_address, "field 'tvShAddress'");
    target.tvShAddress = finder.castView(view, R.id.tv_sh_address, "field 'tvShAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_order_bz, "field 'tvOrderBz'");
    target.tvOrderBz = finder.castView(view, R.id.tv_order_bz, "field 'tvOrderBz'");
    // The order picture is both a displayed field and a click target that opens the full-size
    // viewer.
    view = finder.findRequiredView(source, R.id.iv_jes, "field 'ivJes' and method 'onClick'");
    target.ivJes = finder.castView(view, R.id.iv_jes, "field 'ivJes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pay button gets a listener here, but the activity only makes it visible for some order
    // states.
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_daohan, "field 'tv_daohan' and method 'onClick'");
    target.tv_daohan = finder.castView(view, R.id.tv_daohan, "field 'tv_daohan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_buttom needs no listener; the activity only switches its visibility.
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'll_buttom'");
    target.ll_buttom = finder.castView(view, R.id.ll_buttom, "field 'll_buttom'");
    // The two call rows, for the shop and for the service consultant, share the same forwarding
    // listener.
    view = finder.findRequiredView(source, R.id.ll_call_sj, "field 'll_call_sj' and method 'onClick'");
    target.ll_call_sj = finder.castView(view, R.id.ll_call_sj, "field 'll_call_sj'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_call_gw, "field 'll_call_gw' and method 'onClick'");
    target.ll_call_gw = finder.castView(view, R.id.ll_call_gw, "field 'll_call_gw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // rl_bz is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rl_bz'");
    target.rl_bz = view;
    // ll_pic gets no listener at bind time; the activity adds one itself once it has filled the
    // strip with thumbnails.
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'll_pic'");
    target.ll_pic = finder.castView(view, R.id.ll_pic, "field 'll_pic'");
    view = finder.findRequiredView(source, R.id.ll_gs_zk, "field 'll_gs_zk'");
    target.ll_gs_zk = finder.castView(view, R.id.ll_gs_zk, "field 'll_gs_zk'");
    view = finder.findRequiredView(source, R.id.tv_jsje, "field 'tv_jsje'");
    target.tv_jsje = finder.castView(view, R.id.tv_jsje, "field 'tv_jsje'");
    view = finder.findRequiredView(source, R.id.tv_gszk, "field 'tv_gszk'");
    target.tv_gszk = finder.castView(view, R.id.tv_gszk, "field 'tv_gszk'");
    view = finder.findRequiredView(source, R.id.tv_yjwcsj, "field 'tv_yjwcsj'");
    target.tv_yjwcsj = finder.castView(view, R.id.tv_yjwcsj, "field 'tv_yjwcsj'");
    // These three containers are cleared and refilled with coupon rows on every server response.
    view = finder.findRequiredView(source, R.id.ll_gs_card_content, "field 'll_gs_card_content'");
    target.ll_gs_card_content = finder.castView(view, R.id.ll_gs_card_content, "field 'll_gs_card_content'");
    view = finder.findRequiredView(source, R.id.ll_cl_card_content, "field 'll_cl_card_content'");
    target.ll_cl_card_content = finder.castView(view, R.id.ll_cl_card_content, "field 'll_cl_card_content'");
    view = finder.findRequiredView(source, R.id.ll_other_card_content, "field 'll_other_card_content'");
    target.ll_other_card_content = finder.castView(view, R.id.ll_other_card_content, "field 'll_other_card_content'");
    view = finder.findRequiredView(source, R.id.ll_text_info, "field 'll_text_info'");
    target.ll_text_info = finder.castView(view, R.id.ll_text_info, "field 'll_text_info'");
    view = finder.findRequiredView(source, R.id.ll_pic_info, "field 'll_pic_info'");
    target.ll_pic_info = finder.castView(view, R.id.ll_pic_info, "field 'll_pic_info'");
    view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tv_gsf'");
    target.tv_gsf = finder.castView(view, R.id.tv_gsf, "field 'tv_gsf'");
    view = finder.findRequiredView(source, R.id.tv_clf, "field 'tv_clf'");
    target.tv_clf = finder.castView(view, R.id.tv_clf, "field 'tv_clf'");
    view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tv_other_f'");
    target.tv_other_f = finder.castView(view, R.id.tv_other_f, "field 'tv_other_f'");
  }

  /**
   * Clearing each reference lets the activity stop holding its view tree once unbinding happens;
   * the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvOrderState = null;
    target.tvCarType = null;
    target.tvCarNumber = null;
    target.tvCarLc = null;
    target.tvFwName = null;
    target.tvYyTime = null;
    target.tvShNumber = null;
    target.tvShAddress = null;
    target.tvOrderType = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvOrderBz = null;
    target.ivJes = null;
    target.tvGoPay = null;
    target.tv_daohan = null;
    target.ll_buttom = null;
    target.ll_call_sj = null;
    target.ll_call_gw = null;
    target.rl_bz = null;
    target.ll_pic = null;
    target.ll_gs_zk = null;
    target.tv_jsje = null;
    target.tv_gszk = null;
    target.tv_yjwcsj = null;
    target.ll_gs_card_content = null;
    target.ll_cl_card_content = null;
    target.ll_other_card_content = null;
    target.ll_text_info = null;
    target.ll_pic_info = null;
    target.tv_gsf = null;
    target.tv_clf = null;
    target.tv_other_f = null;
  }
}
