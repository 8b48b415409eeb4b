/*
 * Builds and runs the presale coupon selection panel: the coupon list is split into a tab of
 * usable coupons and a tab of unusable ones. The constructor inflates the layout into this view,
 * and bindCouponData stores the order context and the selection callback. showCouponData takes the
 * server response, looks up the child views, sends every header and footer click to one shared
 * listener, fills the titles and the highlighted tip, and then opens the usable tab. selectTab
 * swaps the RecyclerView between two adapters that are created once and then reused. The static
 * helpers build tracking strings from this view's fields. selectTab can run only after
 * showCouponData has looked up the views.
 */
package com.jd.lib.ordercenter.couponview.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.jd.lib.ordercenter.core.ui.LoadingView;
import com.jd.lib.ordercenter.core.utils.StringUtil;
import com.jd.lib.ordercenter.couponview.bean.PresaleCouponData;

import java.util.List;

public class PresaleCouponView extends FrameLayout {
    Context context;
    PresaleCouponData couponData;
    String channelCode;
    String orderId;
    private View rootView;

    private ImageView backIcon;
    private TextView couponExplain;
    private TextView titleName;
    private View canUseTab;
    private View notCanUseTab;
    private TextView canUseButton;
    private TextView notCanUseButton;
    private RecyclerView couponRecyclerView;
    private RelativeLayout bestTipsLayout;
    private TextView bestTipsView;
    LinearLayoutManager layoutManager;
    private View bottomBar;
    private View confirmButton;
    private View noDataLayout;
    CouponListAdapter canUsedAdapter, notCanUsedAdapter;

    public PresaleCouponData.CouponListBean couponList;
    public List<PresaleCouponData.CanUsedCouponBean> canUsedCoupons, notCanUsedCoupons;
    /**
     * True while the usable tab is shown; set only by selectTab.
     */
    boolean canUseSelected = false;

    /**
     * 两个tab的滚动位置
     */
    int canUsePosition = 0, notCanUsePosition = 0, canUseOffset = 0, notCanUseOffset = 0;

    /**
     * Starts as an empty array, so buildSelectedCouponParam has something to iterate before any
     * ids are bound. It is replaced by bindCouponData, and later by the server's list when that
     * list is present.
     */
    JDJSONArray selectedCouponIds = new JDJSONArray();
    String sourceCode;

    /**
     * One listener instance handles the back icon, the rule link, both tabs, the bottom bar and
     * confirm, and it is given this view so it can reach its state.
     */
    private View.OnClickListener clickListener = new CouponClickListener(this);

    PresaleCouponDialog.CouponSelectCallback selectCallback;

    /**
     * 数据初始化
     * @param orderId               预售订单ID
     * @param selectedCouponIds     预选优惠券Id
     * @param channelCode           下单场景
     * @param sourceCode            商品维度场景值
     * @param selectCallback        选券后回调
     */
    public final void bindCouponData(final String orderId, final JDJSONArray selectedCouponIds, final String channelCode,
                                     final String sourceCode, PresaleCouponDialog.CouponSelectCallback selectCallback) {
        // A null argument keeps the current array, which is the empty default unless something
        // replaced it earlier.
        if (selectedCouponIds != null)
            this.selectedCouponIds = selectedCouponIds;
        this.channelCode = channelCode;
        this.orderId = orderId;
        this.selectCallback = selectCallback;
        // An empty or null scene value is stored as the literal "NULL", so the tracking string
        // still has a value in that segment.
        this.sourceCode = TextUtils.isEmpty(sourceCode) ? "NULL" : sourceCode;
    }

