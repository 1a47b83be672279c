/*
 * Callback pair for tagged HTTP tasks; ResponseCallback reports a success handler's SQLException
 * through onFailure.
 */
package com.briviza.zhongbanglian.callback;

import com.briviza.zhongbanglian.model.HttpResult;

import java.sql.SQLException;

public interface TaskListener {

    void onSuccess(String tag, HttpResult result) throws SQLException;

    void onFailure(String tag, Throwable error);
}
