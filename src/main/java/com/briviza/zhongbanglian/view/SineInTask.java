/*
 * Three string callbacks; updateDateDataTask takes time first, updateSineDataTask type first.
 */
package com.briviza.zhongbanglian.view;

public interface SineInTask extends BaseView {
    void updateDateDataTask(String time, String type);
    void updateSineInTask(String time);
    void updateSineDataTask(String type, String time);
}
