/*
 * Holds a login result (distributor id, title, token, mobile and role type) and can repackage the
 * profile fields into a Distributor.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;

public class LoginResponse {
    private String distributorId;
    private String title;
    private String token;
    private String mobile;
    private Integer roleType;

    public String getDistributorId() {
        return distributorId;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public Integer getRoleType() {
        return roleType;
    }

    /**
     * Builds a new Distributor on each call from four fields, leaving out the token; mobile has no
     * getter of its own and reaches callers only this way.
     */
    public Distributor getDistributor() {
        return new Distributor.Builder()
                .distributorId(distributorId)
                .title(title)
                .mobile(mobile)
                .roleType(roleType)
                .build();
    }

}
