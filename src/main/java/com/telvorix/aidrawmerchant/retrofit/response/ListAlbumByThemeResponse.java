/*
 * Holds the albums listed under one theme along with that theme's id, title, object type and two
 * flags, multiplayer and showTips.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawThemeAlbumDisplayVo;

import java.util.List;

public class ListAlbumByThemeResponse {
    private List<AiDrawThemeAlbumDisplayVo> dataList;
    private Integer objectType;
    /**
     * The two boolean flags default to false when never set, while objectType and themeId are
     * Integers and may stay null.
     */
    private boolean multiplayer;
    private Integer themeId;
    private String themeTitle;
    private boolean showTips;

    public List<AiDrawThemeAlbumDisplayVo> getDataList() {
        return dataList;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public boolean isMultiplayer() {
        return multiplayer;
    }

    public boolean isShowTips() {
        return showTips;
    }
}
