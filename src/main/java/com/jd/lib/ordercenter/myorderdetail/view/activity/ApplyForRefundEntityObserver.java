/*
 * Reacts to each non-null refund entity that the view model publishes. It first sends a popup
 * exposure stat chosen by the cancel tip id, then fills the refund screen: the notice, the
 * received tab, the cancel tip, the contact fields and the icon. The tip id and the contact data
 * are read through the view model's state, not from the entity passed in.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;

final class ApplyForRefundEntityObserver implements Observer<ApplyForRefundEntity> {
    final ApplyForRefundActivity activity;

    ApplyForRefundEntityObserver(ApplyForRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable ApplyForRefundEntity entity) {
        if (entity != null) {
            //Mta曝光上报
            if(activity.getViewModel().getCancelTipId() == 0) {
                MtaStats.sendEvent(activity, 15, "Orderdetail_CancelRiskHigh_Popup", activity.getViewModel().getMtaWithoutRisk());
            }else if(activity.getViewModel().getCancelTipId() == 1) {
                MtaStats.sendEvent(activity, 15, "Orderdetail_CancelRiskFreight_Popup", activity.getViewModel().getMtaWithoutRisk());
            }else if(activity.getViewModel().getCancelTipId() == 2){
                MtaStats.sendEvent(activity, 15, "Orderdetail_CancelRiskZero_Popup", activity.getViewModel().getMtaWithoutRisk());
            }
            if (entity.isReqNotice) {
                // The noticeView field is assigned just before showNotice is called, and only when
                // the entity asks for a notice.
                activity.noticeView = (OrderCenterNoticeView) activity.findViewById(R.id.apply_for_refund_notify_view);
                activity.showNotice();
            }
            activity.setReceivedTabVisible(entity.isDeliveryLayerShow);
            activity.showCancelTip(activity.getViewModel().getCancelTipId());
            // Name and mobile come from the state that the view model's handleIntent filled from
            // the launching intent's extras.
            activity.fillRefundInfo(activity.getViewModel().getState().getCustomName(), activity.getViewModel().getState().getMobile(), activity.getViewModel().getState().getRefundEntity().mayCancelFailTip);
            activity.showIcon(entity.cancelOrderIcon, entity.cancelOrderInfoUrl);
        }
    }
}
