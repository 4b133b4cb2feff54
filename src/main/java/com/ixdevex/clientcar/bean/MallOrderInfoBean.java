/*
 * Server reply describing one mall order: status, distribution and deliverNum, recipient name,
 * phone and address, payAmount, integral, num, payType, and the creation, payment and delivery
 * times. mallItem repeats the item's picture, name, buyType, price and integral, and
 * mallVirtualItems lists pairs of no and code, all as strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MallOrderInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String itemType;
        public String status;
        public String distribution;
        public String deliverNum;
        public String name;
        public String phone;
        public String address;
        public String payAmount;
        public String integral;
        public String num;
        public String payType;
        public String createTime;
        public String payTime;
        public String deliverTime;
        public MallItemBean mallItem;
        public List<MallVirtualItemsBean> mallVirtualItems;

        public static class MallItemBean {
            public String pic;
            public String name;
            public String buyType;
            public String price;
            public String integral;
        }

        public static class MallVirtualItemsBean {
            public String no;
            public String code;
        }
    }
}
