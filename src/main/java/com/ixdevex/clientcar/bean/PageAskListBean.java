/*
 * Server reply whose resultData.list holds questions, each with id, content, creation time,
 * answerSum, anonymity and reward flags, integral, and the asker's real name and car model.
 * AskInfoBean holds a single question in full.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class PageAskListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String content;
            public String createTime;
            public String answerSum;
            public String isAnonymity;
            public String isReward;
            public String integral;
            public String askUserRealName;
            public String askCarModel;
        }
    }
}
