package com.norrovan.yqpay.util;

import android.content.Context;
import android.widget.Toast;

import com.norrovan.yqpay.Constants;

public class MsgUtil {

	/**
	 * A short toast shown only while Constants.ISDEBUG is on.
	 */
	public static void showDebugToastShort(Context context, String msg) {
		if (Constants.ISDEBUG) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
