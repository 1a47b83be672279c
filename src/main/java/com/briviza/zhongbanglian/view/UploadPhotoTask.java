package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.ImageData;

import java.util.List;

public interface UploadPhotoTask extends BaseView {
    /**
     * The images the server stored. Failed uploads are left out.
     */
    void callBackUploadTask(List<ImageData> data);
}
