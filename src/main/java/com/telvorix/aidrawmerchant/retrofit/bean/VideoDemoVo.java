/*
 * Carries one demo video's id, template id, title, cover URL and video URL, all read-only, with no
 * constructor or setter assigning them here.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class VideoDemoVo implements Serializable {

    private String coverUrl;
    private int id;
    private int templateId;
    private String title;
    private String videoUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getId() {
        return id;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
