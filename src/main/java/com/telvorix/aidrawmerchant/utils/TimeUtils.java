/*
 * Splits a millisecond duration into hour, minute and second strings, each padded to at least two
 * digits.
 */
package com.telvorix.aidrawmerchant.utils;

public class TimeUtils {
    /**
     * Returns {hh, mm, ss}. Each unit is subtracted before the next is computed, and leftover
     * milliseconds are dropped: 3,725,000 ms gives 1 hour, leaving 125,000, then 2 minutes,
     * leaving 5,000, so the result is {"01","02","05"}. Hours of 100 or more use three or more
     * digits.
     */
    public static String[]  getFormatTime(long totalTime){
        String[] time = new String[3];
        if (totalTime < 60 * 60 * 1000) {
            time[0] = "00";
        } else {
            int hours = (int) (totalTime/(60 * 60 * 1000));
            if (hours < 10) {
                time[0] = "0" + hours;
            } else {
                time[0] = String.valueOf(hours);
            }
            totalTime = totalTime - hours * (60 * 60 * 1000L);
        }

        if (totalTime < 60 * 1000) {
            time[1] = "00";
        } else {
            int minutes = (int) (totalTime/(60 * 1000));
            time[1] = String.format("%02d",minutes);
            totalTime = totalTime - minutes * (60 * 1000L);
        }

        if (totalTime < 1000) {
            time[2] = "00";
        } else {
            int seconds = (int) (totalTime/1000);
            time[2] = String.format("%02d",seconds);
        }

        return time;
    }
}
