/*
 * Fills the gift card floor with sender, recipient and message text. Sender and recipient each
 * swap between their text line and a spacer line, depending on whether the value is empty, so the
 * card keeps its spacing when a name is missing.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderGiftCardTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.GiftCardFloorData;

/**
 * 礼品卡楼层
 */
public class OrderGiftCardFloor extends AbstractOrderDetailFloor<OrderGiftCardTemplate> {

    public OrderGiftCardFloor(Context context, OrderDetailFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
    }

    @Override
    public void showData(OrderGiftCardTemplate layout) {
        // Null layout or data leaves the inflated views as they are.
        if (layout != null && layout.data != null) {
            doBusiness(layout.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.lib_order_center_gift_card_floor, container);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }

    public void doBusiness(GiftCardFloorData data) {
        // Without a bind helper nothing is bound, even when the data is present.
        if (mBindHelper != null && data != null) {
            // An empty or null sender hides its line and shows the spacer in its place; a present
            // sender does the reverse and sets the text.
            if (TextUtils.isEmpty(data.from)) {
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_gift_card_from, false);
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_space_line_from, true);
            } else {
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_gift_card_from, true);
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_space_line_from, false);
                mBindHelper.setText(mRootView, R.id.lib_order_center_gift_card_from, data.from);
            }
            // The recipient works the same way, with its own text and spacer line.
            if (TextUtils.isEmpty(data.to)) {
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_gift_card_to, false);
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_space_line_to, true);
            } else {
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_gift_card_to, true);
                mBindHelper.setVisible(mRootView, R.id.lib_order_center_space_line_to, false);
                mBindHelper.setText(mRootView, R.id.lib_order_center_gift_card_to, data.to);
            }
            // Line breaks are removed, so the message shows as one run, e.g. "Happy\nBirthday"
            // becomes "HappyBirthday"; the change is written back into the data object.
            if (data.content != null && data.content.contains("\n")) {
                data.content = data.content.replace("\n", "");
            }
            // A null message is passed to the helper unchanged.
            mBindHelper.setText(mRootView, R.id.lib_order_center_gift_card_content, data.content);
        }
    }
}
