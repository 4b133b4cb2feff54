package com.ixdevex.clientcar.bean;

/** What every reply of the server holds, and how the request went. */
public class BaseBean {
    public String errCode;
    public String errMsg;

    public transient boolean isSuccee;
    public transient String errorInfo;
    public transient String requestSucceeUrl;
}
