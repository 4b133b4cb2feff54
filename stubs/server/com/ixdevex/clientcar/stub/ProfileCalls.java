package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static com.ixdevex.clientcar.stub.Store.str;

/** The user's profile and avatar, car brands and models, the user's car, and the points records. */
public class ProfileCalls {

    public static void register(StubServer server) {
        server.on("user/uploadAvatar", r -> {
            JsonObject user = r.user();
            String path = "files/" + UUID.randomUUID() + "-" + r.need("name", "请选择图片");
            r.store.files.put(path, r.body);
            user.addProperty("avatar", r.base() + path);
            return str(user, "avatar");
        });
        server.on("user/upUserInfo", r -> {
            JsonObject user = r.user();
            user.addProperty("realName", r.need("realName", "请输入真实姓名"));
            return UserCalls.view(r.store, user);
        });
        server.on("brand/getBrand", r -> Store.array(r.store.table("brands")));
        server.on("model/allModel", r -> Store.array(r.store.where("models", "brandId", r.need("brandId", "请选择品牌"))));
        server.on("usercar/addCar", r -> {
            JsonObject car = new JsonObject();
            car.addProperty("userId", str(r.user(), "id"));
            return r.store.insert("cars", fill(r, car));
        });
        server.on("usercar/upUserCar", r -> {
            JsonObject car = r.store.byId("cars", r.get("carId"));
            if (car == null || !str(car, "userId").equals(str(r.user(), "id"))) {
                throw new StubServer.Refused("车辆不存在");
            }
            return fill(r, car);
        });
        server.on("integral/getRecord", r -> {
            List<JsonObject> records = new ArrayList<>(r.store.where("integralRecords", "userId", str(r.user(), "id")));
            Collections.reverse(records);
            return Store.array(records);
        });
    }

    /** Sets the car's fields from the request: a brand of the list and a plate are needed. */
    private static JsonObject fill(Request r, JsonObject car) {
        List<JsonObject> brands = r.store.where("brands", "name", r.need("carBrand", "请选择汽车品牌"));
        if (brands.isEmpty()) {
            throw new StubServer.Refused("请选择汽车品牌");
        }
        car.addProperty("carNumber", r.need("carNumber", "请输入车牌号"));
        car.addProperty("carBrand", str(brands.get(0), "name"));
        car.addProperty("carBrandPic", str(brands.get(0), "pic"));
        for (String field : new String[]{"carModel", "carRoadtime", "carMileage"}) {
            car.addProperty(field, r.get(field) == null ? "" : r.get(field));
        }
        return car;
    }
}
