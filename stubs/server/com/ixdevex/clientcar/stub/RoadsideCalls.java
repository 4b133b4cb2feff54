package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;

/** Roadside rescue requests, the newbie tasks and their rewards, and the shop's activities (banners). */
public class RoadsideCalls {

    public static void register(StubServer server) {
        server.on("roadSide/addRoadSide", r -> {
            JsonObject rescue = new JsonObject();
            rescue.addProperty("userId", str(r.user(), "id"));
            rescue.addProperty("carModel", r.need("carModel", "请输入车型"));
            rescue.addProperty("carNumber", r.need("carNumber", "请输入车牌号"));
            rescue.addProperty("address", r.need("address", "请输入救援地址"));
            for (String field : new String[]{"coordinate", "remark", "remarkImgs"}) {
                rescue.addProperty(field, r.get(field) == null ? "" : r.get(field));
            }
            rescue.addProperty("createTime", Store.now());
            return r.store.insert("roadSides", rescue);
        });
        server.on("roadSide/myRoadSide", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>(r.store.where("roadSides", "userId", str(user, "id")));
            Collections.reverse(rows);
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("realName", str(user, "realName"));
            userInfo.addProperty("loginName", str(user, "loginName"));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject row : page(r, rows)) {
                JsonObject record = row.deepCopy();
                record.add("userInfo", userInfo);
                page.add(record);
            }
            return Store.array(page);
        });
        server.on("newbieTask/list", r -> {
            JsonObject user = r.user();
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject task : r.store.table("newbieTasks")) {
                JsonObject view = task.deepCopy();
                view.addProperty("isComplete", complete(r.store, user, str(task, "type")) ? "1" : "0");
                view.addProperty("isReceive", has(r.store, "newbieTaskReceives", user, "type", str(task, "type")) ? "1" : "0");
                tasks.add(view);
            }
            return Store.array(tasks);
        });
        server.on("newbieTask/receive", r -> {
            JsonObject user = r.user();
            List<JsonObject> tasks = r.store.where("newbieTasks", "type", r.need("type", "请选择任务"));
            JsonObject task = tasks.isEmpty() ? null : tasks.get(0);
            if (task == null || !complete(r.store, user, str(task, "type"))) {
                throw new StubServer.Refused("任务未完成");
            }
            if (has(r.store, "newbieTaskReceives", user, "type", str(task, "type"))) {
                throw new StubServer.Refused("奖励已领取");
            }
            if ("1".equals(str(task, "rewardType"))) {
                UserCalls.addPoints(r.store, user, Store.num(task, "integral"), "新手任务奖励");
            } else if (task.get("sysRedPacker") instanceof JsonObject) {
                JsonObject coupon = task.getAsJsonObject("sysRedPacker").deepCopy();
                int days = Store.num(coupon, "days");
                coupon.remove("days");
                coupon.addProperty("userId", str(user, "id"));
                coupon.addProperty("shopId", str(user, "shopId"));
                coupon.addProperty("createTime", Store.now());
                coupon.addProperty("expiresDay", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() + days * 86400000L)));
                coupon.addProperty("status", "1");
                r.store.insert("userRedPackers", coupon).addProperty("code", "XS" + str(coupon, "id"));
            }
            JsonObject receive = new JsonObject();
            receive.addProperty("userId", str(user, "id"));
            receive.addProperty("type", str(task, "type"));
            receive.addProperty("createTime", Store.now());
            return r.store.insert("newbieTaskReceives", receive);
        });
        server.on("banner/myBanner", r -> {
            JsonObject list = new JsonObject();
            list.add("list", Store.array(page(r, r.store.where("banners", "shopId", str(r.user(), "shopId")))));
            return list;
        });
        server.on("banner/info", r -> {
            JsonObject banner = banner(r).deepCopy();
            banner.addProperty("isEntered", has(r.store, "bannerEntries", r.user(), "bannerId", str(banner, "id")) ? "1" : "0");
            return banner;
        });
        server.on("banner/entered", r -> {
            JsonObject banner = banner(r);
            if (str(banner, "endTime").compareTo(Store.now()) < 0) {
                throw new StubServer.Refused("活动已结束");
            }
            if (has(r.store, "bannerEntries", r.user(), "bannerId", str(banner, "id"))) {
                throw new StubServer.Refused("您已报名");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", str(r.user(), "id"));
            entry.addProperty("bannerId", str(banner, "id"));
            entry.addProperty("createTime", Store.now());
            return r.store.insert("bannerEntries", entry);
        });
    }

    private static List<JsonObject> page(Request r, List<JsonObject> rows) {
        int size = Integer.parseInt(r.need("pageSize", "请输入每页条数"));
        int from = Math.min((Integer.parseInt(r.need("pageNum", "请输入页码")) - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /** Whether the user has done the task: 1 a complete profile, 2 a first booking, 3 a first top-up. */
    private static boolean complete(Store store, JsonObject user, String type) {
        String id = str(user, "id");
        switch (type) {
            case "1":
                return !str(user, "realName").isEmpty() && !str(user, "avatar").isEmpty();
            case "2":
                return !store.where("orders", "userId", id).isEmpty();
            case "3":
                return !store.where("rechargeRecords", "userId", id).isEmpty();
            default:
                return false;
        }
    }

    /** Whether the user has a row in the table with that value in the field. */
    private static boolean has(Store store, String table, JsonObject user, String field, String value) {
        for (JsonObject row : store.where(table, "userId", str(user, "id"))) {
            if (value.equals(str(row, field))) {
                return true;
            }
        }
        return false;
    }

    /** The activity of the user's shop that the request names, refused when there is none. */
    private static JsonObject banner(Request r) {
        JsonObject banner = r.store.byId("banners", r.get("bannerId"));
        if (banner == null || !str(banner, "shopId").equals(str(r.user(), "shopId"))) {
            throw new StubServer.Refused("活动不存在");
        }
        return banner;
    }
}
