/*
 * Callbacks for a view: one receives an ImageData, the other takes no arguments.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.ImageData;

public interface UserProfileTask extends BaseView {
    void callBackUpdateFaceTask(ImageData data);
    void callBackUpdateUserTask();
}
