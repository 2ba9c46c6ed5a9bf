/*
 * Mutable answer item pairing answer text with a flag that marks custom input. Two items are equal
 * only when both are exactly this class and both fields match, and hashCode hashes the same two
 * fields.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

public class AnswerItemBean {

    private String answer;
    private boolean isCustomInput;

    public AnswerItemBean(String answer, boolean isCustomInput) {
        this.answer = answer;
        this.isCustomInput = isCustomInput;
    }

    public boolean isCustomInput() {
        return isCustomInput;
    }

    /**
     * Changing either field changes hashCode, so a changed item can no longer be found in a hash
     * set it was added to before the change.
     */
    public void setCustomInput(boolean customInput) {
        isCustomInput = customInput;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnswerItemBean that = (AnswerItemBean) o;
        return isCustomInput == that.isCustomInput &&
                Objects.equals(answer, that.answer);
    }

    @Override
    public int hashCode() {

        return Objects.hash(answer, isCustomInput);
    }
}
