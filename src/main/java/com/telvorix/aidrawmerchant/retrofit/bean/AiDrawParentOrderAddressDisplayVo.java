/*
 * Read-only holder for a receiver name, a mobile number and an address, each a String that may be
 * null.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AiDrawParentOrderAddressDisplayVo {
    // 收件人名字
    private String receiverName;
    // 手机号
    private String mobile;
    // 地址
    private String address;

    public String getReceiverName() {
        return receiverName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
