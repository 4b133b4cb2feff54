package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.ixdevex.clientcar.stub.Store.num;
import static com.ixdevex.clientcar.stub.Store.str;

/** Signing in and registering, the user, the user's shop and cars, and uploads. */
public class UserCalls {

    private static final Random random = new Random();

    public static void register(StubServer server) {
        server.on("getRegCode.do", r -> sendCode(r, r.need("mobile", "请输入正确的手机号")));
        server.on("register.do", r -> {
            String phone = r.need("loginName", "请输入正确的手机号");
            checkCode(r, phone);
            if (!r.store.where("users", "loginName", phone).isEmpty()) {
                throw new StubServer.Refused("该手机号已注册");
            }
            JsonObject shop = r.store.byId("shops", r.get("shopId"));
            if (shop == null) {
                throw new StubServer.Refused("请选择4S店");
            }
            List<JsonObject> sas = r.store.where("sas", "shopId", str(shop, "id"));
            JsonObject user = new JsonObject();
            user.addProperty("loginName", phone);
            user.addProperty("password", r.need("passWord", "请输入密码"));
            user.addProperty("realName", "");
            user.addProperty("avatar", "");
            user.addProperty("integral", "0");
            user.addProperty("saId", sas.isEmpty() ? "0" : str(sas.get(0), "id"));
            user.addProperty("shopId", str(shop, "id"));
            user.addProperty("balance", "0.00");
            user.addProperty("tradePwd", "");
            user.addProperty("createTime", Store.now());
            r.store.insert("users", user);
            return "";
        });
        server.on("login.do", r -> {
            List<JsonObject> users = r.store.where("users", "loginName", r.get("loginName"));
            if (users.isEmpty() || !str(users.get(0), "password").equals(r.get("passWord"))) {
                throw new StubServer.Refused("手机号或密码错误");
            }
            JsonObject user = users.get(0);
            user.addProperty("token", UUID.randomUUID().toString());
            JsonObject view = view(r.store, user);
            JsonObject asign = new JsonObject();
            asign.addProperty("userId", str(user, "id"));
            asign.addProperty("token", str(user, "token"));
            view.add("asign", asign);
            return view;
        });
        server.on("user/getForgetPwdCode.do", r -> {
            String phone = r.need("mobile", "请输入正确的手机号");
            if (r.store.where("users", "loginName", phone).isEmpty()) {
                throw new StubServer.Refused("该手机号未注册");
            }
            return sendCode(r, phone);
        });
        server.on("user/setPassword", r -> {
            String phone = r.need("loginName", "请输入正确的手机号");
            checkCode(r, phone);
            List<JsonObject> users = r.store.where("users", "loginName", phone);
            if (users.isEmpty()) {
                throw new StubServer.Refused("该手机号未注册");
            }
            users.get(0).addProperty("password", r.need("newPassword", "请输入密码"));
            return "";
        });
        server.on("shop/shopList", r -> Store.array(r.store.table("shops")));
        server.on("shop/getShopById", r -> {
            JsonObject shop = r.store.byId("shops", r.get("id"));
            if (shop == null) {
                throw new StubServer.Refused("该4S店不存在");
            }
            return shop;
        });
        server.on("shop/getShopInfo", r -> r.store.byId("shops", str(r.user(), "shopId")));
        server.on("user/getUserInfo", r -> view(r.store, r.user()));
        server.on("usercar/getUserCarList", r -> Store.array(r.store.where("cars", "userId", str(r.user(), "id"))));
        server.on("userAccount/accountInfo", r -> {
            JsonObject account = new JsonObject();
            account.addProperty("balance", str(r.user(), "balance"));
            return account;
        });
        server.on("order/myorderInfo", r -> order(r, r.get("orderId")));
        server.on("upload", r -> {
            String path = "files/" + UUID.randomUUID() + "-" + r.need("name", "请选择文件");
            r.store.files.put(path, r.body);
            return r.base() + path;
        });
    }

    /** The signed-in user's service order of that id, refused when there is none. */
    public static JsonObject order(Request r, String id) {
        JsonObject order = r.store.byId("orders", id);
        if (order == null || !str(order, "userId").equals(str(r.user(), "id"))) {
            throw new StubServer.Refused("订单不存在");
        }
        return order;
    }

    /** The user as the app reads it: its own fields, its coupon count and whether it has a trade password. */
    public static JsonObject view(Store store, JsonObject user) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"loginName", "realName", "avatar", "integral", "saId", "shopId"}) {
            view.addProperty(field, str(user, field));
        }
        int coupons = 0;
        for (JsonObject coupon : store.where("userRedPackers", "userId", str(user, "id"))) {
            coupons += "1".equals(str(coupon, "status")) ? 1 : 0;
        }
        view.addProperty("packerNum", String.valueOf(coupons));
        view.addProperty("isTradePwd", str(user, "tradePwd").isEmpty() ? "2" : "1");
        return view;
    }

    /** Adds (or, below 0, takes) points, writing the record that the points list shows. */
    public static void addPoints(Store store, JsonObject user, int points, String remark) {
        user.addProperty("integral", String.valueOf(num(user, "integral") + points));
        JsonObject record = new JsonObject();
        record.addProperty("userId", str(user, "id"));
        record.addProperty("integral", (points > 0 ? "+" : "") + points);
        record.addProperty("remark", remark);
        record.addProperty("createTime", Store.now());
        store.insert("integralRecords", record);
    }

    /** Makes a code for the phone and "sends" it: the stand-in prints it. */
    static Object sendCode(Request r, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        r.store.codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return "";
    }

    static void checkCode(Request r, String phone) {
        if (!r.need("code", "请输入验证码").equals(r.store.codes.get(phone))) {
            throw new StubServer.Refused("验证码错误");
        }
        r.store.codes.remove(phone);
    }
}
