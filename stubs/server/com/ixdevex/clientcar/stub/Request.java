package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stand-in: its form and query parameters, its body and its user. */
public class Request {

    public final Map<String, String> params = new HashMap<>();
    public final byte[] body;
    public final Store store;
    private final String host;

    Request(StubServer server, HttpExchange exchange, byte[] body) {
        this.store = server.store;
        this.body = body;
        this.host = exchange.getRequestHeaders().getFirst("Host");
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String get(String name) {
        return params.get(name);
    }

    /** The parameter, refused with the message when it is missing or empty. */
    public String need(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.Refused(message);
        }
        return value;
    }

    /** The signed-in user that the request's "asign" names, refused when there is none. */
    public JsonObject user() {
        String asign = params.get("asign");
        if (asign != null && asign.startsWith("{")) {
            JsonObject sign = new JsonParser().parse(asign).getAsJsonObject();
            JsonObject user = store.byId("users", Store.str(sign, "userId"));
            if (user != null && Store.str(sign, "token").equals(Store.str(user, "token"))) {
                return user;
            }
        }
        throw new StubServer.Refused("请先登录");
    }

    /** The stand-in's own address, as the app reached it, for the links it answers. */
    public String base() {
        return "http://" + host + "/";
    }
}
