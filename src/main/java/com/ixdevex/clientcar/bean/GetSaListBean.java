/*
 * Server reply listing people, each with a subset of GetSaInfoBean's fields: id, realname, avatar,
 * serviceNum and offday.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetSaListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String realname;
        public String avatar;
        public String serviceNum;
        public String offday;
    }
}
