/*
 * Carries changes to a video order: its id, the uploaded photo urls and the grouped question
 * answers.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.QuestionGroupVo;

import java.util.List;

public class UpdateVideoOrderInfoRequest {

    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 图片列表
     */
    private List<String> uploadPhotoUrls;
    /**
     * 问题答案列表
     */
    private List<QuestionGroupVo> questionAnswers;

    /**
     * Neither list is copied, so edits made by the caller after construction are seen here as
     * well.
     */
    public UpdateVideoOrderInfoRequest(String orderId, List<String> uploadPhotoUrls, List<QuestionGroupVo> questionAnswers) {
        this.orderId = orderId;
        this.uploadPhotoUrls = uploadPhotoUrls;
        this.questionAnswers = questionAnswers;
    }
}
