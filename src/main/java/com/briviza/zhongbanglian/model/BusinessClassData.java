/*
 * Pairs two lists of BusinessTypeData, industry_list and license_list, with plain accessors. The
 * setters keep the reference they are given, so changes made later through that list show here
 * too. Lists that were never set stay null.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class BusinessClassData {

    private List<BusinessTypeData> industry_list;
    private List<BusinessTypeData> license_list;

    public List<BusinessTypeData> getIndustry_list() {
        return industry_list;
    }

    public void setIndustry_list(List<BusinessTypeData> industry_list) {
        this.industry_list = industry_list;
    }

    public List<BusinessTypeData> getLicense_list() {
        return license_list;
    }

    public void setLicense_list(List<BusinessTypeData> license_list) {
        this.license_list = license_list;
    }
}
