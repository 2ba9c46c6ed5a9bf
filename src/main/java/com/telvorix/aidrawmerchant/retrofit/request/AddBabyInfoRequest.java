/*
 * Body for adding a baby's info to an order: the order id, gender, age, height and weight as ints,
 * and four PhotoSeq lists, one per shot. The constructor sets every field, and the class has no
 * getters or setters.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.PhotoSeq;

import java.util.List;

/**
 * The upload screen sends the order, the baby's gender, age, height and weight and the four photo groups.
 */
public class AddBabyInfoRequest {
    private String orderId;
    private int gender;
    private int age;
    private int height;
    private int weight;
    private List<PhotoSeq> frontalBust;
    private List<PhotoSeq> frontalFull;
    private List<PhotoSeq> leftBust;
    private List<PhotoSeq> rightBust;

    public AddBabyInfoRequest(String orderId, int gender, int age, int height, int weight, List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        this.orderId = orderId;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.frontalBust = frontalBust;
        this.frontalFull = frontalFull;
        this.leftBust = leftBust;
        this.rightBust = rightBust;
    }
}
