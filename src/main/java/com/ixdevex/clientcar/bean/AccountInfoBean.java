/*
 * Server reply whose resultData holds the account balance as a string.
 */
package com.ixdevex.clientcar.bean;

public class AccountInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String balance;
    }
}
