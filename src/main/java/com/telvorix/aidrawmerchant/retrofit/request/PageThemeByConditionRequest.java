/*
 * Body asking for one page of themes. Category, gender and age are Integer, so each filter may be
 * null, while page and size are always sent.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * A null condition does not filter.
 */
public class PageThemeByConditionRequest {
    private Integer categoryId;
    private Integer gender;
    private Integer age;
    private int page;
    private int size;

    public PageThemeByConditionRequest(Integer categoryId, Integer gender, Integer age, int page, int size) {
        this.categoryId = categoryId;
        this.gender = gender;
        this.age = age;
        this.page = page;
        this.size = size;
    }
}
