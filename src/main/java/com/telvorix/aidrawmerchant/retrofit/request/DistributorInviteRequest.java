/*
 * Body for inviting a distributor: the contact's name and mobile, the province, city and district
 * codes, and a free-text address.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * The region codes are null for any level that was not chosen.
 */
public class DistributorInviteRequest {
    private String name;
    private String mobile;
    /**
     * The codes are Integer rather than int, so an unchosen level can go out as null.
     */
    private Integer provinceCode;
    private Integer cityCode;
    private Integer districtCode;
    private String address;

    public DistributorInviteRequest(String name, String mobile, Integer provinceCode, Integer cityCode, Integer districtCode, String address) {
        this.name = name;
        this.mobile = mobile;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.address = address;
    }
}
