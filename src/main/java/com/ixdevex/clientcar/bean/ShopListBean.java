package com.ixdevex.clientcar.bean;

import java.util.List;

/** The shops a user can register with (shop/shopList). */
public class ShopListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String brand;
        public String address;
        public String coordinate;
    }
}
