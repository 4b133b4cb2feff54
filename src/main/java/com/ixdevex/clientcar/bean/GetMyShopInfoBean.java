/*
 * Server reply describing a shop: name, brand, picture, phone, address and roadside service phone.
 * It also carries the alipayAppId, alipay and alipayPublicKey fields and the isAlipay and
 * isWebchat flags, all as strings.
 */
package com.ixdevex.clientcar.bean;

public class GetMyShopInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String alipayAppId;
        public String alipay;
        public String alipayPublicKey;
        public String isAlipay;
        public String isWebchat;
        public String roadsideServicePhone;
        public String pic;
        public String name;
        public String brand;
        public String phone;
        public String address;
    }
}
