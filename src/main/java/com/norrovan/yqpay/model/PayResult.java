package com.norrovan.yqpay.model;

import java.util.HashMap;

/**
 * A gateway reply as a map, or a local error: flag "LE" with a message.
 */
public class PayResult {

	private String flag;
	private String message;
	private HashMap data;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public HashMap getData() {
		return data;
	}

	public void setData(HashMap data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "PayResult{flag=" + flag + ", message=" + message + ", data=" + data + "}";
	}
}
