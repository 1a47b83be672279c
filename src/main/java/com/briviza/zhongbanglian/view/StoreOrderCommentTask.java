package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CommentData;

import java.util.List;

public interface StoreOrderCommentTask extends BaseView {
    /**
     * isEnd is the page's is_end flag: true when no page follows.
     */
    void updataStoreOrderCommentTask(List<CommentData> data, boolean isEnd);
}
