package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * A province from address/listProvince: its id (to list its cities), region code and name.
 */
public class AddressProvince {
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
