/*
 * Read-only cost row for a grade with unit cost, quantity and total cost, each returned as stored
 * rather than computed here.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AdditionalItemDistributorCostInfo {

    private int grade;
    private int unitCost;
    private int quantity;
    private int totalCost;

    public int getGrade() {
        return grade;
    }

    public int getUnitCost() {
        return unitCost;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalCost() {
        return totalCost;
    }
}
