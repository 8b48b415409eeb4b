/*
 * Shows an order's price breakdown (product price, pre-sale price rows, fee rows, amount due,
 * coupon discount and final order amount) and lets the user open a coupon picker and apply coupons
 * to that order. The constructor inflates the layout, initView finds the child views, and
 * showCouponPayView fills them from the CouponInfo. Each text view is shown only when its string
 * is non-empty. Tapping the coupon row queries coupons for the order; on success the nested
 * PresaleCouponView is shown, and its apply callback writes the chosen coupons back into the
 * shared OrderCouponInfo and refreshes the labels and fee rows. Close and cashier clicks come from
 * the host through the two listener setters.
 */
package com.jd.lib.ordercenter.couponview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderToastUtils;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.FeeList;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.jd.lib.ordercenter.couponview.bean.PreSellPriceList;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.ui.NewPriceTextView;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.sdk.oklog.OKLog;

import java.util.List;

/**
 * Keeps the found child views as fields, along with the CouponInfo given at construction. Two
 * coupon counts from the latest query are kept as well; they feed only an analytics label.
 */
public class CouponPayView extends FrameLayout {
    private static final String TAG =  "CouponPayView";
    /**
     * Found in this view's own layout. It stays hidden until a coupon query succeeds and is hidden
     * again when a selection is applied or fails.
     */
    private PresaleCouponView presaleCouponView;//下一个弹窗
    private LinearLayout totalFeeView;//底部费用
    private LinearLayout sellPriceView;//预售价格
    private TextView productPriceText;//商品金额文案
    private TextView productPrice;//商品金额
    private TextView shouldPayText;//应付总额文案
    private TextView shouldPayPrice;//应付总额
    private TextView couponLabel;//优惠券标题内容
    private TextView couponPrice;//优惠券钱
    private TextView couponWarn;//优惠券提示
    private TextView orderMoneyText;//订单金额文案
    private NewPriceTextView orderMoney;//订单金额
    private Button submitButton;
    private RelativeLayout couponView;
    /**
     * Same object passed to the constructor. The apply callback replaces its feeList, and the next
     * coupon query sends that replaced list.
     */
    private CouponInfo mCouponInfo;
    private Context context;
    /**
     * Both counts start at 0. Each is overwritten only when its list is present in a query result,
     * so a missing list keeps the earlier count.
     */
    private int canUsedSize = 0;
    private int notCanUsedSize = 0;
    private TextView titleName;//标题：优惠券
    private ImageView cancelIcon;//右上角关闭
    /**
     * Because inflate is called with this view as the parent, it returns this view itself, so
     * rootView and this are the same view.
     */
    private View rootView;

    /**
     * close view listener
     *
     * @param listener
     *            listener
     */
    public void setOnCloseListener(final OnClickListener listener) {
        // A null listener is ignored, so a listener set earlier stays on the close icon; this
        // method cannot clear it.
        if (listener != null) {
            cancelIcon.setOnClickListener(listener);
        }
    }

    /**
     * cashier listener
     *
     * @param listener
     *            listener
     */
    public void setToCashierListener(final OnClickListener listener) {
        // Same rule as the close listener: null leaves any earlier submit listener in place.
        if(listener != null){
            submitButton.setOnClickListener(listener);
        }
    }

    /**
     * 初始化view
     * @param context
     */
    public CouponPayView(Context context, CouponInfo couponInfo) {
        super(context);
        this.context = context;
        // Inflating with this view as the parent attaches the layout's children directly to this
        // FrameLayout, so findViewById on rootView searches this view's own tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.new_coupon_view,this);
        // Must run before showCouponPayView, which writes into the fields that initView fills.
        initView();
        mCouponInfo = couponInfo;
        // With a null couponInfo, or one with a null orderInfo, every view keeps its layout state
        // and the coupon row gets no click listener.
        showCouponPayView(mCouponInfo);
    }

