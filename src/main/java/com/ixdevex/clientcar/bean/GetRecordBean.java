/*
 * Server reply listing records, each an integral amount with a remark and creation time.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetRecordBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String integral;
        public String remark;
        public String createTime;
    }
}
