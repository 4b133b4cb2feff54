/*
 * Server reply carrying a user in LoginBean's resultData form, so LoginBean.updateUserInfo can put
 * it in place.
 */
package com.ixdevex.clientcar.bean;

public class GetUserInfoBean extends BaseBean {
    public LoginBean.ResultDataBean resultData;
}
