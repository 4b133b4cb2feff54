// Stand-in for the SHSwipeRefreshLayout library's com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout
// (pull to refresh and load more; not served by any registry). A FrameLayout around one scrolling view:
// pulling down at its top shows the header view set by setHeaderView, pulling up at its bottom shows a
// loader text line. While pulling, the listener hears the state (NOT_OVER_TRIGGER_POINT, then
// OVER_TRIGGER_POINT past 60dp); releasing past it gives START and onRefresh() / onLoading(), and the
// header / loader stay until finishRefresh() / finishLoadmore().
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SHSwipeRefreshLayout extends FrameLayout {

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    private SHSOnRefreshListener listener;
    private View headerView;
    private final TextView loaderView;
    private final float triggerDistance;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 neither
    private boolean refreshing;
    private boolean loading;

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
        loaderView = new TextView(context);
        loaderView.setGravity(Gravity.CENTER);
        loaderView.setPadding(0, 20, 0, 20);
        loaderView.setVisibility(GONE);
        addView(loaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setLoaderViewText(String text) {
        loaderView.setText(text);
    }

    public void finishRefresh() {
        refreshing = false;
        show(headerView, false);
    }

    public void finishLoadmore() {
        loading = false;
        loaderView.setVisibility(GONE);
    }

    /**
     * Touches are only watched here and are always passed on to super; there is no nested
     * scrolling, and the header and loader just switch between shown and gone, where the library
     * slides them with the finger and animates them back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (listener != null && content != null && !refreshing && !loading) {
            if (action == MotionEvent.ACTION_MOVE) {
                pull = dy > 0 && !content.canScrollVertically(-1) ? 1
                        : dy < 0 && !content.canScrollVertically(1) ? -1 : 0;
                if (pull == 0) {
                    downY = ev.getY(); // the content scrolls: a pull is measured from where it stops
                }
                show(headerView, pull == 1);
                loaderView.setVisibility(pull == -1 ? VISIBLE : GONE);
                int state = Math.abs(dy) >= triggerDistance ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
                if (pull == 1) {
                    listener.onRefreshPulStateChange(dy / triggerDistance, state);
                } else if (pull == -1) {
                    listener.onLoadmorePullStateChange(-dy / triggerDistance, state);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean start = action == MotionEvent.ACTION_UP && Math.abs(dy) >= triggerDistance;
                if (pull == 1 && start) {
                    refreshing = true;
                    listener.onRefreshPulStateChange(1, START);
                    listener.onRefresh();
                } else if (pull == -1 && start) {
                    loading = true;
                    listener.onLoadmorePullStateChange(1, START);
                    listener.onLoading();
                } else {
                    show(headerView, false);
                    loaderView.setVisibility(GONE);
                }
                pull = 0;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != loaderView) {
                return child;
            }
        }
        return null;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
