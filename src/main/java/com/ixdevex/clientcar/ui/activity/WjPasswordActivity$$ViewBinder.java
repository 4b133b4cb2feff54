/*
 * Attaches the forgot-login-password screen's views to its fields and sends clicks on the close,
 * get-code and submit views to the activity's single onClick handler. For each id, bind asks the
 * finder for the view in source, casts it to the field's type and assigns it. The three clickable
 * views also get a debouncing listener that forwards the clicked view. unbind clears the same
 * fields afterwards.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class WjPasswordActivity$$ViewBinder<T extends WjPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This phone-number input is read by both getNoPawCodeFormServer and setPawFormServer.
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pws, "field 'etNewPws'");
    target.etNewPws = finder.castView(view, R.id.et_new_pws, "field 'etNewPws'");
    view = finder.findRequiredView(source, R.id.et_postion_paw, "field 'etPostionPaw'");
    target.etPostionPaw = finder.castView(view, R.id.et_postion_paw, "field 'etPostionPaw'");
    // The submit view's id is bu_ref_ while its field is buRef. The description strings name the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.bu_ref_, "field 'buRef' and method 'onClick'");
    target.buRef = finder.castView(view, R.id.bu_ref_, "field 'buRef'");
    // Each accepted tap is forwarded with the button as the view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight fields are reset. The listeners installed in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPws = null;
    target.etPostionPaw = null;
    target.buRef = null;
  }
}
