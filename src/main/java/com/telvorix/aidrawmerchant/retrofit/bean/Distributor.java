/*
 * Holds a distributor's id, title, mobile and role type. There are no setters, so the nested
 * Builder writes the private fields directly. isDistributor derives a flag from the role type.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

public class Distributor {
    private String distributorId;
    private String title;
    private String mobile;
    /**
     * Boxed so that an absent role stays null rather than 0.
     */
    private Integer roleType;

    public String getDistributorId() {
        return distributorId;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getRoleType() {
        return roleType;
    }


    public boolean isDistributor() {
        // True only when roleType equals 0; Objects.equals returns false for null, so an unset
        // role does not count as a distributor even though 0 is the int default.
        return Objects.equals(0, getRoleType());
    }

    /**
     * Builder fields left unset stay null in the built object.
     */
    public static final class Builder {
        private String distributorId;
        private String title;
        private String mobile;
        private Integer roleType;

        public Builder distributorId(String distributorId) {
            this.distributorId = distributorId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder roleType(Integer roleType) {
            this.roleType = roleType;
            return this;
        }

        /**
         * A nested class can assign Distributor's private fields, which is why no setters are
         * needed; each call returns a new instance holding the builder's current values.
         */
        public Distributor build() {
            Distributor distributor = new Distributor();
            distributor.distributorId = this.distributorId;
            distributor.title = this.title;
            distributor.mobile = this.mobile;
            distributor.roleType = this.roleType;
            return distributor;
        }
    }
}
