/*
 * Exposes a nullable Boolean result as a primitive, where null reads as false.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import java.util.Objects;

public class BooleanResultResponse {

    private Boolean result;


    public boolean isResult() {
        return Objects.equals(true, result);
    }
}
