/*
 * Names one group of questions with an id and a label, and hands out its question list.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionGroupVo implements Serializable {
    private String group;
    private Integer groupId;
    private List<QuestionItemVo> questions;

    public String getGroup() {
        return group;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public List<QuestionItemVo> getQuestions() {
        // Always returns a fresh list that drops null entries, and an empty list when the field is
        // null or empty, so changing the result never touches the stored questions.
        if (questions == null || questions.isEmpty()){
            return new ArrayList<>();
        }
        ArrayList<QuestionItemVo> viewList = new ArrayList<>();
        for (QuestionItemVo vo : questions) {
            if (vo != null){
                viewList.add(vo);
            }
        }
        return viewList;
    }
}