    /**
     * 初始化view
     */
    private void initView(){
        //商品金额
        productPriceText = (TextView) rootView.findViewById(R.id.product_price_text);
        productPrice = (TextView) rootView.findViewById(R.id.product_price);
        //运费+优惠
        totalFeeView = (LinearLayout)rootView.findViewById(R.id.total_fee_view);
        //预售价格
        sellPriceView = (LinearLayout) rootView.findViewById(R.id.pre_sell_price_view);

        //应付文案和价格
        shouldPayText = (TextView) rootView.findViewById(R.id.should_pay_text);
        shouldPayPrice = (TextView) rootView.findViewById(R.id.should_pay_price);

        couponLabel = (TextView) rootView.findViewById(R.id.coupon_label);
        couponPrice = (TextView) rootView.findViewById(R.id.coupon_price);
        couponWarn = (TextView) rootView.findViewById(R.id.coupon_warn);

        orderMoneyText = (TextView) rootView.findViewById(R.id.order_money_text);
        orderMoney = (NewPriceTextView) rootView.findViewById(R.id.order_money);
        submitButton = (Button) rootView.findViewById(R.id.coupon_submit_order);
        couponView = (RelativeLayout) rootView.findViewById(R.id.coupon_view);

        titleName = (TextView) rootView.findViewById(R.id.title_name);
        // The title and the close icon below are always made visible, whatever the data says.
        titleName.setVisibility(View.VISIBLE);
        titleName.setText(getResources().getString(R.string.coupon_title));
        cancelIcon = (ImageView) rootView.findViewById(R.id.cancel_icon);
        presaleCouponView = (PresaleCouponView) rootView.findViewById(R.id.presale_coupon_view);

        cancelIcon.setVisibility(View.VISIBLE);
        // The field is declared below this method. Its only other use is being hidden when
        // resultCode is "1".
        toCouponListIcon = (ImageView) rootView.findViewById(R.id.to_coupon_list);
    }
    private ImageView toCouponListIcon; //跳转优惠券列表图标

