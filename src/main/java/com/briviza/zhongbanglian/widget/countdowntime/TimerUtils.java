package com.briviza.zhongbanglian.widget.countdowntime;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds countdown timers and splits a formatted time such as "12时05分30秒" into its digit
 * groups ("12", "05", "30") and the separators between them ('时', '分', '秒').
 */
public class TimerUtils {

    /**
     * A timer over gapTime milliseconds, ticking once a second, showing the remaining time with
     * timePattern and backRes as the background of the digit groups. Both timer types give the
     * same timer.
     */
    public static MikyouCountDownTimer getTimer(int timerType, Context context, long gapTime,
                                                String timePattern, int backRes) {
        return new MikyouCountDownTimer(context, gapTime, timePattern, backRes);
    }

    /**
     * The runs of digits in timeStr, in order.
     */
    public static String[] getNumInTimerStr(String timeStr) {
        List<String> numbers = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < timeStr.length(); i++) {
            char c = timeStr.charAt(i);
            if (Character.isDigit(c)) {
                current.append(c);
            } else if (current.length() > 0) {
                numbers.add(current.toString());
                current.setLength(0);
            }
        }
        if (current.length() > 0) {
            numbers.add(current.toString());
        }
        return numbers.toArray(new String[numbers.size()]);
    }

    /**
     * Every character of timeStr that is not a digit, in order.
     */
    public static char[] getNonNumInTimerStr(String timeStr) {
        StringBuilder separators = new StringBuilder();
        for (int i = 0; i < timeStr.length(); i++) {
            char c = timeStr.charAt(i);
            if (!Character.isDigit(c)) {
                separators.append(c);
            }
        }
        return separators.toString().toCharArray();
    }
}
