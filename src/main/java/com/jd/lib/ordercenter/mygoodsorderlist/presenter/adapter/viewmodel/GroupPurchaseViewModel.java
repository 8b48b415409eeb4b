/*
 * Fills the group-purchase area of an order row from the order's GroupPurchaseFloor and starts a
 * countdown on its TimeCountDownTextView. Every countdown started is kept in a set, so
 * releaseTimeCounter can stop them all at once when the list goes away. Binding again after a
 * release starts a new set.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.GroupPurchaseFloor;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.weltetia.common.utils.JDImageUtils;

import java.util.HashSet;

/**
 * 采购版订单行上的拼团信息：图标和剩余时间倒计时（colorText 部分高亮），
 * 列表销毁时统一停止倒计时
 */
public class GroupPurchaseViewModel {
    /**
     * Created lazily on the first countdown; a HashSet, so a recycled view bound many times is
     * stored and cancelled once.
     */
    private HashSet<TimeCountDownTextView> countDownViews;

    public void setGroupPurchase(MyOrderViewHolder holder, Order order) {
        // Holders whose layout has no group area are left untouched.
        if (holder == null || holder.groupView == null) {
            return;
        }
        GroupPurchaseFloor floor = order == null ? null : order.groupPurchaseFloor;
        if (floor == null) {
            holder.groupView.setVisibility(View.GONE);
            return;
        }
        holder.groupView.setVisibility(View.VISIBLE);
        if (holder.groupIcon != null) {
            if (TextUtils.isEmpty(floor.groupPurchaseIcon)) {
                holder.groupIcon.setVisibility(View.GONE);
            } else {
                holder.groupIcon.setVisibility(View.VISIBLE);
                JDImageUtils.displayImage(floor.groupPurchaseIcon, holder.groupIcon);
            }
        }
        // The text shown is groupPurchaseText, or timeOutText when that is empty.
        String descText = TextUtils.isEmpty(floor.groupPurchaseText) ? floor.timeOutText : floor.groupPurchaseText;
        int start = 0;
        int end = 0;
        // Marks which part of the text is highlighted. For "Ends in 5 min" with colorText "5 min",
        // start=8 and end=13. Without a match both stay 0, which gives an empty range.
        if (!TextUtils.isEmpty(descText) && !TextUtils.isEmpty(floor.colorText) && descText.contains(floor.colorText)) {
            start = descText.indexOf(floor.colorText);
            end = start + floor.colorText.length();
        }
        if (holder.groupTime != null) {
            // The remaining time arrives in seconds and is passed on in milliseconds: "90" becomes
            // 90000. localStartTime and timeOutText go through to the view unchanged.
            holder.groupTime.startWithPrefix(descText, start, end,
                    NetworkUtils.parseSeconds(floor.groupPurchaseRemainTime) * 1000L,
                    floor.localStartTime, floor.timeOutText);
            if (countDownViews == null) {
                countDownViews = new HashSet<>();
            }
            countDownViews.add(holder.groupTime);
        }
    }

    /**
     * Cancels every tracked timer and drops the set. Calling it twice, or before any bind, is
     * harmless.
     */
    public void releaseTimeCounter() {
        if (countDownViews != null) {
            for (TimeCountDownTextView view : countDownViews) {
                view.cancelTimer();
            }
            countDownViews = null;
        }
    }
}
