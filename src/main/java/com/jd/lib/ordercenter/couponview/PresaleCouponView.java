/*
 * Coupon picker for a presale order, with usable and unusable tabs over one RecyclerView.
 * setOrderParams stores the request context. bindCouponData then finds the child views, wires the
 * shared click listener and opens the usable tab. Both must run before any interaction.
 * showCouponList swaps adapters and the bottom bar. PresaleCouponClickListener saves each tab's
 * scroll position before switching and reads the selected ids when confirming. The static loading
 * helpers show and remove a loading animation inside loadingContainer.
 */
package com.jd.lib.ordercenter.couponview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;
import com.weltetia.common.BaseApplication;

import java.util.List;

public class PresaleCouponView extends FrameLayout {
    Context context;
    private View rootView;

    private ImageView backIcon;
    private TextView titleName;
    private TextView couponExplain;
    View loadingView;
    FrameLayout loadingContainer;

    private View canUseTab;
    private View noCanUseTab;
    private TextView canUseButton;
    private TextView noCanUseButton;

    private RecyclerView recyclerView;
    private CanUsedCouponAdapter canUsedAdapter;
    private CanUsedCouponAdapter notCanUsedAdapter;
    private TextView bestTipsText;
    private RelativeLayout bestTipsLayout;
    private View confirmButton;
    private View bottomBar;
    private View noDataLayout;
    LinearLayoutManager layoutManager;

    /**
     * True while the usable tab is shown; the click listener uses it to ignore taps on the tab
     * already shown.
     */
    boolean canUseSelected = false;
    /**
     * Saved scroll position and top offset for each tab, written by the click listener before it
     * switches tabs and passed to scrollToPositionWithOffset in showCouponList.
     */
    int noCanUsePosition = 0;
    int canUsePosition = 0;
    int noCanUseOffset = 0;
    int canUseOffset = 0;

    public List<PresaleCouponData.CanUsedCouponBean> canUsedCoupons;
    public List<PresaleCouponData.CanUsedCouponBean> notCanUsedCoupons;
    public PresaleCouponData.CouponListBean couponList;

    PresaleCouponData couponData;
    String orderId;
    CouponInfoView.CouponApplyCallback callback;
    String shouldBalance;/*初始金额*/

    String freightValue;/*邮费*/
    /**
     * Starts as an empty array, so the confirm path always has a list. Server or caller ids
     * replace it only when they are non-null.
     */
    JDJSONArray selectedCouponIds = new JDJSONArray();
    String extraInfo;

    /**
     * A single instance serves every clickable view, because the listener branches on view id.
     */
    private View.OnClickListener clickListener = new PresaleCouponClickListener(this);

    public PresaleCouponView(Context context) {
        this(context, null);
    }

