/*
 * Runnable that builds and shows a two-button dialog with urgeEntity.message. The left button only
 * closes the dialog. The right button logs a click and opens the Dongdong chat for order
 * orderInfo.title with merchant orderInfo.content. run returns early if the activity is gone or
 * finishing, so the task can be posted and run later. A layout task is posted to the message view
 * before show() to left-align multi-line text once it is laid out.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.bean.OrderUrgeEntity;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

/**
 * 需联系商家时的弹窗：可打开咚咚客服（商家 id 为 orderInfo.content）
 */
final class ShowDongdongDialogTask implements Runnable {
    final BaseActivity activity;
    final OrderUrgeEntity urgeEntity;
    final TitledCountInfo orderInfo;
    final int position;

    ShowDongdongDialogTask(BaseActivity activity, OrderUrgeEntity urgeEntity, TitledCountInfo orderInfo, int position) {
        this.activity = activity;
        this.urgeEntity = urgeEntity;
        this.orderInfo = orderInfo;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, urgeEntity.message,
                activity.getString(R.string.lib_oc_cancel), activity.getString(R.string.lib_order_need_out_vender));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is position, an underscore, then the order number; position 2 with
                // order 1001 gives 2_1001. Page id 10 matches OrderDetailLauncher's PAGE_DETAIL.
                MtaStats.sendClickWithLabel(activity, 10, "Orderdetail_PressOrder_POPAlDDClick", position + "_" + orderInfo.title);
                DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
                // generateWithPin may return null. In that case no chat is opened, but the dialog
                // still closes.
                if (builder != null) {
                    builder.addFrom("com.jd.start.dd.orderask").addOrderID(orderInfo.title).addVenderID(orderInfo.content);
                    ActivityJumpUtil.jumpToDongDong(activity, orderInfo.content, builder.getBundle());
                }
                dialog.dismiss();
            }
        });
        // Posted before show() so it runs after the message view is measured and laid out, when
        // getLineCount is valid.
        dialog.messageView.post(new UrgeDialogMessageLayoutTask(dialog));
        dialog.show();
    }
}
