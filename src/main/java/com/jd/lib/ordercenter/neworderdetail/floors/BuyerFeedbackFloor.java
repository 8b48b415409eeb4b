/*
 * Shows the buyer's message: a title above the remark text, both read from the template's data.
 * The title is hidden when it is empty.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BuyerFeedbackTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.BuyerMsgFloorData;

/**
 * 买家留言楼层
 *
 */
public class BuyerFeedbackFloor extends AbstractOrderDetailFloor<BuyerFeedbackTemplate> {


    public BuyerFeedbackFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup group) {
        return inflate(R.layout.order_buyer_feedback_floor, group);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(BuyerFeedbackTemplate entity) {
        if (entity == null) {
            return;
        }

        // Without data nothing is bound, so a reused view keeps its previous text.
        if (entity.data != null) {
            doBusiness(entity, entity.data);
        }
    }

    /**
     * 更新UI
     *
     * @param data
     */
    public void doBusiness(final BuyerFeedbackTemplate template, BuyerMsgFloorData data) {
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }

        // An empty title is still set and then hidden, which leaves only the remark visible.
        mBindHelper.setText(mRootView, R.id.leave_msg_title, template.data.title);

        if (TextUtils.isEmpty(template.data.title)) {
            mBindHelper.hide(mRootView, R.id.leave_msg_title);
        }
        mBindHelper.setText(mRootView, R.id.leave_msg_content, template.data.remark);
        // Text style 1 is applied to the title after its text and visibility are set.
        mBindHelper.setTextStyle(mRootView, R.id.leave_msg_title, (byte) 1);
    }
}
