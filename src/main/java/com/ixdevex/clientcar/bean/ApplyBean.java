package com.ixdevex.clientcar.bean;

/** A top-up applied for (/rechargeRecord/apply), to be paid. */
public class ApplyBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
    }
}
