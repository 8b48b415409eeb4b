/*
 * Callbacks a floor calls on its host page: refresh, countdown ticks and end, group-purchase
 * sharing and add-to-cart.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.widget.ImageView;

/**
 * 楼层回调页面：刷新、倒计时、拼团分享、加购
 */
public interface Recall {

    void refreshView();

    /**
     * 倒计时剩余一分钟
     */
    void inOnMin(int value);

    void timerFinish();

    void shareGroupPurchase();

    void addCartClick(long activityId, String skuId, ImageView imageView);
}
