/*
 * Pairs a tracking event id with its parameter string.
 */
package com.jd.lib.ordercenter.myorderdetail.model.entity;

public class MtaEvent {

    public String eventId;
    public String param;

}
