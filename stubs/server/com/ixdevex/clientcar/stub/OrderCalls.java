package com.ixdevex.clientcar.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixdevex.clientcar.stub.Store.str;

/** Service orders after booking: the user's lists, the car's position, rating, and each advisor's ratings. */
public class OrderCalls {

    /** The states of each kind of list ("orderType"): "1" in service, "2" to pay, "3" to rate; else all. */
    private static final Map<String, String> KINDS = new HashMap<>();
    private static final String[] SCORES = {"dissatisfied", "satisfied", "perfect"};

    static {
        KINDS.put("1", ",2,3,");
        KINDS.put("2", ",4,");
        KINDS.put("3", ",5,");
    }

    public static void register(StubServer server) {
        server.on("order/myOrder", r -> {
            String states = KINDS.get(r.get("orderType"));
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : r.store.where("orders", "userId", str(r.user(), "id"))) {
                if (states == null || states.contains("," + str(order, "state") + ",")) {
                    orders.add(order);
                }
            }
            orders.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
            return Store.array(orders);
        });
        server.on("order/setPosition", r -> {
            JsonObject order = UserCalls.order(r, r.get("orderId"));
            if (!",1,7,".contains("," + str(order, "state") + ",")) {
                throw new StubServer.Refused("该预约已结束");
            }
            order.addProperty("position", r.need("position", "未获取到位置"));
            order.addProperty("positionTime", Store.now());
            order.addProperty("state", "7");
            return "";
        });
        server.on("order/orderComment", r -> {
            JsonObject order = UserCalls.order(r, r.get("id"));
            if ("6".equals(str(order, "state"))) {
                throw new StubServer.Refused("该订单已评价");
            }
            if (!"5".equals(str(order, "state"))) {
                throw new StubServer.Refused("订单支付后才能评价");
            }
            String score = r.need("ratingScore", "请选择评价");
            if (!score.matches("[123]")) {
                throw new StubServer.Refused("请选择评价");
            }
            order.addProperty("ratingScore", score);
            order.addProperty("ratingContent", r.get("ratingContent") == null ? "" : r.get("ratingContent"));
            order.addProperty("isAnonymity", "1".equals(r.get("isAnonymity")) ? "1" : "0");
            order.addProperty("ratingTime", Store.now());
            order.addProperty("state", "6");
            return "";
        });
        server.on("order/getCommentInfo", r -> {
            JsonObject order = UserCalls.order(r, r.get("id"));
            if (!"6".equals(str(order, "state"))) {
                throw new StubServer.Refused("该订单还没有评价");
            }
            JsonObject info = new JsonObject();
            info.addProperty("ratingScore", str(order, "ratingScore"));
            info.addProperty("ratingContent", str(order, "ratingContent"));
            info.add("questionAnswerList", order.get("questionAnswerList"));
            return info;
        });
        server.on("order/getOrdersBySaId", r -> {
            String score = r.need("score", "请选择评价");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : rated(r.store, r.need("saId", "请选择服务顾问"))) {
                if (score.equals(str(order, "ratingScore"))) {
                    list.add(rating(r.store, order));
                }
            }
            list.sort(Comparator.comparing((JsonObject o) -> str(o, "ratingTime")).reversed());
            int size = Integer.parseInt(r.need("pageSize", "pageSize"));
            int from = Math.min(list.size(), (Integer.parseInt(r.need("pageNum", "pageNum")) - 1) * size);
            JsonObject page = new JsonObject();
            page.add("list", Store.array(list.subList(from, Math.min(list.size(), from + size))));
            return page;
        });
        server.on("order/getCommentCountSaId", r -> counts(r.store, r.need("saId", "请选择服务顾问"), ""));
        server.on("sa/getSaInfo", r -> {
            JsonObject sa = r.store.byId("sas", r.need("id", "请选择服务顾问"));
            if (sa == null) {
                throw new StubServer.Refused("服务顾问不存在");
            }
            JsonObject info = counts(r.store, str(sa, "id"), "Num");
            for (Map.Entry<String, JsonElement> field : sa.entrySet()) {
                info.add(field.getKey(), field.getValue());
            }
            int served = 0;
            for (JsonObject order : r.store.where("orders", "saId", str(sa, "id"))) {
                served += ",4,5,6,10,11,12,".contains("," + str(order, "state") + ",") ? 1 : 0;
            }
            info.addProperty("serviceNum", String.valueOf(served));
            int answered = 0;
            int adopted = 0;
            for (JsonObject answer : r.store.where("answers", "answerUserId", str(sa, "id"))) {
                if ("2".equals(str(answer, "answerUserType"))) {
                    answered++;
                    adopted += "1".equals(str(answer, "isAnswerOk")) ? 1 : 0;
                }
            }
            info.addProperty("answerTotal", String.valueOf(answered));
            info.addProperty("okAnswerNum", String.valueOf(adopted));
            return info;
        });
    }

    private static List<JsonObject> rated(Store store, String saId) {
        List<JsonObject> rated = new ArrayList<>();
        for (JsonObject order : store.where("orders", "saId", saId)) {
            if ("6".equals(str(order, "state"))) {
                rated.add(order);
            }
        }
        return rated;
    }

    /** The advisor's ratings by score, named perfect, satisfied, dissatisfied and the suffix. */
    private static JsonObject counts(Store store, String saId, String suffix) {
        int[] counts = new int[3];
        for (JsonObject order : rated(store, saId)) {
            counts[Store.num(order, "ratingScore") - 1]++;
        }
        JsonObject answer = new JsonObject();
        for (int i = 0; i < 3; i++) {
            answer.addProperty(SCORES[i] + suffix, String.valueOf(counts[i]));
        }
        return answer;
    }

    /** A rating as the advisor page lists it: an anonymous one without its user. */
    private static JsonObject rating(Store store, JsonObject order) {
        JsonObject user = store.byId("users", str(order, "userId"));
        boolean anonymous = "1".equals(str(order, "isAnonymity"));
        String name = str(user, "realName").isEmpty() ? str(user, "loginName").replaceAll("(\\d{3})\\d{4}", "$1****") : str(user, "realName");
        JsonObject rating = new JsonObject();
        rating.addProperty("isAnonymity", anonymous ? "1" : "0");
        rating.addProperty("userName", anonymous ? "" : name);
        rating.addProperty("userAvatar", anonymous ? "" : str(user, "avatar"));
        rating.addProperty("carModel", anonymous ? "" : str(order, "carModel"));
        rating.addProperty("ratingTime", str(order, "ratingTime"));
        rating.addProperty("ratingContent", str(order, "ratingContent"));
        return rating;
    }
}
