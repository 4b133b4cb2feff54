package com.ixdevex.clientcar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;

/**
 * Booking a service: the shop's config, service types, advisors, the bookable slots and the new
 * order. A shop's slots are its "appointTimes" rows on each of the next 7 days; a slot's id is
 * "date_rowId".
 */
public class BookingCalls {

    private static final int DAYS = 7;

    public static void register(StubServer server) {
        server.on("shop/ugetConfig", r -> {
            JsonObject config = new JsonObject();
            config.addProperty("isChooseSa", str(shop(r), "isSelectSa"));
            return config;
        });
        server.on("serviceType/getServiceType", r -> Store.array(r.store.table("serviceTypes")));
        server.on("sa/getSaList", r -> {
            LocalDate date = parse(r.get("time"));
            List<JsonObject> sas = new ArrayList<>();
            for (JsonObject sa : r.store.where("sas", "shopId", str(r.user(), "shopId"))) {
                if (date == null || !isOff(sa, date)) {
                    JsonObject row = sa.deepCopy();
                    row.addProperty("serviceNum", String.valueOf(served(r.store, str(sa, "id"))));
                    sas.add(row);
                }
            }
            return Store.array(sas);
        });
        server.on("ment/getAppointMent", r -> {
            JsonArray slots = new JsonArray();
            for (int day = 1; day <= DAYS; day++) {
                LocalDate date = LocalDate.now().plusDays(day);
                for (JsonObject time : r.store.where("appointTimes", "shopId", str(r.user(), "shopId"))) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("id", date + "_" + str(time, "id"));
                    slot.addProperty("date", date.toString());
                    slot.addProperty("week", String.valueOf(date.getDayOfWeek().getValue()));
                    slot.addProperty("time", str(time, "time"));
                    slots.add(slot);
                }
            }
            return slots;
        });
        server.on("order/addServiceOrder", r -> {
            JsonObject user = r.user();
            JsonObject shop = shop(r);
            JsonObject car = r.store.byId("cars", r.get("carId"));
            if (car == null || !str(car, "userId").equals(str(user, "id"))) {
                throw new StubServer.Refused("请选择车辆");
            }
            JsonObject type = r.store.byId("serviceTypes", r.get("serviceTypeId"));
            if (type == null) {
                throw new StubServer.Refused("请选择服务类型");
            }
            String[] slot = r.need("amId", "请选择服务时间").split("_");
            JsonObject time = slot.length == 2 ? r.store.byId("appointTimes", slot[1]) : null;
            LocalDate date = parse(slot[0]);
            if (time == null || date == null || !str(time, "shopId").equals(str(shop, "id"))
                    || date.isBefore(LocalDate.now().plusDays(1)) || date.isAfter(LocalDate.now().plusDays(DAYS))) {
                throw new StubServer.Refused("请选择服务时间");
            }
            JsonObject sa = r.store.byId("sas", r.get("saId"));
            if (sa == null || !str(sa, "shopId").equals(str(shop, "id"))) {
                throw new StubServer.Refused("请选择服务顾问");
            }
            if (isOff(sa, date)) {
                throw new StubServer.Refused("该服务顾问今天休息，请更换时间或服务顾问");
            }
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(user, "id"));
            order.addProperty("saId", str(sa, "id"));
            order.addProperty("shopId", str(shop, "id"));
            order.addProperty("carId", str(car, "id"));
            order.addProperty("state", "1");
            order.addProperty("settleType", "1");
            order.addProperty("appointmentTime", date + " " + str(time, "time"));
            order.addProperty("createTime", Store.now());
            order.addProperty("shopName", str(shop, "name"));
            order.addProperty("shopAddress", str(shop, "address"));
            order.addProperty("shopPhone", str(shop, "phone"));
            order.addProperty("shopCoordinate", str(shop, "coordinate"));
            order.addProperty("saName", str(sa, "realname"));
            order.addProperty("consultantMobile", str(sa, "loginName"));
            order.addProperty("consultantAvatar", str(sa, "avatar"));
            order.addProperty("serviceTypeName", str(type, "name"));
            for (String field : new String[]{"carModel", "carNumber", "carMileage"}) {
                order.addProperty(field, str(car, field));
            }
            order.addProperty("remark", r.get("remark") == null ? "" : r.get("remark"));
            order.addProperty("remarkImgs", r.get("remarkImgs") == null ? "" : r.get("remarkImgs"));
            for (String field : new String[]{"serEstimateTime", "serEndTime", "orderPic", "ratingScore", "ratingContent"}) {
                order.addProperty(field, "");
            }
            for (String field : new String[]{"amount", "payAmount", "hourCost", "materialCost", "otherCost"}) {
                order.addProperty(field, "0.00");
            }
            order.addProperty("payDiscount", "0");
            order.add("redPackerList", new JsonArray());
            order.add("storeList", new JsonArray());
            r.store.insert("orders", order);
            user.addProperty("saId", str(sa, "id"));
            JsonObject id = new JsonObject();
            id.addProperty("id", str(order, "id"));
            return id;
        });
    }

    private static JsonObject shop(Request r) {
        return r.store.byId("shops", str(r.user(), "shopId"));
    }

    /** Whether the date's weekday (Monday 1 … Sunday 7) is one of the advisor's days off. */
    private static boolean isOff(JsonObject sa, LocalDate date) {
        return Arrays.asList(str(sa, "offday").split(",")).contains(String.valueOf(date.getDayOfWeek().getValue()));
    }

    /** The advisor's orders that have been serviced (settled or later). */
    private static int served(Store store, String saId) {
        int n = 0;
        for (JsonObject order : store.where("orders", "saId", saId)) {
            n += Arrays.asList("4", "5", "6", "10", "11", "12").contains(str(order, "state")) ? 1 : 0;
        }
        return n;
    }

    /** The yyyy-MM-dd date, or null for none. */
    private static LocalDate parse(String date) {
        try {
            return LocalDate.parse(date);
        } catch (DateTimeParseException | NullPointerException e) {
            return null;
        }
    }
}
