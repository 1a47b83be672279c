package com.norrovan.yqpay.net;

/**
 * Why a gateway request got no usable reply. YQPay turns the type into its failure message.
 */
public class RequestError {

	public static final int NO_NETWORK = 0;
	public static final int HTTP_CLIENT_ERROR = 1;
	public static final int HTTP_SERVER_ERROR = 2;
	public static final int HTTP_OTHER_STATUS = 3;
	public static final int IO_ERROR = 4;

	private final int type;
	private final String message;

	public RequestError(int type, String message) {
		this.type = type;
		this.message = message;
	}

	public int getType() {
		return type;
	}

	@Override
	public String toString() {
		return "RequestError{type=" + type + ", message=" + message + "}";
	}
}
