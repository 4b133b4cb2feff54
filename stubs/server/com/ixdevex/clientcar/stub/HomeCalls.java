package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;

import static com.ixdevex.clientcar.stub.Store.str;

/** Stand-in calls of the main screen's "my" page: the daily sign-in and deleting the user's car. */
public class HomeCalls {

    /** The points that one daily sign-in grants. */
    static final int SIGN_POINTS = 5;
    static final String SIGN_REMARK = "每日签到";

    public static void register(StubServer server) {
        server.on("user/sign", r -> {
            JsonObject user = r.user();
            String today = Store.now().substring(0, 10);
            for (JsonObject record : r.store.where("integralRecords", "userId", str(user, "id"))) {
                if (SIGN_REMARK.equals(str(record, "remark")) && str(record, "createTime").startsWith(today)) {
                    throw new StubServer.Refused("今天已经签到过了");
                }
            }
            UserCalls.addPoints(r.store, user, SIGN_POINTS, SIGN_REMARK);
            return String.valueOf(SIGN_POINTS);
        });
        server.on("usercar/delCar", r -> {
            JsonObject car = r.store.byId("cars", r.need("carId", "请选择车辆"));
            if (car == null || !str(car, "userId").equals(str(r.user(), "id"))) {
                throw new StubServer.Refused("车辆不存在");
            }
            r.store.table("cars").remove(car);
            return "";
        });
    }
}
