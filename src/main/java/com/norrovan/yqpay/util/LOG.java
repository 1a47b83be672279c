package com.norrovan.yqpay.util;

import com.norrovan.yqpay.Constants;

import me.pelsatix.android.log.DebugLog;

/**
 * The SDK's log: DebugLog under the tag "YQPay", silent unless Constants.ISDEBUG is on.
 */
public class LOG {

	private static final String TAG = "YQPay";

	public static void logD(String msg) {
		if (Constants.ISDEBUG) {
			DebugLog.d(TAG, msg);
		}
	}

	public static void logI(String msg) {
		if (Constants.ISDEBUG) {
			DebugLog.i(TAG, msg);
		}
	}

	public static void logE(String msg) {
		if (Constants.ISDEBUG) {
			DebugLog.e(TAG, msg);
		}
	}
}
