/*
 * Holds fixed version, package, terminal and server base strings as compile-time constants, plus
 * one static flag, ISDEBUG, that stays writable at run time.
 */
package com.norrovan.yqpay;

public class Constants {

	public static final String APP_VERSION = "1.0.0";
	public static final String SDK_VERSION = "1.0.0";
	public static final String APK_PKGNAME = "com.norrovan.auscashier";
	public static final String TERMINAL_TYPE = "com.norrovan.auscashier";
	
	public static final String SERVER_HOST = "https://pay.example/";
		
	public static final String ATTESTATION = "0123#6789";
	
	public static boolean ISDEBUG = true;
}
