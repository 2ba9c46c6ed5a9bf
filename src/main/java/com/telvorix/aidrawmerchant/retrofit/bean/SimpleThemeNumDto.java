/*
 * Holds a minimum and a maximum theme count as plain ints that read 0 when absent.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class SimpleThemeNumDto {
    private int minThemeNum;
    private int maxThemeNum;

    public int getMinThemeNum() {
        return minThemeNum;
    }

    public int getMaxThemeNum() {
        return maxThemeNum;
    }
}
