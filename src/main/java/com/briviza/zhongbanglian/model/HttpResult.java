/*
 * Holds one decoded API answer: the status pair code and msg, a payload whose type T each call
 * chooses, and optional top-level extras that only some endpoints fill. Success is decided only by
 * isOk, which compares code with CODE_OK. Every other member is a plain getter or setter that
 * stores or returns a reference. A field that is never set stays null, or false for is_end.
 */
package com.briviza.zhongbanglian.model;

/**
 * The envelope of every API answer: code and msg, the payload in data, and the extra top-level
 * keys some endpoints add (paging flag, tokens, jump target, check-in figures).
 */
public class HttpResult<T> {

    /**
     * The code of a successful answer. Every other code is a failure, e.g. 6000-6004 for login
     * and registration.
     */
    public static final String CODE_OK = "0000";

    private String code;
    private String msg;
    private T data;
    /**
     * True on the last page of a paged list.
     */
    private boolean is_end;
    private String token;
    private String end_time;
    private JumpData jump;
    private String title_text;
    private String paltformMoney;
    private String currCheckin;
    private String totalConsume;
    private String expiryDate;
    private String reward;

    /**
     * Calls equals on the constant, so a null or missing code gives false rather than throwing.
     * Any code that is not exactly "0000", such as "0" or " 0000", counts as a failure.
     */
    public boolean isOk() {
        return CODE_OK.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns false until setIs_end(true) is called, so an answer without the key reads as not the
     * last page.
     */
    public boolean is_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    public String getTitle_text() {
        return title_text;
    }

    public void setTitle_text(String title_text) {
        this.title_text = title_text;
    }

    public String getPaltformMoney() {
        return paltformMoney;
    }

    public void setPaltformMoney(String paltformMoney) {
        this.paltformMoney = paltformMoney;
    }

    public String getCurrCheckin() {
        return currCheckin;
    }

    public void setCurrCheckin(String currCheckin) {
        this.currCheckin = currCheckin;
    }

    public String getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(String totalConsume) {
        this.totalConsume = totalConsume;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    @Override
    public String toString() {
        // Prints only code, msg, data and is_end, so token and the other extras never show in a
        // log line. data appears through its own toString, or as "null".
        return "HttpResult{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", is_end=" + is_end +
                '}';
    }
}