    /**
     * 展示券列表
     * @param couponData 接口返回的券对象
     */
    public final void showCouponData(PresaleCouponData couponData) {
        // The response is stored even when it is null; the checks below decide whether anything is
        // drawn.
        this.couponData = couponData;
        if (null != this.couponData) {
            this.couponList = this.couponData.couponList;
            if (this.couponList != null) {
                this.canUsedCoupons = this.couponList.canUsedCouponList;
                this.notCanUsedCoupons = this.couponList.notCanUsedCouponList;
                // The server's preselected ids replace the bound ids only when the response
                // carries them.
                if (this.couponList.selectedCouponIds != null)
                    this.selectedCouponIds = this.couponList.selectedCouponIds;
            }
        }
        // Returns before any view lookup, so the view fields stay null and nothing is shown.
        if (this.couponData == null || this.couponList == null)
            return;
        backIcon = rootView.findViewById(R.id.back_icon);
        couponExplain = rootView.findViewById(R.id.coupon_explain);
        titleName = rootView.findViewById(R.id.title_name);
        canUseTab = rootView.findViewById(R.id.select_coupon_canuse);
        notCanUseTab = rootView.findViewById(R.id.select_coupon_no_canuse);
        canUseButton = rootView.findViewById(R.id.select_coupon_canuse_btn);
        notCanUseButton = rootView.findViewById(R.id.select_coupon_no_canuse_btn);
        couponRecyclerView = rootView.findViewById(R.id.coupon_recyclerview_layout);
        // A new layout manager is made on every call, and selectTab later scrolls it.
        layoutManager = new LinearLayoutManager(context);
        couponRecyclerView.setLayoutManager(layoutManager);
        bottomBar = rootView.findViewById(R.id.fill_order_coupon_bottombar);
        confirmButton = rootView.findViewById(R.id.btn_comfirm);
        noDataLayout = rootView.findViewById(R.id.select_coupon_no_data_layout);
        bestTipsLayout = rootView.findViewById(R.id.coupon_best_tips_layout);
        bestTipsView = rootView.findViewById(R.id.coupon_best_tips);
        // inflate was given this view as parent, so rootView is this view and both lookups search
        // the same tree.
        loadingView = (LoadingView) findViewById(R.id.loading_view);

        backIcon.setOnClickListener(clickListener);
        bottomBar.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        couponExplain.setOnClickListener(clickListener);
        canUseTab.setOnClickListener(clickListener);
        notCanUseTab.setOnClickListener(clickListener);

        backIcon.setVisibility(VISIBLE);
        couponExplain.setText(R.string.order_coupons_use_rule_dialog_title);
        couponExplain.setVisibility(VISIBLE);
        titleName.setText(R.string.order_coupons_select_coupon);
        canUseButton.setText(this.couponList.canUsedCouponText);
        notCanUseButton.setText(this.couponList.notCanUsedCouponText);
        // Only the part of useTip that equals redUseTip is coloured red. For example, if useTip is
        // "ABCDEFGHIJ" and redUseTip is "EFG", indexOf is 4 and length is 3, so the span covers
        // characters 4 to 7.
        if (!TextUtils.isEmpty(this.couponList.useTip)) {
            SpannableString s = new SpannableString(this.couponList.useTip);
            if (!TextUtils.isEmpty(this.couponList.redUseTip)) {
                if (this.couponList.useTip.contains(this.couponList.redUseTip)) {
                    int length = this.couponList.redUseTip.length();
                    int indexOf = this.couponList.useTip.indexOf(this.couponList.redUseTip);
                    int totalLength = s.length();
                    // The bounds check keeps setSpan from throwing if the index and length ever
                    // fall outside the string.
                    if (indexOf >= 0 && (indexOf + length <= totalLength)) {
                        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(com.weltetia.common.R.color.c_f23030)), indexOf, indexOf + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            bestTipsView.setText(s);
        } else {
            bestTipsLayout.setVisibility(GONE);
        }
        // The panel always opens on the usable tab.
        selectTab(true);
    }

    /**
     * A static entry point that lets other classes switch tabs on a given view.
     */
    static void switchTab(PresaleCouponView view, boolean selected) {
        view.selectTab(selected);
    }

    /**
     * 拼接埋点参数：订单ID_场景值_可用券数_已选券数_已选券ID（以-连接）
     */
    static String buildSelectedCouponParam(PresaleCouponView view) {
        int canUsedCount = view.canUsedCoupons != null ? view.canUsedCoupons.size() : 0;
        int selectedCount = view.selectedCouponIds != null ? view.selectedCouponIds.size() : 0;
        String selectedIds = "";
        for (int index = 0; index < view.selectedCouponIds.size(); index++) {
            // The last id gets no trailing "-".
            if (index == view.selectedCouponIds.size() - 1) {
                selectedIds = selectedIds + String.valueOf((Object) view.selectedCouponIds.get(index));
            } else {
                selectedIds = selectedIds + String.valueOf((Object) view.selectedCouponIds.get(index)) + "-";
            }
        }
        return StringUtil.toParamValue(view.orderId) + "_" + StringUtil.toParamValue(view.sourceCode) + "_" + canUsedCount
                + "_" + selectedCount + "_" + StringUtil.toParamValue(selectedIds);
    }

    /**
     * true shows the usable tab and false shows the unusable one. Each tab's adapter is built on
     * first use and then refreshed with updateData, and the saved scroll position of that tab is
     * restored.
     */
    private void selectTab(boolean selected) {
        canUseTab.setSelected(selected);
        notCanUseTab.setSelected(!selected);
        canUseSelected = selected;
        if (selected) {
            if (canUsedCoupons != null && !canUsedCoupons.isEmpty()) {
                if (null == canUsedAdapter) {
                    // The adapter gets the tab flag and an item listener tied to this view, so
                    // taps on usable coupons reach this view.
                    canUsedAdapter = new CouponListAdapter(R.layout.order_coupon_item, canUsedCoupons, selected, new CanUseItemListener(this));
                }
                canUsedAdapter.updateData(canUsedCoupons);
                couponRecyclerView.setAdapter(canUsedAdapter);
                couponRecyclerView.setVisibility(VISIBLE);
                noDataLayout.setVisibility(GONE);
                bestTipsLayout.setVisibility(VISIBLE);
                // The confirm bar is shown only for a non-empty usable list; on the empty usable
                // branch its visibility is left as it was.
                bottomBar.setVisibility(VISIBLE);
                layoutManager.scrollToPositionWithOffset(canUsePosition, canUseOffset);
            } else {
                couponRecyclerView.setVisibility(GONE);
                noDataLayout.setVisibility(VISIBLE);
                bestTipsLayout.setVisibility(GONE);
            }
        } else {
            if (notCanUsedCoupons != null && !notCanUsedCoupons.isEmpty()) {
                if (null == notCanUsedAdapter) {
                    // The unusable tab uses its own adapter and listener, so the two lists never
                    // share adapter state.
                    notCanUsedAdapter = new CouponListAdapter(R.layout.order_coupon_item, notCanUsedCoupons, selected, new NotCanUseItemListener(this));
                }
                notCanUsedAdapter.updateData(notCanUsedCoupons);
                couponRecyclerView.setAdapter(notCanUsedAdapter);
                couponRecyclerView.setVisibility(VISIBLE);
                bestTipsLayout.setVisibility(GONE);
                noDataLayout.setVisibility(GONE);
                // Unusable coupons can't be confirmed, so the bottom bar is always hidden on this
                // tab.
                bottomBar.setVisibility(GONE);
                layoutManager.scrollToPositionWithOffset(notCanUsePosition, notCanUseOffset);
            } else {
                couponRecyclerView.setVisibility(GONE);
                bottomBar.setVisibility(GONE);
                noDataLayout.setVisibility(VISIBLE);
                bestTipsLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * 拼接单张券的埋点参数
     */
    static String buildCouponParam(PresaleCouponView view, PresaleCouponData.CanUsedCouponBean bean) {
        // A null bean yields "". Otherwise the fields are joined with "_" through string
        // concatenation, so a null field shows as "null". For example, orderId "100", limit type
        // 1, discount type 2, current discount "5" and id "c9" give "100_1_2_5_c9".
        String param;
        if (bean == null) {
            param = "";
        } else {
            String prefix = view.orderId + "_" + bean.couponLimitType + "_" + bean.discountType + "_" + bean.currDiscount;
            param = prefix + "_" + bean.id;
        }
        return param;
    }

    /**
     * Set in showCouponData; it stays null until that method has passed its null checks.
     */
    LoadingView loadingView;

    public PresaleCouponView(Context context) {
        this(context, null);
    }

    public PresaleCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresaleCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as parent attaches the layout as its child, so the views exist
        // from construction onward.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.presale_coupon_dialog, this);
    }
}
