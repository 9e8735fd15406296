/*
 * One tab's state: display text, a selected flag (false unless given) and a target id.
 * TabTagApadter and TabTypeApadter read text and selected only when binding, so setSelected shows
 * on screen once the owning adapter rebinds the row.
 */
package com.rennezo.TextNow.huahua.entity;

public class Tabs {

    public String target_id;
    public String text;
    public boolean selected;

    public Tabs() {
    }

    public Tabs(String text) {
        this.text = text;
    }

    public Tabs(boolean selected, String text, String target_id) {
        this.selected = selected;
        this.text = text;
        this.target_id = target_id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
