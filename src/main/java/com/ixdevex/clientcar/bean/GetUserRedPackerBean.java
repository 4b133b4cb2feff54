/*
 * Server reply whose resultData wraps a list of entries rather than being the list itself. Each
 * entry holds the same fields as GetAvailableRedPackerBean's entries.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetUserRedPackerBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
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
            /**
             * This is the one field these entries have beyond GetAvailableRedPackerBean's.
             */
            public String code;
        }
    }
}
