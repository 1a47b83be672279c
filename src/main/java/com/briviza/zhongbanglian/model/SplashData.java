/*
 * Wraps a list of SplashAdData entries under startPage, with one getter and one setter.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class SplashData {
    private List<SplashAdData> startPage;

    public List<SplashAdData> getStartPage() {
        return startPage;
    }

    public void setStartPage(List<SplashAdData> startPage) {
        this.startPage = startPage;
    }
}
