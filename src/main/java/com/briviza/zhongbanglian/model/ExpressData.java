package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * The shipping record of an order: its tracking log, latest entry first.
 */
public class ExpressData {

    private List<ExpressLog> list;

    public List<ExpressLog> getList() {
        return list;
    }

    public void setList(List<ExpressLog> list) {
        this.list = list;
    }

    /**
     * One tracking log entry.
     */
    public static class ExpressLog {

        private String time;
        private String text;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
