/*
 * Gathers the inputs of a new video order: voucher id, template id, the uploaded base photo urls
 * and the grouped question answers, all set in the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.QuestionGroupVo;

import java.util.List;

public class CreateVideoOrderRequest {
    /**
     * 优惠券ID
     */
    private int voucherId;
    /**
     * 模板ID
     */
    private int templateId;
    /**
     * 基础照片数组
     */
    private List<String> uploadPhotos;
    /**
     * 问题答案列表
     */
    private List<QuestionGroupVo> questionAnswers;

    /**
     * Both lists are stored as the caller's references, not copies; the two ids are primitives.
     */
    public CreateVideoOrderRequest(int voucherId, int templateId, List<String> uploadPhotos, List<QuestionGroupVo> questionAnswers) {
        this.voucherId = voucherId;
        this.templateId = templateId;
        this.uploadPhotos = uploadPhotos;
        this.questionAnswers = questionAnswers;
    }

}
