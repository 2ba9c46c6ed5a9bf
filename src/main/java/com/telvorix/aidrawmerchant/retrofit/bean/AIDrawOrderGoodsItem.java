/*
 * Holds a theme id, quantity, display text and cover, together with optional age bounds and an
 * optional gender, and checks whether a given gender and age pass those limits. isFitForCondition
 * reads the limit fields, where null means that side is open. The nested Builder gathers values
 * and copies them in through the setters when build is called. Instances stay mutable, so a fit
 * check always reflects whatever the setters last stored.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawOrderGoodsItem {
    private int themeId;
    private int quantity;
    private String summary;
    private String themeTitle;
    private String themeCover;
    /**
     * Both age bounds are inclusive and either may be null, which leaves that side unbounded; they
     * are compared directly with babyAgeInMonth, so they must be in the same unit.
     */
    private Integer minRecommendAge;
    private Integer maxRecommendAge;
    /**
     * A null gender matches any babyGender; otherwise the value must match exactly.
     */
    private Integer gender;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public String getThemeCover() {
        return themeCover;
    }

    public void setThemeCover(String themeCover) {
        this.themeCover = themeCover;
    }

    public Integer getMinRecommendAge() {
        return minRecommendAge;
    }

    public void setMinRecommendAge(Integer minRecommendAge) {
        this.minRecommendAge = minRecommendAge;
    }

    public Integer getMaxRecommendAge() {
        return maxRecommendAge;
    }

    public void setMaxRecommendAge(Integer maxRecommendAge) {
        this.maxRecommendAge = maxRecommendAge;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Returns true only when both the age and the gender checks pass. Example: with min 12 and max
     * null, age 10 gives false; with min null and max 24, age 24 gives true because the bound is
     * inclusive. With both bounds and gender null, every input fits.
     */
    public boolean isFitForCondition(int babyGender, int babyAgeInMonth) {
        boolean ageFit = true;
        // The outer test guarantees at least one bound is set, so each inner branch unboxes only a
        // bound it knows is non-null.
        if (minRecommendAge != null || maxRecommendAge != null) {
            if (maxRecommendAge == null) {
                ageFit = babyAgeInMonth >= minRecommendAge;
            } else if (minRecommendAge == null) {
                ageFit = babyAgeInMonth <= maxRecommendAge;
            } else {
                ageFit = babyAgeInMonth >= minRecommendAge && babyAgeInMonth <= maxRecommendAge;
            }
        }
        boolean genderFit = true;
        if (gender != null) {
            // gender is unboxed to int for this comparison, so it compares by value and not by
            // Integer identity.
            if (gender != babyGender) {
                genderFit = false;
            }
        }
        return ageFit && genderFit;
    }

    /**
     * Fluent builder that mirrors every field; unset primitives stay 0 and unset boxed fields stay
     * null, which isFitForCondition treats as no limit.
     */
    public static final class Builder {
        private int themeId;
        private int quantity;
        private String summary;
        private String themeTitle;
        private String themeCover;
        private Integer minRecommendAge;
        private Integer maxRecommendAge;
        private Integer gender;

        public Builder() {
        }

        public Builder themeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder themeTitle(String themeTitle) {
            this.themeTitle = themeTitle;
            return this;
        }

        public Builder themeCover(String themeCover) {
            this.themeCover = themeCover;
            return this;
        }

        public Builder minRecommendAge(Integer minRecommendAge) {
            this.minRecommendAge = minRecommendAge;
            return this;
        }

        public Builder maxRecommendAge(Integer maxRecommendAge) {
            this.maxRecommendAge = maxRecommendAge;
            return this;
        }

        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Each call creates a new item, so one builder can produce several independent items.
         */
        public AIDrawOrderGoodsItem build() {
            AIDrawOrderGoodsItem aIDrawOrderGoodsItem = new AIDrawOrderGoodsItem();
            aIDrawOrderGoodsItem.setThemeId(themeId);
            aIDrawOrderGoodsItem.setQuantity(quantity);
            aIDrawOrderGoodsItem.setSummary(summary);
            aIDrawOrderGoodsItem.setThemeTitle(themeTitle);
            aIDrawOrderGoodsItem.setThemeCover(themeCover);
            aIDrawOrderGoodsItem.setMinRecommendAge(minRecommendAge);
            aIDrawOrderGoodsItem.setMaxRecommendAge(maxRecommendAge);
            aIDrawOrderGoodsItem.setGender(gender);
            return aIDrawOrderGoodsItem;
        }
    }
}