    /**
     * 显示订单信息
     * @param couponInfo
     */
    private void showCouponPayView(final CouponInfo couponInfo){
        //接口返回数据
        if(couponInfo != null){
            //其他参数
            final OrderCouponInfo orderInfo = couponInfo.orderInfo;

            //参数判断
            if(orderInfo != null){
                //商品金额文案
                String priceText = orderInfo.priceText;
                // Every text field follows the same rule. A null or empty string sets GONE, so the
                // view takes no layout space; otherwise the view is made visible and given the
                // text.
                if(!TextUtils.isEmpty(priceText)){
                    productPriceText.setVisibility(View.VISIBLE);
                    productPriceText.setText(priceText);
                }else{
                    productPriceText.setVisibility(View.GONE);
                }

                //商品价格
                String price = orderInfo.price;
                if(!TextUtils.isEmpty(price)){
                    productPrice.setVisibility(View.VISIBLE);
                    // Price-like values get TextStyler style 3 before their text is set. The
                    // pre-sale rows further down use style 2.
                    TextStyler.applyStyle(productPrice, (byte) 3);
                    productPrice.setText(price);
                } else{
                    productPrice.setVisibility(View.GONE);
                }

                //预售价格
                showPreSellView(couponInfo);

                //运费、优惠、合并
                showTotalFeeView(couponInfo);


                //应付文案
                String shouldBalanceText = orderInfo.shouldBalanceText;
                if(!TextUtils.isEmpty(shouldBalanceText)){
                    shouldPayText.setVisibility(View.VISIBLE);
                    shouldPayText.setText(shouldBalanceText);
                }else{
                    shouldPayText.setVisibility(View.GONE);
                }


                //应付价格
                String shouldBalanceTip = orderInfo.shouldBalanceTip;
                if(!TextUtils.isEmpty(shouldBalanceTip)){
                    shouldPayPrice.setVisibility(View.VISIBLE);
                    TextStyler.applyStyle(shouldPayPrice, (byte) 3);
                    shouldPayPrice.setText(shouldBalanceTip);
                }else{
                    shouldPayPrice.setVisibility(View.GONE);
                }


                //优惠券
                String selectedCouponSizeTip = orderInfo.selectedCouponSizeTip;
                if(!TextUtils.isEmpty(selectedCouponSizeTip)){
                    couponLabel.setVisibility(View.VISIBLE);
                    couponLabel.setText(selectedCouponSizeTip);
                }else{
                    couponLabel.setVisibility(View.GONE);
                }
                //=========================优惠券曝光=====================
                OrderCenterMtaManager.mtaClick(context,"OrderSettleAccounts_CouponsExpo",orderInfo.orderId + "_" + PersonalOrderUtil.getMtaStr(selectedCouponSizeTip), "OrderCenter_SettleAccounts");


                //优惠券价格
                String couponDiscountTip = orderInfo.couponDiscountTip;
                if(!TextUtils.isEmpty(couponDiscountTip)){
                    couponPrice.setVisibility(View.VISIBLE);
                    TextStyler.applyStyle(couponPrice, (byte) 3);
                    couponPrice.setText(couponDiscountTip);
                }else{
                    couponPrice.setVisibility(View.GONE);
                }


                //无优惠券时
                String resultCode = couponInfo.resultCode;
                // Must come after the label block above, because it hides a coupon label that
                // block may have just shown. TextUtils.equals returns false for a null resultCode,
                // so only the exact string "1" takes this path. The click handler checks the same
                // code.
                if(TextUtils.equals(resultCode, "1")){
                    toCouponListIcon.setVisibility(View.GONE);
                    couponLabel.setVisibility(View.GONE);
                }


                //优惠券规则
                String warn = orderInfo.warn;
                if(!TextUtils.isEmpty(warn)){
                    couponWarn.setVisibility(View.VISIBLE);
                    TextStyler.applyStyle(couponWarn, (byte) 3);
                    couponWarn.setText(warn);
                }else{
                    couponWarn.setVisibility(View.GONE);
                }


                //优惠券颜色
                String warnColor = orderInfo.warnColor;
                if(!TextUtils.isEmpty(warnColor)){
                    try {
                        // Color.parseColor accepts strings like "#FF0000" and throws on
                        // unparseable input such as "zzz"; that case falls back to the c_848484
                        // resource, the same color used when no color is sent.
                        couponWarn.setTextColor(Color.parseColor(warnColor));
                    }catch(Exception ex){
                        couponWarn.setTextColor(ContextCompat.getColor(context,R.color.c_848484));
                    }
                }else{
                    couponWarn.setTextColor(ContextCompat.getColor(context,R.color.c_848484));
                }


                //订单金额文案
                String actualBalanceText = orderInfo.actualBalanceText;
                if(!TextUtils.isEmpty(actualBalanceText)){
                    orderMoneyText.setVisibility(View.VISIBLE);
                    orderMoneyText.setText(actualBalanceText);
                }else{
                    orderMoneyText.setVisibility(View.GONE);
                }


                //订单金额
                String actualBalanceTip = orderInfo.actualBalanceTip;
                if(!TextUtils.isEmpty(actualBalanceTip)){
                    orderMoney.setVisibility(View.VISIBLE);
                    TextStyler.applyStyle(orderMoney, (byte) 3);
                    orderMoney.setText(actualBalanceTip);
                }else{
                    orderMoney.setVisibility(View.GONE);
                }


                // The listener reads orderInfo's fields at click time. Because the apply callback
                // mutates that same object, a second tap sends the coupon ids chosen on the first.
                couponView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //resultCode 为 1 时不可跳转优惠券列表
                        if (couponInfo != null && !TextUtils.equals(couponInfo.resultCode, "1")&& orderInfo != null) {
                            // Sends the current selected ids, shouldBalance, freight and the fee
                            // list held in mCouponInfo. All three result callbacks hand their work
                            // to View.post, so view changes run on this view's UI thread queue.
                            CouponPayHelper.queryPresaleCoupons(orderInfo.orderId, orderInfo.selectedCouponIds, orderInfo.shouldBalance,mCouponInfo.feeList,orderInfo.freight,new CouponListCallback() {
                                /**
                                 * 成功
                                 * @param couponInfo
                                 */
                                @Override
                                public void onSuccess(final PresaleCouponData couponInfo) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            presaleCouponView.setVisibility(View.VISIBLE);
                                            // The order parameters and apply callback are handed
                                            // to the picker before the list data is bound at the
                                            // bind call below.
                                            presaleCouponView.setOrderParams(orderInfo.orderId, orderInfo.selectedCouponIds,orderInfo.shouldBalance,orderInfo.freight,orderInfo.freight,new CouponInfoView.CouponApplyCallback(){
                                                @Override
                                                public void onApplyFailed() {
                                                    // A failed apply only hides the picker and re-sends
                                                    // the exposure event with the unchanged tip;
                                                    // orderInfo is left as it was.
                                                    presaleCouponView.setVisibility(View.GONE);
                                                    OrderCenterMtaManager.mtaClick(context,"OrderSettleAccounts_CouponsExpo",orderInfo.orderId + "_" +PersonalOrderUtil.getMtaStr(orderInfo.selectedCouponSizeTip), "OrderCenter_SettleAccounts");
                                                }
                                                @Override
                                                /**
                                                 * 返回
                                                 * @param couponIds 已选中优惠券id
                                                 * @param actualBalanceTip 支付金额
                                                 * @param selectedCouponSizeTip 已选优惠券提示
                                                 * @param fee 运费
                                                 * @param couponDiscount 优惠券
                                                 * @param shouldBalanceTip 应付金额
                                                 */
                                                public void onApplied(JDJSONArray couponIds, String actualBalanceTip, String actualBalance,String couponDiscount, String couponDiscountTip, String selectedCouponSizeTip, String shouldBalanceTip, List<FeeList> feeLists, String fee ) {
                                                    // Writes the picker's result into the shared
                                                    // orderInfo, so later taps and events use the new
                                                    // selection.
                                                    orderInfo.selectedCouponIds = couponIds;
                                                    orderInfo.actualBalance=actualBalance;
                                                    orderInfo.selectedCouponSizeTip=selectedCouponSizeTip;
                                                    orderInfo.couponDiscount=couponDiscount;
                                                    orderInfo.actualBalanceTip=actualBalanceTip;
                                                    // The amount due and fee are overwritten only when
                                                    // non-empty. The tip, discount and order amount
                                                    // fields above and the texts below are set even when
                                                    // empty or null.
                                                    if(!TextUtils.isEmpty(shouldBalanceTip)) {
                                                        orderInfo.shouldBalanceTip = shouldBalanceTip;
                                                        shouldPayPrice.setText(shouldBalanceTip);
                                                    }
                                                    if(couponIds!=null){
                                                        // A null id array leaves the previous count in
                                                        // place.
                                                        orderInfo.selectedCouponSize=couponIds.size();
                                                    }
                                                    if(!TextUtils.isEmpty(fee)){
                                                        orderInfo.fee=fee;
                                                    }

                                                    // These texts are set without the show/hide rule, so
                                                    // a view that started GONE stays hidden even when
                                                    // new text arrives.
                                                    couponLabel.setText(selectedCouponSizeTip);
                                                    orderMoney.setText(actualBalanceTip);
                                                    couponPrice.setText(couponDiscountTip);

                                                    presaleCouponView.setVisibility(View.GONE);
                                                    // A null list keeps the existing fee rows. A
                                                    // non-null list replaces mCouponInfo's list, and
                                                    // showTotalFeeView clears the container before
                                                    // rebuilding, so rows are not duplicated.
                                                    if(feeLists!=null) {
                                                        mCouponInfo.feeList = feeLists;
                                                        showTotalFeeView(mCouponInfo);
                                                    }
                                                    OrderCenterMtaManager.mtaClick(context,"OrderSettleAccounts_CouponsExpo",orderInfo.orderId + "_" + PersonalOrderUtil.getMtaStr(selectedCouponSizeTip), "OrderCenter_SettleAccounts");
                                                }
                                            });
                                            // Inside onSuccess, couponInfo is the
                                            // PresaleCouponData query result, which shadows the
                                            // outer CouponInfo of the same name.
                                            presaleCouponView.bindCouponData(couponInfo);
                                            if(couponInfo != null){
                                                if(couponInfo.couponList != null) {
                                                    if (couponInfo.couponList.canUsedCouponList != null) {
                                                        canUsedSize = couponInfo.couponList.canUsedCouponList.size();
                                                    }
                                                    if (couponInfo.couponList.notCanUsedCouponList != null) {
                                                        notCanUsedSize = couponInfo.couponList.notCanUsedCouponList.size();
                                                    }
                                                }

                                            }
                                            // Label format is orderId_usable_unusable_tip. For
                                            // example, order 123 with 3 usable and 1 unusable
                                            // coupon gives "123_3_1_" followed by getMtaStr of the
                                            // tip.
                                            OrderCenterMtaManager.mtaClick(context,"OrderCoupons_PV",orderInfo.orderId + "_" +String.valueOf(canUsedSize) + "_" + String.valueOf(notCanUsedSize) + "_" + PersonalOrderUtil.getMtaStr(orderInfo.selectedCouponSizeTip), "OrderCenter_Coupons");

                                        }

                                    });
                                }

                                /**
                                 * 失败
                                 * @param errInfo
                                 */
                                @Override
                                public void onError(final String errInfo) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The server's error text is shown as a centered
                                            // toast; the picker stays hidden.
                                            OrderToastUtils.centerToast(errInfo);
                                        }
                                    });
                                }

                                /**
                                 * 网络错误
                                 */
                                @Override
                                public void onFail() {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });

                                }
                            });
                            //MTA统计
                            OrderCenterMtaManager.mtaClick(context, "OrderSettleAccounts_Coupons", orderInfo.orderId + "_" + PersonalOrderUtil.getMtaStr(orderInfo.selectedCouponSizeTip), "OrderCenter_SettleAccounts");
                        }
                    }
                });
            }
        }
    }

    /**
     * 显示运费优惠总费用
     * @param couponInfo
     */
    private void showTotalFeeView(final CouponInfo couponInfo){

        // couponInfo must be non-null. Both callers pass an object already checked or held from
        // construction.
        List<FeeList> feeList = couponInfo.feeList;
        if(totalFeeView != null){
            // Clearing first makes every call a full rebuild, which the apply callback relies on
            // when it passes a new fee list.
            totalFeeView.removeAllViews();
        }

        // A null or empty list leaves the container with no rows.
        if(feeList != null && feeList.size() > 0){
            LayoutInflater tempLayoutInflater = LayoutInflater.from(context);
            for(int i = 0; i < feeList.size(); i ++){
                FeeList fees = feeList.get(i);
                // Null entries are skipped and produce no row.
                if(fees != null){
                    // Inflating with a null parent drops the layout_ attributes of fee_view's
                    // root. addView then gives the row the container's default layout params.
                    View feeView = tempLayoutInflater.inflate(R.layout.fee_view,null);
                    TextView feeText = (TextView) feeView.findViewById(R.id.fee_text);
                    TextView feePrice = (TextView) feeView.findViewById(R.id.fee_price);

                    String label = fees.label;
                    if(!TextUtils.isEmpty(label)){
                        feeText.setVisibility(View.VISIBLE);
                        feeText.setText(label);
                    }else{
                        feeText.setVisibility(View.GONE);
                    }

                    String value = fees.value;
                    if(!TextUtils.isEmpty(value)){
                        feePrice.setVisibility(View.VISIBLE);
                        TextStyler.applyStyle(feePrice, (byte) 3);
                        feePrice.setText(fees.value);
                    }else{
                        feePrice.setVisibility(View.GONE);
                    }

                    totalFeeView.addView(feeView);

                }
            }
        }
    }

    /**
     * 显示预售价格
     * @param couponInfo
     */
    private void showPreSellView(final CouponInfo couponInfo){

        List<PreSellPriceList> preSellPriceList = couponInfo.preSellPriceList;

        // Unlike the fee rows, old rows are cleared only when the new list is non-empty, so an
        // empty list keeps whatever rows are there.
        if(preSellPriceList != null && preSellPriceList.size() > 0){

            sellPriceView.removeAllViews();
            LayoutInflater tempLayoutInflater = LayoutInflater.from(context);
            for(int i = 0; i < preSellPriceList.size(); i ++){
                PreSellPriceList preSellPrice = preSellPriceList.get(i);
                if(preSellPrice != null){
                    View sellView = tempLayoutInflater.inflate(R.layout.pre_sell_view,null);
                    SimpleDraweeView sellIcon = (SimpleDraweeView) sellView.findViewById(R.id.sell_icon);
                    TextView sellPriceText = (TextView) sellView.findViewById(R.id.sell_price_text);
                    TextView sellPrice = (TextView) sellView.findViewById(R.id.sell_price);
                    View sellLine = sellView.findViewById(R.id.sell_price_line);

                    String imgUrl = preSellPrice.imgUrl;
                    if(!TextUtils.isEmpty(imgUrl)){
                        // The icon is shown only when the helper returns a drawable for this
                        // imgUrl; otherwise it is hidden.
                        Drawable drawable = UnIconConfigHelper.getDrawable(imgUrl);
                        if(drawable != null){
                            sellIcon.setImageDrawable(drawable);
                            sellIcon.setVisibility(View.VISIBLE);
                        }else{
                            sellIcon.setVisibility(View.GONE);
                        }
                    }else{
                        sellIcon.setVisibility(View.GONE);
                    }

                    String sellText = preSellPrice.priceText;
                    if(!TextUtils.isEmpty(sellText)){
                        sellPriceText.setVisibility(View.VISIBLE);
                        TextStyler.applyStyle(sellPriceText, (byte) 2);
                        sellPriceText.setText(sellText);
                    }else{
                        sellPriceText.setVisibility(View.GONE);
                    }

                    String payText = preSellPrice.payText;
                    if(!TextUtils.isEmpty(payText)){
                        sellPrice.setVisibility(View.VISIBLE);
                        TextStyler.applyStyle(sellPrice, (byte) 2);
                        sellPrice.setText(payText);
                    }else{
                        sellPrice.setVisibility(View.GONE);
                    }

                    String payTextColor = preSellPrice.payTextColor;
                    if(!TextUtils.isEmpty(payTextColor)){
                        try {
                            // An unparseable color keeps the layout's default text color. The
                            // stack trace is printed only when OKLog.D is set.
                            sellPrice.setTextColor(Color.parseColor(payTextColor));
                        }catch (Exception e){
                            if(OKLog.D) {
                                e.printStackTrace();
                            }
                        }
                    }

                    //最后一个分割线
                    if(i == preSellPriceList.size()-1){
                        sellLine.setVisibility(View.GONE);
                    }else{
                        sellLine.setVisibility(View.VISIBLE);
                    }

                    sellPriceView.addView(sellView);

                }
            }
        }
    }

    /**
     * Offers a hide signal and a confirm call. The confirm call carries the same values, in the
     * same order, as CouponApplyCallback.onApplied: ids, amount texts, discount, tips, fee list
     * and fee.
     */
    interface CouponcallBack{
        public void couponGone();
        /**
         * 返回
         * @param couponIds 已选中优惠券id
         * @param actualBalance 订单金额（商品金额－用券金额）
         * @param selectedCouponSizeTip 已选优惠券提示
         */
        public void makeSure(JDJSONArray couponIds, String actualBalanceTip,String actualBalance, String couponDiscount, String couponDiscountTip, String selectedCouponSizeTip, String shouldBalanceTip, List<FeeList> feeLists, String fee);
    }
}
