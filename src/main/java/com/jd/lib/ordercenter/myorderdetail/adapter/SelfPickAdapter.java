/*
 * Binds self-pickup sites into rows created through BaseQuickAdapter. Each row shows the site
 * name, pickup time, a call icon, the address and any unavailability message. One listener from
 * setClickListener is attached to both the row and the call icon. The row's tag holds the SelfPick
 * and the icon's tag holds the phone number string, so the listener can tell them apart by the
 * tag's type. Available sites are colored by whether their siteId equals the value from
 * setSelectedSiteId; unavailable sites are greyed with c_bfbfbf. convert reads both setters'
 * values only at bind time.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * 到店自提的适配器
 */
public final class SelfPickAdapter extends BaseQuickAdapter<SelfPick, SelfPickAdapter.SelfPickViewHolder> {

    /**
     * Shared by the main layout and the call icon of every row.
     */
    private View.OnClickListener clickListener;
    /**
     * Used as the Context for the color lookups in convert.
     */
    private BaseActivity activity;
    /**
     * Compared against SelfPick.siteId, and holds 0 until setSelectedSiteId is called.
     */
    private int selectedSiteId;

    /**
     * Caches the row's views once so convert doesn't look them up on every bind.
     */
    static final class SelfPickViewHolder extends BaseViewHolder {
        protected View mainLayout;
        protected TextView nameText;
        protected TextView timeText;
        protected ImageView callIcon;
        protected TextView addressText;
        protected TextView distanceText;
        protected TextView rangePromptText;
        protected ImageView addressTagIcon;
        protected ImageView distanceIcon;

        public SelfPickViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.self_pick_main_layout);
            nameText = (TextView) view.findViewById(R.id.self_pick_name);
            timeText = (TextView) view.findViewById(R.id.self_pick_time);
            callIcon = (ImageView) view.findViewById(R.id.self_pick_call);
            addressText = (TextView) view.findViewById(R.id.self_pick_address);
            distanceText = (TextView) view.findViewById(R.id.self_pick_distance);
            rangePromptText = (TextView) view.findViewById(R.id.self_pick_range_prompt);
            addressTagIcon = (ImageView) view.findViewById(R.id.select_address_tag_icon);
            distanceIcon = (ImageView) view.findViewById(R.id.self_pick_distance_icon);
        }
    }

    public SelfPickAdapter(BaseActivity activity, int layoutResId, ArrayList<SelfPick> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their colors until they are
     * redrawn.
     */
    public final void setSelectedSiteId(int selectedSiteId) {
        this.selectedSiteId = selectedSiteId;
    }

    /**
     * Makes the base adapter create SelfPickViewHolder, which convert binds.
     */
    @Override
    protected final SelfPickViewHolder createBaseViewHolder(View view) {
        return new SelfPickViewHolder(view);
    }


    @Override
    protected final void convert(SelfPickViewHolder selfPickViewHolder, SelfPick selfPick) {
        // Null items are not bound.
        if (selfPick != null) {
            selfPickViewHolder.mainLayout.setOnClickListener(clickListener);
            // The tag carries the SelfPick so the shared listener can find which site was tapped.
            selfPickViewHolder.mainLayout.setTag(selfPick);
            selfPickViewHolder.nameText.setText(selfPick.siteName);
            String pickTime = selfPick.getPickTime();
            if (!TextUtils.isEmpty(pickTime)) {
                selfPickViewHolder.timeText.setText(pickTime);
                selfPickViewHolder.timeText.setVisibility(View.VISIBLE);
            } else {
                selfPickViewHolder.timeText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(selfPick.telephone)) {
                // The phone number rides in the icon's tag for the listener. A site without a
                // number hides the icon, and its row then has no second tap target.
                selfPickViewHolder.callIcon.setTag(selfPick.telephone);
                selfPickViewHolder.callIcon.setVisibility(View.VISIBLE);
                selfPickViewHolder.callIcon.setOnClickListener(clickListener);
            } else {
                selfPickViewHolder.callIcon.setVisibility(View.GONE);
            }

            selfPickViewHolder.addressText.setText(selfPick.address);
            // An empty or null unavailableMsg hides the prompt; this is checked separately from
            // selfpickAvailable.
            if (!TextUtils.isEmpty(selfPick.unavailableMsg)) {
                selfPickViewHolder.rangePromptText.setText(selfPick.unavailableMsg);
                selfPickViewHolder.rangePromptText.setVisibility(View.VISIBLE);
            } else {
                selfPickViewHolder.rangePromptText.setVisibility(View.GONE);
            }
            // Every branch sets all three text colors and the tag icon, because recycled holders
            // keep the previous site's styling. INVISIBLE keeps the icon's space in the layout.
            if (selfPick.selfpickAvailable) {
                // Only an available site can show as selected; a matching siteId on an unavailable
                // site still gets the grey styling.
                if (selectedSiteId == selfPick.siteId) {
                    selfPickViewHolder.nameText.setTextColor(ContextCompat.getColor(activity,
                            com.weltetia.common.R.color.c_f23030));
                    selfPickViewHolder.addressTagIcon.setVisibility(View.VISIBLE);
                } else {
                    selfPickViewHolder.addressTagIcon.setVisibility(View.INVISIBLE);
                    selfPickViewHolder.nameText.setTextColor(ContextCompat.getColor(activity,
                            com.weltetia.common.R.color.c_232326));
                }
                selfPickViewHolder.timeText.setTextColor(ContextCompat.getColor(activity,
                        com.weltetia.common.R.color.c_868489));
                selfPickViewHolder.addressText.setTextColor(ContextCompat.getColor(activity,
                        com.weltetia.common.R.color.c_868489));
            } else {
                selfPickViewHolder.addressTagIcon.setVisibility(View.INVISIBLE);
                selfPickViewHolder.nameText.setTextColor(ContextCompat.getColor(activity,
                        com.weltetia.common.R.color.c_bfbfbf));
                selfPickViewHolder.timeText.setTextColor(ContextCompat.getColor(activity,
                        com.weltetia.common.R.color.c_bfbfbf));
                selfPickViewHolder.addressText.setTextColor(ContextCompat.getColor(activity,
                        com.weltetia.common.R.color.c_bfbfbf));
            }
        }

    }
}
