/*
 * Server reply whose resultData.list holds items with id, name, picture, buyType, price, integral,
 * marketPrice and packageCount. RecommendListBean's items have exactly these fields.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class HotListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String name;
            public String buyType;
            public String marketPrice;
            public String packageCount;
            public String price;
            public String integral;
            public String pic;
        }
    }
}
