package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * Pairs a category id with its name; the empty constructor leaves the id at 0 and the name null.
 */
public class ThemeCategoryVo {
    private int categoryId;
    private String categoryName;

    public ThemeCategoryVo() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
