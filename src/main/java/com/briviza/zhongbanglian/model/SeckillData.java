/*
 * Describes one dated group of SeckillGoodsData: the date and its alias, two flags, start and end
 * times, and the goods list. Dates and times are kept as strings exactly as set; nothing here
 * parses or compares them.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class SeckillData {

    private String date;
    private String alias_date;
    /**
     * Primitive booleans default to false. Their getters are isCurrent_date and isIs_on, built
     * from the field names as they stand.
     */
    private boolean current_date;
    private boolean is_on;
    private String start_time;
    private String end_time;
    /**
     * Null until setList is called. The getter returns this same list, not a copy.
     */
    private List<SeckillGoodsData> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAlias_date() {
        return alias_date;
    }

    public void setAlias_date(String alias_date) {
        this.alias_date = alias_date;
    }

    public boolean isCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(boolean current_date) {
        this.current_date = current_date;
    }

    public boolean isIs_on() {
        return is_on;
    }

    public void setIs_on(boolean is_on) {
        this.is_on = is_on;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<SeckillGoodsData> getList() {
        return list;
    }

    public void setList(List<SeckillGoodsData> list) {
        this.list = list;
    }

    /**
     * One-line dump for logs. The goods list prints through each element's own toString.
     */
    @Override
    public String toString() {
        return "SeckillData{" +
                "date='" + date + '\'' +
                ", alias_date='" + alias_date + '\'' +
                ", current_date=" + current_date +
                ", is_on=" + is_on +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", list=" + list +
                '}';
    }
}
