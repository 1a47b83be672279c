/*
 * View contract for adding comments: receives uploaded ImageData and GoodsData lists, an
 * image-upload request carrying a View, position and count, and a completion callback.
 */
package com.briviza.zhongbanglian.view;

import android.view.View;

import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.ImageData;

import java.util.List;

public interface AddCommentTask extends BaseView {
    void callBackUploadFinishTask(List<ImageData> data);
    void handleUploadImageTask(View Dv, int position, int num);
    void updateGoodsListTask(List<GoodsData> data);
    void handleCommentDataTask(List<GoodsData> data);
    void callBackAddCommentDataTask();
}
