/*
 * Shows the coupon selection screen: a CardDiscountView placed in flContent lists cards for the
 * order, and a checkbox lets the user take none. Results go back through the arguments map. A
 * checked box writes red as "false"; otherwise the chosen card's name, id and amount are written.
 */
package com.ixdevex.clientcar.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.view.CardDiscountView;

/**
 * 优惠卡券
 */
public class YhCardActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_cheack)
    CheckBox cbCheack;
    @Bind(R.id.tv_select_ky)
    TextView tvSelectKy;
    @Bind(R.id.fl_content)
    FrameLayout flContent;

    String name;
    int id;

    @Override
    public int getResID() {
        return R.layout.activity_yhcard;
    }

    @Override
    public void initView() {
        tvTitle.setText("优惠卡券");
    }

    public  void setKyCardNum(int num){

        // For num 3 this shows "可使用卡券（3个）".
        tvSelectKy.setText("可使用卡券（"+num+"个）");
    }

    @Override
    public void initData() {
        // Keeps only orderId from the incoming arguments and adds selectCard "true" before the
        // card view is created; every other entry is dropped.
        String orderId=arguments.get("orderId");
        arguments.clear();
        arguments.put("selectCard","true");
        arguments.put("orderId",orderId);
        CardDiscountView ky=new CardDiscountView(this,0);
       flContent.addView(ky.inflate);


    }

    @Override
    public void initListenner() {
    }

    @Override
    public void onBackPressed() {
        // Leaving through back or ib_close with the box checked records red as "false"; an
        // unchecked box leaves red as it was.
        if(cbCheack.isChecked()){
            arguments.put("red","false");
        }
        super.onBackPressed();
    }

    @OnClick({R.id.ib_close, R.id.cb_cheack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                if(cbCheack.isChecked()){
                    arguments.put("red","false");
                }
                finish();
                break;
        }
    }

    public void setRedInfo(String name,int id,String amount){
        this.name = name;
        this.id = id;
        // Both branches close the screen. With the box checked the chosen card is ignored and only
        // red is written.
        if(cbCheack.isChecked()){
            arguments.put("red","false");
            finish();
        }else {
            arguments.put("name",name);
            arguments.put("id",id+"");
            arguments.put("card_amount",""+amount);
            finish();

        }

    }
}
