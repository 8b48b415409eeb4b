/*
 * After-sale cancel progress floor that stores an icon, a text and a status. On bind it sends an
 * exposure event, shows the icon with a text built from cancelText and cancelStatus, and makes the
 * whole floor clickable; a click sends a click event and opens the order detail page for this
 * order.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.content.Context;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.util.IntentUtil;
import com.jd.lib.ordercenter.core.util.MtaUtil;
import com.jd.lib.ordercenter.core.util.OrderJumpUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

/**
 * 售后取消进度
 */
public class CancelProgressFloor extends BaseFloorView<CommonParam> {

    public String cancelIcon;
    public String cancelText;
    public String cancelStatus;

    public CancelProgressFloor(int type, String cancelIcon, String cancelText, String cancelStatus) {
        super(type);
        this.cancelIcon = cancelIcon;
        this.cancelText = cancelText;
        this.cancelStatus = cancelStatus;

    }

    @Override
    public void doBusiness(DetailEngine uiHolder, CommonParam param) {
        super.doBusiness(uiHolder, param);
        // Without param nothing is bound or reported; exposure and click share the label
        // orderStatusId_orderId, so status 16 with order 123 gives "16_123".
        if (param != null) {
            // uiHolder and its convert view are used here without a null check, so both must exist
            // whenever param is set.
            Context context = uiHolder.getConvertView().getContext();
            param.getExpoMtaManager().sendExposure(context,
                    "Orderdetail_CancelProcessExpo_New", param.getOrderStatusId() + "_" + param.getOrderId(),
                    "OrderCenter_Detail_New");
            // The icon is applied first with an empty fallback, then the combined status text is
            // bound onto the same text view.
            uiHolder.setIconText(R.id.cancel_progress_text, cancelIcon, "")
                    .bindText(R.id.cancel_progress_text, IntentUtil.getStatusText(cancelText, cancelStatus));

            //楼层点击上报埋点并跳转
            uiHolder.getView(R.id.cancel_progress_floor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MtaUtil.sendClickEvent(context, "Orderdetail_CancelProcess_New", param.getOrderStatusId() + "_" + param.getOrderId(),
                            "OrderCenter_Detail_New");
                    // The context captured at bind time is reused for the jump, and the source tag
                    // "OrderDetailNew" is passed with the order id.
                    OrderJumpUtil.jumpOrderDetail(context,param.getOrderId(), "OrderDetailNew");
                }
            });
        }
    }
}
