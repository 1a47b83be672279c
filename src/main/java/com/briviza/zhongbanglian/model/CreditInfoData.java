/*
 * Holds the merchant's settlement account: the bank and branch, the holder name, the card number,
 * an account type code and the region as ids and names. It is filled through setters and carries
 * no logic.
 */
package com.briviza.zhongbanglian.model;

/**
 * The merchant's settlement (bank) account.
 */
public class CreditInfoData {

    private String bank_name;
    private String bank_branch;
    private String name;
    /**
     * A String, so leading zeros and digit runs too long for a number are kept as typed.
     */
    private String card_no;
    private String line_number;
    /**
     * 1 = company account, 2 = private account.
     */
    private int rcvCustType;
    /**
     * The region ids and the matching name fields are set separately; changing an id does not
     * change the name shown.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private String province_name;
    private String city_name;
    private String district_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getLine_number() {
        return line_number;
    }

    public void setLine_number(String line_number) {
        this.line_number = line_number;
    }

    public int getRcvCustType() {
        return rcvCustType;
    }

    public void setRcvCustType(int rcvCustType) {
        this.rcvCustType = rcvCustType;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
