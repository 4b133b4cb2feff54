/*
 * Server reply whose resultData.list holds messages, each with id, title, content and creation
 * time as strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class MyMsgBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String content;
            public String createTime;
        }
    }
}
