/*
 * Server reply holding one rating: its content and score, plus questionAnswerList. Each entry in
 * that list pairs an answer's content with its question's type and title, nested in the same shape
 * as the reply.
 */
package com.ixdevex.clientcar.bean;

import java.util.List;

public class GetCommentIngoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String ratingContent;
        public String ratingScore;
        public List<QuestionAnswerListBean> questionAnswerList;

        public static class QuestionAnswerListBean {
            public String answerContent;
            public QuestionsBean questions;

            public static class QuestionsBean {
                public String type;
                public String title;
            }
        }
    }
}
