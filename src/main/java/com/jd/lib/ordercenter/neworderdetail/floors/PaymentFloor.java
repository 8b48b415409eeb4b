/*
 * Binds a PaymentTemplate's data to an inflated payment layout. createRootView inflates the
 * layout. showData then fills the title and type text, and passes the explain button its label
 * only when a jump url is present, linking the button to that url.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.PaymentFloorData;

/**
 * 支付方式楼层：标题、支付方式；有说明链接时显示说明按钮
 */
public class PaymentFloor extends AbstractOrderDetailFloor<PaymentTemplate> {

    public PaymentFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_payment_floor, parent);
    }

    @Override
    public void showData(PaymentTemplate template) {
        // Returns without touching the views if the helper, the template or its data is missing,
        // so text from an earlier bind stays on screen.
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        PaymentFloorData data = template.data;
        // The button text is null when explainJumpUrl is empty, so whether the button has a label
        // depends on the link being present and not only on explainBtnTxt.
        mBindHelper.setText(mRootView, R.id.payment_title, data.paymentTitle)
                .setText(mRootView, R.id.payment_type, data.paymentType)
                .setTextOrHide(mRootView, R.id.payment_explain_btn, TextUtils.isEmpty(data.explainJumpUrl) ? null : data.explainBtnTxt)
                .setLink(mContext, mRootView, R.id.payment_explain_btn, data.explainJumpUrl);
    }
}
