/*
 * Renders one ordered item on the order-detail page (image, name with optional dynamic icons,
 * property text, price, picture mark and up to three action buttons) and makes a tap on the item
 * raise the product-detail jump event. showData hands the template's WareInfo to doBusiness, which
 * binds views on mRootView through mBindHelper and then calls onHandBtn. onHandBtn resets the
 * button slots and passes each button to handleBtn by its showLabelId. Label id 19000 drives a
 * collapsible service section through the template's FloorToggleController, and
 * updateServiceBtnStyle plus the two Mta methods restyle and report that entry.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorToggleController;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

/**
 * 商品信息楼层
 */
public class WareInfoFloor extends AbstractOrderDetailFloor<WareInfoTemplate> {

    /**
     * Read once in the constructor and used in the tracking labels built for the item, service
     * entry exposure and service entry clicks; stays null when mCommonParam was null.
     */
    private String orderStatusId;

    /**
     * Taken from the template in showData only when the ware has a serviceModel; handleBtn shows
     * the service button for label id 19000 only if this is non-null.
     */
    FloorToggleController mServiceHelper;

    String orderId;

    private String orderType;

    /**
     * Caches order id, status id and type from mCommonParam so later listeners and tracking labels
     * do not re-read it; if mCommonParam is null these stay null and any label concatenating them
     * contains the text "null".
     */
    public WareInfoFloor(Context context, OrderDetailFloorData floorData, String floorKey, ViewGroup rootView) {
        super(context, floorData, floorKey, rootView);
        if (mCommonParam != null) {
            orderId = mCommonParam.getOrderId();
            orderStatusId = mCommonParam.getOrderStatusId();
            orderType = String.valueOf(mCommonParam.getOrderType());
        }
    }

    protected void initView() {

    }

    @Override
    public void showData(WareInfoTemplate floorTemplate) {
        // Nothing is bound without a WareInfo, so the views keep whatever an earlier bind left in
        // them.
        if (floorTemplate == null || floorTemplate.data == null || floorTemplate.data.wareInfo == null) {
            return;
        }
        // Assigned before doBusiness because handleBtn, reached from doBusiness, reads
        // mServiceHelper to decide whether the service button is shown.
        if (floorTemplate.data.wareInfo.serviceModel != null) {
            mServiceHelper = floorTemplate.getServiceHelper();
        }
        doBusiness(floorTemplate, floorTemplate.data.wareInfo);
    }

