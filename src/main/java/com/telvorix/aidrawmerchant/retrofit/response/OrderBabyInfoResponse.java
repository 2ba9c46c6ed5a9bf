/*
 * Holds one order's baby profile (id, gender, age, height and weight) plus four photo lists, one
 * per pose. The poses match the four lists that UpdateBabyInfoRequest sends, but here they are
 * display views rather than photo sequences. Every getter returns its field unchanged, so each
 * boxed number and each list may be null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.BabyPhotoDisplayView;

import java.util.List;

public class OrderBabyInfoResponse {
    private String orderId;
    private Integer babyId;
    private Integer gender;
    private Integer age;
    private Integer height;
    private Integer weight;

    /**
     * Frontal half-body, frontal full-body, left half-body and right half-body photos, in that
     * order.
     */
    private List<BabyPhotoDisplayView> frontalBust;
    private List<BabyPhotoDisplayView> frontalFull;
    private List<BabyPhotoDisplayView> leftBust;
    private List<BabyPhotoDisplayView> rightBust;

    public String getOrderId() {
        return orderId;
    }

    public Integer getBabyId() {
        return babyId;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeight() {
        return weight;
    }

    public List<BabyPhotoDisplayView> getFrontalBust() {
        return frontalBust;
    }

    public List<BabyPhotoDisplayView> getFrontalFull() {
        return frontalFull;
    }

    public List<BabyPhotoDisplayView> getLeftBust() {
        return leftBust;
    }

    public List<BabyPhotoDisplayView> getRightBust() {
        return rightBust;
    }
}
