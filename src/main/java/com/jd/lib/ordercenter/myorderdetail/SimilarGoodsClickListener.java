/*
 * Click handler on the stock dialog's similar-goods button. It sends one click statistic chosen by
 * stock code, then closes the dialog.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

/**
 * 无货（3）或下柜（4）时“看相似”：上报点击并关闭弹窗
 */
final class SimilarGoodsClickListener implements View.OnClickListener {
    final int sourceType;
    final int stockCode;
    final BaseActivity activity;
    final WareInfo wareInfo;
    final JDDialog dialog;

    SimilarGoodsClickListener(int sourceType, int stockCode, BaseActivity activity, WareInfo wareInfo, JDDialog dialog) {
        this.sourceType = sourceType;
        this.stockCode = stockCode;
        this.activity = activity;
        this.wareInfo = wareInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only code 4 picks the off-shelf event. Every other code, 3 included, is reported as out
        // of stock.
        String event = stockCode == 4 ? "Orderdetail_OffShelfSimilar_New" : "Orderdetail_OutofStockSimilar_New";
        // sourceType is used as the page id for the statistic. Without ware info the label is an
        // empty string.
        MtaStats.sendClickWithLabel(activity, sourceType, event, wareInfo != null ? String.valueOf(wareInfo.wareId) : "");
        dialog.dismiss();
    }
}
