/*
 * Holds a distributor's id and name as plain strings; both getters return the stored value
 * unchanged, null included.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

public class DistributorInfoResponse {
    private String distributorId;
    private String distributorName;

    public String getDistributorId() {
        return distributorId;
    }


    public String getDistributorName() {
        return distributorName;
    }

}
