/*
 * Binds the group-purchase floor of an order row. It shows or hides the floor and its icon, picks
 * the description text, and finds where the highlighted countdown text sits inside that
 * description. It then starts the row's countdown view. Every countdown view that passes through
 * bindItemView is kept in a shared set, so cancelCountDowns can stop all their timers in one pass
 * and drop the set; the next bind after a cancel starts a new set.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.GroupPurchaseFloor;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.jd.lib.ordercenter.mygoodsorderlist.actions.OrderItemBinder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.GroupPurchaseViewHolder;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.corelib.utils.Log;

import java.util.HashSet;

public final class GroupPurchaseBinder extends OrderItemBinder {

    /**
     * Created on the first bind and set back to null by cancelCountDowns. A HashSet keeps a
     * recycled view only once, however many times its holder is bound.
     */
    private HashSet<TimeCountDownTextView> pendingCountDowns;

    @Override
    public void bindItemView(OrderListBaseViewHolder viewHolder, Order order) {
        if(viewHolder instanceof GroupPurchaseViewHolder) {
            GroupPurchaseViewHolder holder = (GroupPurchaseViewHolder)viewHolder;
            GroupPurchaseFloor groupPurchaseFloor = order.groupPurchaseFloor;
            if(groupPurchaseFloor != null) {
                holder.groupPurchaseLayout.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(groupPurchaseFloor.groupPurchaseIcon)) {
                    holder.groupPurchaseIcon.setVisibility(View.VISIBLE);
                    Drawable drawable = UnIconConfigHelper.getDrawable(groupPurchaseFloor.groupPurchaseIcon);
                    if (drawable != null) {
                        holder.groupPurchaseIcon.setImageDrawable(drawable);
                    } else {
                        // An icon key without a drawable hides the view, so a recycled row does
                        // not keep showing the icon of an earlier order.
                        holder.groupPurchaseIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.groupPurchaseIcon.setVisibility(View.GONE);
                }
                // countDownIndex is where the highlighted part starts in descText and
                // countDownSpan is its exclusive end, not its length. Both stay 0 when it is not
                // found. Example: descText "Remaining 12:00" with colorText "12:00" gives index 10
                // and span 15.
                int countDownIndex = 0;int countDownSpan = 0;
                String countDownText = groupPurchaseFloor.colorText;
                String descText = groupPurchaseFloor.groupPurchaseText;
                if(TextUtils.isEmpty(descText)) {
                    // With no group-purchase text, the timeout text becomes the description, and
                    // the highlight is searched in it.
                    descText = groupPurchaseFloor.timeOutText;
                }
                if (!TextUtils.isEmpty(descText) && !TextUtils.isEmpty(countDownText)) {
                    if (descText.contains(countDownText)) {
                        countDownIndex = descText.indexOf(countDownText);
                        countDownSpan = countDownIndex + countDownText.length();
                    }
                }
                if (!TextUtils.isEmpty(groupPurchaseFloor.groupPurchaseRemainTime) ||
                        !TextUtils.isEmpty(descText) || !TextUtils.isEmpty(groupPurchaseFloor.timeOutText)) {
                    // The parsed remaining time is multiplied by 1000L, so the product is a long.
                    // The start is skipped only when the remaining time, the description and the
                    // timeout text are all empty.
                    holder.countDownView.startWithPrefix(
                            descText, countDownIndex, countDownSpan,
                            NetworkUtils.
                                    parseSeconds(groupPurchaseFloor.groupPurchaseRemainTime) * 1000L,
                            groupPurchaseFloor.localStartTime, groupPurchaseFloor.timeOutText);
                }
                // The view is recorded even when no countdown was started above, so a later cancel
                // reaches every view this binder has bound.
                if (pendingCountDowns == null) {
                    pendingCountDowns = new HashSet<>();
                }
                pendingCountDowns.add(holder.countDownView);
            } else {
                holder.groupPurchaseLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancelCountDowns() {
        if(pendingCountDowns != null && !pendingCountDowns.isEmpty()) {
            if (Log.D) {
                Log.d("OldGroupPurchaseViewModel", "the time count down size " + pendingCountDowns.size());
            }
            for (TimeCountDownTextView pendingCountDown : pendingCountDowns) {
                if (pendingCountDown != null) {
                    pendingCountDown.cancelTimer();
                }
            }
            // Clearing the reference releases the views; the next bindItemView creates a new set.
            pendingCountDowns = null;
        }
    }
}
