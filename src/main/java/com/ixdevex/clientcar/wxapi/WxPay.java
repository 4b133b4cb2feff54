/*
 * Starts a WeChat payment in two steps. statPay posts the order details to the app's server.
 * HttpManager then calls RequestData back with the parsed WxPayBean. RequestData copies the
 * server's signed fields into a PayReq and sends it through the WeChat SDK. The payment's outcome
 * arrives later at WXPayEntryActivity.
 */
package com.ixdevex.clientcar.wxapi;

import android.app.Activity;

import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/** WeChat payment: asks the app's server for the WeChat order, then hands it to the WeChat app. */
public class WxPay implements HttpManager.Requester {

    private Activity activity;

    public WxPay(Activity activity) {
        this.activity = activity;
    }

    public void statPay(WxBean bean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.WEBCHAT_UNIFIED_ORDER);
        map.put("body", bean.body);
        map.put("outTradeNo", bean.outTradeNo);
        map.put("totalFee", bean.totalFee);
        HttpManager.post(map, WxPayBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed replies and replies of another type are dropped without a message. Only a missing
        // resultData shows the failure toast.
        if (!HttpManager.isSuccee(in) || !(in instanceof WxPayBean)) {
            return;
        }
        WxPayBean.ResultDataBean data = ((WxPayBean) in).resultData;
        if (data == null) {
            ToastUtils.showToast("微信支付失败");
            return;
        }
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageValue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.appid);
        api.registerApp(data.appid);
        // A false result means the request was not handed to WeChat, so the user is told the
        // payment failed.
        if (!api.sendReq(req)) {
            ToastUtils.showToast("微信支付失败");
        }
    }
}
