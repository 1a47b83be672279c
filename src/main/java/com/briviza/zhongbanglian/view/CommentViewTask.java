/*
 * Receives a CommentData list; GoodsDetailTask extends this contract.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CommentData;

import java.util.List;

public interface CommentViewTask extends BaseView {
    void updateGoodsCommentTask(List<CommentData> data);
}
