package com.ixdevex.clientcar.wxapi;

import com.google.gson.annotations.SerializedName;
import com.ixdevex.clientcar.bean.BaseBean;

/** The server's WeChat order (/webchat/unifiedOrder): what the WeChat app needs to pay it. */
public class WxPayBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
