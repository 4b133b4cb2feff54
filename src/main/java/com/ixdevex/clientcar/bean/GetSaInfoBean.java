/*
 * Server reply describing one person by id, realname, avatar and loginName. It also holds rating,
 * offday, serviceNum, answerTotal, okAnswerNum and the perfect, satisfied and dissatisfied counts,
 * all as strings.
 */
package com.ixdevex.clientcar.bean;

public class GetSaInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String realname;
        public String avatar;
        public String loginName;
        public String rating;
        public String offday;
        public String serviceNum;
        public String answerTotal;
        public String okAnswerNum;
        public String perfectNum;
        public String satisfiedNum;
        public String dissatisfiedNum;
    }
}
