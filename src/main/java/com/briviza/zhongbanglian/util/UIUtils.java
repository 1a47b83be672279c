package com.briviza.zhongbanglian.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks and small display helpers.
 */
public class UIUtils {

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * An optional sign, digits and an optional fraction, e.g. "850" or "850.5".
     */
    private static final Pattern DOUBLE_PATTERN = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE_PATTERN.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL_PATTERN.matcher(email).matches();
    }

    public static boolean isDouble(String value) {
        return !TextUtils.isEmpty(value) && DOUBLE_PATTERN.matcher(value).matches();
    }

    /**
     * True when the text holds an emoji: a character outside the basic plane, a symbol from the
     * Miscellaneous Symbols, Dingbats or arrows blocks, or an emoji joiner or variation selector.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCharacter(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D
                || codePoint == 0xFE0F;
    }

    /**
     * Masks the middle four digits of an eleven-digit number, e.g. "13812345678" gives
     * "138****5678". Other text is returned unchanged.
     */
    public static String hideMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * The height that keeps an outWidth x outHeight image in proportion at the given width.
     */
    public static int calculateWidthRatio(int width, int outWidth, int outHeight) {
        return (int) ((long) width * outHeight / outWidth);
    }
}
