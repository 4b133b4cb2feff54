/*
 * Binds AddQuestionActivity's views to its layout through ButterKnife. bind looks up each id in
 * source, casts the view into the matching field of target, and hooks ib_close, bu_fb, tv_postion
 * and tv_cancl to the activity's single onClick, which dispatches on view id. unbind clears the
 * same thirteen fields. bind has to run after the layout exists and before the activity reads any
 * bound field, because every field is null until then.
 */
package com.ixdevex.clientcar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.view.ShSwitchView;

public class AddQuestionActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.AddQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is stored in its field, and clickable views
    // get their listener, before the next findRequiredView overwrites the local.
    View view;
    // If the layout lacks this id, findRequiredView fails with this description instead of
    // returning null, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener drops a second tap that arrives before the first one is dispatched.
    // doClick passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_tw_, "field 'etTw'");
    target.etTw = finder.castView(view, R.id.et_tw_, "field 'etTw'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.cb_lm_tw, "field 'cbLmTw'");
    target.cbLmTw = finder.castView(view, R.id.cb_lm_tw, "field 'cbLmTw'");
    // The publish button shares onClick too, so debouncing also limits double submissions from a
    // quick double tap.
    view = finder.findRequiredView(source, R.id.bu_fb, "field 'buFb' and method 'onClick'");
    target.buFb = finder.castView(view, R.id.bu_fb, "field 'buFb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_my_inteal, "field 'tv_my_inteal'");
    target.tv_my_inteal = finder.castView(view, R.id.tv_my_inteal, "field 'tv_my_inteal'");
    view = finder.findRequiredView(source, R.id.tv_postion, "field 'tv_postion' and method 'onClick'");
    target.tv_postion = finder.castView(view, R.id.tv_postion, "field 'tv_postion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancl, "field 'tv_cancl' and method 'onClick'");
    target.tv_cancl = finder.castView(view, R.id.tv_cancl, "field 'tv_cancl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_diao, "field 'fl_diao'");
    target.fl_diao = finder.castView(view, R.id.fl_diao, "field 'fl_diao'");
    // The field name and the id differ here: recyclerView is bound to R.id.recycler.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shs_view, "field 'shs_view'");
    // If the view in the layout is not a ShSwitchView, binding fails here rather than leaving a
    // mistyped field.
    target.shs_view = finder.castView(view, R.id.shs_view, "field 'shs_view'");
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etTw = null;
    target.tvNum = null;
    target.cbLmTw = null;
    target.buFb = null;
    target.et_input = null;
    target.tv_my_inteal = null;
    target.tv_postion = null;
    target.tv_cancl = null;
    target.fl_diao = null;
    target.recyclerView = null;
    target.shs_view = null;
  }
}
