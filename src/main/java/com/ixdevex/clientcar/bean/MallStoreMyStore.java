/*
 * Server reply listing stored items, each with picture, name, marketPrice and num. Each item also
 * has a storeList whose entries give a code, buyType, price, integral and marketPrice.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MallStoreMyStore extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String pic;
        public String name;
        public String marketPrice;
        public String num;
        public List<StoreListBean> storeList;

        public static class StoreListBean {
            public String code;
            public String buyType;
            public String price;
            public String integral;
            public String marketPrice;
        }
    }
}
