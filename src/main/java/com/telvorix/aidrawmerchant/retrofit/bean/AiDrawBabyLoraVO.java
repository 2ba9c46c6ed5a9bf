package com.telvorix.aidrawmerchant.retrofit.bean;

/**
 * A baby whose lora a voucher can use: gender 0 male, 1 female; age, height and weight may be null.
 */
public class AiDrawBabyLoraVO {
    private Integer babyId;
    private String title;
    private String photoUrl;
    private Integer gender;
    private Integer age;
    private Integer height;
    private Integer weight;

    public Integer getBabyId() {
        return babyId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeight() {
        return weight;
    }
}
