/*
 * Shows the details of one order, fetched by id. initView takes the id from arguments, initData
 * asks the server for that order, and RequestData writes the reply into the text views. The id has
 * to be read before the request is built; otherwise orderId is still null and "" + orderId sends
 * the text null. Taps go to onClick, which either closes the screen or opens V1MyBespokeActivity.
 */
package com.ixdevex.clientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.MyOrderInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;

import java.util.HashMap;

public class BespokeOkActivity extends BaseActivity implements HttpManager.Requester{
    /**
     * Set in initView and read only when the order request is built.
     */
    String orderId;
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_i_num)
    TextView tvINum;
    @Bind(R.id.tv_yy)
    TextView tvYy;
    @Bind(R.id.tv_hone)
    TextView tvHone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_me)
    TextView tvMe;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_ok;
    }

    @Override
    public void initView() {
        orderId = arguments.get("orderId");
    }

    private void getMyOrderInfoBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        String url = ServerConstants.MY_ORDER_INFO;
        map.put("url", url);
        // Prefixing with "" turns orderId into a string even when it is null, so the request
        // always carries an orderId entry.
        map.put("orderId", "" + orderId);
        HttpManager.post(map, MyOrderInfoBean.class, this);
    }

    @Override
    public void initData() {
        getMyOrderInfoBeanFormServer();
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean in) {
        // The views are filled only for a successful MyOrderInfoBean; any other response leaves
        // them as the layout had them.
        if (HttpManager.isSuccee(in) && in instanceof MyOrderInfoBean) {
            MyOrderInfoBean bean = (MyOrderInfoBean) in;
            tvTime.setText(bean.resultData.appointmentTime);
            tvType.setText(bean.resultData.serviceTypeName);
            tvName.setText(bean.resultData.saName);
            // Model and plate share one line, so X5 and A123 show as X5(A123). Mileage gets a KM
            // suffix, so 12000 shows as 12000KM.
            tvCar.setText(bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");
            tvMe.setText(bean.resultData.carMileage + "KM");
            tvOrder.setText(bean.resultData.id);
            tvOrderDate.setText(bean.resultData.createTime);
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_yy, R.id.tv_hone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_yy:
                // Opens V1MyBespokeActivity and finishes, so going back from there does not return
                // to this screen.
                startActivity(new Intent(this, V1MyBespokeActivity.class));
                finish();
                break;
            // tv_hone acts the same as ib_close and only closes the screen.
            case R.id.tv_hone:
                finish();
                break;
        }
    }
}
