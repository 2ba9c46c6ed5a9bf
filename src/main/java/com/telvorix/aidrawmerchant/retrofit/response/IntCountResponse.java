/*
 * Holds a primitive int count, which reads as zero when never assigned.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class IntCountResponse {

    private int count ;

    public int getCount() {
        return count;
    }
}
