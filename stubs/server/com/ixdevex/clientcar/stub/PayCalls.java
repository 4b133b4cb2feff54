package com.ixdevex.clientcar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.ixdevex.clientcar.stub.Store.str;

/**
 * Paying: the balance and the trade password, paying a service order (balance, cash, and the signing and
 * WeChat order that Alipay and WeChat payments need), coupons and top-ups. No payment service stands
 * behind it: an Alipay, WeChat or top-up payment is never paid here.
 */
public class PayCalls {

    public static void register(StubServer server) {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        server.on("userAccount/yzTradePwd", r -> {
            JsonObject user = r.user();
            if (str(user, "tradePwd").isEmpty()) {
                throw new StubServer.Refused("请先设置交易密码");
            }
            if (!str(user, "tradePwd").equals(r.get("tradePwd"))) {
                throw new StubServer.Refused("交易密码错误");
            }
            user.addProperty("tradePwdChecked", "1");
            return "";
        });
        server.on("userAccount/pay", r -> {
            JsonObject user = r.user();
            if (!"1".equals(str(user, "tradePwdChecked"))) {
                throw new StubServer.Refused("请先输入交易密码");
            }
            user.remove("tradePwdChecked");
            take(user, money(r.get("amount")));
            return "";
        });
        server.on("order/cashPay", r -> {
            JsonObject order = settled(r);
            settle(order, coupon(r, order), "12");
            return "";
        });
        server.on("order/balancePay", r -> {
            JsonObject order = settled(r);
            JsonObject coupon = coupon(r, order);
            take(r.user(), due(order, coupon));
            settle(order, coupon, "5");
            return "";
        });
        // Signs the content with HMAC-SHA256 under a key drawn at random each time the calls are
        // registered, so signatures change from run to run. A payment service that checks an RSA
        // signature against the merchant's public key, as Alipay does, would not accept this one.
        server.on("getsign", r -> sign(key, r.need("content", "签名内容为空")));
        server.on("webchat/unifiedOrder", r -> {
            r.user();
            r.need("outTradeNo", "订单号为空");
            money(r.get("totalFee"));
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", "wx5f0c1d2e3a4b5c6d");
            pay.addProperty("partnerid", "1000000001");
            // The prepay id is random rather than issued by WeChat Pay's unified-order service.
            // The sign is an HMAC of this object's JSON text, not WeChat Pay's signature over the
            // sorted fields with the merchant key. WeChat Pay therefore cannot complete a payment
            // with these values.
            pay.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("sign", sign(key, pay.toString()));
            return pay;
        });
        server.on("userRedPacker/getUserRedPacker", r -> {
            boolean usable = "1".equals(r.get("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : coupons(r)) {
                if (usable == "1".equals(str(coupon, "status"))) {
                    rows.add(coupon);
                }
            }
            int size = Integer.parseInt(r.need("pageSize", "每页条数为空"));
            int from = Math.min(rows.size(), (Integer.parseInt(r.need("pageNum", "页码为空")) - 1) * size);
            JsonObject page = new JsonObject();
            page.add("list", Store.array(rows.subList(from, Math.min(rows.size(), from + size))));
            return page;
        });
        server.on("userRedPacker/getAvailableRedPacker", r -> {
            JsonObject order = UserCalls.order(r, r.get("orderId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : coupons(r)) {
                if (usable(coupon, order)) {
                    rows.add(coupon);
                }
            }
            return Store.array(rows);
        });
        server.on("user/setTradePwd", r -> {
            JsonObject user = r.user();
            if (!str(user, "tradePwd").isEmpty()) {
                throw new StubServer.Refused("已设置交易密码");
            }
            user.addProperty("tradePwd", r.need("tradePwd", "请输入交易密码"));
            return "";
        });
        server.on("user/getForgetTpwdCode", r -> UserCalls.sendCode(r, str(r.user(), "loginName")));
        server.on("user/resetTradePwd", r -> {
            JsonObject user = r.user();
            UserCalls.checkCode(r, str(user, "loginName"));
            user.addProperty("tradePwd", r.need("tradePwd", "请输入交易密码"));
            return "";
        });
        server.on("rechargeActivity/list", r -> Store.array(r.store.table("rechargeActivities")));
        server.on("rechargeRecord/apply", r -> {
            double money = money(r.get("money"));
            double give = 0;
            for (JsonObject offer : r.store.table("rechargeActivities")) {
                if (money >= Double.parseDouble(str(offer, "money"))) {
                    give = Math.max(give, Double.parseDouble(str(offer, "giveMoney")));
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("userId", str(r.user(), "id"));
            apply.addProperty("money", format(money));
            apply.addProperty("giveMoney", format(give));
            apply.addProperty("state", "1");
            apply.addProperty("createTime", Store.now());
            return r.store.insert("rechargeApplies", apply);
        });
    }

    /** The user's coupons, those past their day marked expired. */
    private static List<JsonObject> coupons(Request r) {
        List<JsonObject> coupons = r.store.where("userRedPackers", "userId", str(r.user(), "id"));
        for (JsonObject coupon : coupons) {
            if ("1".equals(str(coupon, "status")) && str(coupon, "expiresDay").compareTo(Store.now()) < 0) {
                coupon.addProperty("status", "3");
            }
        }
        return coupons;
    }

    /** A usable coupon of the order's shop for a fee (its type: "1" labour, "2" material, "3" other) the order has. */
    private static boolean usable(JsonObject coupon, JsonObject order) {
        String type = str(coupon, "type");
        String fee = "1".equals(type) ? "hourCost" : "2".equals(type) ? "materialCost" : "3".equals(type) ? "otherCost" : null;
        return fee != null && "1".equals(str(coupon, "status")) && str(coupon, "shopId").equals(str(order, "shopId"))
                && "1".equals(str(order, "settleType")) && Double.parseDouble(str(order, fee)) > 0;
    }

    /** The signed-in user's order of "id", which must wait for payment. */
    private static JsonObject settled(Request r) {
        JsonObject order = UserCalls.order(r, r.get("id"));
        if (!"4".equals(str(order, "state"))) {
            throw new StubServer.Refused("订单不是待支付状态");
        }
        return order;
    }

    /** The coupon "redPackerId" chosen for the order, or null for none. */
    private static JsonObject coupon(Request r, JsonObject order) {
        String id = r.get("redPackerId");
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject coupon : coupons(r)) {
            if (str(coupon, "id").equals(id) && usable(coupon, order)) {
                return coupon;
            }
        }
        throw new StubServer.Refused("该卡券不可用");
    }

    /**
     * What the order costs: as settled for settleType "2"; else the fees less the coupon and the labour
     * discount (payDiscount in tenths, "8.5" pays 85%) on the labour left after a labour coupon.
     */
    private static double due(JsonObject order, JsonObject coupon) {
        if (!"1".equals(str(order, "settleType"))) {
            return Double.parseDouble(str(order, "payAmount"));
        }
        double off = coupon == null ? 0 : Double.parseDouble(str(coupon, "amount"));
        double labour = Double.parseDouble(str(order, "hourCost")) - (coupon != null && "1".equals(str(coupon, "type")) ? off : 0);
        String discount = str(order, "payDiscount");
        if (labour > 0 && !discount.isEmpty() && Double.parseDouble(discount) > 0) {
            off += labour - Double.parseDouble(discount) / 10 * labour;
        }
        return Math.max(0, Double.parseDouble(str(order, "amount")) - off);
    }

    /** Puts the order in the state, with what it costs and the coupon it used. */
    private static void settle(JsonObject order, JsonObject coupon, String state) {
        order.addProperty("payAmount", format(due(order, coupon)));
        order.addProperty("state", state);
        if (coupon != null) {
            coupon.addProperty("status", "2");
            JsonObject used = new JsonObject();
            used.addProperty("name", str(coupon, "name"));
            used.addProperty("amount", str(coupon, "amount"));
            used.addProperty("type", str(coupon, "type"));
            used.addProperty("serviceChargeTypeId", str(coupon, "type"));
            if (!order.has("redPackerList")) {
                order.add("redPackerList", new JsonArray());
            }
            order.getAsJsonArray("redPackerList").add(used);
        }
    }

    private static void take(JsonObject user, double money) {
        double balance = Double.parseDouble(str(user, "balance"));
        if (balance < money - 0.005) {
            throw new StubServer.Refused("余额不足");
        }
        user.addProperty("balance", format(balance - money));
    }

    private static double money(String text) {
        try {
            double money = Double.parseDouble(text);
            if (money > 0) {
                return money;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // refused below
        }
        throw new StubServer.Refused("请输入正确的金额");
    }

    private static String format(double money) {
        return String.format("%.2f", money);
    }

    private static String sign(byte[] key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
