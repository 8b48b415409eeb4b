/*
 * Renders the order-info part of a logistics tracking page: label/value rows, an urge-order button
 * and a contact-customer-service button. showData calls three binders in a fixed order. First it
 * sets the urge button's state, then it attaches both buttons' click handlers, then it builds the
 * rows. The order matters because the row binder reads the urge button's visibility to place the
 * service button and to decide whether to shrink row text. Rows whose action is "1" become
 * long-press copy targets, and rows whose action is "2" become tap-to-dial targets. initView must
 * run before any binding, since the binders use the cached views without null checks.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.ItemEntity;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackNodeOrderInfoTemplate;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class LogisticsTrackNodeOrderInfoFloor extends AbstractLogisticsTrackFloor<LogisticsTrackNodeOrderInfoTemplate> {
    private final static String TAG = "LogisticsTrackOrderInfoFloor";
    private LinearLayout orderInfoTop;
    private TextView orderServiceBtn;
    TextView orderUrgeBtn;
    private RelativeLayout orderInfoLayout;
    /**
     * Shared by every action "1" row. It records a click event, then copies the value's displayed
     * text to the clipboard with a copy-confirmation string. Returning true consumes the long
     * press, so no ordinary click follows it.
     */
    private View.OnLongClickListener onOrderIdLongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (v instanceof TextView) {
                JDMtaUtils.onClick(mBaseActivity, "OrderCenter_OrderNumber", mBaseActivity.getClass().getName(), "3");
                String orderId = ((TextView) v).getText().toString();
                OrderHelper.copyToClipboard(mBaseActivity, orderId, StringUtil.getString(R.string.order_detail_copy_order_id));
            }
            return true;
        }
    };

    /**
     * Shared by every action "2" row. It records an event and dials whatever text the row
     * currently shows, so the displayed value must be the phone number itself.
     */
    private View.OnClickListener onPhoneNumberClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                JDMtaUtils.onClickWithPageId(mBaseActivity, "OrderFollow_CourierPhone", mBaseActivity.getClass().getName(), "OrderCenter_Follow");
                String phoneNumber = ((TextView) v).getText().toString();
                OrderJumpHelper.dialPhone(mBaseActivity, phoneNumber);
            }
        }
    };
    public LogisticsTrackNodeOrderInfoFloor(Context context, LogisticsTrackFloorData floorData, String eventParams, ViewGroup parent) {
        super(context, floorData, eventParams, parent);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_logistics_track_node_orderinfo_floor,parent);
    }

    /**
     * A null template leaves every view exactly as the previous bind left it. bindTrackUrgeBtn
     * must run before bindTrackOrderInfo, which checks orderUrgeBtn's visibility.
     */
    @Override
    public void showData(LogisticsTrackNodeOrderInfoTemplate logisticsTrackNodeOrderInfoTemplate) {
       if(logisticsTrackNodeOrderInfoTemplate != null){
           bindTrackUrgeBtn(logisticsTrackNodeOrderInfoTemplate);
           setUpClickListener(logisticsTrackNodeOrderInfoTemplate);
           bindTrackOrderInfo(logisticsTrackNodeOrderInfoTemplate);
       }
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    /**
     * Caches the four views this floor changes. The fields stay null until this runs.
     */
    protected void initView() {
        orderUrgeBtn = (TextView) findViewById(R.id.logistics_track_node_logistics_urge_button);
        orderServiceBtn = (TextView) findViewById(R.id.logistics_track_node_contact_service_button);
        orderInfoTop = (LinearLayout) findViewById(R.id.logistics_track_node_logistics_order_info_top);
        orderInfoLayout = (RelativeLayout) findViewById(R.id.logistics_track_node_order_info_layout);
    }

    /**
     * When isInMiddle is true, the top margin is cleared and the button is centered vertically,
     * but only if its parent params are RelativeLayout ones. When isInMiddle is false, nothing is
     * changed, so the button keeps whatever params it already has.
     */
    private void initButtonPos(boolean isInMiddle, TextView button){
        if(isInMiddle){
            if(button.getLayoutParams() instanceof  RelativeLayout.LayoutParams){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();
                layoutParams.topMargin = 0;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                button.setLayoutParams(layoutParams);
            }

        }
    }

    /**
     * Type 1 hides the button. Type 2 shows it disabled with the "disabled" text. Type 0 shows it
     * enabled with the urge text and sends an exposure event chosen by orderType: 0 sends the
     * regular event, 22 or 25 send the POP event, and any other type sends none. Any other
     * urgeBtnType leaves the button untouched.
     */
    public void bindTrackUrgeBtn(LogisticsTrackNodeOrderInfoTemplate logisticsTrackNodeOrderInfoTemplate) {
        int orderType = logisticsTrackNodeOrderInfoTemplate.getOrderType();
        int urgeBtnType = logisticsTrackNodeOrderInfoTemplate.getUrgeBtnType();
        if (urgeBtnType == 1) {
            orderUrgeBtn.setVisibility(View.GONE);
        } else if (urgeBtnType == 0) {
            if(orderType == 0){
                MtaStats.sendExposure(mBaseActivity, 9, "OrderFollow_PressOrderPV");
            }else if (orderType == 22 || orderType == 25){
                MtaStats.sendExposure(mBaseActivity, 9, "OrderFollow_PressOrderPVPOP");
            }
            orderUrgeBtn.setVisibility(View.VISIBLE);
            orderUrgeBtn.setEnabled(true);
            orderUrgeBtn.setText(StringUtil.getString(R.string.order_urge_title_text));
        } else if (urgeBtnType == 2) {
            orderUrgeBtn.setVisibility(View.VISIBLE);
            orderUrgeBtn.setEnabled(false);
            orderUrgeBtn.setText(StringUtil.getString(R.string.order_urge_disable));
        }
    }

    private void bindTrackOrderInfo(LogisticsTrackNodeOrderInfoTemplate logisticsTrackNodeOrderInfoTemplate){
        final List<ItemEntity> info = logisticsTrackNodeOrderInfoTemplate.getExtagList();
        // With no rows, the whole info layout is hidden and neither the service button nor the
        // rows are bound.
        if (info == null || info.size() == 0) {
            orderInfoLayout.setVisibility(View.GONE);
        } else {
            orderInfoLayout.setVisibility(View.VISIBLE);
            //如果orderInfo只有一条记录，则按钮垂直居中
            initButtonPos(info.size() > 1 ? false : true, orderUrgeBtn);
            // The service button is shown only when customerCare is true and customerCareText is
            // non-empty. This line assumes getOrderInfoMap() is not null.
            if (!logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().customerCare || TextUtils.isEmpty(logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().customerCareText)) {
                orderServiceBtn.setVisibility(View.GONE);
            } else {
                MtaStats.sendExposureWithLabel(mBaseActivity, 9, "OrderFollow_ContactCustomerServiceExpo", logisticsTrackNodeOrderInfoTemplate.getEventParam());
                // When the urge button is gone, the service button is pinned to the parent's right
                // edge to take its slot. requestLayout makes the changed rule take effect.
                if (orderUrgeBtn.getVisibility() == View.GONE) {
                    ViewGroup.LayoutParams layoutParams = orderServiceBtn.getLayoutParams();
                    if(layoutParams instanceof RelativeLayout.LayoutParams){
                        ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        orderServiceBtn.requestLayout();
                    }
                }
                orderServiceBtn.setVisibility(View.VISIBLE);
                orderServiceBtn.setText(logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().customerCareText);
                //如果orderInfo只有一条记录，则按钮垂直居中
                initButtonPos(info.size() > 1 ? false : true, orderServiceBtn);
            }
            // Always true here, because an empty or null list is handled by the first branch.
            if (info.size() > 0) {
                // Clears rows from an earlier bind so that rebinding does not stack duplicates.
                orderInfoTop.removeAllViews();
                for (int i = 0; i < info.size(); i++) {
                    ItemEntity itemEntity = info.get(i);
                    if(itemEntity == null){
                        continue;
                    }
                    View logisticsTrackNodeOrderInfoView = ImageUtil.inflate(mBaseActivity, R.layout.logistics_track_node_order_info_item, null);
                    TextView leftText = (TextView) logisticsTrackNodeOrderInfoView.findViewById(R.id.logistics_track_node_text_left);
                    TextView rightText = (TextView) logisticsTrackNodeOrderInfoView.findViewById(R.id.logistics_track_node_text_right);
                    leftText.setText(itemEntity.name);
                    rightText.setText(itemEntity.value);

                    // Gives both texts the same preset style before any per-row color override.
                    TextStyler.applyStyle(leftText, (byte) 3);
                    TextStyler.applyStyle(rightText, (byte) 3);
                    // Color.parseColor throws on strings it cannot read. That case is caught and
                    // logged, and the row keeps its styled color.
                    if(!TextUtils.isEmpty(itemEntity.textColor)){
                        try {
                            rightText.setTextColor(Color.parseColor(itemEntity.textColor));
                        } catch (Exception e) {
                            if (Log.D) {
                                Log.d(TAG, "parse color in exception \n");
                            }
                        }
                    }
                    if ("1".equals(itemEntity.action)) {
                        //两个按钮都显示时，调整按钮间距并减小字体
                        if(orderServiceBtn.getVisibility() == View.VISIBLE&&orderUrgeBtn.getVisibility() == View.VISIBLE){
                            fitScreenWidth(leftText, rightText);
                        }
                        // 订单编号
                        rightText.setOnLongClickListener(onOrderIdLongClick);
                    } else if ("2".equals(itemEntity.action)) {
                        // Colors the phone value so it reads as tappable.
                        rightText.setTextColor(getResources().getColor(R.color.order_detail_62a4f5));
                        // 配送员电话
                        rightText.setOnClickListener(onPhoneNumberClick);
                    }

                    orderInfoTop.addView(logisticsTrackNodeOrderInfoView);
                    // Adds an 8dp spacer between rows but none after the last index. For example,
                    // three rows get two spacers.
                    if (i != info.size() - 1) {
                        View view = new View(mBaseActivity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(8));
                        view.setLayoutParams(params);
                        orderInfoTop.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Each listener captures the template passed in here, so every bind replaces the previous
     * handlers with ones that read the new data.
     */
    private void setUpClickListener(final LogisticsTrackNodeOrderInfoTemplate logisticsTrackNodeOrderInfoTemplate){
        orderServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMtaClick("OrderFollow_ContactCustomerService", logisticsTrackNodeOrderInfoTemplate.getEventParam());
                // If no builder is available, the click records the event and does nothing else.
                // Otherwise it opens a chat with the template's vendor, tagged with a fixed source
                // and entry.
                DDParameterBuilder generateWithPin = DDParameterBuilder.generateWithPin();
                if (generateWithPin != null) {
                    generateWithPin.addFrom("com.jd.start.dd.entryask")
                            .addEntry("jd_sdk_Logistics_Order");
                    ActivityJumpUtil.jumpToDongDong(mBaseActivity.getApplicationContext(), logisticsTrackNodeOrderInfoTemplate.getVenderId(), generateWithPin.getBundle());

                }
            }
        });
        orderUrgeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks repeat taps for one second. The button becomes clickable again only when
                // the Runnable posted with a 1000 delay runs.
                orderUrgeBtn.setClickable(false);
                urgeOrder(logisticsTrackNodeOrderInfoTemplate);
                post(new Runnable() {
                    @Override
                    public void run() {
                        orderUrgeBtn.setClickable(true);
                    }
                }, 1000);
            }
        });
    }

    /**
     * 点击催单
     */
    final void urgeOrder(LogisticsTrackNodeOrderInfoTemplate logisticsTrackNodeOrderInfoTemplate) {
        // Without a network, the tap is silently ignored. Otherwise it sends a single-count
        // request whose content is the vendor id and whose title is the order id, together with
        // the order's type and status.
        if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
            TitledCountInfo titledCountInfo = new TitledCountInfo();
            titledCountInfo.count = 1;
            titledCountInfo.content = logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().venderId;
            titledCountInfo.title = logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().orderId;
            OrderDetailLauncher.urgeOrder(mBaseActivity, titledCountInfo, logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().orderType, logisticsTrackNodeOrderInfoTemplate.getOrderInfoMap().orderStatusId);
        }
    }

    /**
     * Sends a labeled click event with the fixed value 9 that the exposure calls in this floor
     * also use.
     */
    final void onMtaClick(final String eventId, String param) {
        MtaStats.sendClickWithLabel(mBaseActivity, 9, eventId, param);
    }

    /**
     * 屏幕宽度较窄时调整按钮右边距，并减小左右文字字号
     * @param leftText  左侧字符提示
     * @param rightText  右侧内容提示
     */
    private void fitScreenWidth(TextView leftText, TextView rightText) {
        // On screens whose DPIUtil width is 480 or less, both buttons' right margins are cut to
        // 2dp. The text-size change below applies at any width, whenever this method is called.
        if (orderServiceBtn != null && orderUrgeBtn != null){
            if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) <= 480) {
                ViewGroup.LayoutParams orderBtnParams = orderUrgeBtn.getLayoutParams();
                ViewGroup.LayoutParams orderServiceParams = orderServiceBtn.getLayoutParams();
                //设置按钮间距
                if (orderBtnParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) orderBtnParams).rightMargin = DPIUtil.dip2px(2.0F);
                }
                if (orderServiceParams instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) orderServiceParams).rightMargin = DPIUtil.dip2px(2.0F);
                }

            }
        }
        // setTextSize(12) uses scaled-pixel units. Each row handled here keeps the smaller size
        // for as long as its view exists.
        if (leftText != null) {
            leftText.setTextSize(12);
        }
        if (rightText != null) {
            rightText.setTextSize(12);
        }


    }
}
