/*
 * Read-only rule row pairing a grade with a title and a photo count, exposed through getters only.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AICoverTradeRuleVo {

    private int grade;
    private String title;
    private int photoNum;

    public int getGrade() {
        return grade;
    }


    public String getTitle() {
        return title;
    }

    public int getPhotoNum() {
        return photoNum;
    }
}
