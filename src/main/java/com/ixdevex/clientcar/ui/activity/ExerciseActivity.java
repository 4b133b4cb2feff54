/*
 * Lists the items returned by the MYBANNER request page by page in a pull-to-refresh XListView.
 * getMyBannerBeanFormServer posts pageNum and pageSize with this activity as requester, and
 * RequestData appends each returned page to list, which backs the inline adapter. Pulling down
 * resets to page 1 and empties the list first, and pulling up asks for the next page. Each row
 * shows a picture, a title and the days left before its end time. Tapping a row passes its url and
 * id through Base.arguments to ExerciseDetailsActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyBannerBean;
import com.ixdevex.clientcar.ui.Base;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ExerciseActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_exercise_center)
    XListView lvExerciseCenter;
    /**
     * 1-based page index sent to the server; onRefresh resets it and onLoadMore increments it
     * before each request.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Holds every row loaded so far across pages; the adapter reads it directly, so each change
     * must be followed by notifyDataSetChanged.
     */
    List<MyBannerBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_exercise;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的活动");
        lvExerciseCenter.setPullLoadEnable(true);
        lvExerciseCenter.setPullRefreshEnable(true);

    }

    @Override
    public void initData() {
        lvExerciseCenter.setAdapter(adapter);
        getMyBannerBeanFormServer();
    }

    private void getMyBannerBeanFormServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", ServerConstants.MYBANNER);
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);


        HttpManager.post(params, MyBannerBean.class, this);
    }

    @Override
    public void initListenner() {
        lvExerciseCenter.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageSize = 8;
                // Clearing before the request leaves list empty when the first page arrives, and
                // RequestData uses that to decide whether to show or hide the no-data panel.
                list.clear();
                adapter.notifyDataSetChanged();
                getMyBannerBeanFormServer();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getMyBannerBeanFormServer();
            }
        });
        lvExerciseCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // position is shifted by one for the list header
                Base.arguments.put("type", "2");
                // For example, tapping the first item row arrives as position 1 and reads list
                // element 0.
                Base.arguments.put("url", list.get(position-1).url);
                Base.arguments.put("bannerId",""+list.get(position-1).id);
                Base.arguments.put("isSignUp", "1");
                startActivity(new Intent(ExerciseActivity.this, ExerciseDetailsActivity.class));
            }
        });
    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }


    @Override
    public void RequestData(BaseBean result) {
        // Both indicators are stopped before the result is checked, so a failed or empty response
        // still ends the refresh or load-more animation.
        lvExerciseCenter.stopLoadMore();
        lvExerciseCenter.stopRefresh();
        if (HttpManager.isSuccee(result) && (result instanceof MyBannerBean)) {
            MyBannerBean data = (MyBannerBean) result;
            if (data != null && data.resultData != null && data.resultData.list != null && data.resultData.list.size() > 0) {
                List<MyBannerBean.ResultDataBean.ListBean> resultData = data.resultData.list;
                // An empty list means nothing is shown yet, so the no-data panel is hidden before
                // the first rows appear.
                if (list.size() == 0) {
                    rlNoData.setVisibility(View.GONE);
                }
                list.addAll(resultData);
                adapter.notifyDataSetChanged();
            } else {
                // An empty page shows the no-data panel only when nothing is listed yet; an empty
                // load-more page leaves the existing rows in view.
                if (list.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if it carries a FindHolder tag. Otherwise item_find is
            // inflated and a new holder is attached, so later calls skip the view lookups.
            if (convertView != null && (convertView.getTag() instanceof FindHolder)) {
                FindHolder holder = (FindHolder) convertView.getTag();
                holder.setData(list.get(position));
                convertView = holder.inflate;
            } else {
                convertView = View.inflate(ExerciseActivity.this, R.layout.item_find, null);
                FindHolder holder = new FindHolder(convertView);
                holder.setData(list.get(position));
                convertView.setTag(holder);
            }
            return convertView;
        }
    };

    public class FindHolder {
        public View inflate;
        ImageView iv_bg;
        TextView tv_desc;
        TextView tv_type;
        TextView tv_state;
        View v_temp;

        public FindHolder(View convertView) {
            inflate = convertView;
            initView();
        }

        public void initView() {
            tv_type = (TextView) inflate.findViewById(R.id.tv_type);
            iv_bg = (ImageView) inflate.findViewById(R.id.iv_bg);
            tv_desc = (TextView) inflate.findViewById(R.id.tv_desc);
            tv_state = (TextView) inflate.findViewById(R.id.tv_state);
            v_temp = inflate.findViewById(R.id.v_temp);
        }


        public void setData(MyBannerBean.ResultDataBean.ListBean listBean) {
            // With no picture URL the default background is decoded from resources; with one,
            // Picasso shows that same image as a placeholder while it loads.
            if (!TextUtils.isEmpty(listBean.pic))
                Picasso.with(ExerciseActivity.this).load(listBean.pic).placeholder(R.mipmap.find_background).into(iv_bg);
            else
                iv_bg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.find_background));
            tv_desc.setText(listBean.title);

            // day counts calendar days from today to the end time. At 0 or less, including an end
            // date of today, the row shows the ended state and a semi-transparent dark overlay.
            final int day = daysOfTwo(listBean.startTime, listBean.endTime);
            if (day <= 0) {
                tv_type.setText("已过期");
                tv_state.setText("活动已结束");
                tv_state.setTextColor(Color.parseColor("#999999"));
                v_temp.setBackgroundColor(Color.parseColor("#88000000"));
            } else {
                tv_type.setText("可参与");
                tv_state.setText("还剩" + day + "天结束");
                tv_state.setTextColor(Color.parseColor("#4073fe"));
                v_temp.setBackgroundColor(Color.parseColor("#00000000"));
            }
            tv_type.setVisibility(View.GONE); //隐藏上方的标签
        }
    }


    //计算天数
    public int daysOfTwo(String s, String e) {
        // Returns whole calendar days from now until the date in e, ignoring time of day. If e
        // does not match yyyy-MM-dd HH:mm:ss, the ParseException is caught and 0 is returned.
        int days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date fDate = new Date();
            Date oDate = sdf.parse(e);
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(fDate);
            int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);
            int year1 = aCalendar.get(Calendar.YEAR);
            aCalendar.setTime(oDate);
            int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);
            int year2 = aCalendar.get(Calendar.YEAR);
            // Starts from the day-of-year difference. Example: today is day 364 of a 365-day year
            // and the end is day 2 of the next year, so days = 2 - 364 = -362, and the first loop
            // adds 365 to give 3.
            days = day2 - day1;
            // add or subtract the length of each year lying between the two dates
            for (int year = year1; year < year2; year++) {
                // aCalendar still holds the end date, so only its year is changed before asking
                // how many days that year has, which is 366 for a leap year.
                aCalendar.set(Calendar.YEAR, year);
                days += aCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            for (int year = year2; year < year1; year++) {
                aCalendar.set(Calendar.YEAR, year);
                days -= aCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return days;
    }
}
