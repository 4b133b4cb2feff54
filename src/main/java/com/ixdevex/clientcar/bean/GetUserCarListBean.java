/*
 * Server reply listing the user's cars, each with id, brand and brand picture, model, number, road
 * time and mileage, all as strings.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetUserCarListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {
        public String id;
        public String carBrand;
        public String carModel;
        public String carBrandPic;
        public String carNumber;
        public String carRoadtime;
        public String carMileage;
    }
}
