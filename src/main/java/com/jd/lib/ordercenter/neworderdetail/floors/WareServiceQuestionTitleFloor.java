/*
 * Shows the heading text above a product's service question labels on a fixed background color.
 * showData skips rendering when the template or its title is missing, which leaves any earlier
 * text in place. Otherwise renderQuestionTitle sets the background and writes the title into the
 * heading view found through mBindHelper.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceQuestionTitleTemplate;

/**
 * 订单详情主要商品信息-功能推荐标题文案
 */
public class WareServiceQuestionTitleFloor extends AbstractOrderDetailFloor<WareServiceQuestionTitleTemplate> {

    public WareServiceQuestionTitleFloor(Context activity, OrderDetailFloorData mFloorData, String mTag, ViewGroup mFatherView) {
        super(activity, mFloorData, mTag, mFatherView);
    }

    @Override
    public void showData(WareServiceQuestionTitleTemplate data) {

        if (data == null || TextUtils.isEmpty(data.mQuestionTitle)) {
            return;
        }

        renderQuestionTitle(data.mQuestionTitle);

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.ware_service_question_title_floor, parent);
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

    /**
     * 渲染推荐标题文案
     */
    private void renderQuestionTitle(String title) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }

        // The view is looked up on each render rather than cached in a field.
        TextView questionTitle1 = (TextView) mBindHelper.findView(mRootView, R.id.order_detail_ware_service_question_title);
        questionTitle1.setText(title);
    }
}
