/*
 * Server reply describing one question: who asked it, its content, picture, reward flag and
 * integral, the answer count, and answerList, which holds each answer with its author's id, type,
 * name, avatar and phone. The top-level answer fields describe a single answer beside that list.
 * Every value, including flags and counts, arrives as a string, so callers must parse numbers
 * themselves.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class AskInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String askUserId;
        public String isAnswerOk;
        public String isReward;
        public String integral;
        public String answerSum;
        public String createTime;
        public String content;
        public String pic;
        public String isAnonymity;
        public String askUserAvatar;
        public String askUserRealName;
        public String answerId;
        public String shopId;
        public String answerTime;
        public String answerOk;
        public String answerUserType;
        public String answerUserId;
        public String answerUserRealName;
        public String answerUserAvatar;
        public String phone;
        public List<AnswerListBean> answerList;

        public static class AnswerListBean {
            public String isAnswerOk;
            public String id;
            public String shopId;
            public String createTime;
            public String content;
            public String answerUserType;
            public String answerUserId;
            public String answerUserRealName;
            public String answerUserAvatar;
            public String answerTime;
            public String phone;
        }
    }
}
