/*
 * Renders one amount row of the order detail, a label with an optional icon and a value, and
 * reacts to taps on the label according to the template's opType. A tap can open a web page, jump
 * by URI, or show a freight breakdown dialog built from the floor data's mToastAmount. initData
 * caches the floor data so that the mCallBack runnable can reach mToastAmount at tap time.
 * doBusiness binds the texts and the click listener. showAmountDialog builds the dialog from
 * getFreightDetailView rows, and each row holds getFreightItemView sub-rows.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.PriceEntity;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * @Description 金额处理楼层
 */
public class AmountItemFloor extends AbstractOrderDetailFloor<AmountItemTemplate> {

    /**
     * Set in initData and read by mCallBack when the label is tapped, so the dialog uses whatever
     * mToastAmount the floor data holds at tap time.
     */
    OrderDetailFloorData mCommonFloorData;

    public AmountItemFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mFloorData instanceof OrderDetailFloorData) {
            mCommonFloorData = (OrderDetailFloorData) mFloorData;
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup group) {
        return inflate(R.layout.order_ware_price_sub_floor, group);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(AmountItemTemplate entity) {
        if (entity != null) {
            doBusiness(entity);
        }
    }

    /**
     * Shows the freight dialog only when the cached floor data has a mToastAmount. Tapping the
     * label with opType 1 or 4 runs this runnable.
     */
    final Runnable mCallBack = new Runnable() {
        @Override
        public void run() {
            if (mCommonFloorData != null && mCommonFloorData.mToastAmount != null) {
                showAmountDialog(mCommonFloorData.mToastAmount);
            }
        }
    };

    public void doBusiness(final AmountItemTemplate template) {
        // Needs the binder and common parameters set by the base constructor. Without them nothing
        // is bound, and any listener from an earlier bind stays on the label.
        if (mBindHelper == null || template == null || mCommonParam == null) {
            return;
        }

        // Held as final locals so the click listener reports the ids that were current at bind
        // time.
        final String orderId = mCommonParam.getOrderId();
        final String orderStatusId = mCommonParam.getOrderStatusId();

        // 设置文字和图片
        mBindHelper.findView(mRootView, R.id.ware_price_sub_floor).setPadding(
                FloorManager.dipSpacingMedium, FloorManager.dipSpacingSmall,
                FloorManager.dipSpacingMedium, FloorManager.dipSpacingSmall);

        // The label gets the icon from imgUrl and text style 2, and the value gets text style 1.
        // All of these binder calls act on the same root view.
        mBindHelper.setDrawables(mRootView, R.id.amount_label, "", template.imgUrl)
                .setText(mRootView, R.id.amount_label, template.t1)
                .setTextStyle(mRootView, R.id.amount_label, (byte) 2)

                .setText(mRootView, R.id.amount_value, template.t2)
                .setTextStyle(mRootView, R.id.amount_value, (byte) 1);

        mBindHelper.findView(mRootView, R.id.amount_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click parameter joins the status id and the order id with an underscore; for
                // example, status 16 and order 123 give 16_123.
                MtaTracker.trackClick(mContext, "Orderdetail_FreightInfo_New", orderStatusId + "_" + orderId, "OrderCenter_Detail_New");

                BaseActivity baseActivity = (BaseActivity) mBaseActivity;
                int opType = template.opType;
                String jumpUrl = template.jumpUrl;
                Runnable callBack = mCallBack;
                String alertEventParam = orderId;

                // A null activity stops the tap here, before any refresh event or navigation.
                if (baseActivity == null) {
                    return;
                }

                // Types 3 and 5, and type 4 when a callback exists, post a refresh event carrying
                // this order id before acting. Types 0, 1 and 2 act without posting it.
                if (3 == opType
                        || 5 == opType
                        || (4 == opType && callBack != null)) {

                    FloorViewBinder.postRefreshEvent(true, alertEventParam);
                }

                // Types 0 and 3 open jumpUrl in a web activity, 2 and 5 jump by URI, and 1 and 4
                // run the freight dialog callback. For example, opType 5 posts the refresh event
                // and then jumps by URI, while any value not listed does nothing.
                switch (opType) {
                    case 0:
                    case 3:
                        DeepLinkMHelper.startWebActivity(baseActivity, jumpUrl);
                        break;

                    case 2:
                    case 5:
                        OrderJumpHelper.jumpByUri(baseActivity, jumpUrl);
                        break;

                    case 1: // 运费弹层
                    case 4:
                        if (callBack != null) {
                            callBack.run();
                        }
                        break;
                }
            }
        });
    }

    final void showAmountDialog(final FreightInfo info) {
        // Returns without showing a dialog when NetworkUtils reports the activity as not valid.
        if (!NetworkUtils.isValid(mBaseActivity)) {
            return;
        }

        View freightView = inflate(R.layout.order_detail_freight_dialog, null);
        LinearLayout freightDetailListLl = (LinearLayout) freightView.findViewById(R.id.freight_detail_list);
        TextView freightDetailTipsTv = (TextView) freightView.findViewById(R.id.freight_detail_tips);
        if (info.list != null && info.list.size() > 0) {
            for (int i = 0; i < info.list.size(); i++) {
                FreightInfo.FreightDetail detail = info.list.get(i);
                if (detail != null) {
                    // The first row gets no top padding and every later row gets 10dp, so spacing
                    // appears only between rows. If the first entry is null, the next row still
                    // gets 10dp.
                    if (i == 0) {
                        freightDetailListLl.addView(getFreightDetailView(detail, 0));
                    } else {
                        freightDetailListLl.addView(getFreightDetailView(detail, 10));
                    }
                }
            }
        }

        // The tips line shows only when tips is non-empty, and it becomes clickable only when
        // tipUrl is also set. Empty tips hide the line.
        if (!TextUtils.isEmpty(info.tips)) {
            freightDetailTipsTv.setVisibility(View.VISIBLE);
            freightDetailTipsTv.setText(info.tips);
            if (!TextUtils.isEmpty(info.tipUrl)) {
                freightDetailTipsTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCommonParam != null) {
                            MtaTracker.trackClick(mBaseActivity, "Orderdetail_FreightPopup_Info_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId(), "OrderCenter_Detail_New");
                        }
                        OrderJumpHelper.openWebPage(mBaseActivity, info.tipUrl);
                    }
                });
            }
        } else {
            freightDetailTipsTv.setVisibility(View.GONE);
        }

        // The dialog is titled with info.title, holds the freight view, and has a single
        // acknowledge button.
        JDDialog jDialog = JDDialogFactory.getInstance()
                .createJdDialogWithStyle10(mBaseActivity, info.title, "", freightView, getResources().getString(R.string.lib_oc_i_know), "");
        // Layout params are set after the dialog takes the view but before show, so the content
        // fills its container.
        freightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        jDialog.show();
    }

    /**
     * Builds one freight row with the label, the formatted price and defSpace dp of top padding,
     * then adds a sub-row beneath it for each non-null subList entry.
     */
    private View getFreightDetailView(FreightInfo.FreightDetail detail, int defSpace) {
        View view = inflate(R.layout.order_detail_freight_item, null);
        view.setPadding(0, DPIUtil.dip2px(defSpace), 0, 0);
        TextView freightItemTitle = (TextView) view.findViewById(R.id.freight_item_title);
        TextView freightItemPrice = (TextView) view.findViewById(R.id.freight_item_price);
        LinearLayout freightListLl = (LinearLayout) view.findViewById(R.id.freight_item_list);
        freightItemTitle.setText(detail.label);
        freightItemPrice.setText(NetworkUtils.formatPrice(mBaseActivity, detail.value));
        // The sub-list container is made visible only when entries exist; otherwise its visibility
        // is left as the layout defines it.
        if (detail.subList != null && detail.subList.size() > 0) {
            freightListLl.setVisibility(View.VISIBLE);
            for (PriceEntity entity : detail.subList) {
                if (entity != null) {
                    freightListLl.addView(getFreightItemView(entity));
                }
            }
        }
        return view;
    }

    /**
     * Sub-rows clear their padding and use the same grey colour and 16 sp text for both the label
     * and the price.
     */
    private View getFreightItemView(PriceEntity entity) {
        View view = View.inflate(mBaseActivity, R.layout.order_detial_label_item, null);
        TextView keyTv = (TextView) view.findViewById(R.id.item_label);
        TextView valueTv = (TextView) view.findViewById(R.id.item_value);
        view.setPadding(0, 0, 0, 0);
        keyTv.setText(entity.label);
        keyTv.setTextColor(ContextCompat.getColor(mBaseActivity, com.weltetia.common.R.color.c_848689));
        keyTv.setTextSize(16);
        valueTv.setText(NetworkUtils.formatPrice(mBaseActivity, entity.value));
        valueTv.setTextColor(ContextCompat.getColor(mBaseActivity, com.weltetia.common.R.color.c_848689));
        valueTv.setTextSize(16);
        return view;
    }

}
