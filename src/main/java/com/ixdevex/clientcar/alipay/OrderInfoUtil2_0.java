package com.ixdevex.clientcar.alipay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Builds the order string of an Alipay app payment (alipay.trade.app.pay) and its content to sign. */
public class OrderInfoUtil2_0 {

    /** The public parameters of the payment, with the order in biz_content. */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, MyOrderBean.MyOrder order) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + order.countPrice + "\",\"subject\":\"" + order.proName + "\",\"out_trade_no\":\"" + order.orderNumber + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        map.put("version", "1.0");
        if (order.alipayNotifyUrl != null) {
            map.put("notify_url", order.alipayNotifyUrl);
        }
        return map;
    }

    /** "k=v&..." with URL-encoded values, keys in order: the order string that is paid. */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * The sorted "k=v&..." content to sign. With no key it is given back as it is (the server signs it);
     * with a PKCS#8 private key (Base64) it is the content's Base64 signature (SHA256withRSA for RSA2).
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        String content = join(map, false);
        if (rsaKey == null || rsaKey.isEmpty()) {
            return content;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            String value = map.get(key);
            try {
                sb.append(key).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
