/*
 * Drives a RecyclerView for choosing a refund or cancel reason. Adapter position 0 is a header
 * built from the ApplyForRefundEntity's tip, product picture strip and title, and each later
 * position shows one entry of its cancelReasonItemDTOList, shifted by one. A single choice is kept
 * in mSelectedPos: toggling a reason's checkbox updates it, reports the choice through
 * OnCheckedListener and redraws the whole list. After the redraw only the chosen row opens its tip
 * area and optional jump button. Taps on that button go to the OnClickBtnListener given to
 * setOnClickBtnListener, and selections and button displays are logged through
 * OrderCenterMtaManager.
 */
package com.jd.lib.ordercenter.myorderdetail.presenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.myorderdetail.adapter.PictureAdapter;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.RefundReasonBean;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.sdk.oklog.OKLog;

import java.util.List;

public class RefundReasonAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RefundReasonBean> mReasons;
    private OnCheckedListener onCheckedListener;
    private ApplyForRefundEntity applyForRefundEntity;

    private static final int TYPE_CANCEL_HEAD = 1;
    private static final int TYPE_CANCEL_REASON = 2;
    private RefundReasonAdapter.OnClickBtnListener onClickBtnListener = null;

    /**
     * Index into mReasons of the chosen reason, not an adapter position, or -1 when nothing is
     * chosen. It starts at -1, so no row is checked at first.
     */
    private int mSelectedPos;

    private int orderStateId;
    private String orderId;
    private String sourceName;

    public RefundReasonAdapter(Context context, ApplyForRefundEntity applyForRefundEntity, OnCheckedListener onCheckedListener, int orderStateId, String orderId, String sourceName){
        mContext = context;
        this.applyForRefundEntity = applyForRefundEntity;
        // When the entity or its value is null, mReasons stays null and getItemCount yields only
        // the header row.
        if(applyForRefundEntity!=null&&applyForRefundEntity.value!=null) {
            mReasons = applyForRefundEntity.value.cancelReasonItemDTOList;
        }
        mSelectedPos = -1;
        this.onCheckedListener = onCheckedListener;
        this.orderStateId = orderStateId;
        this.orderId = orderId;
        this.sourceName = sourceName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_CANCEL_HEAD) {
            return new CancelHolder(LayoutInflater.from(mContext).inflate(R.layout.order_cancel_head_item, parent, false));
        }

        return new ReasonHolder(LayoutInflater.from(mContext).inflate(R.layout.apply_for_refund_select_reason_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderArg, int position) {
        if(getItemViewType(position) == TYPE_CANCEL_HEAD) {
            bindCancelHolder((CancelHolder)holderArg, position);
        }else {
            // Reasons are shifted by one because the header takes position 0, so adapter position
            // 3 binds mReasons.get(2).
            bindReasonHolder((ReasonHolder)holderArg, position - 1);
        }
    }

    private void bindReasonHolder(final ReasonHolder holder, final int position) {
        if (OKLog.D) {
            OKLog.d("CancelReason", "bind holder position: " + position + " selectedPos: " + mSelectedPos);
        }
        // Holders are recycled, so the checked state is set again on every bind from mSelectedPos
        // alone rather than left from an earlier row.
        holder.checkBox.setChecked(mSelectedPos == position);

        if(mReasons != null) {
            final RefundReasonBean refundReasonBean = mReasons.get(position);

            if(refundReasonBean!=null) {
                if (!TextUtils.isEmpty(refundReasonBean.refundReasonDesc)) {
                    holder.tvReason.setText(refundReasonBean.refundReasonDesc);
                    holder.tvReason.setVisibility(View.VISIBLE);
                } else {
                    holder.tvReason.setVisibility(View.GONE);
                }

                // A CheckBox toggles itself before onClick runs, so isChecked() reads the new
                // state. A fresh check makes this row the choice; an uncheck clears mSelectedPos
                // and reports an empty description with the same reason id.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.checkBox.isChecked()) {
                            mSelectedPos = position;
                            onCheckedListener.onChecked(refundReasonBean.refundReasonDesc, refundReasonBean.refundReasonId);

                            // The event parameter joins order state, order id, tipId, source name
                            // and reason id with underscores, e.g. 3, "A", "t", "s", 7 gives
                            // "3_A_t_s_7".
                            OrderCenterMtaManager.mtaClick(mContext, "OrderCancelorRefund_Reason", orderStateId + "_" + orderId + "_" + applyForRefundEntity.value.tipId + "_" + sourceName + "_" + refundReasonBean.refundReasonId, "OrderCenter_CancelorRefund");
                        } else {
                            onCheckedListener.onChecked("", refundReasonBean.refundReasonId);
                            mSelectedPos = -1;
                        }
                        // Redrawing every row unchecks and collapses the previously chosen one,
                        // which keeps the selection single.
                        notifyDataSetChanged();
                    }
                });

                // Only the chosen row shows the tip area and arrow, and only when its tip or
                // showLabel is non-empty. Other rows hide both, which also resets recycled
                // holders.
                if (position == mSelectedPos) {
                    if (TextUtils.isEmpty(refundReasonBean.tip) && TextUtils.isEmpty(refundReasonBean.showLabel)) {
                        holder.tipLayout.setVisibility(View.GONE);
                        holder.arrowIcon.setVisibility(View.GONE);
                    } else {
                        holder.tipLayout.setVisibility(View.VISIBLE);
                        holder.arrowIcon.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(refundReasonBean.tip)) {
                            holder.tvTip.setText(refundReasonBean.tip);
                            holder.tvTip.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvTip.setVisibility(View.GONE);
                        }

                        if(!TextUtils.isEmpty(refundReasonBean.showLabel)) {
                            holder.jumpBtn.setText(refundReasonBean.showLabel);
                            holder.jumpBtn.setVisibility(View.VISIBLE);

                            // This exposure event fires whenever the chosen row is bound with a
                            // label, so each notifyDataSetChanged that rebinds it logs it again.
                            OrderCenterMtaManager.mtaClick(mContext, refundReasonBean.expoEventId, refundReasonBean.expoEventParam, "OrderCenter_CancelorRefund");

                            holder.jumpBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button does nothing until a listener has been set,
                                    // because onClickBtnListener starts as null.
                                    if (onClickBtnListener != null) {
                                        onClickBtnListener.onBtnClick(refundReasonBean.jumpUrl, refundReasonBean.jumpType, refundReasonBean.showLabelId, refundReasonBean.eventId, refundReasonBean.eventParam);
                                    }
                                }
                            });
                        } else {
                            holder.jumpBtn.setVisibility(View.GONE);
                        }

                    }
                } else {
                    holder.tipLayout.setVisibility(View.GONE);
                    holder.arrowIcon.setVisibility(View.GONE);
                }
            }

            // Tapping the reason text calls performClick on the checkbox, which toggles it and
            // runs the same selection path as a direct tap.
            holder.tvReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OKLog.D) {
                        OKLog.d("CancelReason", "on text click.");
                    }

                    holder.checkBox.performClick();
                }
            });
        }
    }

    /**
     * When the entity or its value is missing, the method returns early and the header views keep
     * their layout defaults.
     */
    private void bindCancelHolder(CancelHolder holder, int position) {
        if(applyForRefundEntity == null || applyForRefundEntity.value == null) {
            return;
        }

        if(!TextUtils.isEmpty(applyForRefundEntity.value.tip)) {
            holder.cancelTip.setVisibility(View.VISIBLE);
            holder.cancelTip.setText(applyForRefundEntity.value.tip);
        }else {
            holder.cancelTip.setVisibility(View.GONE);
        }

        if(applyForRefundEntity.value!=null && applyForRefundEntity.value.wareInfoList !=null && applyForRefundEntity.value.wareInfoList.size() > 0) {
            holder.wareListView.setVisibility(View.VISIBLE);
            // A new PictureAdapter is created on each header bind, so the picture strip always
            // reflects the current wareInfoList.
            PictureAdapter adapter = new PictureAdapter(mContext, applyForRefundEntity.value.wareInfoList);
            holder.wareListView.setAdapter(adapter);
        }else {
            holder.wareListView.setVisibility(View.GONE);
        }

        if(applyForRefundEntity.value!=null && !TextUtils.isEmpty(applyForRefundEntity.value.title)) {
            holder.reasonTitle.setVisibility(View.VISIBLE);
            holder.reasonTitle.setText(applyForRefundEntity.value.title);
            holder.reasonTitle.getPaint().setFakeBoldText(true);
        }else {
            holder.reasonTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is one header plus one row per reason; the header is counted even when the
        // reason list is null.
        return mReasons == null ? 1 : mReasons.size() + 1;
    }

    public void setOnClickBtnListener(RefundReasonAdapter.OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }
    
    /**
     * Receives the chosen reason's jump target and tracking fields when its tip button is tapped.
     */
    public interface OnClickBtnListener {
        void onBtnClick(String url, String jumpType, String showLabelId, String eventId, String eventParam);
    }

    /**
     * checkedContent is the reason description on selection and an empty string on deselection;
     * reasonId is given in both cases.
     */
    public interface OnCheckedListener{
        void onChecked(String checkedContent, int reasonId);
    }

    /**
     * Looks up a reason row's views once per inflated layout so that binding only sets their
     * content.
     */
    private class ReasonHolder extends RecyclerView.ViewHolder{

        public CheckBox checkBox;
        public TextView tvReason;
        public TextView tvTip;
        public Button jumpBtn;
        public ImageView arrowIcon;
        public LinearLayout tipLayout;

        ReasonHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.refund_reason_checkbox);
            tvReason = view.findViewById(R.id.refund_reason_text);
            tvTip = view.findViewById(R.id.tip_desc);
            jumpBtn = view.findViewById(R.id.tip_btn);
            arrowIcon = view.findViewById(R.id.ext_items_arrow);
            tipLayout = view.findViewById(R.id.refund_reason_tip);
        }
    }

    /**
     * Holds the header's tip text, horizontal picture list and title views.
     */
    private class CancelHolder extends RecyclerView.ViewHolder {

        public TextView cancelTip;
        public HorizontalListView wareListView;
        public TextView reasonTitle;

        public CancelHolder(View itemView) {
            super(itemView);

            cancelTip = itemView.findViewById(R.id.order_cancel_head_tip);
            wareListView = itemView.findViewById(R.id.order_cancel_head_horizon_list);
            reasonTitle = itemView.findViewById(R.id.order_cancel_head_reason_title);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a reason row.
        if(position == 0) {
            return TYPE_CANCEL_HEAD;
        }else {
            return TYPE_CANCEL_REASON;
        }
    }
}
