package com.ixdevex.clientcar.stub;

import com.google.gson.JsonObject;

import java.util.List;

import static com.ixdevex.clientcar.stub.Store.str;

/** Signing out, the user's messages, feedback, the help questions and changing the passwords. */
public class SettingCalls {

    public static void register(StubServer server) {
        server.on("logout.do", r -> {
            r.user().addProperty("token", "");
            return "";
        });
        server.on("usermsg/myMsg", r -> {
            List<JsonObject> messages = r.store.where("messages", "userId", str(r.user(), "id"));
            int size = Integer.parseInt(r.need("pageSize", "请输入每页条数"));
            int from = Math.min((Integer.parseInt(r.need("pageNum", "请输入页码")) - 1) * size, messages.size());
            JsonObject page = new JsonObject();
            page.add("list", Store.array(messages.subList(from, Math.min(from + size, messages.size()))));
            return page;
        });
        server.on("usermsg/delMsg", r -> {
            JsonObject message = r.store.byId("messages", r.get("id"));
            if (message == null || !str(message, "userId").equals(str(r.user(), "id"))) {
                throw new StubServer.Refused("消息不存在");
            }
            r.store.table("messages").remove(message);
            return "";
        });
        server.on("feedBack/addFeedBack", r -> {
            JsonObject feedBack = new JsonObject();
            feedBack.addProperty("userId", str(r.user(), "id"));
            feedBack.addProperty("content", r.need("content", "请输入反馈内容"));
            feedBack.addProperty("createTime", Store.now());
            return r.store.insert("feedBacks", feedBack);
        });
        server.on("quetions/list", r -> Store.array(r.store.where("helpQuestions", "type", r.need("type", "请选择问题类型"))));
        server.on("user/updateUserPassword", r -> {
            JsonObject user = r.user();
            if (!str(user, "password").equals(r.get("oldPassword"))) {
                throw new StubServer.Refused("原密码错误");
            }
            user.addProperty("password", r.need("newPassword", "请输入新密码"));
            return "";
        });
        server.on("user/upTradePwd", r -> {
            JsonObject user = r.user();
            if (!str(user, "tradePwd").equals(r.get("oldTradePwd"))) {
                throw new StubServer.Refused("原交易密码错误");
            }
            user.addProperty("tradePwd", r.need("tradePwd", "请输入新交易密码"));
            return "";
        });
    }
}
