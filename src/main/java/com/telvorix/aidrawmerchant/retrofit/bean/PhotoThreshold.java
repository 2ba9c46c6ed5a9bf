/*
 * Pairs two integers, a threshold and a size; they are set either through the two-argument
 * constructor or by creating an empty instance and calling the setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class PhotoThreshold implements Serializable {

    private int threshold;
    private int size;

    public PhotoThreshold(int threshold, int size) {
        this.threshold = threshold;
        this.size = size;
    }

    public PhotoThreshold() {
    }

    public int getSize() {
        return size;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
