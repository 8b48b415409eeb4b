/*
 * Shows a notice bar below the status area by finding the notice view in its inflated layout and
 * passing it the order id and notification map on each bind.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NoticeBarViewTemplate;

/**
 * 状态区下方通知栏楼层
 */
public class NoticeBarViewFloor extends AbstractOrderDetailFloor<NoticeBarViewTemplate> {

    /**
     * Assigned in showData, not in the constructor or initView.
     */
    private OrderCenterNoticeView orderDetailNotifyView;

    public NoticeBarViewFloor(Context context, OrderDetailFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
    }

    protected void initView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.new_order_status_notice_floor, container);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    /**
     * The layout is used without a null check, so a template must be supplied.
     */
    @Override
    public void showData(NoticeBarViewTemplate layout) {
        orderDetailNotifyView = mRootView.findViewById(R.id.new_order_detail_notify_view);
        // The fixed type value 4 is passed along with the order id and notification map; the
        // notice view decides what to show from them.
        orderDetailNotifyView.showNoticeForOrder(layout.orderId, 4, layout.notificationMap);
    }
}
