package com.ixdevex.clientcar.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.ixdevex.clientcar.stub.Store.num;
import static com.ixdevex.clientcar.stub.Store.str;

/**
 * Questions to the advisors: asking (with a reward in points), answering (users and advisors answer)
 * and adopting an answer, which gives the reward to its author.
 */
public class AskCalls {

    public static void register(StubServer server) {
        server.on("ask/pageAskList", r -> page(r, r.store.table("asks")));
        server.on("ask/myAsk", r -> page(r, r.store.where("asks", "userId", str(r.user(), "id"))));
        server.on("ask/addAsk", r -> {
            JsonObject user = r.user();
            String content = r.get("content") == null ? "" : r.get("content").trim();
            String pic = r.get("pic") == null ? "" : r.get("pic");
            if (content.isEmpty() && pic.isEmpty()) {
                throw new StubServer.Refused("内容不能为空");
            }
            boolean reward = "1".equals(r.get("isReward"));
            int integral = reward ? Integer.parseInt(r.need("integral", "请输入悬赏积分")) : 0;
            if (reward && integral <= 0) {
                throw new StubServer.Refused("悬赏积分必须大于0");
            }
            if (integral > num(user, "integral")) {
                throw new StubServer.Refused("当前可用积分不足");
            }
            JsonObject ask = new JsonObject();
            ask.addProperty("userId", str(user, "id"));
            ask.addProperty("content", content);
            ask.addProperty("pic", pic);
            ask.addProperty("isAnonymity", "1".equals(r.get("isAnonymity")) ? "1" : "2");
            ask.addProperty("isReward", reward ? "1" : "2");
            ask.addProperty("integral", reward ? String.valueOf(integral) : "");
            ask.addProperty("isAnswerOk", "2");
            ask.addProperty("answerId", "");
            ask.addProperty("createTime", Store.now());
            r.store.insert("asks", ask);
            if (reward) {
                UserCalls.addPoints(r.store, user, -integral, "提问悬赏");
            }
            return ask;
        });
        server.on("ask/askInfo", r -> {
            JsonObject ask = ask(r, r.get("id"));
            JsonObject info = view(r.store, ask);
            JsonArray answerList = new JsonArray();
            for (JsonObject answer : r.store.where("answers", "askId", str(ask, "id"))) {
                if (!str(answer, "id").equals(str(ask, "answerId"))) {
                    answerList.add(answer);
                    continue;
                }
                // the adopted answer is shown apart, above the others
                info.addProperty("answerOk", str(answer, "content"));
                for (String field : new String[]{"shopId", "answerTime", "answerUserType", "answerUserId",
                        "answerUserRealName", "answerUserAvatar", "phone"}) {
                    info.addProperty(field, str(answer, field));
                }
            }
            info.add("answerList", answerList);
            return info;
        });
        server.on("ask/answer", r -> {
            JsonObject user = r.user();
            JsonObject answer = new JsonObject();
            answer.addProperty("askId", str(ask(r, r.get("askId")), "id"));
            answer.addProperty("content", r.need("content", "内容不能为空"));
            answer.addProperty("answerUserType", "1");
            answer.addProperty("answerUserId", str(user, "id"));
            answer.addProperty("answerUserRealName", str(user, "realName"));
            answer.addProperty("answerUserAvatar", str(user, "avatar"));
            answer.addProperty("shopId", str(user, "shopId"));
            answer.addProperty("phone", str(user, "loginName"));
            answer.addProperty("answerTime", Store.now());
            answer.addProperty("isAnswerOk", "2");
            return r.store.insert("answers", answer);
        });
        server.on("ask/adopt", r -> {
            JsonObject ask = ask(r, r.get("askId"));
            if (!str(ask, "userId").equals(str(r.user(), "id"))) {
                throw new StubServer.Refused("只有提问人可以采纳");
            }
            if ("1".equals(str(ask, "isAnswerOk"))) {
                throw new StubServer.Refused("该问题已采纳");
            }
            JsonObject answer = r.store.byId("answers", r.get("answerId"));
            if (answer == null || !str(answer, "askId").equals(str(ask, "id"))) {
                throw new StubServer.Refused("回答不存在");
            }
            ask.addProperty("isAnswerOk", "1");
            ask.addProperty("answerId", str(answer, "id"));
            answer.addProperty("isAnswerOk", "1");
            int integral = "1".equals(str(ask, "isReward")) ? num(ask, "integral") : 0;
            if (integral > 0 && "1".equals(str(answer, "answerUserType"))) {
                UserCalls.addPoints(r.store, r.store.byId("users", str(answer, "answerUserId")), integral, "回答被采纳");
            } else if (integral > 0) {
                JsonObject sa = r.store.byId("sas", str(answer, "answerUserId"));
                sa.addProperty("integral", String.valueOf(num(sa, "integral") + integral));
            }
            return "";
        });
    }

    private static JsonObject ask(Request r, String id) {
        JsonObject ask = r.store.byId("asks", id);
        if (ask == null) {
            throw new StubServer.Refused("问题不存在");
        }
        return ask;
    }

    /** The questions newest first, the page that pageNum and pageSize ask for. */
    private static JsonObject page(Request r, List<JsonObject> asks) {
        List<JsonObject> rows = new ArrayList<>(asks);
        Collections.reverse(rows);
        int size = Integer.parseInt(r.need("pageSize", "请输入每页条数"));
        int from = Math.min((Integer.parseInt(r.need("pageNum", "请输入页码")) - 1) * size, rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject ask : rows.subList(from, Math.min(from + size, rows.size()))) {
            list.add(view(r.store, ask));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    /** The question with its asker, the asker's car model and its number of answers. */
    private static JsonObject view(Store store, JsonObject ask) {
        JsonObject view = ask.deepCopy();
        JsonObject user = store.byId("users", str(ask, "userId"));
        List<JsonObject> cars = store.where("cars", "userId", str(ask, "userId"));
        view.addProperty("askUserId", str(ask, "userId"));
        view.addProperty("askUserRealName", str(user, "realName"));
        view.addProperty("askUserAvatar", str(user, "avatar"));
        view.addProperty("askCarModel", cars.isEmpty() ? "" : str(cars.get(0), "carModel"));
        view.addProperty("answerSum", String.valueOf(store.where("answers", "askId", str(ask, "id")).size()));
        return view;
    }
}
