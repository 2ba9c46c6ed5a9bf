/*
 * Holds question groups and offers them filtered and flattened. getDataList builds a fresh list of
 * only the groups that have at least one question, and getAllQuestions joins those groups'
 * questions in order.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.QuestionGroupVo;
import com.telvorix.aidrawmerchant.retrofit.bean.QuestionItemVo;

import java.util.ArrayList;
import java.util.List;

public class AiVideoListQuestionResponse {
    private List<QuestionGroupVo> dataList;

    /**
     * Example: groups A with 2 questions, B with none and C with 1 give a result of 3 items, A's
     * two then C's one.
     */
    public List<QuestionItemVo> getAllQuestions() {
        List<QuestionItemVo> questions = new ArrayList<>();
        for (int i = 0; i < getDataList().size(); i++) {
            questions.addAll(getDataList().get(i).getQuestions());
        }
        return questions;
    }

    public List<QuestionGroupVo> getDataList() {
        // A null or empty field yields a new empty list instead of null.
        if (dataList == null || dataList.isEmpty()) return new ArrayList<>();
        List<QuestionGroupVo> questionGroups = new ArrayList<>();
        for (QuestionGroupVo q : dataList) {
            // Groups with null or empty questions are left out; the new list holds the same group
            // objects, so editing it leaves dataList as it was.
            if (q.getQuestions() != null && !q.getQuestions().isEmpty()) {
                questionGroups.add(q);
            }
        }
        return questionGroups;
    }
}
