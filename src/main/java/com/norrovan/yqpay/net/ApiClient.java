/*
 * Runs every gateway operation through one path: each public method hands its operation name to
 * post, which settles the charset, checks connectivity, builds the signed form body, posts it and
 * reads the reply. buildBody copies the fields into a TreeMap so that the signature and the
 * encoded body both follow key order, and sign hashes that sorted view before the body is encoded.
 * A failure in any of these steps goes through fail, which logs it and yields null, so callers get
 * either the reply text or null rather than an IOException. The single instance holds only the
 * context that the connectivity check needs.
 */
package com.norrovan.yqpay.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norrovan.yqpay.Constants;
import com.norrovan.yqpay.util.LOG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Blocking HTTP client of the payment gateway; call it off the main thread. Every operation is a
 * form POST of the request fields plus a Sign to {@code <host><operation>}, and the reply body is
 * returned as it came (JSON, or a plain URL for the FrontEnd operations). A request that gets no
 * usable reply returns null and logs a {@link RequestError}.
 *
 * The host is Constants.SERVER_HOST, except when the app runs against a local shop server (system
 * property shop.base.url): then the gateway is reached under that server's "yqpay/" path.
 */
public class ApiClient {

	/**
	 * This is used both as the connect timeout and as the read timeout.
	 */
	private static final int TIMEOUT_MS = 15000;
	private static final String DEFAULT_CHARSET = "UTF-8";

	private static ApiClient instance;

	/**
	 * This is read only by isNetworkAvailable.
	 */
	private final Context context;

	private ApiClient(Context context) {
		this.context = context;
	}

	/**
	 * Only the first caller's context is kept.
	 */
	public static synchronized ApiClient getInstance(Context context) {
		if (instance == null) {
			instance = new ApiClient(context);
		}
		return instance;
	}

	public String aliPay(Map<String, String> params, String charset, String payKey) {
		return post("aliPay", params, charset, payKey);
	}

	public String wxPay(Map<String, String> params, String charset, String payKey) {
		return post("wxPay", params, charset, payKey);
	}

	public String wxOaPay(Map<String, String> params, String charset, String payKey) {
		return post("wxOaPay", params, charset, payKey);
	}

	public String bindCardQuery(Map<String, String> params, String charset, String payKey) {
		return post("bindCardQuery", params, charset, payKey);
	}

	public String bindCard(Map<String, String> params, String charset, String payKey) {
		return post("bindCard", params, charset, payKey);
	}

	public String authConfirm(Map<String, String> params, String charset, String payKey) {
		return post("authConfirm", params, charset, payKey);
	}

	public String requestPay(Map<String, String> params, String charset, String payKey) {
		return post("requestPay", params, charset, payKey);
	}

	public String payConfirm(Map<String, String> params, String charset, String payKey) {
		return post("payConfirm", params, charset, payKey);
	}

	public String resendMessage(Map<String, String> params, String charset, String payKey) {
		return post("resendMessage", params, charset, payKey);
	}

	public String confirmReceipt(Map<String, String> params, String charset, String payKey) {
		return post("confirmReceipt", params, charset, payKey);
	}

	public String frontEndBindCard(Map<String, String> params, String charset, String payKey) {
		return post("frontEndBindCard", params, charset, payKey);
	}

	public String frontEndRequestPay(Map<String, String> params, String charset, String payKey) {
		return post("frontEndRequestPay", params, charset, payKey);
	}

	public String frontEndDirectRequestPay(Map<String, String> params, String charset, String payKey) {
		return post("frontEndDirectRequestPay", params, charset, payKey);
	}

	public String authUnbind(Map<String, String> params, String charset, String payKey) {
		return post("authUnbind", params, charset, payKey);
	}

	/**
	 * These take a raw Map; buildBody turns every non-null key and value into text with
	 * String.valueOf, so non-String values are sent in their string form.
	 */
	public String queryOrder(Map params, String charset, String payKey) {
		return post("queryOrder", params, charset, payKey);
	}

	public String refundOrder(Map params, String charset, String payKey) {
		return post("refundOrder", params, charset, payKey);
	}

