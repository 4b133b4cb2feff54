/*
 * Server reply listing roadside requests, each with car model and number, creation time, address,
 * remark and remarkImgs. userInfo gives the requester's real and login names.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MyRoadSideBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String carModel;
        public String carNumber;
        public String createTime;
        public String address;
        public String remarkImgs;
        public String remark;
        public UserInfoBean userInfo;

        public static class UserInfoBean {
            public String realName;
            public String loginName;
        }
    }
}
