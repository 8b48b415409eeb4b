/*
 * Base for order list actions that hold the hosting activity and bind an order plus a redirect
 * handler into a view holder. Its static helpers format a message as text and can prefix it with
 * an icon.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.text.TextUtils;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

import java.util.Arrays;

public abstract class OrderActionBase {
    public BaseActivity activity;

    public OrderActionBase(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Subclasses fill the holder's views from the order and use the callback for redirects.
     */
    public abstract void bindAction(OrderListBaseViewHolder viewHolder2, Order order, OrderRedirectHandler callback);


    /**
     * A null message leaves the TextView unchanged. Otherwise it builds the text as name:msg,
     * adding the colon only when both parts are present. For example, name "Store" and msg
     * "Shipped" give "Store:Shipped", and an empty name gives just "Shipped".
     */
    public static void setMessageText(TextView textView, VirtualOrderInfo.VirtualOrderMessage message, String iconUrl) {
        if (message != null) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(message.name)) {
                sb.append(message.name);
            } else {
                sb.append("");
            }
            if (!TextUtils.isEmpty(message.name)
                    && !TextUtils.isEmpty(message.msg)) {
                sb.append(":");
            }
            if (!TextUtils.isEmpty(message.msg)) {
                sb.append(message.msg);
            } else {
                sb.append("");
            }
            setSpannableText(textView, iconUrl, sb.toString());
        }
    }

    /**
     * If an icon URL is given, the helper builds a spannable from a one-element icon list and the
     * text. Otherwise the plain text is set.
     */
    public static void setSpannableText(TextView textView, String iconUrl, String text) {
        if (!TextUtils.isEmpty(iconUrl)) {
            textView.setText(UnIconConfigHelper.getSpanableString(Arrays.asList(iconUrl), text, textView));
        } else {
            textView.setText(text);
        }
    }
}
