package com.jd.lib.ordercenter.neworderdetail.event;

/**
 * Event carrying a single text value, which is null until set.
 */
public final class InvoiceAuthUrlEvent extends com.jd.lib.ordercenter.core.entity.BaseEvent {
    public String text;
}
