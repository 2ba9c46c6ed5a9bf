/*
 * Holds an answer to the question given by questionId as a list of AnswerItemBean items. getAnswer
 * builds its text from those items and does not read the answer field, which only the Builder
 * sets. The Builder copies answer and questionId but not the item list, so a built object yields
 * an empty string from getAnswer until setAnswerItemBeanList is called.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AiVideoBaseInfoAnswer implements Serializable {
    private String answer;

    private List<AnswerItemBean> answerItemBeanList;

    private Integer questionId;

    public String getAnswer() {
        if (answerItemBeanList == null || answerItemBeanList.isEmpty())
            return "";
        // Joins item answers with commas, adding a comma only when text is already present: items
        // "a" and "b" give "a,b", while "" then "b" gives "b".
        final StringBuilder sb = new StringBuilder();
        for (AnswerItemBean answerItemBean : answerItemBeanList) {
            if (sb.length()>0)
                sb.append(",");
            sb.append(answerItemBean.getAnswer());
        }
        return sb.toString();
    }

    public List<AnswerItemBean> getAnswerItemBeanList() {
        if (answerItemBeanList==null)
            return new ArrayList<>();
        return answerItemBeanList;
    }

    public void setAnswerItemBeanList(List<AnswerItemBean> answerItemBeanList) {
        this.answerItemBeanList = answerItemBeanList;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public final static class Builder {
        private String answer;
        private Integer questionId;
        private List<AnswerItemBean> answerItemBeanList;

        public Builder answer(String answer) {
            this.answer = answer;
            return this;
        }

        public Builder questionId(Integer questionId) {
            this.questionId = questionId;
            return this;
        }

        public AiVideoBaseInfoAnswer build() {
            AiVideoBaseInfoAnswer answerVo = new AiVideoBaseInfoAnswer();
            answerVo.answer = this.answer;
            answerVo.questionId = this.questionId;
            return answerVo;
        }
    }

}
