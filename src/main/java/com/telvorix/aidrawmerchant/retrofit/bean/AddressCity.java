package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * A city of a province: its id (to list its districts), region code and name.
 */
public class AddressCity {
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
