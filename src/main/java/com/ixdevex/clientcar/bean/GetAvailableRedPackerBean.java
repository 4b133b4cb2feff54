/*
 * Server reply whose resultData is a plain list of entries with owner and shop ids, name, type,
 * discountUse, amount, status, expiresDay, color, typeName and remark. GetUserRedPackerBean's
 * entries have the same fields plus a code.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetAvailableRedPackerBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String userId;
        public String shopId;
        public String createTime;
        public String name;
        public String type;
        public String discountUse;
        public String amount;
        public String status;
        public String expiresDay;
        public String color;
        public String typeName;
        public String remark;
    }
}
