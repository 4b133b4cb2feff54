/*
 * Server reply listing addresses, each with id, name, phone, location, address and an isDefault
 * flag, all kept as strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class AddressListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String phone;
        public String location;
        public String address;
        public String isDefault;
    }
}
