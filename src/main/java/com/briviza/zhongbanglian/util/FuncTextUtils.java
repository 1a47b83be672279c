/*
 * Turns a delimited text string into rows of comma-separated fields. SplitStr2Array first calls
 * btnStr2MenuStr to put a CRLF after every '|', so each record ends up on its own line.
 * parseStr2Array then cuts the text into lines and splits each line on '|'. Finally the first
 * piece of each line is split on commas. Both splitting steps go through the two split overloads,
 * which keep empty pieces between separators but drop an empty piece after a trailing separator.
 */
package com.briviza.zhongbanglian.util;

import java.util.ArrayList;

public class FuncTextUtils {
    public final static String SPLIT_CHAR_EQUAL = "=";
    public final static String SPLIT_CHAR_COMMA = ",";
    public final static String SPLIT_CHAR_VLINE = "|";

    /**
     * Example: "A,1|B,2" becomes "A,1|\r\nB,2", which gives lines "A,1|" and "B,2", then rows
     * ["A","1"] and ["B","2"]. A blank or null row stays null.
     */
    public static String[][] SplitStr2Array(String data) {
        if (IsStringEmpty(data))
            return null;

        data = btnStr2MenuStr(data);//按钮格式转换
        String[][] arrayList2D = parseStr2Array(data, FuncTextUtils.SPLIT_CHAR_VLINE);
        String[][] arrayList = null;
        if (arrayList2D != null && arrayList2D.length > 0) {
            arrayList = new String[arrayList2D.length][];
            for (int i = 0; i < arrayList.length; i++) {
                // Only the first '|' piece is used; text after a '|' on the same line cannot occur
                // here, because btnStr2MenuStr already broke the line after it.
                String str = arrayList2D[i] != null ? arrayList2D[i][0] : null;
                arrayList[i] = split(str, FuncTextUtils.SPLIT_CHAR_COMMA);
            }
        }
        return arrayList;
    }

    public static String[][] parseStr2Array(String Data, String Sign) {
        if (Data == null) {
            return null;
        }
        if (Data.indexOf("\r\n") < 0) {
            Data += "\r\n";
        }
        // String.split drops trailing empty strings, so the appended CRLF adds no extra row. Blank
        // lines inside the text keep their slot in the array but leave it null.
        String es[] = Data.split("\r\n");
        String[][] as = new String[es.length][];

        for (int i = 0; i < es.length; i++) {
            String s1 = es[i];
            if (!IsStringEmpty(s1)) {
                String[] temparr = split(s1, Sign);
                if (temparr != null && temparr.length > 0) {
                    as[i] = temparr;
                }
            }
        }

        return as;
    }

    public static String[] split(String data, String Sign) {
        if (IsStringEmpty(data))
            return null;
        ArrayList<String> list = new ArrayList<String>();
        split(data, Sign, list);
        String[] arrayStr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrayStr[i] = list.get(i);
        }
        return arrayStr;
    }

    public static void split(String data, String Sign, ArrayList<String> sessionList) {
        if (sessionList == null)
            sessionList = new ArrayList<String>();

        int Spos = 0;
        int pos = data.indexOf(Sign);

        // Each round takes the text from the previous separator's end up to this one, so two
        // separators in a row add "". Example: "a,,b," gives "a", "", "b".
        while (pos < data.length() && pos != -1) {
            String temp = data.substring(Spos, pos);
            sessionList.add(temp);
            Spos = pos + Sign.length();
            pos = data.indexOf(Sign, pos + Sign.length());
        }
        // The remainder after the last separator is added only when it is non-empty.
        if (Spos < data.length()) {
            sessionList.add(data.substring(Spos));
        }
    }

    public static boolean IsStringEmpty(String stringData) {
        // A string made only of whitespace counts as empty.
        return (stringData == null || stringData.trim().length() <= 0) ? true
                : false;
    }

    public static String btnStr2MenuStr(String datastring) {
        int times = CharCount(datastring, '|');
        if (times <= 0)
            return datastring;

        String newstr = datastring;
        int curpos = 0;
        for (int i = 0; i < times; i++) {
            // The search restarts at the inserted CRLF, just past the pipe it has already handled,
            // so each pipe is visited once even though the string keeps growing.
            curpos = newstr.indexOf("|", curpos) + 1;
            newstr = newstr.substring(0, curpos)
                    + "\r\n"
                    + newstr.substring(curpos, newstr.length());
        }
        return newstr;
    }

    public static int CharCount(String instr, int chr) {
        if (instr == null) {
            return 0;
        }

        int Times = 0;
        int pos = instr.indexOf(chr);
        // The int is passed to indexOf(int), so it matches a character code point, not a
        // substring.
        for (; pos >= 0; pos = instr.indexOf(chr, pos + 1)) {
            Times++;
        }
        return Times;
    }
}
