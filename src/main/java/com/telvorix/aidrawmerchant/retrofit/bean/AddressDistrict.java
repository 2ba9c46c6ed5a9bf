package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * A district of a city: its id, region code and name.
 */
public class AddressDistrict {
    private Integer id;
    private Integer code;
    private String name;

    public Integer getId() {
        return id;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
