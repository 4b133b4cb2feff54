/*
 * Connects OrderListActivity to its layout with ButterKnife: bind finds each required view in the
 * source, casts it to the field's declared type and assigns it, and wires the close button to the
 * activity's onClick. unbind clears the same five fields so the activity no longer holds
 * references to its views.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.SHListView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.shlv, "field 'shlv'");
    target.shlv = finder.castView(view, R.id.shlv, "field 'shlv'");
    view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shsRefresh'");
    target.shsRefresh = finder.castView(view, R.id.shs_refresh, "field 'shsRefresh'");
    // Stored without a cast because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.shlv = null;
    target.shsRefresh = null;
    target.rl_no_data = null;
  }
}
