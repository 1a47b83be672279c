/*
 * Groups four BusinessSaleData figures, one each for today, month, quarter and year, behind plain
 * getter and setter pairs with no logic. No field is initialised, so any period that was never set
 * stays null, and callers must check it before reading its count or amount.
 */
package com.briviza.zhongbanglian.model;

public class BusinessCalSaleData {

    private BusinessSaleData today;
    private BusinessSaleData month;
    private BusinessSaleData quarter;
    private BusinessSaleData year;

    public BusinessSaleData getToday() {
        return today;
    }

    public void setToday(BusinessSaleData today) {
        this.today = today;
    }

    public BusinessSaleData getMonth() {
        return month;
    }

    public void setMonth(BusinessSaleData month) {
        this.month = month;
    }

    public BusinessSaleData getQuarter() {
        return quarter;
    }

    public void setQuarter(BusinessSaleData quarter) {
        this.quarter = quarter;
    }

    public BusinessSaleData getYear() {
        return year;
    }

    public void setYear(BusinessSaleData year) {
        this.year = year;
    }
}
