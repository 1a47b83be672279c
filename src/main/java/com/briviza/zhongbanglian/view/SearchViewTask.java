/*
 * Search history and hot-word callbacks; all but clear-all carry one String.
 */
package com.briviza.zhongbanglian.view;

public interface SearchViewTask extends BaseView {
    void callBackClearHistoryTask(String value);
    void callBackClearAllHistoryTask();
    void callBackHotWordDataTask(String data);
    void callBackWordClickEventTask(String data);
}
