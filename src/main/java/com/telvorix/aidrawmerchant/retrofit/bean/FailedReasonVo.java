package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * A reason a photo fails review: its id and text.
 */
public class FailedReasonVo {
    private Integer value;
    private String description;

    public Integer getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
