package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.List;

/**
 * Result group for one grade with a quota and a list of result items; only the item list can be
 * replaced, through setItems.
 */
public class OrderResultGradeDisplayVo {

    private int grade;
    private int quota;
    private List<OrderResultItemVo> items;

    public int getGrade() {
        return grade;
    }

    public int getQuota() {
        return quota;
    }

    public List<OrderResultItemVo> getItems() {
        return items;
    }

    public void setItems(List<OrderResultItemVo> items) {
        this.items = items;
    }
}
