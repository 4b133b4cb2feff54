/*
 * Binds BespokeOkActivity's views through ButterKnife. bind finds each of thirteen ids in source,
 * casts it into the matching field of target, and gives ib_close, tv_yy and tv_hone a debouncing
 * listener that forwards to the activity's onClick, which dispatches on view id. unbind clears the
 * same thirteen fields. bind therefore has to run before the activity reads any of them, and the
 * fields are null again after unbind.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class BespokeOkActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.BespokeOkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each clickable view gets its listener before the next
    // findRequiredView overwrites the local.
    View view;
    // If the layout lacks this id, findRequiredView fails with this description rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Debouncing drops a second tap that arrives before the first one is dispatched. The clicked
    // view is passed through so onClick can tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_i_num, "field 'tvINum'");
    target.tvINum = finder.castView(view, R.id.tv_i_num, "field 'tvINum'");
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = finder.castView(view, R.id.tv_yy, "field 'tvYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hone, "field 'tvHone' and method 'onClick'");
    target.tvHone = finder.castView(view, R.id.tv_hone, "field 'tvHone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the fields are display-only and get no listener. The activity's RequestData
    // fills them with the order details.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'");
    target.tvMe = finder.castView(view, R.id.tv_me, "field 'tvMe'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvINum = null;
    target.tvYy = null;
    target.tvHone = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvName = null;
    target.tvCar = null;
    target.tvMe = null;
    target.tvOrder = null;
    target.tvOrderDate = null;
  }
}
