/*
 * Server reply listing entries, each with an id, title and content.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class QuetionsListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String title;
        public String content;
    }
}
