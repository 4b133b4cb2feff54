package com.ixdevex.clientcar.bean;

/** The user as saved, in the same form as GetUserInfoBean. */
public class UpUserInfoBean extends GetUserInfoBean {
}
