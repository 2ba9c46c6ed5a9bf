/*
 * Wraps a list of voucher ids, kept by reference from the constructor and exposed by no getter.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import java.util.List;

public class VoucherIdsRequest {
    private List<Integer> voucherIds;

    public VoucherIdsRequest(List<Integer> voucherIds) {
        this.voucherIds = voucherIds;
    }
}
