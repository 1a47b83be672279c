/*
 * Static helpers that send GET, POST and DELETE requests through one AsyncHttpClient shared by
 * every caller, with results delivered to the response handler each call passes in.
 */
package com.briviza.zhongbanglian.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class RequstClient {

	private static AsyncHttpClient mClient = new AsyncHttpClient();
	static {
		// Runs once when the class loads, so the 20000 ms timeout applies to every request made
		// through this shared client.
		mClient.setTimeout(20000);
	}

	public static void post(String url, AsyncHttpResponseHandler responseHandler) {
		post(url, null, responseHandler);
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		Log.d("url",url);
		mClient.post(url, params, responseHandler);
	}

	// the action argument is not used
	public static void post(String url, String action,
			RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		mClient.post(url, params, responseHandler);
	}

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		Log.d("url",url);
		mClient.get(url,  responseHandler);
	}
	public static void get(String url,RequestParams params, AsyncHttpResponseHandler responseHandler) {
		Log.d("url",url);
		mClient.get(url, params,responseHandler);
	}

	public static void delete(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {

		// The header is stored on the shared client, so it is also sent with any later request
		// made through it, not just this delete.
		mClient.addHeader("Accept", "application/vnd.yuugames.v2+json");
		mClient.delete(url, params, responseHandler);

	}

	public static void delete(String url, AsyncHttpResponseHandler responseHandler) {

		mClient.addHeader("Accept", "application/vnd.yuugames.v2+json");
		mClient.delete(url, responseHandler);

	}



}
