package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressPrices;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * desc：退款明细：提示文案及价格明细部分
 */
public interface RefundDetailView  extends ViewBinder {
    // 展示提示文案及价格明细
    void showRefundDetail(JDLifecycleBaseActivity activity, CancelProgressPrices prices);
}
