/*
 * Adapts the HTTP library's asynchronous callbacks to a LoadDatahandler: start and finish pass
 * straight through, a success body reaches it as text, and failures reach it as a status string
 * and a message. Statuses 401 and 403 are reported as failures on both the success and the failure
 * paths.
 */
package com.briviza.zhongbanglian.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class LoadCacheResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Gets every forwarded callback; neither constructor checks it for null.
	 */
	private LoadDatahandler mHandler;
	private Context context;
	private ProgressDialog pd;

	public LoadCacheResponseHandler(Context context, LoadDatahandler mHandler) {
		this.context = context;
		this.mHandler = mHandler;
	}

	public LoadCacheResponseHandler(Context context, LoadDatahandler mHandler,
			boolean show) {
		this.context = context;
		this.mHandler = mHandler;
	}

	@Override
	public void onStart() {
		super.onStart();
		mHandler.onStart();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		mHandler.onFinish();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		Log.d("statusCode", statusCode + "");
		System.out.println("得到的返回码" + statusCode);
		// 401 and 403 are reported as failures; any other success status reaches the handler as text.
		switch (statusCode) {
		case 200:
		default:
			try {
				// A null body becomes an empty string, and an exception thrown by the handler's
				// own onSuccess is caught below and only printed.
				String result = responseBody == null ? "" : new String(responseBody, "UTF8");
				mHandler.onSuccess(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 401:
			try {
				onFailure("401", "没有登录");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 403:
			try {
				onFailure("403", "没有权限");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		Log.d("请求失败状态码", statusCode + "");
		String details = error.toString();
		// 401 and 403 get their own messages; any other failure reports its status with the same
		// message, whatever the error.
		if (statusCode == 401) {
			onFailure("401", "没有登录");
		} else if (statusCode == 403) {
			onFailure("403", "没有权限");
		} else {
			mHandler.onFailure(statusCode + "", "网络连接超时");
		}
	}

	/**
	 * Forwards only when msg is not null, so a null message means the handler hears nothing of the
	 * failure.
	 */
	public void onFailure(String statusCode, String msg) {
		if (msg != null) {
			mHandler.onFailure(statusCode, msg);
		}
	}
}
