/*
 * Serializable album entry with a count, an id and a title; all three are object types, so each
 * can be null.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class AiDrawThemeAlbumDisplayVo implements Serializable {

    private Integer count;
    private Integer id;
    private String title;

    public Integer getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }


}
