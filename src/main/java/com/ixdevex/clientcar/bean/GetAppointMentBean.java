/*
 * Server reply listing appointment slots, each an id with date, week and time strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetAppointMentBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String date;
        public String week;
        public String time;
    }
}
