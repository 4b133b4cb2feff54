/*
 * Shows a four-page intro carousel whose pages are built once from parallel image and text arrays,
 * with four indicator images marking the current page. onCreate sets the layout, binds views
 * through ButterKnife and writes the isShowBoot preference as true. It then runs initView,
 * initData and initListenner in that order, because the adapter hands out the views that initView
 * fills and the listener reads their tags. Selecting a page swaps the indicator images and plays a
 * shared scale animation on that page's image. The start button closes the intro and opens
 * MainActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.utils.PreferenceUtils;

public class BootPageActivity extends Activity {

    @Bind(R.id.vp_boot)
    ViewPager vpBoot;
    @Bind(R.id.bu_tiyan)
    Button buTiyan;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    /**
     * Page views in page order, filled by initView and read by both the pager adapter and the
     * page-change listener.
     */
    View[] views = new View[4];
    /**
     * ivs, strs and strs1 are parallel arrays indexed by page, each with four entries to match
     * views, the loop bound and getCount; adding a page means extending all of them together.
     */
    int[] ivs = {R.mipmap.car_maintenance, R.mipmap.technical_answer, R.mipmap.discount, R.mipmap.s_shop};
    String[] strs = {"汽车保养", "技术答疑", "快捷优惠", "官方4s店"};
    String[] strs1 = {"万里行走护驾航，专业服务第一流", "技术精，啥都省，保你爱车万里行", "快捷优惠，优质服务，方便快捷把病除", "汽车保养，爱车专业保姆"};
    /**
     * Created on the first page selection and reused for every later one.
     */
    private Animation sIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the required view lookups
        // fail.
        setContentView(getResID());
        ButterKnife.bind(this);
        // The flag is written as soon as the intro opens, not when the user taps the start button.
        PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);
        init();
    }

    private void init() {
        initView();
        initData();
        initListenner();
    }

    public int getResID() {
        return R.layout.activity_bootpage;
    }


    public void initView() {
        // Builds one page per index 0 to 3 from item_guide_view, taking ivs[i], strs[i] and
        // strs1[i] for the image and the two text lines.
        for (int i = 0; i < 4; i++) {
            View view = View.inflate(this, R.layout.item_guide_view, null);
            ImageView iv_anquan_baozan = (ImageView) view.findViewById(R.id.iv_anquan_baozan);
            TextView tv_anquan_desc = (TextView) view.findViewById(R.id.tv_anquan_desc);
            TextView tv_anquan_see = (TextView) view.findViewById(R.id.tv_anquan_see);
            // The condition holds for every index the loop produces, so each page image is
            // wrap-content sized and centered in its RelativeLayout parent.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_anquan_baozan.setLayoutParams(params);//将布局设置给image控件
            }
            iv_anquan_baozan.setBackgroundResource(ivs[i]);
            // The page's ImageView is stored as the page's tag so onPageSelected can animate it
            // without looking it up again.
            view.setTag(iv_anquan_baozan);
            tv_anquan_desc.setText(strs[i]);
            tv_anquan_see.setText(strs1[i]);
            views[i] = view;
        }
    }

    public void initData() {
        // instantiateItem adds the stored view to the container and returns that same view as the
        // page key. isViewFromObject then matches by identity, which works because page and key
        // are one object.
        vpBoot.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must be detached here because the same instance is added again when the
                // pager comes back to this page, and a view that still has a parent cannot be
                // added a second time.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views[position]);
                return views[position];
            }
        });

    }

    public void initListenner() {
        vpBoot.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator gets the current image and the other three get
                // the_outer_ring; for example, position 2 highlights iv3.
                switch (position) {
                    case 0:
                        iv1.setBackgroundResource(R.mipmap.current);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 1:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.current);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 2:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.current);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 3:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.current);
                        break;
                    default:
                        break;
                }
                // The tag set in initView is the page's ImageView, so the selected page's image is
                // the one that scales in.
                startAnimation((View) views[position].getTag());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Scales from 70% to 100% on both axes around the view's center (pivot 0.5 relative to itself)
     * over 350 ms. With fill-after false, the view returns to its normal state once the animation
     * ends.
     */
    public void startAnimation(View v) {
        if (sIn == null) {
            sIn = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            sIn.setDuration(350);
            sIn.setFillAfter(false);
        }
        v.startAnimation(sIn);

    }

    @OnClick(R.id.bu_tiyan)
    public void onClick() {
        // finish() only marks the activity to close, so startActivity still runs with this context
        // right after it.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
