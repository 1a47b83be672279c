/*
 * Callback base whose methods all do nothing, so a subclass overrides only the events it wants.
 */
package com.briviza.zhongbanglian.http;

public class LoadDatahandler {
	public void onSuccess(String msg) {

	}

	public void onStart() {

	}

	public void onFailure(String errornumber, String message) {

	};

	public void onFinish() {

	}

	public void onLoadCaches(String cachesJsonData) {

	}

}
