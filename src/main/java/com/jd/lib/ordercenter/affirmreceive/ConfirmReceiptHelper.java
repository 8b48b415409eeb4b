/*
 * Adjusts a confirm-receipt page result after it loads. When the result has no pending-evaluation
 * commodity, the display list is replaced with an empty list.
 */
package com.jd.lib.ordercenter.affirmreceive;

import com.jd.lib.ordercenter.core.entity.PriorityTask;
import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.jd.lib.ordercenter.success.receiving.interactor.ConfirmReceiptPageResult;

import java.util.ArrayList;

/**
 * 确认收货成功页结果的后处理：没有待评价商品时给出空列表
 */
public class ConfirmReceiptHelper extends PriorityTask<ConfirmReceiptPageResult> {

    @Override
    public void process(ConfirmReceiptPageResult result) {
        // A null result is skipped. When a commodity is present, the display list is left as it
        // is.
        if (result != null && result.getWaitEvaluateCommodity() == null) {
            result.setDisplayList(new ArrayList<WaitEvaluateCommodity>());
        }
    }
}
