/*
 * Server reply holding a title and an isEntered flag, both as strings.
 */
package com.ixdevex.clientcar.bean;

public class GetBannerInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String title;
        public String isEntered;
    }
}
