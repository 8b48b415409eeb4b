/*
 * Shows or hides an order's operate-guide floor in a list item. It sizes the bubble by whether the
 * order has action buttons, picks an icon, and starts a countdown text on the holder's guide time
 * view. Each bound countdown view goes into a set kept across binds, which cancelCountDowns
 * cancels and then drops. Holders that are not OrderItemViewHolder are ignored, and orders without
 * a guide floor only have the guide view hidden.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.OperateGuideFloor;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextViewNew;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderItemBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderActionListener;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderItemViewHolder;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.HashSet;

/**
 * Binds the operate-guide floor under an order item and keeps every countdown view it hands to, so
 * cancelCountDowns can cancel them all at once.
 */
public final class OperateGuideViewModel extends OrderItemBinder {
    /**
     * Receives showGuideTipsExpo each time a bound order has a guide floor.
     */
    private OrderActionListener callback;

    /**
     * Created on the first bind that has a guide floor and set back to null by cancelCountDowns.
     * Being a set, a recycled holder's view is held only once.
     */
    private HashSet<TimeCountDownTextViewNew> countDownViews;

    public OperateGuideViewModel(OrderActionListener callback) {
        this.callback = callback;
    }

    @Override
    public final void bindItemView(OrderListBaseViewHolder viewHolder, Order order) {
        if (!(viewHolder instanceof OrderItemViewHolder)) {
            return;
        }
        OrderItemViewHolder holder = (OrderItemViewHolder) viewHolder;
        OperateGuideFloor guideFloor = order.operateGuideFloor;
        if (guideFloor != null) {
            holder.guideView.setVisibility(View.VISIBLE);
            callback.showGuideTipsExpo(order);
            // With buttons below, the bubble is 40 dp high with a 10 dp bottom margin; without
            // them it is 35 dp with 18 dp below and a different background. Both branches set
            // fresh params on every bind, so a recycled holder does not keep the other layout.
            if (order.buttons != null && !order.buttons.isEmpty()) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.height = DPIUtil.dip2px(40);
                lp.leftMargin = DPIUtil.dip2px(18);
                lp.rightMargin = DPIUtil.dip2px(18);
                lp.bottomMargin = DPIUtil.dip2px(10);
                holder.guideView.setLayoutParams(lp);
                holder.guideView.setBackgroundResource(R.drawable.order_list_guide_bubble);
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.height = DPIUtil.dip2px(35);
                lp.leftMargin = DPIUtil.dip2px(18);
                lp.rightMargin = DPIUtil.dip2px(18);
                lp.bottomMargin = DPIUtil.dip2px(18);
                holder.guideView.setLayoutParams(lp);
                holder.guideView.setBackgroundResource(R.drawable.logistics_ziti_backgroud);

            }
            // The icon is hidden both when no icon name is given and when the config helper
            // returns no drawable for it.
            if (!TextUtils.isEmpty(guideFloor.icon)) {
                holder.guideIcon.setVisibility(View.VISIBLE);
                Drawable drawable = UnIconConfigHelper.getDrawable(guideFloor.icon);
                if (drawable != null) {
                    holder.guideIcon.setImageDrawable(drawable);
                } else {
                    holder.guideIcon.setVisibility(View.GONE);
                }
            } else {
                holder.guideIcon.setVisibility(View.GONE);
            }

            // An empty text falls back to timeOutText, so content is empty only if both are empty.
            String content = guideFloor.text;
            if (TextUtils.isEmpty(content)) {
                content = guideFloor.timeOutText;
            }
            //显示底部操作引导
            holder.guideTime.setVisibility(View.VISIBLE);
            int spStart = 0;
            int spEnd = 0;
            // The bold range is set only when boldText occurs in content. For content "Pay within
            // 10 min" and boldText "10 min", spStart is 11 and spEnd is 17; otherwise both stay 0.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(guideFloor.boldText) && content.contains(guideFloor.boldText)) {
                spStart = content.indexOf(guideFloor.boldText);
                spEnd = spStart + guideFloor.boldText.length();
            }
            // The parsed seconds are scaled to milliseconds, and 1000L keeps the product in long
            // arithmetic.
            long countDownTime = NetworkUtils.parseSeconds(guideFloor.remainTime) * 1000L;
            // The timer starts when any of remainTime, content or timeOutText is non-empty, and it
            // receives localStartTime along with the countdown length.
            if (!TextUtils.isEmpty(guideFloor.remainTime)
                    || !TextUtils.isEmpty(content)
                    || !TextUtils.isEmpty(guideFloor.timeOutText)) {
                holder.guideTime.startTimer(content, spStart, spEnd,
                        countDownTime, guideFloor.localStartTime, guideFloor.timeOutText);
            }
            if (countDownViews == null) {
                countDownViews = new HashSet<>();
            }
            // The view is added even when no timer was started, so cancelCountDowns still reaches
            // it.
            countDownViews.add(holder.guideTime);
        } else {
            holder.guideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelCountDowns(){
        // An empty or never-created set means there is nothing to cancel, and the set is left as
        // is.
        if (countDownViews != null && !countDownViews.isEmpty()) {
            if (Log.D) {
                Log.d("NewGuideViewModel", "the time count down size " + countDownViews.size());
            }
            for (TimeCountDownTextViewNew timeCount : countDownViews) {
                if (timeCount != null) {
                    timeCount.cancelTimer();
                }
            }
            // Dropping the set lets the next bind with a guide floor start a fresh one.
            countDownViews = null;
        }
    }
}
