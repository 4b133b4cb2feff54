/*
 * Server reply listing models, each holding only a name.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class ModelListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String name;
    }
}
