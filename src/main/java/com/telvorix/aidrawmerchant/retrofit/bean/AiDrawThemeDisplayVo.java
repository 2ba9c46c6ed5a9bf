/*
 * Read-only data for one theme as shown on a card, with getters only; it is Serializable, so a
 * whole card can be put in a Bundle or Intent extra.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

/**
 * A theme card: cover, title, description, photo count and the gender and age range it suits.
 */
public class AiDrawThemeDisplayVo implements Serializable {
    /**
     * Because this is a primitive int, a missing id reads as 0, while the Integer fields below
     * read as null.
     */
    private int id;
    private String title;
    private String cover;
    private String description;
    private Integer count;
    private Integer gender;
    private Integer minRecommendAge;
    private Integer maxRecommendAge;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getMinRecommendAge() {
        return minRecommendAge;
    }

    public Integer getMaxRecommendAge() {
        return maxRecommendAge;
    }
}
