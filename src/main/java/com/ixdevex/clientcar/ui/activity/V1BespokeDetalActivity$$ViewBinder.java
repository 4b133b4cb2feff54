/*
 * Connects the order detail activity to its layout through Butter Knife. `bind` looks up each
 * required view by id in `source` and casts it to the declared type of the matching field on
 * `target`. Six of those views (close, menu, the two settlement images, pay and evaluation) also
 * get a debounced click listener that forwards to the single `target.onClick`. `bind` must run
 * before the activity reads any of these fields. `unbind` resets all fifty fields to null, so
 * after it any field access on the activity fails.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

/**
 * Because T is bounded by the activity class, the same binder serves the activity or any subclass
 * of it that inherits these fields.
 */
public class V1BespokeDetalActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.V1BespokeDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each assignment it refers only to the view just
    // found, so each listener must be attached before the next lookup overwrites it.
    View view;
    // The description names both a field and a method because this view is stored and also
    // forwards its clicks.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing base class drops a click that arrives before its shared enabled flag is
    // re-set on the main thread. A rapid double tap therefore runs `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its clicked view to one `onClick`, which tells the buttons apart
        // by `getId()`. A new clickable view needs both a listener here and a case there.
        target.onClick(p0);
      }
    });
    // Views with no listener are only found and cast into their fields.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_state_img, "field 'iv_state_img'");
    target.iv_state_img = finder.castView(view, R.id.iv_state_img, "field 'iv_state_img'");
    view = finder.findRequiredView(source, R.id.tv_state_info, "field 'tvStateInfo'");
    target.tvStateInfo = finder.castView(view, R.id.tv_state_info, "field 'tvStateInfo'");
    view = finder.findRequiredView(source, R.id.tv_fw_type, "field 'tvFwType'");
    target.tvFwType = finder.castView(view, R.id.tv_fw_type, "field 'tvFwType'");
    view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tvYyTime'");
    target.tvYyTime = finder.castView(view, R.id.tv_yy_time, "field 'tvYyTime'");
    view = finder.findRequiredView(source, R.id.tv_fw_gw, "field 'tvFwGw'");
    target.tvFwGw = finder.castView(view, R.id.tv_fw_gw, "field 'tvFwGw'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_xs_lc, "field 'tvXsLc'");
    target.tvXsLc = finder.castView(view, R.id.tv_xs_lc, "field 'tvXsLc'");
    view = finder.findRequiredView(source, R.id.iv_jes, "field 'ivJes' and method 'onClick'");
    target.ivJes = finder.castView(view, R.id.iv_jes, "field 'ivJes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jes_info, "field 'llJesInfo'");
    target.llJesInfo = finder.castView(view, R.id.ll_jes_info, "field 'llJesInfo'");
    view = finder.findRequiredView(source, R.id.tv_jsje, "field 'tvJsje'");
    target.tvJsje = finder.castView(view, R.id.tv_jsje, "field 'tvJsje'");
    view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tvGsf'");
    target.tvGsf = finder.castView(view, R.id.tv_gsf, "field 'tvGsf'");
    view = finder.findRequiredView(source, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    target.llGsCardContent = finder.castView(view, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    view = finder.findRequiredView(source, R.id.tv_clf, "field 'tvClf'");
    target.tvClf = finder.castView(view, R.id.tv_clf, "field 'tvClf'");
    view = finder.findRequiredView(source, R.id.ll_cl_card_content, "field 'llClCardContent'");
    target.llClCardContent = finder.castView(view, R.id.ll_cl_card_content, "field 'llClCardContent'");
    view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tvOtherF'");
    target.tvOtherF = finder.castView(view, R.id.tv_other_f, "field 'tvOtherF'");
    view = finder.findRequiredView(source, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    target.llOtherCardContent = finder.castView(view, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    // The `vLine` field is declared as a plain `View`, so the found view is assigned as it is and
    // no cast is needed.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_yh_je, "field 'tvYhJe'");
    target.tvYhJe = finder.castView(view, R.id.tv_yh_je, "field 'tvYhJe'");
    view = finder.findRequiredView(source, R.id.tv_sf_je, "field 'tvSfJe'");
    target.tvSfJe = finder.castView(view, R.id.tv_sf_je, "field 'tvSfJe'");
    view = finder.findRequiredView(source, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    target.llPayOkInfo = finder.castView(view, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    view = finder.findRequiredView(source, R.id.ll_js_info, "field 'llJsInfo'");
    target.llJsInfo = finder.castView(view, R.id.ll_js_info, "field 'llJsInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_wcsj, "field 'tvWcsj'");
    target.tvWcsj = finder.castView(view, R.id.tv_wcsj, "field 'tvWcsj'");
    view = finder.findRequiredView(source, R.id.ll_wc_time, "field 'llWcTime'");
    target.llWcTime = finder.castView(view, R.id.ll_wc_time, "field 'llWcTime'");
    view = finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
    target.tvT = finder.castView(view, R.id.tv_t, "field 'tvT'");
    view = finder.findRequiredView(source, R.id.tv_order_bz, "field 'tvOrderBz'");
    target.tvOrderBz = finder.castView(view, R.id.tv_order_bz, "field 'tvOrderBz'");
    view = finder.findRequiredView(source, R.id.ll_text_info, "field 'llTextInfo'");
    target.llTextInfo = finder.castView(view, R.id.ll_text_info, "field 'llTextInfo'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.ll_pic_info, "field 'llPicInfo'");
    target.llPicInfo = finder.castView(view, R.id.ll_pic_info, "field 'llPicInfo'");
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    // The description's mention of method `onClick` matches the listener attached just below.
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'll_buttom'");
    target.ll_buttom = finder.castView(view, R.id.ll_buttom, "field 'll_buttom'");
    view = finder.findRequiredView(source, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    target.ll_new_pay_temp = finder.castView(view, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    view = finder.findRequiredView(source, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    target.ll_yhq_ok = finder.castView(view, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    view = finder.findRequiredView(source, R.id.ll_ck_ok, "field 'll_ck_ok'");
    target.ll_ck_ok = finder.castView(view, R.id.ll_ck_ok, "field 'll_ck_ok'");
    view = finder.findRequiredView(source, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    target.tv_ok_js_money_new = finder.castView(view, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    view = finder.findRequiredView(source, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    target.tv_news_yhj_temp = finder.castView(view, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    view = finder.findRequiredView(source, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    target.tv_new_ck_temp = finder.castView(view, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    view = finder.findRequiredView(source, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    target.ll_zk_new_temp = finder.castView(view, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    view = finder.findRequiredView(source, R.id.ll_gs_zk, "field 'll_gs_zk'");
    target.ll_gs_zk = finder.castView(view, R.id.ll_gs_zk, "field 'll_gs_zk'");
    view = finder.findRequiredView(source, R.id.tv_gs_zk, "field 'tv_gs_zk'");
    target.tv_gs_zk = finder.castView(view, R.id.tv_gs_zk, "field 'tv_gs_zk'");
    view = finder.findRequiredView(source, R.id.iv_jies_new, "field 'iv_jies_new' and method 'onClick'");
    target.iv_jies_new = finder.castView(view, R.id.iv_jies_new, "field 'iv_jies_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `ll_fw_pj` is also a plain `View`, so it is stored without a cast but still gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.ll_fw_pj, "field 'll_fw_pj' and method 'onClick'");
    target.ll_fw_pj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last two lookups fill the evaluation row that the activity reveals for completed orders.
    view = finder.findRequiredView(source, R.id.tv_pj, "field 'tv_pj'");
    target.tv_pj = finder.castView(view, R.id.tv_pj, "field 'tv_pj'");
    view = finder.findRequiredView(source, R.id.tv_pj_content, "field 'tv_pj_content'");
    target.tv_pj_content = finder.castView(view, R.id.tv_pj_content, "field 'tv_pj_content'");
  }

  /**
   * Only the fields are reset. The click listeners set in `bind` stay on the views, and a click
   * that arrives later still reaches `target.onClick`.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, so a field added to `bind` is easy to
    // match here.
    target.ibClose = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvState = null;
    target.iv_state_img = null;
    target.tvStateInfo = null;
    target.tvFwType = null;
    target.tvYyTime = null;
    target.tvFwGw = null;
    target.tvCarInfo = null;
    target.tvXsLc = null;
    target.ivJes = null;
    target.llJesInfo = null;
    target.tvJsje = null;
    target.tvGsf = null;
    target.llGsCardContent = null;
    target.tvClf = null;
    target.llClCardContent = null;
    target.tvOtherF = null;
    target.llOtherCardContent = null;
    target.vLine = null;
    target.tvYhJe = null;
    target.tvSfJe = null;
    target.llPayOkInfo = null;
    target.llJsInfo = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvWcsj = null;
    target.llWcTime = null;
    target.tvT = null;
    target.tvOrderBz = null;
    target.llTextInfo = null;
    target.llPic = null;
    target.llPicInfo = null;
    target.rlBz = null;
    target.buPay = null;
    target.ll_buttom = null;
    target.ll_new_pay_temp = null;
    target.ll_yhq_ok = null;
    target.ll_ck_ok = null;
    target.tv_ok_js_money_new = null;
    target.tv_news_yhj_temp = null;
    target.tv_new_ck_temp = null;
    target.ll_zk_new_temp = null;
    target.ll_gs_zk = null;
    target.tv_gs_zk = null;
    target.iv_jies_new = null;
    target.ll_fw_pj = null;
    target.tv_pj = null;
    target.tv_pj_content = null;
  }
}
