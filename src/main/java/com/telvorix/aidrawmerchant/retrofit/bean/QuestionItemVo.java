/*
 * Holds one question, its options and a single comma-joined answer string. The answer is split so
 * that tokens matching an option are separated from free text the user typed. Boxed flags and the
 * type code are read null-safely, with null counting as false.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.text.TextUtils;

import java.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionItemVo implements Serializable {
    private String answer;
    private List<String> answerOptions;
    private Boolean customOption;
    private Boolean dropOut;
    private String hint;
    private String question;
    private Integer questionId;
    private Integer questionType;
    private Boolean require;

    public String getAnswer() {
        return answer;
    }

    public List<String> getAnswerOptions() {
        // Duplicates are removed through a HashSet, so the returned order is not the stored order.
        if (answerOptions == null){
            return new ArrayList<>();
        }
        Set<String> optionsSet = new HashSet<>(answerOptions);
        // 去除重复的选项
        return new ArrayList<>(optionsSet);
    }

    // 有自己填写的内容
    public String getCustomInputText() {
        // Splits the answer on commas and removes each token that matches an option, walking
        // backwards so removals do not shift indices still to be visited. Only the last occurrence
        // of each option is removed. The remaining tokens are joined with commas: with options
        // [A,B], the answer "A,x,A,y" gives "A,x,y".
        List<String> answerList = new ArrayList<>();
        String answerText = "";
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(answer)) {
            List<String> allTexts = new ArrayList<>(Arrays.asList(answer.split(",")));
            for (int i = allTexts.size() - 1; i >= 0; i--) {
                String item = allTexts.get(i);
                if (answerOptions != null && answerOptions.contains(item) && !answerList.contains(item)) {
                    // 去掉选中的答案
                    allTexts.remove(i);
                    answerList.add(item);
                }
            }
            for (int i = 0; i < allTexts.size(); i++) {
                stringBuilder.append(allTexts.get(i));
                if (i < allTexts.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        answerText = stringBuilder.toString();

        return answerText;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Uses the same backward split as getCustomInputText, but also records each removed option as
     * an item flagged false, in reverse order of appearance. Any leftover text is added at the end
     * as one item flagged true. With options [A,B], the answer "A,foo,B" gives [B false, A false,
     * "foo" true]. An empty answer gives an empty list.
     */
    public List<AnswerItemBean> getOptionAnswers() {
        List<AnswerItemBean> result = new ArrayList<>();
        if (TextUtils.isEmpty(answer)) {
            return result;
        }
        List<String> answerList = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        List<String> allTexts = new ArrayList<>(Arrays.asList(answer.split(",")));

        for (int i = allTexts.size() - 1; i >= 0; i--) {
            String item = allTexts.get(i);
            if (answerOptions != null && answerOptions.contains(item) && !answerList.contains(item)) {
                // 去掉选中的答案
                allTexts.remove(i);
                answerList.add(item);
                result.add(new AnswerItemBean(item, false));
            }
        }
        for (int i = 0; i < allTexts.size(); i++) {
            stringBuilder.append(allTexts.get(i));
            if (i < allTexts.size() - 1) {
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0){
            result.add(new AnswerItemBean(stringBuilder.toString(), true));
        }

        return result;
    }

    // 去掉问题结尾的符号
    public String getQuestion() {
        // Strips one trailing colon, either full-width or ASCII, so "Age：" becomes "Age".
        if (question.endsWith("：") || question.endsWith(":")) {
            return question.substring(0, question.length() - 1);
        }
        return question;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public boolean isCustomOption() {
        return Objects.equals(Boolean.TRUE, customOption);
    }

    public boolean isMultiOptionsType() {
        // True only when the type code equals 3; a null type gives false.
        return Objects.equals(Integer.valueOf(3), questionType);
    }

    public boolean isRequire() {
        return Objects.equals(Boolean.TRUE, require);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
