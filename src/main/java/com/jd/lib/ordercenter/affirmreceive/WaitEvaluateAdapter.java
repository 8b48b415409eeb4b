/*
 * Binds the list of commodities waiting to be evaluated to RecyclerView rows. Each row shows the
 * product image, the item's message or a default hint, and an evaluate button with the item's
 * label or a default string. The button is enabled only when evaluationState is 2. Ware id and
 * position are stored as view tags for the shared EvaluateClickListener. An exposure statistic is
 * sent on each bind.
 */
package com.jd.lib.ordercenter.affirmreceive;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

public final class WaitEvaluateAdapter extends RecyclerView.Adapter<WaitEvaluateViewHolder> {
    private Context context;

    /**
     * This may be null; getItemCount then reports 0, so onBindViewHolder is never reached with a
     * null list.
     */
    private List<WaitEvaluateCommodity> commodities;

    private JDDisplayImageOptions imageOptions;

    private EvaluateClickListener listener;

    private String orderId;

    public WaitEvaluateAdapter(Context context, List<WaitEvaluateCommodity> commodities, EvaluateClickListener listener, String orderId) {
        this.context = context;
        this.commodities = commodities;
        this.listener = listener;
        this.orderId = orderId;
    }

    /**
     * This only swaps the reference and sends no change notification.
     */
    public final void setCommodities(List<WaitEvaluateCommodity> commodities) {
        this.commodities = commodities;
    }

    @Override
    public final int getItemCount() {
        return commodities == null ? 0 : commodities.size();
    }

    @Override
    public final void onBindViewHolder(WaitEvaluateViewHolder holder, final int position) {
        if (position < this.commodities.size()) {
            if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Position 1 gets the firstWaitEvaluateCommodityMarginLeft dimension; every other
                // position, including 0, gets notFirstWaitEvaluateCommodityMarginLeft.
                if (1 == position) {
                    layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.firstWaitEvaluateCommodityMarginLeft), 0, 0, 0);
                } else {
                    layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.notFirstWaitEvaluateCommodityMarginLeft), 0, 0, 0);
                }
            }

            WaitEvaluateCommodity waitEvaluateCommodity = this.commodities.get(position);
            if (waitEvaluateCommodity != null) {
                JDImageUtils.displayImage(waitEvaluateCommodity.getImages(), holder.imageView, imageOptions);
                holder.imageView.setTag(R.id.commodityId, waitEvaluateCommodity.getWareId());
                // The image always carries position 0, while the button below carries the row's
                // real position.
                holder.imageView.setTag(R.id.commodityPosition, 0);
                if (!TextUtils.isEmpty(waitEvaluateCommodity.getEachMsg())) {
                    holder.messageView.setText(waitEvaluateCommodity.getEachMsg());
                } else {
                    holder.messageView.setText(context.getString(R.string.defaultEvaluateHint));
                }
                if (!TextUtils.isEmpty(waitEvaluateCommodity.getEvaluationButton())) {
                    holder.evaluateButton.setText(waitEvaluateCommodity.getEvaluationButton());
                } else {
                    holder.evaluateButton.setText(context.getString(R.string.alreadyEvaluate));
                }
                holder.evaluateButton.setTag(R.id.commodityId, waitEvaluateCommodity.getWareId());
                holder.evaluateButton.setTag(R.id.commodityPosition, position);
                // This fires on every bind, so a row scrolled back into view reports its exposure
                // again.
                MtaStats.sendExposureWithLabel(context,
                        12,
                        "OrderSuccess_GotoCommentExpo",
                        EvaluateMtaParam.build(holder.evaluateButton, orderId));
                // Only state 2 enables the button in dark text; any other value disables it and
                // greys the text.
                if (waitEvaluateCommodity.getEvaluationState() == 2) {
                    holder.evaluateButton.setEnabled(true);
                    holder.evaluateButton.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_232326));
                } else {
                    holder.evaluateButton.setEnabled(false);
                    holder.evaluateButton.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_C8C8C9));
                }
            }
        }
    }

    @Override
    public final WaitEvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The options are rebuilt for each new holder and kept in the field that onBindViewHolder
        // reads. Binding therefore relies on a holder having been created first.
        imageOptions = new JDDisplayImageOptions().displayer(
                new JDRoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(R.dimen.commodityIcoRound)));

        // The row is inflated with attachToRoot false so that RecyclerView adds it itself. The one
        // listener is handed to every holder.
        WaitEvaluateViewHolder viewHolder = new WaitEvaluateViewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.wait_evaluate_commodity_item, parent, false), listener);
        return viewHolder;
    }
}