    public PresaleCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresaleCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.presale_coupon_dialog, this);
    }

    public final void setOrderParams(String orderId, JDJSONArray selectedCouponIds, String shouldBalance
            , String freightValue, String extraInfo, CouponInfoView.CouponApplyCallback callback) {
        // A null argument keeps the current ids rather than clearing them.
        if (selectedCouponIds != null) {
            this.selectedCouponIds = selectedCouponIds;
        }

        this.shouldBalance = shouldBalance;
        this.orderId = orderId;
        this.callback = callback;
        // An empty or null freight becomes the literal "NULL", which then appears in the confirm
        // event label.
        this.freightValue = TextUtils.isEmpty(freightValue) ? "NULL" : freightValue;
        this.extraInfo = extraInfo;
    }


    /**
     * Stores the data unconditionally. View lookup, listener wiring and the first showCouponList
     * happen only when both the data and its couponList are non-null; otherwise the dialog stays
     * unbound and inert.
     */
    public final void bindCouponData(PresaleCouponData dialogData) {
        this.couponData = dialogData;
        if (this.couponData != null) {
            this.couponList = couponData.couponList;
            if (couponList != null) {
                canUsedCoupons = couponList.canUsedCouponList;
                notCanUsedCoupons = couponList.notCanUsedCouponList;
                // Ids chosen on the server take over from those passed in setOrderParams, but only
                // when present.
                if (couponList.selectedCouponIds != null) {
                    selectedCouponIds = couponList.selectedCouponIds;
                }
            }
        }

        if (couponData != null && couponList != null) {
            backIcon = (ImageView) rootView.findViewById(R.id.back_icon);
            couponExplain = (TextView) rootView.findViewById(R.id.coupon_explain);
            titleName = (TextView) rootView.findViewById(R.id.title_name);
            canUseTab = rootView.findViewById(R.id.select_coupon_canuse);
            noCanUseTab = rootView.findViewById(R.id.select_coupon_no_canuse);
            canUseButton = (TextView) rootView.findViewById(R.id.select_coupon_canuse_btn);
            noCanUseButton = (TextView) rootView.findViewById(R.id.select_coupon_no_canuse_btn);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.coupon_recyclerview_layout);
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);

            bottomBar = rootView.findViewById(R.id.fill_order_coupon_bottombar);
            confirmButton = rootView.findViewById(R.id.btn_comfirm);
            noDataLayout = rootView.findViewById(R.id.select_coupon_no_data_layout);
            bestTipsLayout = (RelativeLayout) rootView.findViewById(R.id.coupon_best_tips_layout);
            bestTipsText = (TextView) rootView.findViewById(R.id.coupon_best_tips);
            loadingContainer = (FrameLayout) findViewById(R.id.loading_view);

            backIcon.setOnClickListener(clickListener);
            bottomBar.setOnClickListener(clickListener);
            couponExplain.setOnClickListener(clickListener);
            canUseTab.setOnClickListener(clickListener);
            noCanUseTab.setOnClickListener(clickListener);

            backIcon.setVisibility(View.VISIBLE);
            couponExplain.setText(R.string.order_coupons_use_rule_dialog_title);
            couponExplain.setVisibility(View.VISIBLE);
            titleName.setText(R.string.order_coupons_select_coupon);
            canUseButton.setText(couponList.canUsedCouponText);
            noCanUseButton.setText(couponList.notCanUsedCouponText);
            if (!TextUtils.isEmpty(couponList.useTip)) {
                SpannableString tipSpanText = new SpannableString(couponList.useTip);
                // Colors only the first occurrence of redUseTip. For example, useTip "Save 5 now"
                // with redUseTip "5" gives index 5 and length 1, so characters 5 to 6 turn red.
                if (!TextUtils.isEmpty(couponList.redUseTip) && couponList.useTip.contains(couponList.redUseTip)) {
                    int len = couponList.redUseTip.length();
                    int tipLen = tipSpanText.length();
                    int index = couponList.useTip.indexOf(couponList.redUseTip);
                    // Guards the span range even though contains already matched, so setSpan never
                    // gets an end past the text.
                    if (index >= 0 && (index + len <= tipLen)) {
                        tipSpanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.weltetia.common.R.color.c_f23030)), index, index + len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                bestTipsText.setText(tipSpanText);
            } else {
                // With no tip text the whole tips row is hidden, rather than showing an empty
                // label.
                bestTipsLayout.setVisibility(View.GONE);
            }
            //优先显示可使用
            showCouponList(true);
        }
    }

    /**
     * Requires bindCouponData to have found the views, because every child reference here is
     * dereferenced unchecked.
     */
    void showCouponList(boolean canUse) {
        canUseTab.setSelected(canUse);
        noCanUseTab.setSelected(!canUse);
        this.canUseSelected = canUse;
        if (canUse) {
            if (canUsedCoupons != null && !canUsedCoupons.isEmpty()) {
                // Each adapter is created once with its first list and its tab flag. Later calls
                // only refresh its list, so selection state held by the adapter survives tab
                // switches.
                if (canUsedAdapter == null) {
                    canUsedAdapter = new CanUsedCouponAdapter(R.layout.order_coupon_item, canUsedCoupons, canUse, new PresaleCouponClickHandler(this));
                }
                canUsedAdapter.setCouponList(canUsedCoupons);
                recyclerView.setAdapter(canUsedAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);

                bestTipsLayout.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                // Confirm is wired only while the usable list is shown.
                confirmButton.setOnClickListener(clickListener);
                layoutManager.scrollToPositionWithOffset(noCanUsePosition, noCanUseOffset);
            } else {
                // An empty list shows the no-data layout in place of the RecyclerView; the bottom
                // bar keeps its previous visibility.
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

                bestTipsLayout.setVisibility(View.GONE);
            }
        } else {
            if (notCanUsedCoupons != null && !notCanUsedCoupons.isEmpty()) {
                if (notCanUsedAdapter == null) {
                    // The unusable adapter gets CouponSelectionListener rather than
                    // PresaleCouponClickHandler.
                    notCanUsedAdapter = new CanUsedCouponAdapter(R.layout.order_coupon_item, notCanUsedCoupons, canUse, new CouponSelectionListener(this));
                }
                notCanUsedAdapter.setCouponList(notCanUsedCoupons);
                recyclerView.setAdapter(notCanUsedAdapter);
                recyclerView.setVisibility(View.VISIBLE);

                bestTipsLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                // Hiding the bar alone is not relied on: the confirm listener is also detached, so
                // confirm cannot fire from the unusable tab.
                confirmButton.setOnClickListener(null);
                layoutManager.scrollToPositionWithOffset(canUsePosition, canUseOffset);
            } else {
                // An empty unusable list also hides the bottom bar, unlike the empty usable case.
                recyclerView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

                bestTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    //显示加载中动画
    void showLoading() {
        // Acting only when the container is GONE keeps repeated calls from stacking a second
        // animation.
        if (loadingContainer != null && loadingContainer.getVisibility() == View.GONE) {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingContainer.removeAllViews();
            loadingView = BaseApplication.getLottieLoadingView();
            loadingContainer.addView(loadingView);
        }
    }

    //选券后重新查询：先显示加载中
    static void refreshList(PresaleCouponView view) {
        // Only shows the loading animation; it sends no request.
        view.showLoading();
    }

    //隐藏加载中动画
    static void dismissProgress(PresaleCouponView view) {
        // Clears the container when present, and always drops the reference to the animation view.
        if (view.loadingContainer != null) {
            view.loadingContainer.removeAllViews();
            view.loadingContainer.setVisibility(View.GONE);
        }
        view.loadingView = null;
    }

    //单张优惠券的埋点参数
    String buildCouponTrackLabel(PresaleCouponData.CanUsedCouponBean coupon) {
        // A null coupon gives an empty label.
        if (coupon == null) {
            return "";
        }
        // Joins orderId, limit type, discount type, current discount and id with "_". Unlike the
        // confirm label, nothing is sanitized, so null fields appear as "null".
        return orderId + "_" + coupon.couponLimitType + "_" + coupon.discountType + "_" + coupon.currDiscount + "_" + coupon.id;
    }
}
