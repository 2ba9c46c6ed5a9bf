/*
 * Carries four photo-sequence lists, one per pose (frontal half-body, frontal full-body, left
 * half-body, right half-body), all set once by the constructor. The class has no getters or
 * setters.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.PhotoSeq;

import java.util.List;

public class UpdateBabyInfoRequest {
    /**
     * 正面半身照
     */
    private List<PhotoSeq> frontalBust;
    /**
     * 正面全身照
     */
    private List<PhotoSeq> frontalFull;
    /**
     * 左侧半身照
     */
    private List<PhotoSeq> leftBust;
    /**
     * 右侧半身照
     */
    private List<PhotoSeq> rightBust;


    /**
     * Stores each list by reference with no null check, so later changes to a caller's list show
     * through here.
     */
    public UpdateBabyInfoRequest(List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        this.frontalBust = frontalBust;
        this.frontalFull = frontalFull;
        this.leftBust = leftBust;
        this.rightBust = rightBust;
    }
}
