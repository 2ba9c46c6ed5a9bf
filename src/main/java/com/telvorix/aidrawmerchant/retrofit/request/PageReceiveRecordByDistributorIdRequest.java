/*
 * Body asking for one page, of a given size, of receive records for a single distributor id.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class PageReceiveRecordByDistributorIdRequest {
    private int page;
    private int size;
    private String distributorId;

    public PageReceiveRecordByDistributorIdRequest(int page, int size, String distributorId) {
        this.page = page;
        this.size = size;
        this.distributorId = distributorId;
    }
}
