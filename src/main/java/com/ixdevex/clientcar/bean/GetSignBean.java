/*
 * Server reply whose resultData is a single string rather than an object.
 */
package com.ixdevex.clientcar.bean;

public class GetSignBean extends BaseBean {
    public String resultData;
}
