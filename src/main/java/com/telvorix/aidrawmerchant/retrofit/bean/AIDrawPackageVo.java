/*
 * Describes a package: id, title, price as text, cover URLs, a type code, and optional theme and
 * photo counts. Helper methods turn the nullable counts into ints and combine the type code with
 * the counts to decide whether a limit applies.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AIDrawPackageVo implements Serializable {
    private int id;
    private String title;
    /**
     * Kept as a String, so it is shown as given and never used in arithmetic here.
     */
    private String price;
    private List<String> coverUrls;
    // 	套餐类型 0 普通 1VIP
    private int packageType;
    // 套餐可选主题数量，空表示无上限
    private Integer themeNum;
    // 可选照片数量，空表示无上限
    private Integer photoNum;

    private List<AIDrawOrderGiftInfoItem> giftInfo;

    private List<AIDrawOrderVipInfoItem> vipInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getCoverUrls() {
        // A null list gives a fresh empty list, so anything added to that list is not kept by this
        // object.
        if (coverUrls == null) {
            return new ArrayList<>();
        }
        return coverUrls;
    }

    public int getPackageType() {
        return packageType;
    }

    public Integer getThemeNum() {
        return themeNum;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    public int getIntThemeNum() {
        // Maps null to 0; the result cannot tell unset apart from zero, so use isNoLimitTheme
        // where that difference matters.
        return themeNum == null ? 0 : themeNum;
    }

    public int getIntPhotoNum() {
        return photoNum == null ? 0 : photoNum;
    }

    public List<AIDrawOrderGiftInfoItem> getGiftInfo() {
        return giftInfo;
    }

    public List<AIDrawOrderVipInfoItem> getVipInfo() {
        return vipInfo;
    }

    public boolean isVipPackage() {
        // Only packageType 1 counts as VIP; any other value, including the default 0, does not.
        return getPackageType() == 1;
    }

    public boolean isNoLimitTheme() {
        // True only for type 1 with a null themeNum; a package of another type with a null
        // themeNum still returns false.
        return isVipPackage() && getThemeNum() == null;
    }

    public boolean isNoLimitPhoto() {
        return isVipPackage() && getPhotoNum() == null;
    }

}
