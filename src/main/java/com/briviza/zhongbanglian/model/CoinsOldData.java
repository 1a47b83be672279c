/*
 * Holds one record with an origin text, before_num, value_num, after_num and a create time, all as
 * Strings with plain accessors. Nothing checks that the three numbers agree with each other, so
 * values such as "10", "5" and "20" are kept exactly as given.
 */
package com.briviza.zhongbanglian.model;

public class CoinsOldData {

    private String origin_text;
    private String before_num;
    private String value_num;
    private String after_num;
    private String create_time;

    public String getOrigin_text() {
        return origin_text;
    }

    public void setOrigin_text(String origin_text) {
        this.origin_text = origin_text;
    }

    public String getBefore_num() {
        return before_num;
    }

    public void setBefore_num(String before_num) {
        this.before_num = before_num;
    }

    public String getValue_num() {
        return value_num;
    }

    public void setValue_num(String value_num) {
        this.value_num = value_num;
    }

    public String getAfter_num() {
        return after_num;
    }

    public void setAfter_num(String after_num) {
        this.after_num = after_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Prints every field on one line, each wrapped in single quotes. A null field appears as
     * 'null' rather than raising an error.
     */
    @Override
    public String toString() {
        return "CoinsOldData{" +
                "origin_text='" + origin_text + '\'' +
                ", before_num='" + before_num + '\'' +
                ", value_num='" + value_num + '\'' +
                ", after_num='" + after_num + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
