/*
 * Shows the stored rating of one order. initData takes the order id from arguments and posts it to
 * the comment-info endpoint, and RequestData builds the screen from the reply. Each answered
 * question becomes an inflated row added to llContent, and then the free-text comment and the
 * score label with its icon are filled in. A failed reply, or one of another bean type, leaves the
 * layout as it was inflated.
 */
package com.ixdevex.clientcar.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetCommentIngoBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.HashMap;

public class PjDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pj)
    TextView tvPj;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Override
    public int getResID() {
        return R.layout.activity_pj_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("评价详情");
    }

    @Override
    public void initData() {
        // Set by the order detail screen before it starts this one. It is sent to the server
        // as "id".
        String orderId=arguments.get("orderId");
        getCommentInGoFormServer(orderId);
    }
    /**
     * Public and parameterised, so the same request can be made for any id. The reply comes back
     * through RequestData.
     */
    public void getCommentInGoFormServer(String orderId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", ServerConstants.GET_COMMENT_INFO);
        map.put("id", orderId);
        HttpManager.post(map, GetCommentIngoBean.class, this);
    }
    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetCommentIngoBean) {
                GetCommentIngoBean bean = (GetCommentIngoBean) in;
                if (bean != null && bean.resultData!=null){
                    if(bean.resultData.questionAnswerList!=null){
                        // Questions are shown in the server's list order. Entries whose questions
                        // object is null are skipped and get no row.
                        for(int i=0;i<bean.resultData.questionAnswerList.size();i++){
                            if(bean.resultData.questionAnswerList.get(i).questions!=null) {
                                View item_pj = View.inflate(PjDetalActivity.this, R.layout.item_pj,null);
                                // Types "1" and "2" are styled the same, with the answer text in
                                // the #aaff0000 colour. Any other type, null included, keeps the
                                // layout's text colour.
                                if("1".equals(bean.resultData.questionAnswerList.get(i).questions.type)){
                                    TextView tv_title=(TextView) item_pj.findViewById(R.id.tv_title);
                                    TextView tv_content=(TextView) item_pj.findViewById(R.id.tv_content);
                                    tv_content.setTextColor(Color.parseColor("#aaff0000"));
                                    tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                                }else if("2".equals(bean.resultData.questionAnswerList.get(i).questions.type)){
                                    TextView tv_title=(TextView) item_pj.findViewById(R.id.tv_title);
                                    TextView tv_content=(TextView) item_pj.findViewById(R.id.tv_content);
                                    tv_content.setTextColor(Color.parseColor("#aaff0000"));
                                    tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                                }else{
                                    TextView tv_title=(TextView) item_pj.findViewById(R.id.tv_title);
                                    TextView tv_content=(TextView) item_pj.findViewById(R.id.tv_content);
                                    tv_title.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tv_content.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                                }
                                // Rows are only ever added here, so each successful reply appends
                                // its rows after any already in llContent.
                                llContent.addView(item_pj);
                            }
                        }
                    }
                    // The summary is filled in even when questionAnswerList is null, as long as
                    // resultData is present.
                    tvContent.setText(bean.resultData.ratingContent);
                    // The score is compared as text, so "1" and "1.0" both match. Any value that
                    // matches neither "1" nor "2", such as "3", "3.0" or null, falls through to
                    // the top label.
                    if("1".equals(bean.resultData.ratingScore)||"1.0".equals(bean.resultData.ratingScore)) {
                        tvPj.setText("不满意");
                        Drawable drawable = getResources().getDrawable(R.mipmap.sv_not_satisfied_dark_grey);
                        // setCompoundDrawables draws each drawable at its bounds, so the bounds
                        // are set to the image's minimum size first. Without them the icon would
                        // not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(drawable, null, null, null);
                    }else if("2".equals(bean.resultData.ratingScore)||"2.0".equals(bean.resultData.ratingScore)) {
                        tvPj.setText("满意");
                        Drawable drawable = getResources().getDrawable(R.mipmap.sv_satisfied_orange);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(drawable, null, null, null);
                    }else{
                        tvPj.setText("非常满意");
                        Drawable drawable = getResources().getDrawable(R.mipmap.sv_very_satisfied_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
        }
    }
}
