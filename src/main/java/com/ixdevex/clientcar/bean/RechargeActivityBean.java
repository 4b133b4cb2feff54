package com.ixdevex.clientcar.bean;

import java.util.List;

/** The top-up offers (/rechargeActivity/list): pay money, get giveMoney more. */
public class RechargeActivityBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String money;
        public String giveMoney;
    }
}
