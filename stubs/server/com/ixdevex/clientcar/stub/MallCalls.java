package com.ixdevex.clientcar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.ixdevex.clientcar.stub.Store.num;
import static com.ixdevex.clientcar.stub.Store.str;

/**
 * The points mall: products (mallItems: buyType "1" money / "2" points, stock, itemType "1" goods,
 * "2" virtual cards, "3" kept in the store), the user's addresses, mall orders (status "1" ordered,
 * "2" paid, "4" stored) and the store of kept products with their redeem codes (mallStores).
 */
public class MallCalls {

    private static final Random random = new Random();

    public static void register(StubServer server) {
        server.on("mallItem/recommendList", r -> page(r, r.store.where("mallItems", "isRecommend", "1")));
        server.on("mallItem/hotList", r -> {
            String buyType = r.get("buyType");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : r.store.table("mallItems")) {
                if (buyType == null || buyType.isEmpty() || buyType.equals(str(item, "buyType"))) {
                    items.add(item);
                }
            }
            return page(r, items);
        });
        server.on("mallItem/itemInfo", r -> item(r, r.get("id")));
        server.on("mallAddress/addressList", r -> {
            List<JsonObject> addresses = r.store.where("mallAddresses", "userId", str(r.user(), "id"));
            addresses.sort((a, b) -> str(a, "isDefault").compareTo(str(b, "isDefault")));
            return Store.array(addresses);
        });
        server.on("mallAddress/add", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("userId", str(r.user(), "id"));
            boolean first = r.store.where("mallAddresses", "userId", str(r.user(), "id")).isEmpty();
            address.addProperty("isDefault", first ? "1" : "2");
            fill(r, address);
            return r.store.insert("mallAddresses", address);
        });
        server.on("mallAddress/edit", r -> fill(r, address(r)));
        server.on("mallAddress/setDefault", r -> {
            JsonObject chosen = address(r);
            for (JsonObject address : r.store.where("mallAddresses", "userId", str(r.user(), "id"))) {
                address.addProperty("isDefault", address == chosen ? "1" : "2");
            }
            return "";
        });
        server.on("mallAddress/del", r -> {
            r.store.table("mallAddresses").remove(address(r));
            return "";
        });
        server.on("mallOrder/add", r -> {
            JsonObject user = r.user();
            JsonObject item = item(r, r.get("itemId"));
            int n = Integer.parseInt(r.need("num", "数量不能为0"));
            if (n < 1) {
                throw new StubServer.Refused("数量不能为0");
            }
            checkStock(item, n);
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(user, "id"));
            order.addProperty("itemId", str(item, "id"));
            order.addProperty("itemType", str(item, "itemType"));
            order.add("mallItem", item.deepCopy());
            order.addProperty("num", String.valueOf(n));
            boolean store = "1".equals(str(item, "isStore")) || "2".equals(r.get("deliveryMode"));
            order.addProperty("deliveryMode", store ? "2" : "1");
            order.addProperty("status", "1");
            order.addProperty("createTime", Store.now());
            for (String field : new String[]{"payType", "payTime", "deliverTime", "distribution", "deliverNum", "name", "phone", "address"}) {
                order.addProperty(field, "");
            }
            if ("1".equals(str(item, "itemType")) && !store) {
                JsonObject address = r.store.byId("mallAddresses", r.get("addressId"));
                if (address == null || !str(address, "userId").equals(str(user, "id"))) {
                    throw new StubServer.Refused("地址不能为空");
                }
                order.addProperty("name", str(address, "name"));
                order.addProperty("phone", str(address, "phone"));
                order.addProperty("address", str(address, "location") + str(address, "address"));
            }
            if ("1".equals(str(item, "buyType"))) {
                order.addProperty("amount", money(Double.parseDouble(str(item, "marketPrice")) * n));
                order.addProperty("payAmount", money(Double.parseDouble(str(item, "price")) * n));
                order.addProperty("integral", "");
            } else {
                int points = num(item, "integral") * n;
                if (points > num(user, "integral")) {
                    throw new StubServer.Refused("积分不足");
                }
                order.addProperty("amount", "");
                order.addProperty("payAmount", "");
                order.addProperty("integral", String.valueOf(points));
                UserCalls.addPoints(r.store, user, -points, "积分兑换" + str(item, "name"));
                pay(r.store, order, item, "integral");
            }
            return r.store.insert("mallOrders", order);
        });
        server.on("mallOrder/balancePay", r -> {
            JsonObject user = r.user();
            JsonObject order = order(r, r.get("id"));
            if (!"1".equals(str(order, "status")) || !"1".equals(str(order.getAsJsonObject("mallItem"), "buyType"))) {
                throw new StubServer.Refused("订单已支付");
            }
            double balance = Double.parseDouble(str(user, "balance"));
            double amount = Double.parseDouble(str(order, "payAmount"));
            if (amount > balance) {
                throw new StubServer.Refused("余额不足");
            }
            JsonObject item = item(r, str(order, "itemId"));
            checkStock(item, num(order, "num"));
            user.addProperty("balance", money(balance - amount));
            pay(r.store, order, item, "balance");
            return "";
        });
        server.on("mallOrder/myOrderList", r -> {
            List<JsonObject> orders = r.store.where("mallOrders", "userId", str(r.user(), "id"));
            Collections.reverse(orders);
            return page(r, orders);
        });
        server.on("mallOrder/info", r -> order(r, r.get("id")));
        server.on("mallStore/myStore", r -> {
            Map<String, JsonObject> kept = new LinkedHashMap<>();
            for (JsonObject code : r.store.where("mallStores", "userId", str(r.user(), "id"))) {
                if (str(code, "status").equals(r.get("status"))) {
                    JsonObject group = kept.get(str(code, "itemId"));
                    if (group == null) {
                        group = r.store.byId("mallItems", str(code, "itemId")).deepCopy();
                        group.add("storeList", new JsonArray());
                        kept.put(str(code, "itemId"), group);
                    }
                    group.getAsJsonArray("storeList").add(code);
                    group.addProperty("num", String.valueOf(group.getAsJsonArray("storeList").size()));
                }
            }
            return Store.array(new ArrayList<>(kept.values()));
        });
    }

    /** The page that pageNum and pageSize ask for, as {list: [...]}. */
    private static JsonObject page(Request r, List<JsonObject> rows) {
        int size = Integer.parseInt(r.get("pageSize") == null ? "8" : r.get("pageSize"));
        int from = (Integer.parseInt(r.get("pageNum") == null ? "1" : r.get("pageNum")) - 1) * size;
        JsonObject page = new JsonObject();
        page.add("list", Store.array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return page;
    }

    private static JsonObject item(Request r, String id) {
        JsonObject item = r.store.byId("mallItems", id);
        if (item == null) {
            throw new StubServer.Refused("商品不存在");
        }
        return item;
    }

    private static void checkStock(JsonObject item, int n) {
        if (n > num(item, "stock")) {
            throw new StubServer.Refused("库存不足");
        }
    }

    private static JsonObject order(Request r, String id) {
        JsonObject order = r.store.byId("mallOrders", id);
        if (order == null || !str(order, "userId").equals(str(r.user(), "id"))) {
            throw new StubServer.Refused("订单不存在");
        }
        return order;
    }

    private static JsonObject address(Request r) {
        JsonObject address = r.store.byId("mallAddresses", r.get("id"));
        if (address == null || !str(address, "userId").equals(str(r.user(), "id"))) {
            throw new StubServer.Refused("地址不存在");
        }
        return address;
    }

    private static JsonObject fill(Request r, JsonObject address) {
        address.addProperty("name", r.need("name", "请输入收货人姓名"));
        address.addProperty("phone", r.need("phone", "请输入手机号"));
        address.addProperty("location", r.get("location") == null ? "" : r.get("location"));
        address.addProperty("address", r.need("address", "请输入详细地址"));
        return address;
    }

    /** Marks the order paid: takes the stock, then keeps it in the store or hands out its cards. */
    private static void pay(Store store, JsonObject order, JsonObject item, String payType) {
        int n = num(order, "num");
        item.addProperty("stock", String.valueOf(num(item, "stock") - n));
        boolean kept = "2".equals(str(order, "deliveryMode"));
        order.addProperty("status", kept ? "4" : "2");
        order.addProperty("payType", payType);
        order.addProperty("payTime", Store.now());
        JsonArray cards = new JsonArray();
        for (int i = 0; i < n; i++) {
            if (kept) {
                JsonObject code = new JsonObject();
                code.addProperty("userId", str(order, "userId"));
                code.addProperty("itemId", str(item, "id"));
                code.addProperty("code", digits(10));
                code.addProperty("status", "1");
                for (String field : new String[]{"buyType", "price", "integral", "marketPrice"}) {
                    code.addProperty(field, str(item, field));
                }
                store.insert("mallStores", code);
            } else if ("2".equals(str(item, "itemType"))) {
                JsonObject card = new JsonObject();
                card.addProperty("no", digits(16));
                card.addProperty("code", digits(6));
                cards.add(card);
            }
        }
        order.add("mallVirtualItems", cards);
    }

    private static String digits(int n) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < n; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