    @Override
    public ViewGroup createRootView(ViewGroup floorContent) {
        return inflate(R.layout.ware_info_floor, floorContent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    public void doBusiness(WareInfoTemplate template, WareInfo wareInfo) {
        // All four are dereferenced below, including mCommonParam.isSamOrder() in the click label,
        // so any null aborts the whole bind.
        if (mBindHelper == null || mCommonParam == null || template == null || wareInfo == null) {
            return;
        }

        // The name set here is a plain first pass; it is overwritten just below once the TextView
        // is fetched.
        mBindHelper.setImageIcon(mRootView, R.id.ware_info_image, wareInfo.imageurl)
                .setText(mRootView, R.id.ware_info_name, wareInfo.getName())
                .setTextStyle(mRootView, R.id.ware_info_name, (byte) 3)
                .setText(mRootView, R.id.ware_info_sub, wareInfo.propertyExt)
                .setTextStyle(mRootView, R.id.ware_info_sub, (byte) 3)
                .setText(mRootView, R.id.ware_info_price, wareInfo.getJdPriceForShow())
                .setTextStyle(mRootView, R.id.ware_info_price, (byte) 1)
                .setTextOrHide(mRootView, R.id.ware_info_image_text, wareInfo.warePicMarkInfo);

        TextView tv = (TextView) mBindHelper.findView(mRootView, R.id.ware_info_name);

        // With a non-empty dynamicIcons list, UnIconConfigHelper builds a spannable from the icons
        // and the name for this TextView; otherwise the plain name is set again.
        if (wareInfo.dynamicIcons != null && wareInfo.dynamicIcons.size() > 0) {
            tv.setText(UnIconConfigHelper.getSpanableString(
                    wareInfo.dynamicIcons, wareInfo.getName(), tv));
        } else {
            tv.setText(wareInfo.getName());
        }
        // 商品跳详情，添加 ware 跳转的 extras
        OrderDetailEvent event = new OrderDetailEvent("od_jump_to_product_detail", orderId);
        // The extras carry id, name and image so the receiver of the jump event has the ware
        // without another lookup.
        event.extras = new Bundle();
        event.extras.putLong("wareId", wareInfo.wareId);
        event.extras.putString("wareName", wareInfo.getName());
        event.extras.putString("wareImg", wareInfo.imageurl);

        // The item tap is wired only if the network is up at bind time; otherwise the item keeps
        // no action from this call. The label joins ware id, status id, order id and a 1/0 flag,
        // e.g. ware 123, status 5, order 9001, sam order gives "123_5_9001_1".
        if (NetworkUtils.isAvailable(mBaseActivity)) {
            mBindHelper.setActionWithType(mBaseActivity, mRootView,
                    R.id.ware_info_item, wareInfo.wareOpType, wareInfo.wareUrl, event,
                    "Orderdetail_Product_New", wareInfo.wareId + "_" + orderStatusId
                            + "_" + orderId + "_" + (mCommonParam.isSamOrder() ? "1" : "0"),
                    orderId);
        }

        // Runs last so the buttons are laid out after the item views are bound.
        onHandBtn(wareInfo);
    }

    private void onHandBtn(final WareInfo wareInfo) {
        // Every slot is hidden first so a rebind starts clean; handleBtn's default branch depends
        // on this, since it picks btn2 only when btn1 is already visible.
        mBindHelper.setVisible(mRootView, R.id.order_detail_ware_info_floor_btn1, false);
        mBindHelper.setVisible(mRootView, R.id.order_detail_ware_info_floor_btn2, false);
        mBindHelper.setVisible(mRootView, R.id.order_detail_ware_info_floor_service_btn, false);
        List<OrderButtonEntity> buttons = wareInfo.wareButtons;

        if (buttons == null || buttons.isEmpty()) {
            ViewVisibilityUtils.hide(
                    (View) mBindHelper.findView(mRootView, R.id.ware_info_floor_button_container));
            return;
        }

        ViewVisibilityUtils.show(
                (View) mBindHelper.findView(mRootView, R.id.ware_info_floor_button_container));
        // 最多处理前 3 个按钮
        int size = buttons.size();
        // Only the first three entries are handled, so a fourth and later button never appears;
        // the list itself is not trimmed.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            handleBtn(wareInfo, buttons.get(i));
        }
    }

    private void handleBtn(final WareInfo wareInfo, final OrderButtonEntity button) {
        if (button == null || wareInfo == null) {
            return;
        }

        final int buttonId;
        final FloorMta btnEvent = button.btnEvent;

        // Label id 16000 always takes btn1, 19000 takes the service button, and every other id
        // takes btn1, or btn2 when btn1 is already shown by an earlier button in the same pass.
        switch (button.showLabelId) {
            case 16000:
                buttonId = R.id.order_detail_ware_info_floor_btn1;
                mBindHelper.setStatusText(mRootView, buttonId, String.valueOf(button.state), button.showLabel)
                        .setTextStyle(mRootView, buttonId, (byte) 3);

                // opType 为 1 或 4 时在本地处理点击
                if (TextUtils.equals("1", button.opType) || TextUtils.equals("4", button.opType)) {
                    mBindHelper.findView(mRootView, buttonId).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (button.btnEvent != null) {
                                MtaStats.sendClickWithLabel(mBaseActivity, 10,
                                        button.btnEvent.clickPoint, button.btnEvent.clickParam);
                            }
                            // The add-to-cart recall gets the item image view only if the found
                            // view is really an ImageView; otherwise the tap sends just the
                            // tracking click.
                            if (mBindHelper.findView(mRootView, R.id.ware_info_image) instanceof ImageView) {
                                mCommonParam.getRecall().addCartClick(wareInfo.wareId, wareInfo.imageurl,
                                        (ImageView) mBindHelper.findView(mRootView, R.id.ware_info_image));
                            }
                        }
                    });
                } else {
                    // For other opTypes the link is bound only when the network is up at bind
                    // time; a missing btnEvent gives empty click point and param.
                    if (NetworkUtils.isAvailable(mBaseActivity)) {
                        mBindHelper.setActionLink(mBaseActivity, mRootView, buttonId, button.opType, button.url,
                                button.btnEvent == null ? "" : button.btnEvent.clickPoint,
                                button.btnEvent == null ? "" : button.btnEvent.clickParam,
                                orderId);
                    }
                }