	private static String host() {
		// The property is read on every request, so setting it later affects the next call. A base
		// without a trailing slash gets one, so "X" becomes "X/yqpay/".
		String shopBaseUrl = System.getProperty("shop.base.url");
		if (shopBaseUrl == null || shopBaseUrl.length() == 0) {
			return Constants.SERVER_HOST;
		}
		return (shopBaseUrl.endsWith("/") ? shopBaseUrl : shopBaseUrl + "/") + "yqpay/";
	}

	private String post(String operation, Map params, String charset, String payKey) {
		// A null or unknown charset falls back to UTF-8. The chosen charset is then used for the
		// body bytes, the Content-Type header, the signature digest and the reply decoding.
		if (charset == null || !Charset.isSupported(charset)) {
			charset = DEFAULT_CHARSET;
		}
		// With no active connection, no request is attempted.
		if (!isNetworkAvailable()) {
			return fail(new RequestError(RequestError.NO_NETWORK, operation));
		}

		HttpURLConnection connection = null;
		try {
			// The body is signed and encoded before the connection opens, so a signing or encoding
			// failure reaches the IOException handler without a connection to close.
			byte[] body = buildBody(params, charset, payKey).getBytes(charset);
			connection = (HttpURLConnection) new URL(host() + operation).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=" + charset);
			connection.setRequestProperty("User-Agent",
					Constants.TERMINAL_TYPE + "/" + Constants.SDK_VERSION);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}

			int status = connection.getResponseCode();
			// Example: 503 maps to HTTP_SERVER_ERROR, 404 to HTTP_CLIENT_ERROR, and 204 or 302 to
			// HTTP_OTHER_STATUS.
			if (status != HttpURLConnection.HTTP_OK) {
				int type = status >= 500 ? RequestError.HTTP_SERVER_ERROR
						: status >= 400 ? RequestError.HTTP_CLIENT_ERROR
						: RequestError.HTTP_OTHER_STATUS;
				return fail(new RequestError(type, operation + " HTTP " + status));
			}
			InputStream in = connection.getInputStream();
			try {
				return read(in, charset);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// This covers timeouts, a malformed URL, an unsupported encoding and a missing MD5
			// algorithm, all of which are IOExceptions here.
			return fail(new RequestError(RequestError.IO_ERROR, operation + " " + e));
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String fail(RequestError error) {
		LOG.logE("request failed: " + error);
		return null;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a ConnectivityManager the device is treated as connected, and the request is
		// tried.
		if (cm == null) {
			return true;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Form body of the fields in key order, with Sign last. Any Sign already in the fields is
	 * replaced.
	 */
	private static String buildBody(Map params, String charset, String payKey) throws IOException {
		// TreeMap sorts keys by String order, which is case-sensitive, so "Sign" sorts before
		// "amount". Entries with a null key or a null value are dropped.
		TreeMap<String, String> fields = new TreeMap<String, String>();
		for (Object entry : params.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			if (e.getKey() != null && e.getValue() != null) {
				fields.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			}
		}
		// A caller-supplied Sign is taken out so it is not part of its own digest. The new Sign
		// then sits at its sorted key position: with keys Amount and Time, the body reads
		// Amount=..&Sign=..&Time=..
		fields.remove("Sign");
		fields.put("Sign", sign(fields, payKey, charset));

		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(e.getKey(), charset)).append('=')
					.append(URLEncoder.encode(e.getValue(), charset));
		}
		return sb.toString();
	}

	/**
	 * Upper-case hex MD5 of "k1=v1&k2=v2...&key=PAY_KEY" over the non-empty fields in key order.
	 * The key itself never leaves the device.
	 */
	private static String sign(TreeMap<String, String> fields, String payKey, String charset) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			// Empty values are left out of the signature but still sent in the body.
			if (e.getValue().length() > 0) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		sb.append("key=").append(payKey);
		try {
			// The 16 digest bytes become 32 hex characters. The mask turns a byte of -1 into 255,
			// which is written as "FF" rather than as a sign-extended value.
			byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(charset));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// The exception is wrapped so that post logs it as IO_ERROR.
			throw new IOException(e);
		}
	}

	private static String read(InputStream in, String charset) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// All bytes are collected before decoding, so a multibyte character split across two
		// 1024-byte reads still decodes correctly. The whole reply is held in memory.
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		return new String(bos.toByteArray(), charset);
	}
}
