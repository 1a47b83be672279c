package com.briviza.zhongbanglian.model;

/**
 * One row of the settings list, read from an XML resource.
 */
public class SettingData {

    /**
     * Resource name of the row's view id.
     */
    private String id;
    /**
     * Resource name of the row's drawable.
     */
    private String icon;
    /**
     * Resource name of the row's string, or HTML text.
     */
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
