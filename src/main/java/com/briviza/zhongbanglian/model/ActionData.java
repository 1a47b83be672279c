package com.briviza.zhongbanglian.model;

/**
 * One action button of an order. type names the action (refund, refunding, code, comment, gopay,
 * received, shipping for buyers; free for sellers), text is the button label, jump where it leads.
 */
public class ActionData {

    private String type;
    private String text;
    private JumpData jump;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
