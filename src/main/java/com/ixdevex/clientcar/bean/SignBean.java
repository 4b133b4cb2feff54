/*
 * Server reply whose resultData is a single string, the same shape as GetSignBean.
 */
package com.ixdevex.clientcar.bean;

public class SignBean extends BaseBean {
    public String resultData;
}
