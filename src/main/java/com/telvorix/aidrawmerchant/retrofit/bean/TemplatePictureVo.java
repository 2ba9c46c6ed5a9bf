/*
 * Describes one template picture, with original and thumbnail addresses, a detail thumbnail, an
 * id, and the path chosen for use.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class TemplatePictureVo {


    // 选择使用的图片路径
    private String usePicturePath;

    // 原图
    private String original;

    private String thumbnail;

    private String thumbnailDetail ;

    private int pictureId;

    /**
     * Copies all five fields from vo, which must not be null; the strings are shared rather than
     * duplicated.
     */
    public TemplatePictureVo(TemplatePictureVo vo) {
        this.pictureId = vo.getPictureId();
        this.thumbnail = vo.getThumbnail();
        this.thumbnailDetail = vo.getThumbnailDetail();
        this.original = vo.getOriginal();
        this.usePicturePath = vo.getUsePicturePath();
    }

    public TemplatePictureVo() {
    }

    public String getOriginal() {
        return original;
    }

    public int getPictureId() {
        return pictureId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailDetail() {
        return thumbnailDetail;
    }

    public String getUsePicturePath() {
        return usePicturePath;
    }
}
