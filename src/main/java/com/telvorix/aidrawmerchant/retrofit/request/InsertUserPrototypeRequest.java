/*
 * Describes a user prototype to insert: its id, type, age, gender, the voucher used and the list
 * of base picture urls.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import java.util.List;

public class InsertUserPrototypeRequest {
    /**
     * 原型ID
     */
    private String prototypeId;

    /**
     * 原型类型
     */
    private int prototypeType;
    /**
     * 年龄
     */
    private Integer age;
    /**
     * 性别
     */
    private Integer gender;
    /**
     * 优惠券id
     */
    private int voucherId;

    /**
     * 基础图片列表
     */
    private List<String> pictureUrl;

    /**
     * age and gender are Integers and may be null; prototypeType and voucherId are ints and always
     * carry a value, zero if nothing else.
     */
    public InsertUserPrototypeRequest(String prototypeId, int prototypeType, Integer age, Integer gender, int voucherId, List<String> pictureUrl) {
        this.prototypeId = prototypeId;
        this.prototypeType = prototypeType;
        this.age = age;
        this.gender = gender;
        this.voucherId = voucherId;
        this.pictureUrl = pictureUrl;
    }
}
