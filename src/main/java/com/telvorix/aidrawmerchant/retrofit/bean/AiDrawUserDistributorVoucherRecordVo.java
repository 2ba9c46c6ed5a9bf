/*
 * Read-only voucher record attached to an order, holding counts, a creation time, a permission
 * type and a mobile number. Its fields are primitives, so absent values read as 0.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AiDrawUserDistributorVoucherRecordVo {

    private int id;
    // 普通风格数
    private int loraNum;
    // 普通风格可选免费数
    private int loraFreePhotoNum;
    // 可选照片数量
    private int photoNum;

    private long createTime;

    // 权益属性
    private int permissionType;

    private String mobile;

    public int getPermissionType() {
        return permissionType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLoraNum() {
        return loraNum;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getMobile() {
        return mobile;
    }

    // 最多可保存图片数量
    public int getTotalPhotoNumber(){
        // Computed with int arithmetic as loraNum × loraFreePhotoNum + photoNum; for example 2 × 6
        // + 3 = 15. loraFreePhotoNum has no getter, so this is its only read.
        return loraNum*loraFreePhotoNum+photoNum;
    }

    public void setPermissionType(int permissionType) {
        // The only setter, so permissionType can be overwritten after the object is loaded.
        this.permissionType = permissionType;
    }
}
