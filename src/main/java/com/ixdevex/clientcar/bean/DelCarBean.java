/*
 * Server reply with no payload beyond BaseBean's errCode and errMsg.
 */
package com.ixdevex.clientcar.bean;

public class DelCarBean extends BaseBean {
}
