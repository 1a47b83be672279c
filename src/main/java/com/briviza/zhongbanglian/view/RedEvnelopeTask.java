/*
 * Receives a RedpacketListData list, plus no-argument callbacks for cancelling and receiving a red
 * packet.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.RedpacketListData;

import java.util.List;

public interface RedEvnelopeTask extends BaseView {
    void obtainGetRedpacketTask(List<RedpacketListData> data);
    void obtainCancelRedpacketTask();
    void obtainReceiveRedpacketTask();
}
