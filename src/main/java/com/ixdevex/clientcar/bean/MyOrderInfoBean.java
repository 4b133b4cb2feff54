/*
 * Server reply describing one service order. It holds the state and settleType, the appointment,
 * estimated, end and creation times, shop details and coordinate, consultant, service type, car,
 * remarks and pictures, the cost fields and the rating. MyBespokeBean lists this same
 * ResultDataBean, so a field added here shows up in both replies.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MyOrderInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String state;
        public String settleType;
        public String appointmentTime;
        public String serEstimateTime;
        public String serEndTime;
        public String createTime;
        public String shopName;
        public String shopAddress;
        public String shopPhone;
        public String shopCoordinate;
        public String consultantMobile;
        public String consultantAvatar;
        public String saName;
        public String serviceTypeName;
        public String carModel;
        public String carNumber;
        public String carMileage;
        public String remark;
        public String remarkImgs;
        public String orderPic;
        public String amount;
        public String payAmount;
        public String payDiscount;
        public String hourCost;
        public String materialCost;
        public String otherCost;
        public String ratingScore;
        public String ratingContent;
        /**
         * Each entry gives a name, amount, type and serviceChargeTypeId.
         */
        public List<RedPackerListBean> redPackerList;
        public List<StoreListBean> storeList;

        public static class RedPackerListBean {
            public String name;
            public String amount;
            public String type;
            public String serviceChargeTypeId;
        }

        public static class StoreListBean {
            public String name;
            public String marketPrice;
        }
    }
}
