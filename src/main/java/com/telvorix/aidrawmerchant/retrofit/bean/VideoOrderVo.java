/*
 * Holds one order's contact number, timing, price, state code, answered question groups, uploaded
 * photo URLs and a finished-video object. All fields are read-only, and the lists are returned as
 * stored rather than copied. getStateStr turns the numeric state into a display string from
 * resources.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.content.Context;

import java.util.List;

public class VideoOrderVo {
    private String formData;
    private String mobile;
    private String orderId;
    private long orderTime;
    private long payDeadline;
    private int payPrice;
    private List<QuestionGroupVo> questionAnswers;
    private int state;
    private int templateId;
    private List<String> uploadPhotoUrls;
    private FinishVideoVo finishVideoVo;

    public FinishVideoVo getFinishVideoVo() {
        return finishVideoVo;
    }

    public String getFormData() {
        return formData;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getPayDeadline() {
        return payDeadline;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public List<QuestionGroupVo> getQuestionAnswers() {
        return questionAnswers;
    }

    public int getState() {
        return state;
    }

    public String getStateStr(Context context){
        // Only the seven listed state codes (0, 50, 100, 200, 250, 500 and 600) map to a resource
        // string. Any other code returns the empty string this starts with, so callers should
        // expect "" for unknown states.
        String result = "";
        if (state == 0) {
            result = context.getString(2131821211);
        } else if (state == 50) {
            result =  context.getString(2131821002);
        } else if (state == 100) {
            result =  context.getString(2131821049);
        } else if (state == 200) {
            result =   context.getString(2131820691);
        } else if (state == 500) {
            result =   context.getString(2131820987);
        } else if (state == 600) {
            result =   context.getString(2131821070);
        } else if (state == 250) {
            result =   context.getString(2131821085);
        }
        return result;
    }

    public int getTemplateId() {
        return templateId;
    }

    public List<String> getUploadPhotoUrls() {
        return uploadPhotoUrls;
    }
}
