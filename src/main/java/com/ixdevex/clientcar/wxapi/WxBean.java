package com.ixdevex.clientcar.wxapi;

/** A WeChat payment to ask for: what is paid for, the order number and the amount in yuan. */
public class WxBean {

    public String body;
    public String outTradeNo;
    public String totalFee;

    public WxBean(String body, String outTradeNo, String totalFee) {
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.totalFee = totalFee;
    }
}
