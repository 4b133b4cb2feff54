/*
 * Server reply whose resultData.list holds mall orders, each with id, status, num, payAmount and
 * integral, plus mallItem. This MallItemBean has marketPrice and packageCount, which
 * MallOrderInfoBean's MallItemBean lacks.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MyOrderListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String status;
            public String num;
            public String payAmount;
            public String integral;
            public MallItemBean mallItem;

            public static class MallItemBean {
                public String pic;
                public String name;
                public String marketPrice;
                public String packageCount;
                public String buyType;
                public String price;
                public String integral;
            }
        }
    }
}
