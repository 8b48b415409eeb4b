/*
 * Builds an order's coupon summary panel from a CouponInfo. The constructor inflates the layout
 * and fills the price, pre-sale, fee, payable, coupon and warning rows from orderInfo, hiding each
 * row whose text is empty. It then sends an exposure event and attaches a SubmitClickListener to
 * the coupon row. Tapping that row queries coupons and opens the embedded PresaleCouponView.
 * Several fields are package-private so that SubmitClickListener, ApplySuccessTask and
 * CouponApplyHandler can later change the counts, texts and fee rows. The host supplies the cancel
 * and submit actions through the two setters.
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

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.couponview.bean.CouponInfo;
import com.jd.lib.ordercenter.couponview.bean.FeeList;
import com.jd.lib.ordercenter.couponview.bean.OrderCouponInfo;
import com.jd.lib.ordercenter.couponview.bean.PreSellPriceList;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.weltetia.common.ui.NewPriceTextView;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.corelib.utils.Log;

import java.util.List;

public final class CouponInfoView extends FrameLayout {

    /**
     * couponLabel, couponPrice, shouldPayPrice and orderMoney are rewritten by CouponApplyHandler
     * after the user applies a selection.
     */
    TextView couponLabel;
    TextView couponPrice;
    TextView shouldPayPrice;
    NewPriceTextView orderMoney;
    /**
     * Kept so that CouponApplyHandler can replace its feeList and re-render it, and so that
     * SubmitClickListener sends the latest fee list with each query.
     */
    CouponInfo couponInfo;
    Context context;
    /**
     * Made visible by ApplySuccessTask and hidden again by CouponApplyHandler on apply or
     * dismissal.
     */
    PresaleCouponView presaleCouponView;
    /**
     * Both counts are filled by ApplySuccessTask from the latest coupon list. They stay 0 until
     * the first success and appear only in its exposure label.
     */
    int canUsedCount = 0;
    int notCanUsedCount = 0;
    private View rootView;
    private TextView priceText;
    private TextView productPrice;
    private LinearLayout preSellPriceView;
    private LinearLayout totalFeeView;
    private TextView shouldPayLabel;
    private TextView couponWarn;
    private TextView orderMoneyLabel;
    private Button submitButton;
    private RelativeLayout couponContainer;
    private TextView titleView;
    private ImageView cancelIcon;
    private ImageView toCouponListIcon;

    public CouponInfoView(Context context, CouponInfo couponInfo) {
        super(context);
        this.context = context;
        // Inflating with this view as the root attaches the layout directly inside this
        // FrameLayout, and each findViewById below searches that tree.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.new_coupon_view, this);
        this.priceText = (TextView) this.rootView.findViewById(R.id.product_price_text);
        this.productPrice = (TextView) this.rootView.findViewById(R.id.product_price);
        this.totalFeeView = (LinearLayout) this.rootView.findViewById(R.id.total_fee_view);
        this.preSellPriceView = (LinearLayout) this.rootView.findViewById(R.id.pre_sell_price_view);
        this.shouldPayLabel = (TextView) this.rootView.findViewById(R.id.should_pay_text);
        this.shouldPayPrice = (TextView) this.rootView.findViewById(R.id.should_pay_price);
        this.couponLabel = (TextView) this.rootView.findViewById(R.id.coupon_label);
        this.couponPrice = (TextView) this.rootView.findViewById(R.id.coupon_price);
        this.couponWarn = (TextView) this.rootView.findViewById(R.id.coupon_warn);
        this.orderMoneyLabel = (TextView) this.rootView.findViewById(R.id.order_money_text);
        this.orderMoney = (com.weltetia.common.ui.NewPriceTextView) this.rootView.findViewById(R.id.order_money);
        this.submitButton = (Button) this.rootView.findViewById(R.id.coupon_submit_order);
        this.couponContainer = (RelativeLayout) this.rootView.findViewById(R.id.coupon_view);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_name);
        // The title and cancel icon are shown regardless of data; the cancel action itself comes
        // from setCancelListener.
        this.titleView.setVisibility(View.VISIBLE);
        this.titleView.setText(this.getResources().getString(R.string.coupon_title));
        this.cancelIcon = (ImageView) this.rootView.findViewById(R.id.cancel_icon);
        this.presaleCouponView = (PresaleCouponView) this.rootView.findViewById(R.id.presale_coupon_view);
        this.cancelIcon.setVisibility(View.VISIBLE);
        this.toCouponListIcon = (ImageView) this.rootView.findViewById(R.id.to_coupon_list);
        this.couponInfo = couponInfo;
        // With no couponInfo or no orderInfo, every view keeps its layout default and no click
        // listener is attached, so tapping the coupon row does nothing.
        if (couponInfo != null) {
            OrderCouponInfo orderInfo = couponInfo.orderInfo;
            if (orderInfo != null) {
                // priceText
                String priceTextStr = orderInfo.priceText;
                if (!TextUtils.isEmpty(priceTextStr)) {
                    this.priceText.setVisibility(View.VISIBLE);
                    this.priceText.setText(priceTextStr);
                } else {
                    this.priceText.setVisibility(View.GONE);
                }
                // productPrice
                String priceStr = orderInfo.price;
                if (!TextUtils.isEmpty(priceStr)) {
                    this.productPrice.setVisibility(View.VISIBLE);
                    TextStyler.setFontStyle(this.productPrice, (byte) 3);
                    this.productPrice.setText(priceStr);
                } else {
                    this.productPrice.setVisibility(View.GONE);
                }
                // pre-sell list
                renderPreSellList(couponInfo);
                // fee list
                renderFeeList(couponInfo);
                // shouldBalanceText label
                String shouldBalanceTextStr = orderInfo.shouldBalanceText;
                if (!TextUtils.isEmpty(shouldBalanceTextStr)) {
                    this.shouldPayLabel.setVisibility(View.VISIBLE);
                    this.shouldPayLabel.setText(shouldBalanceTextStr);
                } else {
                    this.shouldPayLabel.setVisibility(View.GONE);
                }
                // shouldBalanceTip
                String shouldBalanceTip = orderInfo.shouldBalanceTip;
                if (!TextUtils.isEmpty(shouldBalanceTip)) {
                    this.shouldPayPrice.setVisibility(View.VISIBLE);
                    TextStyler.setFontStyle(this.shouldPayPrice, (byte) 3);
                    this.shouldPayPrice.setText(shouldBalanceTip);
                } else {
                    this.shouldPayPrice.setVisibility(View.GONE);
                }
                // selectedCouponSizeTip label
                String selectedCouponSizeLabel = orderInfo.selectedCouponSizeTip;
                if (!TextUtils.isEmpty(selectedCouponSizeLabel)) {
                    this.couponLabel.setVisibility(View.VISIBLE);
                    this.couponLabel.setText(selectedCouponSizeLabel);
                } else {
                    this.couponLabel.setVisibility(View.GONE);
                }
                // Sent once per construction. Example: orderId "123" yields "123_" followed by the
                // safe form of the selected-size tip, which may be empty or null here.
                MtaStats.sendExposureWithLabel(this.context, 13, "OrderSettleAccounts_CouponsExpo",
                        orderInfo.orderId + "_" + MtaStats.toSafeString(selectedCouponSizeLabel));
                // couponDiscountTip
                String couponDiscountTipStr = orderInfo.couponDiscountTip;
                if (!TextUtils.isEmpty(couponDiscountTipStr)) {
                    this.couponPrice.setVisibility(View.VISIBLE);
                    TextStyler.setFontStyle(this.couponPrice, (byte) 3);
                    this.couponPrice.setText(couponDiscountTipStr);
                } else {
                    this.couponPrice.setVisibility(View.GONE);
                }
                // resultCode "1": hide the coupon list entry and label
                if (TextUtils.equals(couponInfo.resultCode, "1")) {
                    this.toCouponListIcon.setVisibility(View.GONE);
                    this.couponLabel.setVisibility(View.GONE);
                }
                // warn
                String warnStr = orderInfo.warn;
                if (!TextUtils.isEmpty(warnStr)) {
                    this.couponWarn.setVisibility(View.VISIBLE);
                    TextStyler.setFontStyle(this.couponWarn, (byte) 3);
                    this.couponWarn.setText(warnStr);
                } else {
                    this.couponWarn.setVisibility(View.GONE);
                }
                // warnColor
                String warnColorStr = orderInfo.warnColor;
                // Color.parseColor throws on a malformed string, so both a bad value and a missing
                // one fall back to the same common color resource.
                if (!TextUtils.isEmpty(warnColorStr)) {
                    try {
                        this.couponWarn.setTextColor(Color.parseColor(warnColorStr));
                    } catch (Exception ignored) {
                        this.couponWarn.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848484));
                    }
                } else {
                    this.couponWarn.setTextColor(ContextCompat.getColor(this.context, com.weltetia.common.R.color.c_848484));
                }
                // actualBalanceText label
                String actualBalanceTextStr = orderInfo.actualBalanceText;
                if (!TextUtils.isEmpty(actualBalanceTextStr)) {
                    this.orderMoneyLabel.setVisibility(View.VISIBLE);
                    this.orderMoneyLabel.setText(actualBalanceTextStr);
                } else {
                    this.orderMoneyLabel.setVisibility(View.GONE);
                }
                // actualBalanceTip
                String actualBalanceTipStr = orderInfo.actualBalanceTip;
                if (!TextUtils.isEmpty(actualBalanceTipStr)) {
                    this.orderMoney.setVisibility(View.VISIBLE);
                    TextStyler.setFontStyle(this.orderMoney, (byte) 3);
                    this.orderMoney.setText(actualBalanceTipStr);
                } else {
                    this.orderMoney.setVisibility(View.GONE);
                }
                // couponContainer click
                this.couponContainer.setOnClickListener(new SubmitClickListener(this, couponInfo, orderInfo));
            }
        }
    }

    public final void setCancelListener(View.OnClickListener listener) {
        this.cancelIcon.setOnClickListener(listener);
    }

    public final void setSubmitListener(View.OnClickListener listener) {
        this.submitButton.setOnClickListener(listener);
    }

    /** Renders fee list rows into totalFeeView. */
    void renderFeeList(CouponInfo info) {
        // info must be non-null because its list is read directly.
        List<FeeList> feeList = info.feeList;
        // Existing rows are cleared first so that repeated calls replace the fee rows instead of
        // appending. A null or empty list leaves the container empty.
        if (this.totalFeeView != null) {
            this.totalFeeView.removeAllViews();
        }
        if (feeList != null && feeList.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            for (int i = 0; i < feeList.size(); i++) {
                FeeList feeItem = feeList.get(i);
                // Null entries are skipped and produce no row. A row whose label and value are
                // both empty is still added, with both texts hidden.
                if (feeItem != null) {
                    View itemView = inflater.inflate(R.layout.fee_view, null);
                    TextView feeText = (TextView) itemView.findViewById(R.id.fee_text);
                    TextView feePrice = (TextView) itemView.findViewById(R.id.fee_price);

                    String labelStr = feeItem.label;
                    if (!TextUtils.isEmpty(labelStr)) {
                        feeText.setVisibility(View.VISIBLE);
                        feeText.setText(labelStr);
                    } else {
                        feeText.setVisibility(View.GONE);
                    }
                    String valueStr = feeItem.value;
                    if (!TextUtils.isEmpty(valueStr)) {
                        feePrice.setVisibility(View.VISIBLE);
                        TextStyler.setFontStyle(feePrice, (byte) 3);
                        feePrice.setText(valueStr);
                    } else {
                        feePrice.setVisibility(View.GONE);
                    }
                    // Rows are appended in list order.
                    this.totalFeeView.addView(itemView);
                }
            }
        }
    }

    /**
     * Unlike renderFeeList, this clears the container only when the new list has items, so a null
     * or empty list leaves whatever rows are already there.
     */
    private void renderPreSellList(CouponInfo couponInfo) {
        List<PreSellPriceList> preSellPriceList = couponInfo.preSellPriceList;
        if (preSellPriceList != null && preSellPriceList.size() > 0) {
            this.preSellPriceView.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            for (int i = 0; i < preSellPriceList.size(); i++) {
                PreSellPriceList preSellItem = preSellPriceList.get(i);
                if (preSellItem != null) {
                    View itemView = inflater.inflate(R.layout.pre_sell_view, null);
                    com.facebook.drawee.view.SimpleDraweeView sellIcon = (com.facebook.drawee.view.SimpleDraweeView) itemView.findViewById(R.id.sell_icon);
                    TextView sellPriceText = (TextView) itemView.findViewById(R.id.sell_price_text);
                    TextView sellPrice = (TextView) itemView.findViewById(R.id.sell_price);
                    View sellPriceLine = itemView.findViewById(R.id.sell_price_line);

                    String imgUrl = preSellItem.imgUrl;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // The icon comes from UnIconConfigHelper rather than being loaded by the
                        // drawee view from the URL. A null drawable hides the icon just as an
                        // empty URL does.
                        Drawable drawable = UnIconConfigHelper.getDrawable(imgUrl);
                        if (drawable != null) {
                            sellIcon.setImageDrawable(drawable);
                            sellIcon.setVisibility(View.VISIBLE);
                        } else {
                            sellIcon.setVisibility(View.GONE);
                        }
                    } else {
                        sellIcon.setVisibility(View.GONE);
                    }

                    String priceText = preSellItem.priceText;
                    if (!TextUtils.isEmpty(priceText)) {
                        sellPriceText.setVisibility(View.VISIBLE);
                        TextStyler.setFontStyle(sellPriceText, (byte) 2);
                        sellPriceText.setText(priceText);
                    } else {
                        sellPriceText.setVisibility(View.GONE);
                    }

                    String payText = preSellItem.payText;
                    if (!TextUtils.isEmpty(payText)) {
                        sellPrice.setVisibility(View.VISIBLE);
                        TextStyler.setFontStyle(sellPrice, (byte) 2);
                        sellPrice.setText(payText);
                    } else {
                        sellPrice.setVisibility(View.GONE);
                    }

                    // A malformed color keeps the view's existing text color. The stack trace is
                    // printed only when Log.D is set.
                    String payTextColor = preSellItem.payTextColor;
                    if (!TextUtils.isEmpty(payTextColor)) {
                        try {
                            sellPrice.setTextColor(Color.parseColor(payTextColor));
                        } catch (Exception e) {
                            if (Log.D) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The divider is hidden by index, not by added row. With 3 items, i == 2 hides
                    // it; if that last item is null it is skipped, and the row before it keeps its
                    // divider.
                    if (i == preSellPriceList.size() - 1) {
                        sellPriceLine.setVisibility(View.GONE);
                    } else {
                        sellPriceLine.setVisibility(View.VISIBLE);
                    }
                    this.preSellPriceView.addView(itemView);
                }
            }
        }
    }

    // Receives the coupon selection made in PresaleCouponView, or its dismissal.
    interface CouponApplyCallback {
        /**
         * CouponApplyHandler treats an empty shouldBalanceTip or fee as "keep the previous value",
         * a null selectedCouponIds as "keep the previous size", and a null feeList as "keep the
         * current fee rows".
         */
        void onApplied(JDJSONArray selectedCouponIds, String actualBalanceTip, String actualBalance,
                       String couponDiscount, String couponPrice, String selectedCouponSizeTip,
                       String shouldBalanceTip, List<FeeList> feeList, String fee);

        /**
         * Called when the picker is closed without applying. The implementation here only hides
         * the picker and logs an exposure.
         */
        void onApplyFailed();
    }
}
