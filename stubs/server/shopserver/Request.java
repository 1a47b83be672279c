package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shop's HTTP API: one request as the app's Retrofit client sends it.
 * Query fields (RequestParams.query(), with the default F/V/noncestr/sign fields, which are ignored),
 * form fields (RequestParams.fields(), application/x-www-form-urlencoded), multipart parts
 * (uploads, part "file_data") and a raw text body (the JSON that createV11 and friends send).
 */
public class Request {

    /** One multipart part: its field name, file name (null for plain fields), type and bytes. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private final String mMethod;
    private final String mPath;
    private final String mHost;
    private final Map<String, String> mQuery;
    private final Map<String, String> mForm = new LinkedHashMap<>();
    private final Map<String, Part> mParts = new LinkedHashMap<>();
    private String mBody = "";

    Request(HttpExchange exchange) throws IOException {
        mMethod = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // Paths are relative to the base URL, which ends in "/".
        mPath = path.startsWith("/") ? path.substring(1) : path;
        String host = exchange.getRequestHeaders().getFirst("Host");
        mHost = host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        mQuery = parseUrlEncoded(exchange.getRequestURI().getRawQuery());

        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            type = "";
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            mForm.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(body, boundaryOf(type));
        } else {
            mBody = new String(body, StandardCharsets.UTF_8);
        }
    }

    public String method() {
        return mMethod;
    }

    public String path() {
        return mPath;
    }

    /** http://host:port/ as the client addressed this server; used to build file URLs. */
    public String baseUrl() {
        return "http://" + mHost + "/";
    }

    public Map<String, String> query() {
        return Collections.unmodifiableMap(mQuery);
    }

    public Map<String, String> form() {
        return Collections.unmodifiableMap(mForm);
    }

    public Part part(String name) {
        return mParts.get(name);
    }

    /** The raw text body ("" for form and multipart requests). */
    public String body() {
        return mBody;
    }

    /**
     * A field by name: the form field first, then a multipart text part, then the query field.
     * Null when absent; an empty value counts as absent, since the client drops or blanks null values.
     */
    public String param(String name) {
        String value = mForm.get(name);
        if (isEmpty(value) && mParts.containsKey(name) && mParts.get(name).fileName == null) {
            value = mParts.get(name).text();
        }
        if (isEmpty(value)) {
            value = mQuery.get(name);
        }
        return isEmpty(value) ? null : value;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A double field, or NaN when absent or not a number (the client sends "null" for no location). */
    public double doubleParam(String name) {
        String value = param(name);
        if (value == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The JSON the client sends as a text body and again as query "data": the body wins. */
    public String data() {
        if (!isEmpty(mBody.trim())) {
            return mBody;
        }
        return param("data");
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parseUrlEncoded(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (isEmpty(text)) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() > 1) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /** Splits a multipart body at "--boundary" lines; each part is headers, a blank line, then bytes. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerValue(line, "name");
                    fileName = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                mParts.put(name, new Part(name, fileName, type, data));
            }
            pos = next;
        }
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
