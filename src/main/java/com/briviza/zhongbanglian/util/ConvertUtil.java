package com.briviza.zhongbanglian.util;

/**
 * Number parsing with a fallback value.
 */
public class ConvertUtil {

    /**
     * Parses value as a float. Null or text that is not a number gives defaultValue.
     */
    public static float convertToFloat(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
