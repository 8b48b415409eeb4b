/*
 * Renders the order status floor of the order detail screen from a NewOrderStatusTemplate: an
 * optional notice bar, the status text and icon, a tip block, one action button, and a bottom
 * container holding either benefit points or a pre-sale progress bar. showData finds the notice
 * view and status block and pushes the remaining payment time once into the OrderStateParam taken
 * from the floor data at construction. doBusiness then runs the show methods in a fixed order. The
 * tip block's visibility must be set before the button is laid out, because the button's top
 * margin depends on it. The notice listener moves the status block when the notice closes or
 * refreshes.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.ui.NoticeListener;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InterestPointData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.entity.NewOrderStatusPreSaleEntity;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.NewOrderStateFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderDetailNoticeMap;
import com.jd.lib.ordercenter.neworderdetail.view.NewOrderCenterNoticeView;
import com.jd.lib.ordercenter.neworderdetail.view.NewOrderStatusPreSaleView;
import com.jd.lib.ordercenter.neworderdetail.view.NewOrderStatusTipView;
import com.jd.lib.ordercenter.neworderdetail.view.OrderStatusInterestPointView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class NewOrderStatusFloor extends AbstractOrderDetailFloor<NewOrderStatusTemplate> {
    /**
     * Log tag used only when the background image fails to load.
     */
    private static final String TAG = NewOrderStatusFloor.class.getSimpleName();

    /**
     * Order-state object shared through the floor data; it receives the payment countdown and
     * supplies the order id for benefit points, and stays null when the floor was built with null
     * data.
     */
    private OrderStateParam mOrderStateParam;

    /**
     * Looked up again on every showData call, so it always belongs to the current root view.
     */
    private NewOrderCenterNoticeView noticeView;

    /**
     * Status text block whose RelativeLayout rules and top margin are moved around the notice bar.
     */
    LinearLayout statusLinear;

    /**
     * Only caches the order-state param; views are not touched until showData runs.
     */
    public NewOrderStatusFloor(Context context, OrderDetailFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
        if (data != null) {
            this.mOrderStateParam = data.mOrderStateParam;
        }
    }

    protected void initView() {
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.new_order_status_floor, container);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(NewOrderStatusTemplate layout) {
        // Both lookups happen before the null check, because showNoticeView and its listener use
        // them on every bind.
        noticeView = mRootView.findViewById(R.id.new_order_detail_status_notify_view);
        statusLinear = mRootView.findViewById(R.id.new_order_detail_status_linear);
        if (layout != null && layout.data != null) {

            // The flag makes the countdown a one-shot push: clearing it on the shared data object
            // keeps later re-binds of the same template from restarting the timer.
            if (mOrderStateParam != null && layout.data.setRemainTimeFlag) {
                layout.data.setRemainTimeFlag = false;
                // Seconds become milliseconds, e.g. 90 s gives 90000 ms; multiplying by a long
                // literal does the arithmetic in long, so large values do not overflow the int
                // range.
                mOrderStateParam.setRemainTime(layout.data.remainingPaymentTime * 1000L);
            }

            doBusiness(layout);
        }
    }

    //业务实现方法
    private void doBusiness(NewOrderStatusTemplate floorData) {
        // Order matters: the tip block's visibility is set before showOrderButton reads it to
        // choose the button margin.
        if (floorData.data != null) {
            showNoticeView(floorData.marginTop, floorData.data);
            showOrderStatusText(floorData.data);
            showOrderStatusTipView(floorData);
            showOrderButton(floorData, floorData.data.button);
            // The bottom container is shared, so only one of the two is shown; both methods clear
            // it before adding their view.
            if (floorData.data.benefitPoints != null && floorData.data.benefitPoints.size() > 0) {
                showInterestPoint(floorData.data);
            } else {
                showPreSaleStepView(floorData.data); //只有二者之一
            }
        }
    }

    /**
     * 显示后端下发的通知栏
     *
     * @param floorDataList
     */
    private void showNoticeView(int marginTop, NewOrderStateFloorData floorDataList) {
        OrderDetailNoticeMap noticeMap;
        if (floorDataList != null && floorDataList.notificationMap != null) {
            // The top margin from the template is applied only when the notice view sits in a
            // RelativeLayout.
            if (noticeView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) noticeView.getLayoutParams()).topMargin = marginTop;
            }
            noticeMap = floorDataList.notificationMap;
            noticeView.setNoticeKey("");
            // Layout changes are driven by the notice view's callbacks, so the status block
            // follows whether the notice is actually visible.
            noticeView.setNoticeListener(new NoticeListener() {
                @Override
                public void onNoticeClose() {
                    // When the notice is closed, the status block is pinned to the parent top with
                    // a 53dp margin, the same spot used when no notice is sent.
                    if (statusLinear.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) statusLinear.getLayoutParams();
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        relativeLayout.topMargin = DPIUtil.dip2px(53);
                        statusLinear.requestLayout();
                    }
                }

                @Override
                public void onRefresh(boolean success) {
                    if (statusLinear.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) statusLinear.getLayoutParams();
                        // Passing 0 clears both rules first, so the top-aligned and below-notice
                        // placements never apply at the same time.
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                        relativeLayout.addRule(RelativeLayout.BELOW, 0);
                        // A successful refresh places the block 18dp under the notice; a failed
                        // one puts it back at the top with 53dp.
                        if (success) {
                            relativeLayout.addRule(RelativeLayout.BELOW, R.id.new_order_detail_status_notify_view);
                            relativeLayout.topMargin = DPIUtil.dip2px(18);
                            statusLinear.requestLayout();
                        } else {
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                            relativeLayout.topMargin = DPIUtil.dip2px(53);
                            statusLinear.requestLayout();
                        }
                    }
                }
            });
            noticeView.showNotice(
                    noticeMap.dataVersion,
                    noticeMap.notification_url,
                    noticeMap.notification_msg
            );
        } else {
            // No notice data: only the 53dp margin is set, and the layout rules are left as they
            // are.
            if (statusLinear.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) statusLinear.getLayoutParams()).topMargin = DPIUtil.dip2px(53);
                statusLinear.requestLayout();
            }
        }
    }

    /**
     * 显示订单状态Text部分
     */
    private void showOrderStatusText(NewOrderStateFloorData data) {
        // Chained helper calls set the status text, its text style and the icon next to it.
        mBindHelper.setText(mRootView, R.id.new_order_status_text, data.orderStatus)
                .setTextStyle(mRootView, R.id.new_order_status_text, (byte) 1)
                .setImageIcon(mRootView, R.id.new_order_status_tip_icon, data.orderStatusIcon);
    }

    /**
     * 显示订单状态中的提示部分
     * @param floorData
     */
    private void showOrderStatusTipView(NewOrderStatusTemplate floorData) {
        if (floorData.data != null) {
            NewOrderStatusTipView newOrderStatusTipView = (NewOrderStatusTipView)mBindHelper.findView(mRootView, R.id.new_order_status_tip_view);
            newOrderStatusTipView.setFloorPosition(getFloorPosition());
            // Data is always bound to the tip view, even when it is about to be hidden.
            newOrderStatusTipView.bindData(mOrderStateParam, mBindHelper, floorData);

            // The tip view and its container are shown or hidden together, and showOrderButton
            // relies on the container's visibility.
            if (floorData.data.isShowTipView()){
                ViewVisibilityUtils.show(newOrderStatusTipView);
                ViewVisibilityUtils.show(mBindHelper.findView(mRootView, R.id.new_order_status_tip_linear));
            } else {
                ViewVisibilityUtils.hide(newOrderStatusTipView);
                ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.new_order_status_tip_linear));
            }
        }
    }

    /**
     * 显示订单操作按钮部分
     * @param floorData
     * @param orderButtonEntity
     */
    private void showOrderButton(NewOrderStatusTemplate floorData, OrderButtonEntity orderButtonEntity) {
        TextView showButton = (TextView) mBindHelper.findView(mRootView, R.id.new_order_status_opt_button);
        LinearLayout showButtonLinear = (LinearLayout) mBindHelper.findView(mRootView, R.id.new_order_status_opt_button_linear);

        final NewOrderStatusTemplate.OnButtonListener buttonClickListener = floorData.getButtonClick();
        final LinearLayout.LayoutParams tipLP = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The button row sits 3dp below a visible tip block and 7dp below the status text when the
        // tip is hidden; new layout params replace the old ones on every bind.
        if (mBindHelper.findView(mRootView, R.id.new_order_status_tip_linear).getVisibility() == View.VISIBLE) {
            tipLP.setMargins(0, DPIUtil.dip2px(3), 0, 0);
        } else {
            tipLP.setMargins(0, DPIUtil.dip2px(7), 0, 0);
        }
        showButtonLinear.setLayoutParams(tipLP);

        // The button is shown only when a non-empty label is sent; a null entity or blank label
        // hides it and its row.
        if (orderButtonEntity != null && !TextUtils.isEmpty(orderButtonEntity.showLabel)) {
            ViewVisibilityUtils.show(showButton);
            ViewVisibilityUtils.show(showButtonLinear);
            showButton.setText(orderButtonEntity.showLabel);
            showButton.setEnabled(orderButtonEntity.canClick);
            // The label id is stored as the view tag so it can be read from the button later.
            showButton.setTag(orderButtonEntity.showLabelId);
            if (buttonClickListener != null) {
                // The show callback runs on every bind that displays the button, before any click.
                buttonClickListener.onButtonShow(orderButtonEntity);
            }
            // The listener captured at bind time is used on click; with no listener the click does
            // nothing.
            showButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (buttonClickListener != null) {
                        buttonClickListener.onButtonClick(orderButtonEntity);
                    }

                }
            });

        } else {
            ViewVisibilityUtils.hide(showButton);
            ViewVisibilityUtils.hide(showButtonLinear);
        }
    }

    /**
     * 设置后端下发的权益显示点
     *
     * @param data
     */
    private void showInterestPoint(NewOrderStateFloorData data) {
        List<InterestPointData> interestPoints = data.benefitPoints;
        LinearLayout showBottom = (LinearLayout) mBindHelper.findView(mRootView, R.id.new_order_status_bottom_linear);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Same 32/12/32/10 dp margins as the pre-sale bar, so the shared container keeps one
        // position whichever content it holds.
        layoutParams.setMargins(DPIUtil.dip2px(32), DPIUtil.dip2px(12), DPIUtil.dip2px(32), DPIUtil.dip2px(10));
        showBottom.setLayoutParams(layoutParams);
        showBottom.removeAllViews();
        if (interestPoints != null && interestPoints.size() > 0) {
            OrderStatusInterestPointView orderDetailInterestsPointView = new OrderStatusInterestPointView(mContext);
            // Only the first benefit point is shown; any further entries are ignored.
            InterestPointData interestPointData = interestPoints.get(0);
            // If the first entry or the order-state param is null, the container is left empty and
            // its visibility is not changed.
            if (interestPointData != null && mOrderStateParam != null) {
                // The view gets the floor's exposure tracker before binding.
                orderDetailInterestsPointView.expoMtaManager = mExpoMtaManager; //设置MTA Manager
                orderDetailInterestsPointView.bindData(mBindHelper, mOrderStateParam.getOrderId(), interestPointData);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // The left margin of 10 is in raw pixels, not dp, unlike the container margins.
                layoutParams1.setMargins(10, 0, 0, 0);
                layoutParams1.weight = 1.0f;
                orderDetailInterestsPointView.setLayoutParams(layoutParams1);
                showBottom.addView(orderDetailInterestsPointView);
                ViewVisibilityUtils.show(showBottom);
            }
        } else {
            ViewVisibilityUtils.hide(showBottom);
        }
    }

    /**
     * 设置预售订单进度条
     *
     * @param floorDataList
     */
    private void showPreSaleStepView(NewOrderStateFloorData floorDataList) {
        // Reached only when there are no benefit points; the pre-sale data may still be null.
        NewOrderStatusPreSaleEntity data = floorDataList.preSell;
        LinearLayout showBottom = (LinearLayout) mBindHelper.findView(mRootView, R.id.new_order_status_bottom_linear);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DPIUtil.dip2px(32), DPIUtil.dip2px(12), DPIUtil.dip2px(32), DPIUtil.dip2px(10));
        showBottom.setLayoutParams(layoutParams);
        showBottom.removeAllViews();
        // The bar is shown only for a non-empty step list; otherwise the container is hidden, so
        // with neither benefit points nor pre-sale steps the bottom area disappears.
        if (data != null && data.preSellBarList != null && data.preSellBarList.size() > 0) {
            NewOrderStatusPreSaleView orderStatusPreSaleView = new NewOrderStatusPreSaleView(mContext);
            orderStatusPreSaleView.bindData(mBindHelper, data.preSellBarList);
            showBottom.addView(orderStatusPreSaleView);
            ViewVisibilityUtils.show(showBottom);
        } else {
            ViewVisibilityUtils.hide(showBottom);
        }
    }

    /**
     * 显示背景图
     */
    private void showBackGroundImage(NewOrderStateFloorData data) {
        SimpleDraweeView imgBack = (SimpleDraweeView) mBindHelper.findView(mRootView, R.id.new_order_status_floor_bg);
        // The bundled background drawable is shown while loading and on failure, so the floor
        // always has a background.
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.showImageOnLoading(R.drawable.new_order_status_floor_back);
        options.showImageOnFail(R.drawable.new_order_status_floor_back);
        // Load errors are caught and logged only when error logging is enabled, so a bad image
        // never stops the floor from rendering.
        try {
            JDImageUtils.displayImage(data.floorBg, imgBack, options);
        } catch (Exception e) {
            if (OKLog.E) {
                OKLog.e(TAG, e.getMessage());
            }
        }

    }

}
