/*
 * Groups several lists and one feature object into a single bean: slide, category, list, wapbanner
 * and province each hold a list of their own item type, wapfeature holds one WapFeatureData, and
 * module holds a nested ModuleBean. No field has a default, so any section never set stays null.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class IndexData {

    /**
     * Prints every list field and wapfeature, but not module, so the show_lottery_draw value never
     * appears in this text.
     */
    @Override
    public String toString() {
        return "IndexData{" +
                "slide=" + slide +
                ", category=" + category +
                ", list=" + list +
                ", province=" + province +
                ", wapfeature=" + wapfeature +
                ", wapbanner=" + wapbanner +
                '}';
    }

    private List<BannerData> slide;//首页轮播图集合
    private List<CategoryData> category;//首页分类集合
    private List<ModuleData> list;//首页模块集合

    public List<ChildData> getWapbanner() {
        return wapbanner;
    }

    public void setWapbanner(List<ChildData> wapbanner) {
        this.wapbanner = wapbanner;
    }

    private List<ChildData> wapbanner;

    public WapFeatureData getWapfeature() {
        return wapfeature;
    }

    public void setWapfeature(WapFeatureData wapfeature) {
        this.wapfeature = wapfeature;
    }

    private WapFeatureData wapfeature;

    public List<ProvinceData> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceData> province) {
        this.province = province;
    }

    private List<ProvinceData> province;


    public List<BannerData> getSlide() {
        return slide;
    }

    public void setSlide(List<BannerData> slide) {
        this.slide = slide;
    }

    public List<CategoryData> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryData> category) {
        this.category = category;
    }

    public List<ModuleData> getList() {
        return list;
    }

    public void setList(List<ModuleData> list) {
        this.list = list;
    }

    public ModuleBean getModule() {
        return module;
    }

    public void setModule(ModuleBean module) {
        this.module = module;
    }

    private ModuleBean module;

    /**
     * Nested static class holding one boolean that defaults to false. When module is null, it has
     * to be checked before isShow_lottery_draw is called.
     */
    public static class ModuleBean {
        public boolean isShow_lottery_draw() {
            return show_lottery_draw;
        }

        public void setShow_lottery_draw(boolean show_lottery_draw) {
            this.show_lottery_draw = show_lottery_draw;
        }

        private boolean show_lottery_draw;
    }
}
