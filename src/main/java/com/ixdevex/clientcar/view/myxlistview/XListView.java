/*
 * The header sits in a container whose height, changed only through setHeaderHeight, decides how
 * much of it shows. onTouchEvent grows the container while the list is dragged down at the top,
 * and on release either starts a refresh or collapses it. Load more starts from a long upward
 * swipe that ends with the last row visible, or from a tap on the footer. The refreshing and
 * loading flags block repeat callbacks until the owner calls stopRefresh or stopLoadMore, so each
 * onRefresh and onLoadMore needs its stop call.
 */
package com.ixdevex.clientcar.view.myxlistview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.clientcar.R;

/**
 * A ListView with pull to refresh (one header row, so item positions start at 1) and load more
 * (pull up at the end, or tap the footer). Pull to refresh is on and load more off until set.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The drag is damped by this divisor: a 90-pixel finger move changes the header by 50 pixels.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private final LinearLayout headerContainer;
    private final TextView headerHint;
    private final ImageView headerImage;
    private final TextView footerHint;
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean enablePullRefresh = true;
    private boolean enablePullLoad;
    private boolean refreshing;
    private boolean loading;
    private String footText = "查看更多";
    /**
     * -1 marks that no gesture is in progress; a MOVE that arrives while it is set starts tracking
     * from that point.
     */
    private float lastY = -1;
    private float downY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The full header height is 60 dp: dragging past it arms the refresh, and a refresh holds
        // the header at this height.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        View header = View.inflate(context, R.layout.xlistview_header, null);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerImage = (ImageView) header.findViewById(R.id.iv_animation);
        headerContainer = new LinearLayout(context);
        // Bottom gravity makes the header's lower edge show first as the container grows from 0.
        headerContainer.setGravity(Gravity.BOTTOM);
        headerContainer.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        setHeaderHeight(0);
        addHeaderView(headerContainer, null, false);

        View footer = View.inflate(context, R.layout.xlistview_footer, null);
        footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        footerHint.setVisibility(View.GONE);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            stopRefresh();
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Re-enabling also clears any leftover loading state, so load more can fire again.
        loading = false;
        footerHint.setText(footText);
        footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** The footer's text while it is not loading. */
    public void setFootText(String text) {
        footText = text;
        if (!loading) {
            footerHint.setText(text);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        headerHint.setText("下拉刷新");
        runAnimation(false);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        footerHint.setText(footText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = downY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerContainer.getLayoutParams().height;
                // The height > 0 case lets an upward drag shrink a header already pulled out,
                // while dy > 0 lets a pull start only downward. Returning true keeps the list from
                // scrolling as well, and setSelection(0) holds it at the top.
                if (enablePullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    setHeaderHeight((int) (height + dy / OFFSET_RADIO));
                    headerHint.setText(headerContainer.getLayoutParams().height > refreshHeight ? "松开刷新数据" : "下拉刷新");
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // A release past refreshHeight starts a refresh and snaps the header to exactly
                // refreshHeight. A shorter pull collapses the header, and during a refresh the
                // header is left as it is.
                if (enablePullRefresh && !refreshing && headerContainer.getLayoutParams().height > refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    headerHint.setText("正在刷新...");
                    runAnimation(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                // Only a real release counts, not a cancel. The finger must have risen more than
                // refreshHeight since DOWN, and the last position, which includes the footer, must
                // be on screen.
                if (ev.getAction() == MotionEvent.ACTION_UP && ev.getRawY() - downY < -refreshHeight
                        && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Ignored when load more is off or already running, so taps and swipes can't send a second
        // onLoadMore.
        if (!enablePullLoad || loading) {
            return;
        }
        loading = true;
        footerHint.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // AbsListView params are used because the container is a child of the list; a negative
        // height from an upward drag is clamped to 0.
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 0)));
    }

    private void runAnimation(boolean start) {
        Drawable drawable = headerImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            if (start) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }
}
