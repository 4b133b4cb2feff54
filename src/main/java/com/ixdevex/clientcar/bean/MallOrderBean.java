/*
 * Server reply whose resultData carries only an id string.
 */
package com.ixdevex.clientcar.bean;

public class MallOrderBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
    }
}
