/*
 * Shows a swipeable gallery of pictures whose addresses arrive in arguments as one comma-separated
 * string. initView splits the string, gives the pager one ZoomImageView per address loaded by
 * Picasso, and titles the screen with the page position. A page-change listener keeps the title
 * current. ZoomImageView scales itself on a pinch and stops the pager from intercepting touches
 * while it is zoomed or several fingers are down.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;

import it.sephiroth.android.library.picasso.Picasso;

/** The pictures of "pics" (comma-separated addresses), one page each; a pinch zooms a picture. */
public class PhotoTouchActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.vp_photo)
    ViewPager vpPhoto;
    String[] pics;

    @Override
    public int getResID() {
        return R.layout.activity_photo_touch;
    }

    @Override
    public void initView() {
        // remove both reads "pics" and drops it from arguments; for example, "a,b,c" gives three
        // pages.
        pics = arguments.remove("pics").split(",");
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ZoomImageView(PhotoTouchActivity.this);
                // The placeholder shows until Picasso finishes loading the address.
                Picasso.with(PhotoTouchActivity.this).load(pics[position]).placeholder(R.mipmap.find_background).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The page listener is added later, in initListenner, and fires only on page changes, so
        // the first title, for example "1/3", is set here.
        showPage(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    private void showPage(int position) {
        // Positions count from 0, so position 1 of 3 pages shows "2/3".
        tvTitle.setText((position + 1) + "/" + pics.length);
    }

    @OnClick(R.id.ib_close)
    public void onClick(View view) {
        finish();
    }

    /** A picture that a pinch zooms from 1x to 4x; the pages swipe only while it is not zoomed. */
    static class ZoomImageView extends ImageView {
        final ScaleGestureDetector detector;

        ZoomImageView(Context context) {
            super(context);
            detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector gesture) {
                    // Multiplies the current scale by the gesture's factor and clamps the result
                    // to the range 1 to 4; for example, 3.5 × 1.5 = 5.25 becomes 4, and 1 × 0.8
                    // becomes 1.
                    float scale = Math.max(1f, Math.min(4f, getScaleX() * gesture.getScaleFactor()));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            detector.onTouchEvent(event);
            // While the picture is zoomed in or being pinched, the parent ViewPager is told not to
            // take the gesture, so a drag does not turn the page.
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
            // Returning true keeps the view receiving the rest of each gesture.
            return true;
        }
    }
}
