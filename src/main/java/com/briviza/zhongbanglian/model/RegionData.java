package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * A province, city or district with the regions below it.
 */
public class RegionData {

    private int region_id;
    private String region_name;
    /**
     * The regions one level down (province, city, district); null or empty at the last level.
     */
    private List<RegionData> list;

    public RegionData() {
    }

    public RegionData(int region_id, String region_name) {
        this.region_id = region_id;
        this.region_name = region_name;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public List<RegionData> getList() {
        return list;
    }

    public void setList(List<RegionData> list) {
        this.list = list;
    }

    /**
     * The name, which is what the region pickers' wheels show for an entry.
     */
    @Override
    public String toString() {
        return region_name;
    }
}
