package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Event carrying only a title text, which is null until set.
 */
public final class AddInvoiceEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    /**
     * 标题文本
     */
    public String text;
}
