/*
 * Handles red packets: fetching the list, receiving one and cancelling one. Every request carries
 * the auth token as a query parameter, and receive and cancel also send redpacketId as a body
 * field. onSuccess acts only on ok results and does not call the base class. A list fetch parses
 * the data into RedpacketListData objects for the view; the other two tasks only notify the view.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.RedpacketListData;
import com.briviza.zhongbanglian.model.RequestParams;
import com.briviza.zhongbanglian.view.RedEvnelopeTask;

import java.sql.SQLException;
import java.util.List;

public class RedEvnelopePresenter extends ManagePresenter<RedEvnelopeTask> {

    private static final String GET_REDPACKET = "GET_REDPACKET";
    private static final String RECEIVE_REDPACKET = "RECEIVE_REDPACKET";
    private static final String CANCEL_REDPACKET = "CANCEL_REDPACKET";

    public RedEvnelopePresenter(Context context, RedEvnelopeTask baseView) {
        super(context, baseView);
    }

    /** 获取红包 */
    public void obtainGetRedpacket() {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainGetRedpacket(params.query()), GET_REDPACKET);
    }
    /** 领取红包 */
    public void obtainReceiveRedpacket(String redpacketId) {
        RequestParams params = new RequestParams();
        params.addField("redpacketId", redpacketId);
        params.addParam("auth", mUserData.getAuth());
        executeTask(mApiService.obtainReceiveRedpacket(params.fields(), params.query()), RECEIVE_REDPACKET);
    }
    /** 取消红包 */
    public void obtainCancelRedpacket(String redpacketId) {
        RequestParams params = new RequestParams();
        params.addParam("auth", mUserData.getAuth());
        params.addField("redpacketId", redpacketId);
        executeTask(mApiService.obtainCancelRedpacket(params.fields(), params.query()), CANCEL_REDPACKET);
    }
    @Override
    public void onSuccess(String taskName, HttpResult result) throws SQLException {
        if (result.isOk()) {
            if(taskName == GET_REDPACKET){
                // The data is JSON text with a redpacketList field. That field is read back as a
                // string and parsed again as an array.
                JSONObject jsonObject = JSON.parseObject((String) result.getData());
                String redpacketList = jsonObject.getString("redpacketList");
                // fastjson maps each array element onto a RedpacketListData by matching field
                // names.
                List<RedpacketListData> list = JSONArray.parseArray(redpacketList, RedpacketListData.class);
                mBaseView.obtainGetRedpacketTask(list);
            }else if(taskName == RECEIVE_REDPACKET){
                mBaseView.obtainReceiveRedpacketTask();

            }else if(taskName == CANCEL_REDPACKET){
                mBaseView.obtainCancelRedpacketTask();
            }

        }

    }



}
