/*
 * Read-only order counts for today, seven days, thirty days and overall; each is an int that reads
 * 0 when absent.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class OrderStatisticsResponse {
    private int today;
    private int sevenDays;
    private int thirtyDays;
    private int total;

    public int getToday() {
        return today;
    }

    public int getSevenDays() {
        return sevenDays;
    }

    public int getThirtyDays() {
        return thirtyDays;
    }

    public int getTotal() {
        return total;
    }
}
