package com.norrovan.yqpay;

/**
 * Receives every outcome of a YQPay call.
 */
public interface IYQPayCallback {

	/**
	 * @param status  "success", "process" or "failed"
	 * @param message the reply data as JSON on success or process, the reason on failure
	 */
	void payResult(String status, String message);
}
