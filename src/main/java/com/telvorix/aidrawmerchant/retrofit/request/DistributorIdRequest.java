/*
 * Request body carrying a single distributor id, as a string.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class DistributorIdRequest {
    private String distributorId;

    public DistributorIdRequest(String distributorId) {
        this.distributorId = distributorId;
    }
}
