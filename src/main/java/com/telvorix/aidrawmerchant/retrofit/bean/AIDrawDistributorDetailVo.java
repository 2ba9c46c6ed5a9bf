/*
 * Serializable record of one distributor's profile: name, phone, province, city and district codes
 * and names, address, remaining Lora and Photo counts, and a creation time. Serializable lets the
 * whole object be passed where Java serialisation is required. No serialVersionUID is declared, so
 * the id is computed from the class shape, and adding or removing a field changes it.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class AIDrawDistributorDetailVo implements Serializable {
    /**
     * 客户ID
     */
    private String distributorId;
    /**
     * 客户名称
     */
    private String distributorName;
    /**
     * 客户联系电话
     */
    private String mobile;
    /**
     * 客户所在省国标码
     */
    private int provinceCode;
    /**
     * 客户所在省
     */
    private String provinceName;
    /**
     * 客户所在市国标码
     */
    private int cityCode;
    /**
     * 客户所在市
     */
    private String cityName;
    /**
     * 客户所在区国标码
     */
    private int districtCode;
    /**
     * 客户所在区/县
     */
    private String districtName;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 剩余 Lora 数量
     */
    private Integer remainingLoraNum;
    /**
     * 剩余 Photo 数量
     */
    private Integer remainingPhotoNum;

    /**
     * Primitive, so an unset time reads as 0.
     */
    private long createTime;

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The region codes are primitive ints, so an absent code reads as 0, while an absent name
     * reads as null.
     */
    public int getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getAddress() {
        return address;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Only the remaining counts are boxed, and null maps to 0, so an absent remainingLoraNum
     * returns 0.
     */
    public int getRemainingLoraNum() {
        return remainingLoraNum == null ? 0 : remainingLoraNum;
    }

    public int getRemainingPhotoNum() {
        return remainingPhotoNum == null ? 0 : remainingPhotoNum;
    }
}
