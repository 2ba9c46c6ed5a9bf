/*
 * Request body carrying only a baby's id, as an int.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class BabyIdRequest {
    private int babyId;

    public BabyIdRequest(int babyId) {
        this.babyId = babyId;
    }
}
