/*
 * Shows a header row followed by one row per refund reason, and keeps at most one reason selected.
 * Adapter position 0 is the header, built from the entity's tip, product pictures and title;
 * position n shows reasonList item n-1. Check box taps go through ReasonCheckClickListener, which
 * writes selectedPos and calls notifyDataSetChanged. onBindViewHolder then redraws every check box
 * and tip area from selectedPos. A tip button hands off to ReasonJumpClickListener, which uses the
 * optional listener from setJumpListener.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.RefundReasonBean;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.corelib.utils.Log;

import java.util.List;

/**
 * 取消订单或申请退款的退货原因选择列表
 */
public final class RefundReasonAdapter extends RecyclerView.Adapter {
    /**
     * Fields without modifiers are package-private so the click listeners in this package can read
     * them. context, entity, pageFrom, orderId and orderType also feed the click-tracking label.
     */
    Context context;
    ApplyForRefundEntity entity;
    /**
     * Stays null when the entity is null, which leaves only the header row.
     */
    private List<RefundReasonBean> reasonList;
    /**
     * An index into reasonList, not an adapter position; -1 means no reason is selected.
     */
    int selectedPos;
    OnReasonSelectedListener selectListener;
    int pageFrom;
    String orderId;
    String orderType;

    public RefundReasonAdapter(Context context, ApplyForRefundEntity entity, OnReasonSelectedListener selectListener, int pageFrom, String orderId, String orderType) {
        this.context = context;
        this.entity = entity;
        if (entity != null) {
            this.reasonList = entity.refundReasonList;
        }
        selectedPos = -1;
        this.selectListener = selectListener;
        this.pageFrom = pageFrom;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(String reasonDesc, int reasonId);
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 1 is the header at position 0; every other position is a reason row of type 2.
        return position == 0 ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.order_cancel_head_item, parent, false));
        } else {
            return new ReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.apply_for_refund_select_reason_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycled holders keep the previous row's state, so each view's visibility is set in both
        // branches below.
        if (getItemViewType(position) == 1) {
            if (holder instanceof HeadViewHolder) {
                HeadViewHolder tempHolder = (HeadViewHolder) holder;
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.tip)) {
                        tempHolder.tipText.setVisibility(View.VISIBLE);
                        tempHolder.tipText.setText(entity.tip);
                    } else {
                        tempHolder.tipText.setVisibility(View.GONE);
                    }

                    // A new PictureAdapter is built on every header bind; a null or empty
                    // wareInfoList hides the strip instead.
                    if (entity.wareInfoList != null && entity.wareInfoList.size() > 0) {
                        tempHolder.horizonList.setVisibility(View.VISIBLE);
                        PictureAdapter pictureAdapter = new PictureAdapter(context, entity.wareInfoList);
                        tempHolder.horizonList.setAdapter(pictureAdapter);
                    } else {
                        tempHolder.horizonList.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.title)) {
                        tempHolder.titleText.setVisibility(View.VISIBLE);
                        tempHolder.titleText.setText(entity.title);
                        tempHolder.titleText.getPaint().setFakeBoldText(true);
                    } else {
                        tempHolder.titleText.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // 正常的Item
            if (holder instanceof ReasonViewHolder) {
                ReasonViewHolder tempHolder = (ReasonViewHolder) holder;
                // This shifts from adapter position to list index because the header takes
                // position 0. Adapter position 3 binds reasonList item 2, and that row shows
                // checked only when selectedPos is 2.
                position = position - 1;
                if (Log.D) {
                    Log.d("CancelReason", "bind holder position: " + position + " selectedPos: " + selectedPos);
                }
                tempHolder.checkBox.setChecked(selectedPos == position);
                // 状态显示
                if (reasonList != null) {
                    // Relies on getItemCount being reasonList.size() + 1, which keeps the shifted
                    // index inside the list.
                    final RefundReasonBean currentBean = reasonList.get(position);
                    if (currentBean != null) {
                        if (!TextUtils.isEmpty(currentBean.refundReasonDesc)) {
                            tempHolder.reasonText.setText(currentBean.refundReasonDesc);
                            tempHolder.reasonText.setVisibility(View.VISIBLE);
                        } else {
                            tempHolder.reasonText.setVisibility(View.GONE);
                        }
                        // A fresh listener per bind captures the current index and bean, so a
                        // recycled holder reports the reason it now shows.
                        tempHolder.checkBox.setOnClickListener(new ReasonCheckClickListener(this, tempHolder, position, currentBean));

                        // The tip area and arrow open only under the selected row, and only when
                        // its reason has a tip or a label. Every other row hides them.
                        if (position == selectedPos) {
                            if (!TextUtils.isEmpty(currentBean.tip) || !TextUtils.isEmpty(currentBean.showLabel)) {
                                tempHolder.tipLayout.setVisibility(View.VISIBLE);
                                tempHolder.arrowIcon.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(currentBean.tip)) {
                                    tempHolder.tipDesc.setText(currentBean.tip);
                                    tempHolder.tipDesc.setVisibility(View.VISIBLE);
                                } else {
                                    tempHolder.tipDesc.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(currentBean.showLabel)) {
                                    tempHolder.tipBtn.setText(currentBean.showLabel);
                                    tempHolder.tipBtn.setVisibility(View.VISIBLE);
                                    // The exposure event fires on every bind of a selected row
                                    // that has a label, so each notifyDataSetChanged sends it
                                    // again.
                                    MtaStats.sendExposureWithLabel(context, 19, currentBean.expoEventId, currentBean.expoEventParam);
                                    tempHolder.tipBtn.setOnClickListener(new ReasonJumpClickListener(this, currentBean));
                                } else {
                                    tempHolder.tipBtn.setVisibility(View.GONE);
                                }

                            } else {
                                tempHolder.tipLayout.setVisibility(View.GONE);
                                tempHolder.arrowIcon.setVisibility(View.GONE);
                            }
                        } else {
                            tempHolder.tipLayout.setVisibility(View.GONE);
                            tempHolder.arrowIcon.setVisibility(View.GONE);
                        }
                    }
                    // Set whenever reasonList exists, even when the bean at this index is null.
                    tempHolder.reasonText.setOnClickListener(new ReasonTextClickListener(this, tempHolder));
                }
            }
        }
    }

    /**
     * 跳转提醒回调
     */
    OnReasonJumpListener jumpListener = null;


    @Override
    public final int getItemCount() {
        // One extra row for the header; a null list still shows the header alone.
        return reasonList == null ? 1 : reasonList.size() + 1;
    }

    /**
     * Optional; while unset, tip-button taps are ignored.
     */
    public final void setJumpListener(OnReasonJumpListener listener) {
        this.jumpListener = listener;
    }

    /**
     * Package-private so the click listeners can reach checkBox.
     */
    final static class ReasonViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView reasonText;
        TextView tipDesc;
        Button tipBtn;
        ImageView arrowIcon;
        LinearLayout tipLayout;

        public ReasonViewHolder(View v) {
            super(v);
            checkBox = (CheckBox) v.findViewById(R.id.refund_reason_checkbox);
            reasonText = (TextView) v.findViewById(R.id.refund_reason_text);
            tipDesc = (TextView) v.findViewById(R.id.tip_desc);
            tipBtn = (Button) v.findViewById(R.id.tip_btn);
            arrowIcon = (ImageView) v.findViewById(R.id.ext_items_arrow);
            tipLayout = (LinearLayout) v.findViewById(R.id.refund_reason_tip);
        }
    }

    public interface OnReasonJumpListener {
        void onReasonJump(String jumpUrl, String jumpType, String showLabelId, String eventId, String eventParam);
    }

    /**
     * Holds the header's tip text, picture strip and title, all filled only at position 0.
     */
    private final static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tipText;
        HorizontalListView horizonList;
        TextView titleText;

        public HeadViewHolder(View v) {
            super(v);
            tipText = (TextView) v.findViewById(R.id.order_cancel_head_tip);
            horizonList = (HorizontalListView) v.findViewById(R.id.order_cancel_head_horizon_list);
            titleText = (TextView) v.findViewById(R.id.order_cancel_head_reason_title);
        }
    }
}
