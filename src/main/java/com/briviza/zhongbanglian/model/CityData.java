package com.briviza.zhongbanglian.model;

/**
 * A city of the city list. fChar is the first letter the list is grouped by.
 */
public class CityData {

    private int regionId;
    private String regionName;
    private String fChar;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getfChar() {
        return fChar;
    }

    public void setfChar(String fChar) {
        this.fChar = fChar;
    }
}
