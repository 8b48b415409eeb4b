/*
 * Turns a group-purchase order's orderState and btoStatus into a coloured status label on its list
 * row, resetting the text colour to a default first.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.view.View;

import android.support.v4.content.ContextCompat;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

/**
 * 团采订单状态
 */
public class PurchaseOrderStatusViewModel {

    private CompactBaseActivity mActivity;

    public PurchaseOrderStatusViewModel(CompactBaseActivity activity) {
        mActivity = activity;
    }

    /**
     * tag is dereferenced without a check, so a null order throws here.
     */
    public void setOrderStatus(PurchaseOrderViewHolder holder, PurchaseOrderListData tag) {
        //先设置成默认颜色
        holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.order_E63047));
        // The branches are tested in order, and orderState 3 reads as cancelled whatever btoStatus
        // holds.
        if (tag.orderState == 1 && tag.btoStatus == 0) {//待审核
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_FA230A));
            holder.mTvOrderStatus.setText("待审核");
        }else if (tag.orderState == 1 && tag.btoStatus == 3) {//已审核
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_12AD45));
            holder.mTvOrderStatus.setText("已审核");
        }else if (tag.orderState == 3) {//已取消
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_666666));
            holder.mTvOrderStatus.setText("已取消");
        }else if (tag.orderState == 1 && tag.btoStatus == 4) {//已驳回
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_666666));
            holder.mTvOrderStatus.setText("已驳回");
        }else if (tag.orderState == 1 && tag.btoStatus == 101) {//已生成订单
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_12AD45));
            holder.mTvOrderStatus.setText("已生成订单");
        }else if (tag.orderState == 1 && tag.btoStatus == 6) {//生成订单异常
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_FA230A));
            holder.mTvOrderStatus.setText("生成订单异常");
        }else if (tag.orderState == 1 && tag.btoStatus == 2) {//待运营审核
            holder.mTvOrderStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.purchase_FA230A));
            holder.mTvOrderStatus.setText("待运营审核");
        }else {
            // An unmatched combination keeps the default colour and sets no text, so a recycled
            // holder shows its previous label. Only this branch hides mIvFinishSinget, and the
            // matched branches leave it as it was.
            holder.mIvFinishSinget.setVisibility(View.GONE);
        }
    }
}
