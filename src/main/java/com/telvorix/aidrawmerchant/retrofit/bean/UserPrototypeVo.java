/*
 * Carries one prototype's id, type, age, gender and picture list; all of them are read-only here,
 * and the list is returned as stored rather than copied.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;
import java.util.List;

public class UserPrototypeVo implements Serializable {
    private Integer age;
    private Integer gender;
    private List<PictureInfo> pictures;
    private String prototypeId;
    private int prototypeType;

    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public List<PictureInfo> getPictures() {
        return pictures;
    }

    public String getPrototypeId() {
        return prototypeId;
    }

    public int getPrototypeType() {
        return prototypeType;
    }
}
