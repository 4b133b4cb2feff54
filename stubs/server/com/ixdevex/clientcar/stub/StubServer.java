package com.ixdevex.clientcar.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cn.jpush.im.android.api.JMessageClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had: it answers the calls that the app makes
 * with the JSON that its beans read ({@code errCode} "0" on success, {@code errMsg},
 * {@code resultData}), and keeps its state in memory while it runs, starting from the seed data in
 * stubs/server-data. Each *Calls class registers the calls of one part of the app.
 */
public class StubServer {

    /** One call of the app: answers the resultData, or throws {@link Refused}. */
    public interface Call {
        Object answer(Request request);
    }

    /** A refusal, answered with errCode "1" and the message. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    private final Map<String, Call> calls = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    public Store store;
    /** How many requests the stand-in has had. */
    public int served;

    public StubServer() {
        reset();
        UserCalls.register(this);
        HomeCalls.register(this);
        SettingCalls.register(this);
        ProfileCalls.register(this);
        BookingCalls.register(this);
        OrderCalls.register(this);
        PayCalls.register(this);
        RoadsideCalls.register(this);
        MallCalls.register(this);
        AskCalls.register(this);
    }

    /** Puts the state back to the seed data; the chat service knows each user, as RegisterFragment registers them. */
    public void reset() {
        store = Store.seed();
        for (JsonObject user : store.table("users")) {
            JMessageClient.register(Store.str(user, "loginName"), Store.str(user, "loginName"), null);
        }
    }

    public void on(String path, Call call) {
        calls.put(path, call);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) and gives the URL that the app is pointed at. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers one request at a time: while a test holds the server's lock, each reply waits. */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        served++;
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("files/") && store.files.containsKey(path)) {
            reply = store.files.get(path);
            type = "image/png";
        } else if (!calls.containsKey(path)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        } else {
            Request request = new Request(this, exchange, body);
            JsonObject json = new JsonObject();
            try {
                Object data = calls.get(path).answer(request);
                json.addProperty("errCode", "0");
                json.addProperty("errMsg", "成功");
                json.add("resultData", gson.toJsonTree(data));
            } catch (Refused e) {
                json.addProperty("errCode", "1");
                json.addProperty("errMsg", e.getMessage());
            }
            reply = json.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: {@code StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        System.out.println("server stand-in at " + new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
