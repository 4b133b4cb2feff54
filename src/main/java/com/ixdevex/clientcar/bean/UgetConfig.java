/*
 * Server reply holding one config value, isChooseSa, as a string.
 */
package com.ixdevex.clientcar.bean;

public class UgetConfig extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String isChooseSa;
    }
}
