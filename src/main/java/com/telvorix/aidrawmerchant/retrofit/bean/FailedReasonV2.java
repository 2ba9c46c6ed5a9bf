/*
 * Read-only failure reason with a description and an int type code.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class FailedReasonV2 {

    private String description;
    private int type;

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
