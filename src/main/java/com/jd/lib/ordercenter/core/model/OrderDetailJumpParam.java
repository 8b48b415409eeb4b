/*
 * Serializable set of what opening order detail from the list needs: ids, type and status numbers,
 * virtual-order flags and a redirect protocol.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 列表进入详情的跳转参数
 */
public class OrderDetailJumpParam implements Serializable {
    public String orderId;
    public int orderType;
    public int orderStatusId;
    public boolean isVirtualOrder;
    public boolean canGoToVirtualOrder;
    public RedirectProtocol newRedirectProtocol;
    public String mTestId;
    public String mFromPage;
}
