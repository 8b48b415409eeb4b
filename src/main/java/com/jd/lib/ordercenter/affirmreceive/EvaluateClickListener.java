/*
 * Handles every click on the confirm-receipt success page with a single listener. The back and
 * reload buttons are matched by id first. Any other view must carry a commodityId tag: the
 * evaluate button sends a click stat, opens the evaluation editor and starts the bind-phone check,
 * while other tagged views (image, name) send a stat and open the product detail.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.success.receiving.view.AffirmReceivingSuccessActivity;

/**
 * 确认收货成功页的点击：返回、重新加载、商品图片/名称（商品详情）、去评价（评价页，并检查是否绑定手机）。
 * 商品控件带 commodityId 标签。
 */
public final class EvaluateClickListener implements View.OnClickListener {

    /**
     * The page that this listener closes, reloads and navigates from.
     */
    private final AffirmReceivingSuccessActivity activity;

    /**
     * Used both in the stat label and when opening the evaluation editor.
     */
    private final String orderId;

    public EvaluateClickListener(AffirmReceivingSuccessActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.weltetia.common.R.id.title_back) {
            activity.close();
        } else if (id == com.weltetia.common.R.id.jd_tip_button) {
            activity.loadData();
        } else {
            // The tag is cast to String. Views with a missing or empty tag are ignored, so
            // untagged clicks do nothing.
            String wareId = (String) v.getTag(R.id.commodityId);
            if (TextUtils.isEmpty(wareId)) {
                return;
            }
            // The stat is sent first, then the editor is opened, then checkBindPhone runs for the
            // same ware id.
            if (id == R.id.goEvaluatePage) {
                MtaStats.sendClickWithLabel(activity, 12, "OrderSuccess_GotoComment", EvaluateMtaParam.build(v, orderId));
                OrderJumpHelper.openEvaluateEdit(activity, orderId, wareId);
                activity.checkBindPhone(wareId);
            } else {
                MtaStats.sendClickWithLabel(activity, 12, "OrderSuccess_Product", EvaluateMtaParam.build(v, orderId));
                activity.openProductDetail(wareId);
            }
        }
    }
}
