package com.briviza.zhongbanglian.model;

/**
 * A home page module.
 */
public class ModuleData {

    /**
     * Picks the home page module layout, e.g. "mod1x1" or "title".
     */
    private String type;
    /**
     * The module's items as JSON text, parsed by the layout type names.
     */
    private String content;
    private JumpData jump;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
