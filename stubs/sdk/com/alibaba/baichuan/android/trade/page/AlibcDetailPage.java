/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcDetailPage: a Taobao item's detail page,
 * given by the item id.
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {

    private final String mItemId;

    public AlibcDetailPage(String itemId) {
        mItemId = itemId;
    }
}
