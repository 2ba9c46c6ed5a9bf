/*
 * Wraps a single voucher id, set once by the constructor, with null accepted.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class VoucherIdRequest {
    private Integer voucherId;

    public VoucherIdRequest(Integer voucherId) {
        this.voucherId = voucherId;
    }
}
