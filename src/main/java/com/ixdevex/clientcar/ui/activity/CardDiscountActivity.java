/*
 * Shows two swipeable pages under two tab labels, with tvKy for page 0 and tvDq for page 1.
 * initView sets the title and gives the ViewPager an inline adapter that builds one
 * CardDiscountView per position. initListenner restyles the tabs when the pager selects a page,
 * and onClick does the same when a tab is tapped, so the highlight and the pager agree whichever
 * way the user moves. The selected tab gets accent-coloured text and underline, and the other gets
 * dark text and a transparent underline.
 */
package com.ixdevex.clientcar.ui.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.view.CardDiscountView;

public class CardDiscountActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ky)
    TextView tvKy;
    @Bind(R.id.tv_dq)
    TextView tvDq;
    @Bind(R.id.v_line_left)
    View vLineLeft;
    @Bind(R.id.v_line_right)
    View vLineRight;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;


    @Override
    public int getResID() {
        // Layout inflated for this screen; it must contain every id bound by the fields above, or
        // binding throws.
        return R.layout.activity_discount_card;
    }

    @Override
    public void initView() {
        tvTitle.setText("优惠卡券");

        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at two pages, matching the two tab labels handled in onClick and
                // onPageSelected.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh CardDiscountView is built each time the pager creates a page, and the
                // page position is passed to it.
                CardDiscountView discountView = new CardDiscountView(CardDiscountActivity.this, position);
                container.addView(discountView.inflate);
                return discountView.inflate;
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ib_close, R.id.tv_ky, R.id.tv_dq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_ky:
                // Tapping a tab moves the pager and applies the same styling that onPageSelected
                // applies after a swipe.
                vpPager.setCurrentItem(0);
                tvKy.setTextColor(Color.parseColor("#4073fe"));
                tvDq.setTextColor(Color.parseColor("#020f20"));
                vLineLeft.setBackgroundColor(Color.parseColor("#4073fe"));
                // #00000000 is fully transparent, which hides the other tab's underline.
                vLineRight.setBackgroundColor(Color.parseColor("#00000000"));

                break;
            case R.id.tv_dq:
                vpPager.setCurrentItem(1);
                tvDq.setTextColor(Color.parseColor("#4073fe"));
                tvKy.setTextColor(Color.parseColor("#020f20"));
                vLineRight.setBackgroundColor(Color.parseColor("#4073fe"));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                break;
        }

    }

    @Override
    public void initListenner() {
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the second tab.
                if (position == 0) {
                    tvKy.setTextColor(Color.parseColor("#4073fe"));
                    tvDq.setTextColor(Color.parseColor("#020f20"));
                    vLineLeft.setBackgroundColor(Color.parseColor("#4073fe"));
                    vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tvDq.setTextColor(Color.parseColor("#4073fe"));
                    tvKy.setTextColor(Color.parseColor("#020f20"));
                    vLineRight.setBackgroundColor(Color.parseColor("#4073fe"));
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
