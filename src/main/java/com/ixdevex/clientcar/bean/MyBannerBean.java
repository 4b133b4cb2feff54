/*
 * Server reply whose resultData.list holds banners, each with id, url, picture, title and start
 * and end times as strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MyBannerBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String url;
            public String pic;
            public String title;
            public String startTime;
            public String endTime;
        }
    }
}
