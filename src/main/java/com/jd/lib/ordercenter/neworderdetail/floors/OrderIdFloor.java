/*
 * Shows the order number and creation time in the order detail page and offers a copy button.
 * doBusiness binds the titles and values, then sets a click handler that logs a tracking event and
 * copies the order number to the clipboard. It uses the order status from the shared common param,
 * so it does nothing until that param and the bind helper exist.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderIdTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderIdFloorData;

public class OrderIdFloor extends AbstractOrderDetailFloor<OrderIdTemplate> {

    public OrderIdFloor(Context context, OrderDetailFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
    }

    @Override
    public void showData(OrderIdTemplate layout) {
        // Null layout or data leaves the inflated views as they are.
        if (layout != null && layout.data != null) {
            doBusiness(layout.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.order_id_floor, container);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

    public void doBusiness(OrderIdFloorData data) {
        // All three must be present; if any is missing, the floor keeps whatever its layout shows.
        if (data != null && mCommonParam != null && mBindHelper != null) {

            // Read once at bind time and captured by the click handler, so a later status change
            // is not seen until the next bind.
            String orderStatusId = mCommonParam.getOrderStatusId();

            mBindHelper
                    .setText(mRootView, R.id.order_id_title, data.idTitle)
                    .setText(mRootView, R.id.order_id_content, data.idText)
                    .setText(mRootView, R.id.order_id_copy_btn, data.copyBtn)
            ;

            // The copy button gets its label from the data above and is used as the click target
            // here.
            mBindHelper.findView(mRootView, R.id.order_id_copy_btn)
                    .setOnClickListener(new View.OnClickListener() {
                        // The event key joins status and order number with an underscore, e.g.
                        // status "16" and number "123" give "16_123".
                        @Override
                        public void onClick(View v) {
                            /**
                             *  PageName             OrderCenter_Detail_New
                             *  Event Name           Orderdetail_CopyOrderNumber_New
                             *  Action Name          点击“复制”按钮
                             *  Event Key            [订单状态]_[订单号]
                             */
                            MtaTracker.trackClick(
                                    mBaseActivity,
                                    "Orderdetail_CopyOrderNumber_New",
                                    orderStatusId + "_" + data.idText,
                                    "OrderCenter_Detail_New"
                            );
                            // 复制到剪贴板
                            OrderHelper.copyToClipboard(mBaseActivity, data.idText, mBaseActivity.getString(R.string.order_detail_copy_order_id));
                        }
                    })
            ;

            // Creation time title and value are bound the same way as the order number.
            mBindHelper
                    .setText(mRootView, R.id.order_create_time_title, data.dateTitle)
                    .setText(mRootView, R.id.order_create_time_content, data.dateText)
            ;

            // Titles get one text style value and contents another, so each label matches the
            // value it names.
            mBindHelper
                    .setTextStyle(mRootView, R.id.order_id_title, (byte) 2)
                    .setTextStyle(mRootView, R.id.order_create_time_title, (byte) 2)
                    .setTextStyle(mRootView, R.id.order_id_content, (byte) 1)
                    .setTextStyle(mRootView, R.id.order_create_time_content, (byte) 1)
            ;
        }
    }

}
