/*
 * Connects XsRwActivity's view fields to the views in its layout and wires their clicks. bind
 * looks up each id through the ButterKnife Finder, casts the view to the field's type and stores
 * it on the target. Three of those views (ib_close, iv_close and bu_postion) also get a listener
 * that forwards taps to target.onClick. unbind clears the same fields, so bind must run after the
 * layout exists and before any field is read.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class XsRwActivity$$ViewBinder<T extends XsRwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, rather
    // than leaving the field null; the description string appears only in that error.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debounced listener passes the tap to the activity's single onClick, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tv_type1'");
    target.tv_type1 = finder.castView(view, R.id.tv_type1, "field 'tv_type1'");
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'tv_type2'");
    target.tv_type2 = finder.castView(view, R.id.tv_type2, "field 'tv_type2'");
    view = finder.findRequiredView(source, R.id.tv_type3, "field 'tv_type3'");
    target.tv_type3 = finder.castView(view, R.id.tv_type3, "field 'tv_type3'");
    view = finder.findRequiredView(source, R.id.ll_type1, "field 'llType1'");
    target.llType1 = finder.castView(view, R.id.ll_type1, "field 'llType1'");
    view = finder.findRequiredView(source, R.id.ll_type2, "field 'llType2'");
    target.llType2 = finder.castView(view, R.id.ll_type2, "field 'llType2'");
    view = finder.findRequiredView(source, R.id.ll_type3, "field 'llType3'");
    target.llType3 = finder.castView(view, R.id.ll_type3, "field 'llType3'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.tv_info3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tv_info3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_info, "field 'tv_ok_info'");
    target.tv_ok_info = finder.castView(view, R.id.tv_ok_info, "field 'tv_ok_info'");
    view = finder.findRequiredView(source, R.id.bu_postion, "field 'bu_postion' and method 'onClick'");
    target.bu_postion = finder.castView(view, R.id.bu_postion, "field 'bu_postion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl_qpj is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.fl_qpj, "field 'fl_qpj'");
    target.fl_qpj = view;
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the activity's references to its views; any field read after
    // unbind is null.
    target.ibClose = null;
    target.tvTitle = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.iv_close = null;
    target.tv_ok_info = null;
    target.bu_postion = null;
    target.fl_qpj = null;
  }
}
