/*
 * Server reply listing tasks, each with type, rewardType, integral and the isReceive and
 * isComplete flags as strings. sysRedPacker holds an amount.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class NewbieTaskBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String type;
        public String rewardType;
        public String integral;
        public String isReceive;
        public String isComplete;
        public SysRedPackerBean sysRedPacker;

        public static class SysRedPackerBean {
            public String amount;
        }
    }
}
