/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage: the common type of the pages
 * AlibcTrade.show opens (a URL page or an item detail page).
 */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
