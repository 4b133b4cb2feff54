/*
 * Server reply listing brands, each holding an id and a name.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetBrandBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
    }
}
