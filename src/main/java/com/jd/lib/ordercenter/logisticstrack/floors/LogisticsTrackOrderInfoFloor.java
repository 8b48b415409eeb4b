/*
 * Renders the order-info floor of a logistics tracking page: label/value rows, an urge button and
 * a contact-service button. showData runs three binders in a fixed order. bindTrackUrgeBtn sets
 * the urge button's state, setUpClickListener wires both buttons to the template, and
 * bindTrackOrderInfo builds the rows and places the service button. That last step reads the urge
 * button's visibility, so it must run after bindTrackUrgeBtn. Rows with action "1" copy their
 * value on long press, rows with action "2" dial it on tap, and taps and exposures are reported
 * through MtaStats or JDMtaUtils.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.MtaStats;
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

public class LogisticsTrackOrderInfoFloor extends AbstractLogisticsTrackFloor<LogisticsTrackNodeOrderInfoTemplate> {
    /**
     * Urge button. Its visibility, set in bindTrackUrgeBtn, later decides where the service button
     * goes and whether order-id rows are shrunk.
     */
    Button orderUrgeBtn;
    private LinearLayout orderInfoTop;
    private RelativeLayout orderInfoLayout;
    private Button orderServiceBtn;
    private static final String TAG = "LogisticsTrackOrderInfoFloor";

    public LogisticsTrackOrderInfoFloor(Context context, LogisticsTrackFloorData floorData, String eId, ViewGroup container) {
        super(context, floorData, eId, container);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_logistics_track_orderinfo_floor, parent);
    }

    @Override
    public void showData(LogisticsTrackNodeOrderInfoTemplate floorTemplate) {
        // A null template binds nothing, so every view keeps whatever state an earlier bind left.
        if(floorTemplate != null) {
            bindTrackUrgeBtn(floorTemplate);
            setUpClickListener(floorTemplate);
            bindTrackOrderInfo(floorTemplate);
        }
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        // The later layout code casts both buttons' params to RelativeLayout.LayoutParams, so the
        // layout must keep them directly inside a RelativeLayout.
        orderUrgeBtn = (Button) findViewById(R.id.logistics_urge_button);
        orderServiceBtn = (Button) findViewById(R.id.contact_service_button);
        orderInfoTop = (LinearLayout) findViewById(R.id.logistics_order_info_top);
        orderInfoLayout = (RelativeLayout) findViewById(R.id.order_info_layout);
    }

    /**
     * With one row or fewer the button is centred vertically; with more rows it gets a 6dp top
     * margin instead. For example, 1 row gives centred and 3 rows give the top margin.
     */
    private void initButtonPos(boolean isCenter, Button btn) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        if(isCenter) {
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        } else {
            params.topMargin = DPIUtil.dip2px(6);
        }
        btn.setLayoutParams(params);
    }

    public void bindTrackUrgeBtn(LogisticsTrackNodeOrderInfoTemplate trackUrgeInfoTemplate) {
        // Button type 1 hides the button, 0 shows it enabled with the urge text, and 2 shows it
        // disabled with the "disabled" text. Any other value leaves the button as it was.
        int type = trackUrgeInfoTemplate.getUrgeBtnType();
        int orderType=trackUrgeInfoTemplate.getOrderType();

        if (type == 1) {
            orderUrgeBtn.setVisibility(View.GONE);
        } else if (type == 0) {
            // An exposure is sent only for an enabled button, with one event for order type 0 and
            // another for types 22 and 25. Other order types send none.
            if(orderType==0){
                MtaStats.sendExposure(mBaseActivity,9,"OrderFollow_PressOrderPV");
            }else if(orderType==22||orderType==25){
                MtaStats.sendExposure(mBaseActivity,9,"OrderFollow_PressOrderPVPOP");
            }
            orderUrgeBtn.setVisibility(View.VISIBLE);
            orderUrgeBtn.setEnabled(true);
            orderUrgeBtn.setText(StringUtil.getString(R.string.order_urge_title_text));
            TextStyler.applyTextStyle(orderUrgeBtn, (byte) 3);
        } else if (type == 2) {
            orderUrgeBtn.setVisibility(View.VISIBLE);
            orderUrgeBtn.setEnabled(false);
            orderUrgeBtn.setText(StringUtil.getString(R.string.order_urge_disable));
            TextStyler.applyTextStyle(orderUrgeBtn, (byte) 3);
        }
    }
    
    private void bindTrackOrderInfo(LogisticsTrackNodeOrderInfoTemplate dataTemplate) {
        final List<ItemEntity> itemEntityList = dataTemplate.getExtagList();
        // A null or empty list hides the whole info block and returns before either button's
        // placement or the service button's visibility is touched.
        if (itemEntityList == null || itemEntityList.size() == 0) {
            orderInfoLayout.setVisibility(View.GONE);
            return;
        }
        orderInfoLayout.setVisibility(View.VISIBLE);
        initButtonPos(itemEntityList.size() <= 1, orderUrgeBtn);
        // The service button appears only when the customerCare flag is set and its text is
        // non-empty. getOrderInfoMap() is dereferenced without a null check.
        if (dataTemplate.getOrderInfoMap().customerCare && !TextUtils.isEmpty(dataTemplate.getOrderInfoMap().customerCareText)) {
            MtaStats.sendExposureWithLabel(mBaseActivity,9,"OrderFollow_ContactCustomerServiceExpo",dataTemplate.getEventParam());
            // When the urge button is gone, the service button is pinned to the parent's right
            // edge to take its place. requestLayout makes the changed params take effect.
            if(orderUrgeBtn.getVisibility() == View.GONE) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) orderServiceBtn.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                orderServiceBtn.requestLayout();
            }
            orderServiceBtn.setVisibility(View.VISIBLE);
            orderServiceBtn.setText(dataTemplate.getOrderInfoMap().customerCareText);
            TextStyler.applyTextStyle(orderServiceBtn, (byte) 3);
            initButtonPos(itemEntityList.size() <= 1 ? true : false, orderServiceBtn);
        } else {
            orderServiceBtn.setVisibility(View.GONE);
        }

        // Always true at this point, because the empty case returned above.
        if (itemEntityList.size() > 0) {
            // Clears the rows from any earlier bind so that rebinding does not duplicate them.
            orderInfoTop.removeAllViews();
            for (ItemEntity itemEntity : itemEntityList) {
                // Null entries are skipped and produce no row.
                if (itemEntity == null) continue;
                View rootView = ImageUtil.inflate(mBaseActivity, R.layout.logistics_order_info_item, null);
                TextView textLeft = (TextView) rootView.findViewById(R.id.text_left);
                TextView textRight = (TextView) rootView.findViewById(R.id.text_right);
                textLeft.setText(itemEntity.name);
                textRight.setText(itemEntity.value);
                TextStyler.applyTextStyle(textLeft, (byte) 3);
                TextStyler.applyTextStyle(textRight, (byte) 3);

                // If the colour string cannot be parsed, parseColor throws, the value keeps its
                // default colour, and the failure is logged only in debug builds.
                if (!TextUtils.isEmpty(itemEntity.textColor)) {
                    try {
                        textRight.setTextColor(android.graphics.Color.parseColor(itemEntity.textColor));
                    } catch (Exception e) {
                        if (Log.D) {
                            Log.d(TAG, "parse color in exception \n");
                        }
                    }
                }
                // action "1": copyable order id, action "2": dialable phone number
                if ("1".equals(itemEntity.action)) {
                    // When both buttons share the row, the order-id value is shrunk and the button
                    // margins tightened so everything fits on narrow screens.
                    if (orderServiceBtn.getVisibility() == View.VISIBLE && orderUrgeBtn.getVisibility() == View.VISIBLE) {
                        fitScreenWidth(textRight);
                    }
                    textRight.setOnLongClickListener(onOrderIdLongClick);
                } else if ("2".equals(itemEntity.action)) {
                    // Phone rows always use this fixed colour, which overrides any textColor
                    // applied above.
                    textRight.setTextColor(getResources().getColor(R.color.order_detail_62a4f5));
                    textRight.setOnClickListener(onPhoneNumberClick);

                }
                orderInfoTop.addView(rootView);
            }
        }
    }

    private void setUpClickListener(LogisticsTrackNodeOrderInfoTemplate trackUrgeInfoTemplate) {
        orderServiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click statistic is sent before the builder check, so it is counted even when
                // no chat opens.
                onMtaClick("OrderFollow_ContactCustomerService",trackUrgeInfoTemplate.getEventParam());

                DDParameterBuilder generateBuilder = DDParameterBuilder.generateWithPin();
                // If the builder is null, the tap only records the statistic and opens no chat.
                if (generateBuilder != null) {
                    generateBuilder.addFrom("com.jd.start.dd.entryask").addEntry("jd_sdk_Logistics_Order");
                    ActivityJumpUtil.jumpToDongDong(mBaseActivity.getApplicationContext(),
                            trackUrgeInfoTemplate.getVenderId(), generateBuilder.getBundle());
                }
            }
        });

        orderUrgeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Block repeated taps until the button is re-enabled a second later
                orderUrgeBtn.setClickable(false);
                urgeOrder(trackUrgeInfoTemplate);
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
     * Packs the order id as the title, the vendor id as the content and a count of 1. The order
     * type and status are passed alongside to the launcher.
     */
    final void urgeOrder(LogisticsTrackNodeOrderInfoTemplate trackUrgeInfoTemplate) {
        TitledCountInfo info = new TitledCountInfo();
        info.title = trackUrgeInfoTemplate.getOrderInfoMap().orderId;
        info.count = 1;
        info.content = trackUrgeInfoTemplate.getOrderInfoMap().venderId;
        OrderDetailLauncher.urgeOrder(mBaseActivity, info,
                trackUrgeInfoTemplate.getOrderInfoMap().orderType, trackUrgeInfoTemplate.getOrderInfoMap().orderStatusId);
    }

    /**
     * Sends a click event with the given label on event id 9, the same id the exposures in this
     * floor use.
     */
    final void onMtaClick(String event,String params) {
        MtaStats.sendClickWithLabel(mBaseActivity,9,event,params);
    }

    /**
     * Copies the row's displayed text to the clipboard. Returning true consumes the long press, so
     * no click fires after it.
     */
    private View.OnLongClickListener onOrderIdLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (v instanceof TextView) {
                JDMtaUtils.onClick(mBaseActivity, "OrderCenter_OrderNumber", mBaseActivity.getClass().getName(), "3");
                OrderHelper.copyToClipboard(mBaseActivity, ((TextView) v).getText().toString(), StringUtil.getString(R.string.order_detail_copy_order_id));
            }
            return true;
        }
    };

    /**
     * Dials whatever text the tapped row currently shows.
     */
    private View.OnClickListener onPhoneNumberClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                JDMtaUtils.onClickWithPageId(mBaseActivity, "OrderFollow_CourierPhone", mBaseActivity.getClass().getName(), "OrderCenter_Follow");
                OrderJumpHelper.dialPhone(mBaseActivity, ((TextView) v).getText().toString());
            }
        }
    };

    /**
     * The margin change applies only when the screen width in pixels is at most 480dp converted to
     * pixels. It then sets both buttons' right margins to 2dp. The params are changed in place and
     * no layout is requested here.
     */
    private void fitScreenWidth(TextView view) {
        Context context = JdSdk.getInstance().getApplicationContext();
        if (orderServiceBtn != null && orderUrgeBtn != null
                && DPIUtil.getWidth(context) <= DPIUtil.dip2px(480)) {
            ViewGroup.LayoutParams param = orderUrgeBtn.getLayoutParams();
            ViewGroup.LayoutParams secondParam = orderServiceBtn.getLayoutParams();
            if (param instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) param).rightMargin = DPIUtil.dip2px(2);
            }
            if (secondParam instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) secondParam).rightMargin = DPIUtil.dip2px(2);
            }
        }
        // The text size is reduced whatever the screen width. setTextSize(12) is interpreted in
        // sp.
        if (view != null) {
            view.setTextSize(12);
        }
    }
}
