/*
 * Binds ExerciseActivity's close button, title, pull-to-refresh list and no-data panel from the
 * layout by id, throwing if any is missing. unbind clears the same four fields.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.view.myxlistview.XListView;

public class ExerciseActivity$$ViewBinder<T extends ExerciseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The activity's onClick takes no view argument, so the clicked view p0 is not passed on;
        // the debouncing listener still filters rapid repeat taps.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_exercise_center, "field 'lvExerciseCenter'");
    // castView fails with the field name in its message if the view found is not an XListView.
    target.lvExerciseCenter = finder.castView(view, R.id.lv_exercise_center, "field 'lvExerciseCenter'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.lvExerciseCenter = null;
    target.rlNoData = null;
  }
}
