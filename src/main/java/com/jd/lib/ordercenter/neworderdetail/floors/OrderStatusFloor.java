/*
 * Renders the order-status header floor: status icon and name, a pay button with the order price,
 * a payment countdown, a status-specific subtitle and, for status 1, a swipeable strip of the
 * order's wares. The constructor captures the order state parameters, initData reads the shader
 * flag, initView looks up the strip views, and showData hands the template's data to doBusiness,
 * which does all the binding. The pay button's screen position is measured after layout and
 * broadcast on the order event bus. When the countdown ends, a refresh event goes out on the
 * default EventBus.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.OrderCenterHelper;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.apollo.ApolloDiffConfig;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.common.OrderConstants;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderEventUtil;
import com.jd.lib.ordercenter.core.utils.OrderTimeUtil;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.neworderdetail.CircleIndicatorView;
import com.jd.lib.ordercenter.neworderdetail.NewOrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailStatusItemView;
import com.jd.lib.ordercenter.neworderdetail.RefreshOrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.ScaleTransformer;
import com.jd.lib.ordercenter.neworderdetail.WrapContextHeightViewPage;
import com.jd.lib.ordercenter.neworderdetail.adapter.OrderDetailItemAdapter;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStatusFloorData;
import com.weltetia.app.util.image.JDDisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusFloor extends AbstractOrderDetailFloor<OrderStatusTemplate>{
    private static final String TAG = "OrderStateTemplate";
    /**
     * Holds no value set anywhere in this class; the countdown is driven by data.countdownTime
     * instead.
     */
    private long mRemainTime;

    private LinearLayout mOtherLayoutView;
    private CircleIndicatorView mIndicatorView;
    private WrapContextHeightViewPage mViewPage;
    private OrderStateParam mOrderStateParam;

    private boolean mIsShaderOpen;

    @Override
    protected void initData() {
        super.initData();
        if(mFloorData instanceof OrderDetailFloorData){
            final OrderDetailFloorData mData = (OrderDetailFloorData) mFloorData;
            if(mData.mShaderHelper != null){
                mIsShaderOpen = mData.mShaderHelper.isShaderOpen();
            }
        }
    }

    public OrderStatusFloor(Context context, OrderDetailFloorData floorData, String type, ViewGroup rootView) {
        super(context, floorData, type, rootView);

        // doBusiness reads mOrderStateParam without its own check, so it relies on this assignment
        // having happened with a non-null floorData.
        if(floorData!=null){
            mOrderStateParam = floorData.mOrderStateParam;
        }
    }



    @Override
    protected void initView() {
        mOtherLayoutView = (LinearLayout) findViewById(R.id.rel_2_view);
        mViewPage = (WrapContextHeightViewPage) findViewById(R.id.view_page_2_view);
        mIndicatorView = (CircleIndicatorView) findViewById(R.id.indicator_view);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return (ViewGroup) inflate(R.layout.order_status_with_shader_floor, parent);
    }

    @Override
    public void showData(OrderStatusTemplate template) {
        if(template == null || template.data == null){
            return;
        }
        doBusiness(template.data);
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    public void doBusiness(final OrderStatusFloorData data) {
        // mCommonParam and mBindHelper come from the base floor; every later step uses them, so
        // binding is skipped entirely when either is still null.
        if(data == null || mCommonParam==null || mBindHelper==null){
            return;
        }

       if(mContext == null){
            return;
        }

        mBindHelper.setImageIcon(mRootView, R.id.order_status_icon, data.orderStatusIcon)
                .setText(mRootView, R.id.order_status_text, data.orderStatusName)
                .setTextColor2(mRootView, R.id.order_status_text,Color.WHITE);

        ImageView ivBg = (ImageView) mBindHelper.findView(mRootView, R.id.order_status_floor_bg);

        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.showImageOnLoading(R.drawable.order_status_floor_bg);
        options.showImageOnFail(R.drawable.order_status_floor_bg);

        // The remain layout is always shown; whether its timer child is visible is decided further
        // down by the status and the countdown.
        mBindHelper.setVisible(mRootView,R.id.order_status_remain_layout,true);

        // Status ids are compared as strings, so "1", "7" and "0" get the pay button wiring and
        // every other id, including null, goes to the else branch.
        if(TextUtils.equals(mOrderStateParam.getOrderStatusId(), String.valueOf(1)) || TextUtils.equals(mOrderStateParam.getOrderStatusId(), String.valueOf(7)) || TextUtils.equals(mOrderStateParam.getOrderStatusId(), String.valueOf(0))) {
            ((TextView)mBindHelper.findView(mRootView,R.id.order_status_pay_text)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //设置需要更新的数据
                    mBindHelper.postRefreshEvent(true,mOrderStateParam.getOrderId());
                    OrderCenterHelper.goToPay(mContext, mOrderStateParam.getOrderId(), new MtaPackage.Builder()
                            .eventId("Orderdetail_Pay")
                            .eventParam(mOrderStateParam.getOrderType() + "_" + mOrderStateParam.getOrderStatusId() + "_" + mOrderStateParam.getOrderId())
                            .pageId("orderCenter_Detail")
                            .pageParam("订单详情_SendPay")
                            .build()
                    );
                }
            });

            // The button starts hidden and is shown only if some entry in orderInfoButtons has
            // showLabelId 1; an empty list leaves it hidden.
            final TextView doPayView = (TextView) mBindHelper.findView(mRootView, R.id.order_status_pay_text);
            doPayView.setVisibility(View.GONE);

            int count = mCommonParam.orderInfoButtons.size();
            if(count>0){
                for(int i=0; i<count; i++){
                    if(mCommonParam.orderInfoButtons.get(i).showLabelId == 1){
                        doPayView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // "去支付 " is four characters, so the red span from index 3 covers the space and the
            // price. For orderPrice "99.00" the text is "去支付 ￥99.00", red from 3 to 10.
            // EXCLUSIVE_INCLUSIVE also extends the colour to anything appended at the end.
            if(!TextUtils.isEmpty(mCommonParam.orderPrice)){
                SpannableStringBuilder builder = new SpannableStringBuilder("去支付 ");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FA2C19"));
                String text = "￥" + mCommonParam.orderPrice;
                SpannableString spann = OrderUtil.getScalePrice(text, 0.8f);
                builder.append(spann);
                builder.setSpan(redSpan, 3 , builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                doPayView.setText(builder);
            }else{
                doPayView.setText("去支付");
            }

            // Posting defers measuring until the view has been laid out, so its on-screen position
            // is real rather than zero; the type is "1" when there is more than one ware and "2"
            // otherwise.
            doPayView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCommonParam.getWareInfoList() != null && mCommonParam.getWareInfoList().size() > 1) {
                        getHeight(doPayView, mCommonParam.getOrderId(),"1");
                    } else {
                        getHeight(doPayView, mCommonParam.getOrderId(),"2");
                    }
                }
            });
        } else {
            // The timer hidden here is made visible again below when a positive countdown is
            // present, so the countdown step must stay after this one.
            mBindHelper.setVisible(mRootView, R.id.order_status_pay_text, false);
            mBindHelper.setVisible(mRootView, R.id.order_status_remain_time, false);
        }

        // countdownTime is in seconds, and the long literal makes the product a long, so large
        // values do not overflow int. For example, 900 gives 900000 ms.
        long countdownMillis = data.countdownTime*1000L;
        final TextView timer = (TextView)mBindHelper.findView(mRootView,R.id.order_status_remain_time);
        if(countdownMillis > 0) {
            timer.setVisibility(View.VISIBLE);
            // The tag joins "orderDetail" with the order id, which keys this countdown to the
            // order; ticks come every 1000 ms.
            OrderTimeUtil.startCountDown(countdownMillis, 1000L, "orderDetail"+mOrderStateParam.getOrderId(),
                    new OrderTimeUtil.CountDownListener() {
                        @Override
                        public void onTick(String[] timeArray) {
                            // A tick needs at least three parts, which fill the three arguments of
                            // the status-specific format string; anything shorter clears and hides
                            // the timer.
                            if(timeArray==null||timeArray.length<3){
                                timer.setText("");
                                timer.setVisibility(View.GONE);
                                return;
                            }
                            timer.setText(getResources().getString(getStringId(data.orderStatusId), timeArray[0], timeArray[1], timeArray[2]));
                        }

                        @Override
                        public void onFinish() {
                            timer.setText(getResources().getString(R.string.lib_order_pay_remain_time_end));
                            mBindHelper.hide(mRootView,R.id.order_status_pay_text);

                            EventBus.getDefault().post(new RefreshOrderDetailEvent("refresh_order_detail", ""));
                        }
                    });
        } else {
            mBindHelper.setTextOrHide(mRootView,R.id.order_status_remain_time,"");
        }

        if(!TextUtils.isEmpty(mOrderStateParam.getOrderStatusId())){
            // For status 3 the subtitle is showText, then " | ", then showValue. Only showText
            // gives "A | ", only showValue gives "B", and neither gives an empty string.
            if(TextUtils.equals(mOrderStateParam.getOrderStatusId(), String.valueOf(3))){
                StringBuilder builder = new StringBuilder();
                if(!TextUtils.isEmpty(data.showText)){
                    builder.append(data.showText);
                    builder.append(" | ");
                }
                if(!TextUtils.isEmpty(data.showValue)){
                    builder.append(data.showValue);
                }
                mBindHelper.setTextOrHide(mRootView, R.id.order_status_remain_text, builder.toString());

            }else if(TextUtils.equals(mOrderStateParam.getOrderStatusId(), String.valueOf(6))){
                // For status 6 the subtitle changes only when a cancel reason exists; otherwise it
                // keeps whatever it already showed.
                if(!TextUtils.isEmpty(data.cancelReason)){
                    mBindHelper.setTextOrHide(mRootView, R.id.order_status_remain_text, data.cancelReason);
                }

            }
        }

        if(ApolloDiffConfig.appTextIsBold()){
            mBindHelper.setTextStyle(mRootView, R.id.order_status_text, (byte) 1);
        }

        // This check reads data.orderStatusId rather than mOrderStateParam, and Integer.valueOf
        // throws NumberFormatException on non-numeric text. Only status 1 shows the ware strip.
        if (!TextUtils.isEmpty(data.orderStatusId) && 1 == Integer.valueOf(data.orderStatusId)) {
            mOtherLayoutView.setVisibility(View.VISIBLE);
            setOtherUI();
        } else {
            mOtherLayoutView.setVisibility(View.GONE);
        }

    }

    private void setOtherUI() {
        // Builds one item view per ware, passing its index, and casts each list element to
        // WareInfo.
        List<OrderDetailStatusItemView> listViews = new ArrayList<>();
        int nums = mCommonParam.getWareInfoList() == null ? 0 : mCommonParam.getWareInfoList().size();
        for(int i = 0; i < nums; i++) {
            OrderDetailStatusItemView orderDetailStatusItemView = new OrderDetailStatusItemView(mContext);
            orderDetailStatusItemView.setViewData((WareInfo) mCommonParam.getWareInfoList().get(i), i);
            listViews.add(orderDetailStatusItemView);
        }
        OrderDetailItemAdapter adapter = new OrderDetailItemAdapter(listViews);
        mViewPage.setAdapter(adapter);
        // Keeps three pages on each side alive, so nearby ware cards are not rebuilt while
        // swiping.
        mViewPage.setOffscreenPageLimit(3);
        //设置缩放效果
        mViewPage.setPageTransformer(true, new ScaleTransformer());

        //只有一个时，隐藏指示器
        if (nums <= 1) {
            mIndicatorView.setVisibility(View.GONE);
        } else {
            mIndicatorView.setVisibility(View.VISIBLE);
            //绑定指示器
            mIndicatorView.setUpWithViewPager(mViewPage);
        }
    }

    /**
     * Stores the button's on-screen y coordinate in the static OrderConstants.HEIGHT, which other
     * code reads, then posts an event carrying the ware-count type and the order id.
     */
    private void getHeight(TextView textView, String orderId,String type ) {

        int[] location = new int[2];
        textView.getLocationOnScreen(location);

        textView.getLocationOnScreen(location);
        OrderConstants.HEIGHT = location[1];

        NewOrderDetailEvent showFloor = new NewOrderDetailEvent("show_order_item_height",type,orderId);
        OrderEventUtil.getEventBus().post(showFloor);

    }

    /**
     * Picks the countdown format string by status: 1 is the pay countdown, 7 the remain-time text
     * and 0 the review countdown. Empty or any other status falls back to the remain-time text.
     * Integer.valueOf throws on non-numeric input.
     */
    private int getStringId(String orderStatus){
        if(!TextUtils.isEmpty(orderStatus)) {
            int status = Integer.valueOf(orderStatus);
            if (1 == status) {
                return R.string.lib_order_detail_pay_remain_time_text;
            }else if (7 == status) {
                return R.string.lib_order_detail_remain_time_text;
            }else if (0 == status) {
                return R.string.lib_order_detail_intention_review_time_text;
            }
        }
        return R.string.lib_order_detail_remain_time_text;
    }

}
