package com.briviza.zhongbanglian.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the parameters of one request: addParam for the query string (@QueryMap), addField for
 * the form body (@FieldMap). A key added twice keeps the last value.
 */
public class RequestParams {

    private Map<String, String> mParams = new LinkedHashMap<>();
    private Map<String, String> mFields = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        mParams.put(key, value);
    }

    public void addField(String key, String value) {
        mFields.put(key, value);
    }

    /**
     * Never null, and empty when nothing was added. A null value leaves its key out, as if it
     * was never added (e.g. auth while logged out).
     */
    public Map<String, String> query() {
        return withoutNulls(mParams);
    }

    /**
     * Never null. A null value leaves its key out.
     */
    public Map<String, String> fields() {
        return withoutNulls(mFields);
    }

    private static Map<String, String> withoutNulls(Map<String, String> map) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
