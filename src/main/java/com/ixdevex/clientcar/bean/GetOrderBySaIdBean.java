/*
 * Server reply whose resultData.list holds ratings. Each rating has the user's name, avatar and
 * car model, an isAnonymity flag, and the rating's time and content.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetOrderBySaIdBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String isAnonymity;
            public String userName;
            public String carModel;
            public String userAvatar;
            public String ratingTime;
            public String ratingContent;
        }
    }
}
