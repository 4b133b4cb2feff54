/*
 * Server reply with three counts as strings: perfect, satisfied and dissatisfied.
 */
package com.ixdevex.clientcar.bean;

public class GetCommentCountSaIdBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String perfect;
        public String satisfied;
        public String dissatisfied;
    }
}
