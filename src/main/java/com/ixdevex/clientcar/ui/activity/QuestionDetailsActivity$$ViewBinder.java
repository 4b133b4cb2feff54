/*
 * Wires the views of a QuestionDetailsActivity to its fields and click handler through
 * ButterKnife's Finder. bind looks up each required view by resource id in the source and casts it
 * into the matching field. It also attaches a DebouncingOnClickListener to the close button and
 * the send button, so both reach the target's single onClick. unbind nulls every field that bind
 * set, so the activity stops holding the views. bind must run after the layout is in place,
 * because findRequiredView throws for any id it cannot find.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.view.RoundImageView;
import com.ixdevex.clientcar.view.myxlistview.XListView;

public class QuestionDetailsActivity$$ViewBinder<T extends QuestionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error ButterKnife raises when the id is absent.
    // It names both the field and the handler because this one view feeds both.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cv_tw_user, "field 'cvTwUser'");
    target.cvTwUser = finder.castView(view, R.id.cv_tw_user, "field 'cvTwUser'");
    view = finder.findRequiredView(source, R.id.tv_hf_num, "field 'tvHfNum'");
    target.tvHfNum = finder.castView(view, R.id.tv_hf_num, "field 'tvHfNum'");
    view = finder.findRequiredView(source, R.id.tv_wt_data, "field 'tvWtData'");
    target.tvWtData = finder.castView(view, R.id.tv_wt_data, "field 'tvWtData'");
    view = finder.findRequiredView(source, R.id.et_wt, "field 'etWt'");
    target.etWt = finder.castView(view, R.id.et_wt, "field 'etWt'");
    view = finder.findRequiredView(source, R.id.tv_inteal, "field 'tv_inteal'");
    target.tv_inteal = finder.castView(view, R.id.tv_inteal, "field 'tv_inteal'");
    view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
    view = finder.findRequiredView(source, R.id.et_hd, "field 'etHd'");
    target.etHd = finder.castView(view, R.id.et_hd, "field 'etHd'");
    // The send view, like the close button, is both a field and a click source, so it gets its own
    // listener after the cast.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_barnd, "field 'tv_car_barnd'");
    target.tv_car_barnd = finder.castView(view, R.id.tv_car_barnd, "field 'tv_car_barnd'");
    view = finder.findRequiredView(source, R.id.ll_iv_list, "field 'll_iv_list'");
    target.ll_iv_list = finder.castView(view, R.id.ll_iv_list, "field 'll_iv_list'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clears exactly the fields that bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.cvTwUser = null;
    target.tvHfNum = null;
    target.tvWtData = null;
    target.etWt = null;
    target.tv_inteal = null;
    target.xlv = null;
    target.etHd = null;
    target.tvSend = null;
    target.tvName = null;
    target.tv_car_barnd = null;
    target.ll_iv_list = null;
    target.ll_head = null;
    target.rlNoData = null;
  }
}
