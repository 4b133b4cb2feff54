/*
 * Server reply describing one mall item: id, name, picture, buyType, price, integral, marketPrice,
 * packageCount, stock, itemType and isStore, all as strings.
 */
package com.ixdevex.clientcar.bean;

public class MallItemInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String id;
        public String name;
        public String pic;
        public String buyType;
        public String price;
        public String integral;
        public String marketPrice;
        public String packageCount;
        public String stock;
        public String itemType;
        public String isStore;
    }
}
