package com.ixdevex.clientcar.bean;

import java.util.List;

/** The user's service orders (order/myOrder), each as the order detail reads it. */
public class MyBespokeBean extends BaseBean {
    public List<MyOrderInfoBean.ResultDataBean> resultData;
}
