/*
 * Gift message text with sender, recipient and a card-info flag.
 */
package com.jd.lib.ordercenter.myorderdetail.model.entity;

public class SendWord {

    public boolean isHaveCardInfo;
    public String content;
    public String from;
    public String to;

}
