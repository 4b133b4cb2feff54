/*
 * Connects CenterHelpActivity to its layout. bind finds the close button, the title and four
 * question rows by id and stores them in the activity's fields. Clicks on the button and on every
 * row go to the single onClick, which tells them apart by view id. unbind sets all six fields back
 * to null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class CenterHelpActivity$$ViewBinder<T extends CenterHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout; the description
    // string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Each listener is a DebouncingOnClickListener, which ignores taps arriving in quick
    // succession, so a double tap on a row does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is only stored; it gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_yy_question, "field 'llYyQuestion' and method 'onClick'");
    target.llYyQuestion = finder.castView(view, R.id.ll_yy_question, "field 'llYyQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kq_question, "field 'llKqQuestion' and method 'onClick'");
    target.llKqQuestion = finder.castView(view, R.id.ll_kq_question, "field 'llKqQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jf_question, "field 'llJfQuestion' and method 'onClick'");
    target.llJfQuestion = finder.castView(view, R.id.ll_jf_question, "field 'llJfQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_question, "field 'llShopQuestion' and method 'onClick'");
    target.llShopQuestion = finder.castView(view, R.id.ll_shop_question, "field 'llShopQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views; afterwards any access to these fields from the activity throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.llYyQuestion = null;
    target.llKqQuestion = null;
    target.llJfQuestion = null;
    target.llShopQuestion = null;
  }
}