                // Exposure is queued only if btn1 ended up visible and both the manager and the
                // event exist.
                if (mBindHelper.isVisible(mRootView, buttonId) && mExpoMtaManager != null && button.btnEvent != null) {
                    mExpoMtaManager.addExposure(mBaseActivity, button.btnEvent.exPoint, button.btnEvent.exParam);
                }
                break;
            case 19000:
                // Without a toggle controller the service button stays hidden even though the
                // server sent it.
                if (mServiceHelper == null) {
                    mBindHelper.setVisible(mRootView, R.id.order_detail_ware_info_floor_service_btn, false);
                } else {
                    mBindHelper.setVisible(mRootView, R.id.order_detail_ware_info_floor_service_btn, true);
                    mBindHelper.setText(mRootView, R.id.order_detail_ware_info_service_txt, button.showLabel);
                    // The debouncing listener drops rapid repeat taps; each accepted tap flips the
                    // section for this order, then restyles and reports using the new expanded
                    // state.
                    mBindHelper.findView(mRootView, R.id.order_detail_ware_info_floor_service_btn).setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if (mServiceHelper != null) {
                                mServiceHelper.toggleExpand(orderId);
                                updateServiceBtnStyle(mServiceHelper.isExpanded());
                                expoServiceEntryMta(wareInfo, mServiceHelper.isExpanded());
                                clickServiceEntryMta(wareInfo, mServiceHelper.isExpanded());
                            }
                        }
                    });
                    // Styles and reports the current state once at bind time so the entry matches
                    // the controller before any tap.
                    updateServiceBtnStyle(mServiceHelper.isExpanded());
                    expoServiceEntryMta(wareInfo, mServiceHelper.isExpanded());
                }
                break;
            default:
                buttonId = mBindHelper.isVisible(mRootView, R.id.order_detail_ware_info_floor_btn1) ?
                        R.id.order_detail_ware_info_floor_btn2 : R.id.order_detail_ware_info_floor_btn1;
                mBindHelper.setStatusText(mRootView, buttonId, String.valueOf(button.state), button.showLabel)
                        .setTextStyle(mRootView, buttonId, (byte) 3);
                if (NetworkUtils.isAvailable(mBaseActivity)) {
                    mBindHelper.setActionLink(mBaseActivity, mRootView, buttonId,
                            button.opType, button.url,
                            (btnEvent == null ? "" : btnEvent.clickPoint),
                            (btnEvent == null ? "" : btnEvent.clickParam),
                            orderId);
                }
                // hasExpoMta lives on the WareInfo, so this exposure is sent at most once per ware
                // object across rebinds and across its default-branch buttons, and is sent
                // directly rather than queued on mExpoMtaManager.
                if (!wareInfo.hasExpoMta && mExpoMtaManager != null && btnEvent != null) {
                    MtaStats.sendExposureWithLabel(mBaseActivity, 10,
                            btnEvent.exPoint, btnEvent.exParam);
                    wareInfo.hasExpoMta = true;
                }
                break;
        }


    }

    /**
     * 更新客服中心样式
     */
    final void updateServiceBtnStyle(boolean expand) {
        // The LayoutParams are cast to LinearLayout.LayoutParams, so the service button must sit
        // inside a LinearLayout.
        TextView arrow = (TextView) mBindHelper.findView(mRootView, R.id.order_detail_ware_info_service_txt);
        LinearLayout btnLayout = (LinearLayout) mBindHelper.findView(mRootView, R.id.order_detail_ware_info_floor_service_btn);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnLayout.getLayoutParams();
        // Expanded: the button is 92dp wide with its contents pushed to the top and itself to the
        // bottom of its parent, 2dp spacing on the button and 10dp on the text, and the
        // collapsed-arrow icon.
        if (expand) {
            btnLayout.setBackgroundResource(R.drawable.ware_info_floor_service_btn_expand_bg);
            ViewVisibilityUtils.applySpacing(btnLayout, DPIUtil.dip2px(2));
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_order_ware_service_collapsed_arrow, 0);
            btnLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            ViewVisibilityUtils.applySpacing(arrow, DPIUtil.dip2px(10));
            params.width = DPIUtil.dip2px(92);
            btnLayout.setLayoutParams(params);
        } else {
            // Collapsed: the button is 82dp wide and centered, 12dp spacing on the button and none
            // on the text, and the expand-arrow icon on the text.
            btnLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            btnLayout.setBackgroundResource(R.drawable.order_detail_ware_info_button_selector);
            ViewVisibilityUtils.applySpacing(btnLayout, DPIUtil.dip2px(12));
            arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lib_order_ware_service_expand_arrow, 0);
            params.gravity = Gravity.CENTER;
            ViewVisibilityUtils.applySpacing(arrow, 0);
            params.width = DPIUtil.dip2px(82);
            btnLayout.setLayoutParams(params);
        }
    }

    final void expoServiceEntryMta(WareInfo wareInfo, boolean expo) {
        // Nothing is reported unless the service model has a non-empty exposure point.
        if (wareInfo != null && wareInfo.serviceModel != null && !TextUtils.isEmpty(wareInfo.serviceModel.exPoint)) {
            // The model's own exposure goes out only when expanded; the generic service-centre
            // exposure, labelled statusId_orderId_orderType_wareId, goes out in both states.
            if (expo) {
                mExpoMtaManager.sendExposure(mBaseActivity, wareInfo.serviceModel.exPoint, wareInfo.serviceModel.exParam);
            }
            mExpoMtaManager.sendExposure(mBaseActivity, "Orderdetail_ProdServiceCentreVExpo_New",
                    orderStatusId + "_" + orderId + "_" + orderType + "_" + wareInfo.wareId);
        }
    }

    /**
     * 客服中心入口点击埋点
     */
    final void clickServiceEntryMta(WareInfo wareInfo, boolean expo) {
        if (wareInfo != null && wareInfo.serviceModel != null && !TextUtils.isEmpty(wareInfo.serviceModel.exPoint)) {
            // The click label ends in "_1" when the tap left the section expanded and "_0" when it
            // left it collapsed, e.g. "5_9001_0_123_1".
            if (expo) {
                MtaStats.sendClickWithLabel(mBaseActivity, 10, "Orderdetail_ProdServiceCentreV_New",
                        orderStatusId + "_" + orderId + "_" + orderType + "_" + wareInfo.wareId + "_1");
            } else {
                MtaStats.sendClickWithLabel(mBaseActivity, 10, "Orderdetail_ProdServiceCentreV_New",
                        orderStatusId + "_" + orderId + "_" + orderType + "_" + wareInfo.wareId + "_0");
            }
        }
    }
}
