/*
 * Shows a roadside assistance screen that can call the shop's service number or open an online
 * request form. initData asks the server for the shop info, and RequestData stores the roadside
 * service phone from that reply in phone, which the call dialog dials later. onClick either closes
 * the screen or opens a call confirmation. It can also open AddOnlineActivity, but only when the
 * logged-in user has a real name, and otherwise it offers GrzlActivity instead.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.util.HashMap;

public class RoodJyActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.tv_number)
    TextView tvNumber;

    @Override
    public int getResID() {
        return R.layout.activity_rood_jy;
    }

    /**
     * Shared by the call dialog and the missing-name dialog, so their buttons can cancel whichever
     * dialog was opened last.
     */
    AlertDialog alertDialog;
    /**
     * Empty until a successful shop info reply arrives. The call dialog reads it at click time,
     * not when the screen opens.
     */
    String phone="";

    @Override
    public void initView() {
        tvTitle.setText("道路救援");
    }
    /**
     * 获取店铺信息
     */
    private void getShopInfoFormServer() {
        // Only the "url" entry is sent, with no shop id.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_SHOP_INFO);
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }
    @Override
    public void initData() {
        getShopInfoFormServer();
    }

    @Override
    public void initListenner() {

    }

    /**
     * 控件的单击事件
     *
     * @param view 被点击组件实体类
     */
    @OnClick({R.id.ib_close, R.id.tv_number, R.id.tv_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:     //关闭界面
                finish();
                break;
            case R.id.tv_number:
                alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call without showing the dialer and needs the
                        // CALL_PHONE permission. A SecurityException or a missing handler is
                        // caught and reported as a toast.
                        Intent intent = new Intent(Intent.ACTION_CALL,  Uri.parse("tel:"+phone));
                        try {
                            startActivity(intent);
                        }catch (Exception e){
                            ToastUtils.showToast("拨打电话失败");
                        }
                        // The dialog closes whether or not the call started.
                        alertDialog.cancel();
                    }
                },phone);
                break;
            case R.id.tv_online:
                // The online form is opened only for users who have a real name. Otherwise a
                // dialog offers to open GrzlActivity.
                if (TextUtils.isEmpty(App.instance.user.resultData.realName)) {
                    alertDialog = DialogUtils.showNoNameDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent initent = new Intent(RoodJyActivity.this, GrzlActivity.class);
                            startActivity(initent);
                            alertDialog.cancel();
                        }
                    });
                }else {
                    startActivity(new Intent(this, AddOnlineActivity.class));
                }
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed replies are ignored and leave phone unchanged. Replies of any other type are
        // ignored too.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;
                phone=bean.resultData. roadsideServicePhone;
            }
        }
    }
}
