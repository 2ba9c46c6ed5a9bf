/*
 * Describes a theme by id, object type, title, grade and pictures, and turns the grade into a
 * display label taken from string resources. The nested ThemeType constants are the grade values
 * the label lookup compares against.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.content.Context;

import java.util.List;

public class ThemeVo {

    private int themeId;
    private int objectType;
    private String title;
    private int grade;
    private List<TemplatePictureVo> pictures;

    public ThemeVo(int themeId, int objectType, String title, int grade, List<TemplatePictureVo> pictures) {
        this.themeId = themeId;
        this.objectType = objectType;
        this.title = title;
        this.grade = grade;
        this.pictures = pictures;
    }

    public String getThemeStr(Context context){
        return getThemeStr(context, this.grade);
    }

    /**
     * Grade 1 and grade 2 each pick their own resource string. Every other value, including
     * TYPE_NORMAL (0) and any unknown grade, falls through to the third string. Being static, this
     * can label a grade without a ThemeVo instance.
     */
    public static String getThemeStr(Context context, int grade) {
        String result;
        if (grade == ThemeType.TYPE_CUSTOMIZED){
            result = context.getString(2131820710);
        }else if (grade == ThemeType.TYPE_LIMITED){
            result = context.getString(2131820822);
        }else {
            result = context.getString(2131820979);
        }
        return result;
    }

    public ThemeVo() {
    }

    public int getGrade() {
        return grade;
    }

    public int getObjectType() {
        return objectType;
    }

    public List<TemplatePictureVo> getPictures() {
        return pictures;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    /** 0 普通，1定制，2限定 */
    public static class ThemeType {
        /**
         * Only TYPE_CUSTOMIZED and TYPE_LIMITED are tested in getThemeStr; TYPE_NORMAL is reached
         * through the default branch.
         */
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_CUSTOMIZED = 1;
        public static final int TYPE_LIMITED = 2;
    }
}
