/*
 * Holds the four text values of one share: title, cover, brief and share_url. Each stays null
 * until its setter is called, and nothing here checks that share_url is a valid link.
 */
package com.briviza.zhongbanglian.model;

/**
 * What a share shows and links to.
 */
public class ShareData {

    private String title;
    private String cover;
    private String brief;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
