/*
 * Wraps a single text string behind a getter and a setter.
 */
package com.jd.lib.ordercenter.myorderdetail.model;

public final class TextHolder extends com.jd.lib.ordercenter.core.entity.BaseEntity {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
