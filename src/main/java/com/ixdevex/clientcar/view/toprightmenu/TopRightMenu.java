/*
 * Builds a vertical list of text rows, one per added MenuItem, and shows it in a focusable
 * PopupWindow below an anchor view. The chained setters only record options. Nothing is built
 * until showAsDropDown reads them, so the setters take effect only when called before it. Each row
 * dismisses the popup and then reports its zero-based position to the listener. With dimming on,
 * the activity window's alpha drops to 0.7 while the menu shows, and the dismiss listener sets it
 * back to 1.
 */
package com.ixdevex.clientcar.view.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A popup menu that drops down from a view in the title bar; its setters chain. */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * Popup height in pixels, or a LayoutParams constant. The width is always wrap content.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * -1 means no style was set. A style is applied only when needAnimationStyle is true and a
     * value other than -1 was given.
     */
    private int animationStyle = -1;
    private OnMenuItemClickListener listener;
    private PopupWindow popupWindow;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu showIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public TopRightMenu dimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean needAnimationStyle) {
        this.needAnimationStyle = needAnimationStyle;
        return this;
    }

    public TopRightMenu setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    /**
     * Appends to any items added before, so two calls show both lists in order.
     */
    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the loop index, so each click listener reports its own row. The
            // first item reports 0.
            final int position = i;
            TextView row = new TextView(activity);
            row.setText(items.get(i).text);
            row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Converts dp to pixels. At density 2, the 16 dp side padding becomes 32 px and the 12
            // dp top and bottom padding becomes 24 px. The int cast drops fractions.
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
            if (showIcon) {
                row.setCompoundDrawablesWithIntrinsicBounds(items.get(i).icon, 0, 0, 0);
                row.setCompoundDrawablePadding((int) (8 * density));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so it dismisses the popup created further
                    // down in this call. Dismissing also fires the dismiss listener, which
                    // restores the background alpha.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(position);
                    }
                }
            });
            layout.addView(row);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        // A non-null background, together with outside-touchable, lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (needAnimationStyle && animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        if (dimBackground) {
            setBackgroundAlpha(0.7f);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    /**
     * Sets the alpha of the whole activity window: 1 is fully opaque, and 0.7 is the dimmed state
     * used while the menu shows.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
