/*
 * Connects the settings layout to SettingActivity. Eight views are stored in fields, and nine
 * views get a debouncing listener that forwards to the activity's one onClick, which branches on
 * the view id. Close, about and logout are both field and click. The two switches are only fields,
 * and the address, feedback, help, clear, trade-password and login-password rows are only clicks.
 * bind must run on the inflated layout, and unbind later clears the stored fields.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdevex.clientcar.R;

public class SettingActivity$$ViewBinder<T extends com.ixdevex.clientcar.ui.activity.SettingActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted description if the id is not in the
        // layout, so every view listed here must exist in activity_setting.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // Debouncing lets one click through until the main thread moves on, so repeated taps do
        // not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tvVersion and tvSystemHc are only stored as fields, because the activity writes the
        // version and cache text into them.
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.tv_system_hc, "field 'tvSystemHc'");
        target.tvSystemHc = finder.castView(view, R.id.tv_system_hc, "field 'tvSystemHc'");
        // The about row is kept in a field and also forwards its clicks, unlike the other rows,
        // which are only clickable.
        view = finder.findRequiredView(source, R.id.ll_ablout_me, "field 'llAbloutMe' and method 'onClick'");
        target.llAbloutMe = finder.castView(view, R.id.ll_ablout_me, "field 'llAbloutMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The logout button forwards to onClick, which opens a confirmation dialog before any
        // logout request is sent.
        view = finder.findRequiredView(source, R.id.bu_login_out, "field 'buLoginOut' and method 'onClick'");
        target.buLoginOut = finder.castView(view, R.id.bu_login_out, "field 'buLoginOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The switches get no click listener here, because the activity adds its own state-change
        // listeners to these fields in initListenner.
        view = finder.findRequiredView(source, R.id.switch_view_messaage, "field 'switch_view_messaage'");
        target.switch_view_messaage = finder.castView(view, R.id.switch_view_messaage, "field 'switch_view_messaage'");
        view = finder.findRequiredView(source, R.id.switch_view_notiy, "field 'switch_view_notiy'");
        target.switch_view_notiy = finder.castView(view, R.id.switch_view_notiy, "field 'switch_view_notiy'");
        // Views bound with only "method 'onClick'" have no field, so the local view variable is
        // reused just to attach the listener.
        view = finder.findRequiredView(source, R.id.ll_upjy_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_uplogin_password, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_help, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The address and feedback rows follow the same pattern; onClick opens a different
        // activity for each id.
        view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yjfk, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight fields are cleared. The six click-only rows were never stored, so they have
     * nothing to null.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvVersion = null;
        target.tvSystemHc = null;
        target.llAbloutMe = null;
        target.buLoginOut = null;
        target.switch_view_messaage = null;
        target.switch_view_notiy = null;
    }
}
