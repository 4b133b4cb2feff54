/*
 * Shows a paged list of questions from one of two endpoints, chosen with the all and my tabs, in a
 * pull-to-refresh XListView. Every load goes through askListFormServer with the current url and
 * pageNum. onStart, pull-to-refresh and a tab switch reset pageNum to 1, while load-more raises it
 * by one. RequestData replaces the list for page 1 and appends for later pages. Tapping a question
 * opens QuestionDetailsActivity, and the ask button opens AddQuestionActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.PageAskListBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.TimeUtils;
import com.ixdevex.clientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 技术问答: everyone's questions or the user's own, a page at a time.
 */
public class TechnicalAnswerActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.xlv)
    XListView xlv;

    /**
     * Endpoint of the current tab; it starts on the list of all questions.
     */
    String url = ServerConstants.PAGE_ASK_LIST;
    /**
     * Page index starting at 1. When it is 1, the next response replaces the list.
     */
    int pageNum = 1;
    /**
     * Also used to detect more pages: a response of exactly 10 items keeps load-more on.
     */
    int pageSize = 10;
    /**
     * Rows loaded so far for the current tab, in page order.
     */
    List<PageAskListBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_technical_answer;
    }

    @Override
    public void initView() {
        tvTitle.setText("技术问答");
        xlv.setAdapter(adapter);
    }

    /**
     * Empty: the first load runs from onStart.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets to page 1 each time the screen becomes visible, for example on return from asking
        // or viewing a question, so the current tab is reloaded from the top.
        pageNum = 1;
        askListFormServer();
    }

    /**
     * Page values are sent as strings; for example, pageNum 3 and pageSize 10 send "3" and "10".
     */
    private void askListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, PageAskListBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from page 1, so the response replaces the list.
                pageNum = 1;
                askListFormServer();
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request. Because it is no longer 1, the response is
                // appended.
                pageNum++;
                askListFormServer();
            }
        });
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's pull-to-refresh header
                arguments.put("id", list.get(position - 1).id);
                // askCarModel is passed along with the id for QuestionDetailsActivity.
                arguments.put("askCarModel", list.get(position - 1).askCarModel);
                startActivity(new Intent(TechnicalAnswerActivity.this, QuestionDetailsActivity.class));
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.tv_all, R.id.tv_my, R.id.bu_tw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_all:
            case R.id.tv_my:
                // Both tabs share one branch. all picks the endpoint and which tab turns blue; the
                // other tab turns black.
                boolean all = view.getId() == R.id.tv_all;
                url = all ? ServerConstants.PAGE_ASK_LIST : ServerConstants.MY_ASK;
                tvAll.setTextColor(ContextCompat.getColor(this, all ? R.color.blue : R.color.font_black));
                tvMy.setTextColor(ContextCompat.getColor(this, all ? R.color.font_black : R.color.blue));
                // Back to page 1, so the new tab's response replaces the old tab's rows.
                pageNum = 1;
                askListFormServer();
                break;
            case R.id.bu_tw:
                startActivity(new Intent(this, AddQuestionActivity.class));
                break;
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are built from the row position.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each row reads its question by position and inflates a new view. The anonymity flag
            // 1 hides the asker's name.
            PageAskListBean.ResultDataBean.ListBean ask = list.get(position);
            View view = View.inflate(TechnicalAnswerActivity.this, R.layout.item_ask, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("1".equals(ask.isAnonymity) ? "匿名用户" : ask.askUserRealName);
            ((TextView) view.findViewById(R.id.tv_content)).setText(ask.content);
            ((TextView) view.findViewById(R.id.tv_time)).setText(TimeUtils.getTimeElapse(ask.createTime));
            ((TextView) view.findViewById(R.id.tv_hf_num)).setText("回复 " + ask.answerSum);
            TextView tvInteal = (TextView) view.findViewById(R.id.tv_inteal);
            tvInteal.setText(ask.integral);
            // The reward points show only when isReward is 1; otherwise the label is gone and
            // takes no space.
            tvInteal.setVisibility("1".equals(ask.isReward) ? View.VISIBLE : View.GONE);
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Both loading indicators stop on every response, failed or not, before the success check.
        xlv.stopRefresh();
        xlv.stopLoadMore();
        if (HttpManager.isSuccee(in) && in instanceof PageAskListBean) {
            PageAskListBean bean = (PageAskListBean) in;
            // Page 1 replaces the list; later pages are added after the rows already shown.
            if (pageNum == 1) {
                list.clear();
            }
            if (bean.resultData != null && bean.resultData.list != null) {
                list.addAll(bean.resultData.list);
                // A short page, such as 7 of 10, turns load-more off. A full page of 10 keeps it
                // on, and if nothing more exists, the next load returns 0 items and turns it off.
                xlv.setPullLoadEnable(bean.resultData.list.size() == pageSize);
            }
            // This runs after every successful response, even when the body has no list.
            adapter.notifyDataSetChanged();
        }
    }
}
