/*
 * Holds one period's sale count and sale amount, both as Strings with no parsing, so callers must
 * convert them before doing arithmetic.
 */
package com.briviza.zhongbanglian.model;

public class BusinessSaleData {

    private String sale_count;
    private String sale_amount;

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getSale_count() {
        return sale_count;
    }

    public void setSale_count(String sale_count) {
        this.sale_count = sale_count;
    }
}
