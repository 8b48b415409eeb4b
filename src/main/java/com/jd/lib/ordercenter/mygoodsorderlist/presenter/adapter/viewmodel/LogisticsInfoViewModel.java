/*
 * Binds the logistics strip of one order row and sends taps from it, and from ProductImageAdapter
 * thumbnails, to the order's detail page. setLogisticsInfo fills in the delivery time and message,
 * an optional order-id and check-code block that can be copied by long press, and the courier
 * avatar. goToOrderDetail picks a web, native or open-app jump from the order's redirect protocol.
 * Native jumps open a virtual-order page, or a local detail page through the router with a bundle
 * fallback. The IOrderOpt callback receives statistics events and the id of a virtual order to
 * refresh, and the test id and from-page value travel as jump parameters.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.utils.DPIUtil;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.StartActivityUtils;
import com.jd.lib.ordercenter.core.utils.StartVirtualOrderDetail;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.IOrderOpt;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.MyOrderViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.view.activity.MyOrderListActivity;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.utils.JSONObjectProxy;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;

import org.json.JSONObject;

public class LogisticsInfoViewModel {

    private CompactBaseActivity mActivity;
    /**
     * Receives the statistics calls and the order id to refresh after a virtual-order jump.
     */
    private IOrderOpt mOderOpt;
    private String mTestId;
    /**
     * Sent as the "function" parameter on local order-detail jumps; it is null until setFromPage
     * is called.
     */
    private String mFromPage;

    public LogisticsInfoViewModel(final CompactBaseActivity activity,final IOrderOpt oderOpt, final String testId) {
        this.mActivity = activity;
        this.mOderOpt = oderOpt;
        this.mTestId = testId;
    }

    public void setFromPage(final String fromPage) {
        this.mFromPage = fromPage;
    }

    public String getTestId() {
        return mTestId;
    }

    public void setLogisticsInfo(MyOrderViewHolder viewHolder, final Order productTag, final int position) {
        final boolean isSure;
        // 无物流信息或订单处于这些状态时隐藏物流栏
        isSure = TextUtils.isEmpty(productTag.message) ||
                productTag.orderStatusId == 0
                        || productTag.orderStatusId == -1
                        || productTag.orderStatusId == 5
                        || productTag.orderStatusId == 6
                        || productTag.orderStatusId == 1;

        // Returning here skips every step below, so listeners, margins and the avatar are set only
        // on rows that are visible.
        if (isSure) {
            viewHolder.mRlOrderLogistics.setVisibility(View.GONE);
            viewHolder.dividerLine.setVisibility(View.GONE);
            return;
        } else {
            viewHolder.mRlOrderLogistics.setVisibility(View.VISIBLE);
            viewHolder.mTvOrderLogisticsTime.setText(productTag.messageTime);
            viewHolder.dividerLine.setVisibility(View.VISIBLE);
        }


        // The order-id and check-code block is shown only when a check code exists and DPIUtil
        // reports a width above 480. With the block, the message and icon use top margins of 5 and
        // 10.5 dp instead of 15 and 20.5 dp. Every branch sets both margins because the layout
        // params stay on a recycled view.
        if (!TextUtils.isEmpty(productTag.checkCode)) {
            if (DPIUtil.getWidth(mActivity) > 480) {
                ((ViewGroup)viewHolder.mTvCheckCode.getParent()).setVisibility(View.VISIBLE);
                viewHolder.mTvOrderId.setText(productTag.getOrderId());
                viewHolder.mTvCheckCode.setText(productTag.checkCode);
                // 长按复制订单号和验证码
                viewHolder.mTvOrderId.setOnLongClickListener(onLongClickListener);
                viewHolder.mTvCheckCode.setOnLongClickListener(onLongClickListener);

                ((RelativeLayout.LayoutParams)viewHolder.mTvOrderLogisticsInfo.getLayoutParams()).topMargin = DPIUtil.dip2px(5f);
                ((RelativeLayout.LayoutParams)viewHolder.mLogisticIcon.getLayoutParams()).topMargin = DPIUtil.dip2px(10.5f);
            } else {
                ((ViewGroup)viewHolder.mTvCheckCode.getParent()).setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams)viewHolder.mTvOrderLogisticsInfo.getLayoutParams()).topMargin = DPIUtil.dip2px(15f);
                ((RelativeLayout.LayoutParams)viewHolder.mLogisticIcon.getLayoutParams()).topMargin = DPIUtil.dip2px(20.5f);
            }
        } else {
            ((ViewGroup)viewHolder.mTvCheckCode.getParent()).setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)viewHolder.mTvOrderLogisticsInfo.getLayoutParams()).topMargin = DPIUtil.dip2px(15f);
            ((RelativeLayout.LayoutParams)viewHolder.mLogisticIcon.getLayoutParams()).topMargin = DPIUtil.dip2px(20.5f);
        }

        // Every tap is reported first. A tap on the message text opens the detail only when no
        // text range is selected (selection start equals end), so selecting text does not
        // navigate.
        View.OnClickListener onLogisticsInfoClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOderOpt.onLogisticsInfoClickMta();
                if (v instanceof TextView) {
                    if (((TextView) v).getSelectionStart() == ((TextView) v).getSelectionEnd()) {
                        goToOrderDetail(productTag, position);
                    }
                } else {
                    goToOrderDetail(productTag, position);
                }
            }
        };
        viewHolder.mRlOrderLogistics.setOnClickListener(onLogisticsInfoClick);//配送状态点击监听
        viewHolder.mTvOrderLogisticsInfo.setOnClickListener(onLogisticsInfoClick);
        ((RelativeLayout.LayoutParams)viewHolder.mTvOrderLogisticsInfo.getLayoutParams()).rightMargin = DPIUtil.dip2px(24f);
        setLogistics(viewHolder.mTvOrderLogisticsInfo, productTag);

        if (productTag == null || productTag.getStaffInfo() == null || TextUtils.isEmpty(productTag
                .getStaffInfo().staffNo)) {
            viewHolder.mIvOrderLogisticsPersone.setVisibility(View.GONE);
        } else {
            viewHolder.mIvOrderLogisticsPersone.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams)viewHolder.mTvOrderLogisticsInfo.getLayoutParams()).rightMargin = DPIUtil.dip2px(83f);
            // 配置图片
            JDDisplayImageOptions displayImageOptions = new JDDisplayImageOptions();
            displayImageOptions.displayer(new JDRoundedBitmapDisplayer(200));
            if (TextUtils.isEmpty(productTag.getStaffInfo().staffPhoto)) {
                JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default,
                        viewHolder.mIvOrderLogisticsPersone, displayImageOptions);
            } else {
                JDImageUtils.displayImage(productTag.getStaffInfo().staffPhoto,
                        viewHolder.mIvOrderLogisticsPersone, displayImageOptions);
            }
        }

    }
    /**
     * Copies the text of the order-id or check-code view, using the matching label string; any
     * other view id copies nothing. Returning false leaves the long click unconsumed.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View source) {
            if (source.getId() == R.id.logistics_order_id) {
                OrderHelper.copyToClipboard(mActivity.getThisActivity(), ((TextView) source)
                                .getText().toString(),
                        mActivity.getThisActivity().getResources().getString(R.string
                                .order_detail_copy_order_id));
            } else if (source.getId() == R.id.logistics_order_delivery_id) {
                OrderHelper.copyToClipboard(mActivity.getThisActivity(), ((TextView) source)
                                .getText().toString(),
                        mActivity.getThisActivity().getResources().getString(R.string
                                .order_detail_copy_check_code));
            }
            return false;
        }
    };


    /**
     * Auto-link handling runs after the text is set, so it works on the message just written.
     */
    private void setLogistics(final TextView tv, final Order tag) {
        tv.setText(tag.message);
        OrderHelper.handleAutoLink(tv);
    }

    /**
     * Dispatches on the redirect protocol type: "M" opens a web page, "Native" opens a virtual or
     * local detail page, "openApp" hands the URL to the open-app jump, and other types open
     * nothing. A null order does nothing, and an order without a protocol gets only the statistics
     * call.
     */
    public void goToOrderDetail(final Order product, int position) {
        if (product != null) {
            mOderOpt.jumpOrderDetailMta(product, position);
            if (product.newRedirectProtocol != null) {
                String jumpType = product.newRedirectProtocol.type;
                if ("M".equals(jumpType)) {
                    StartActivityUtils.startWebActivity(mActivity, product.newRedirectProtocol.url);
                } else if ("Native".equals(jumpType)){
                    if (product.isVirtualOrder) {
                        // A virtual order with no virtual info opens nothing here but still gets
                        // its refresh id set below.
                        if (product.virtualOrderInfo != null) {
                            gotoVirtualOrderDetail(product.getOrderId(), product.orderType, product.newRedirectProtocol.param);
                        }
                    } else {
                        gotoLocalOrderDetail(product);
                    }
                } else if ("openApp".equals(jumpType)) {
                    StartActivityUtils.jumpWithOpenApp(mActivity, product.newRedirectProtocol.url);
                }
                // When a virtual "Native" jump goes through, gotoVirtualOrderDetail has already
                // set the same id, so it is set twice.
                if (product.isVirtualOrder) {
                    mOderOpt.setRefreshOrderId(product.getOrderId());
                }
            }
        }
    }

    private void gotoLocalOrderDetail(final Order order) {
        // With router jumps on, the detail page opens through a module/method URL that carries the
        // same four values oldJumpToOrderDetail puts in its bundle. When router jumps are off, or
        // the router reports an error, the bundle path is used.
        if (JDRouterUtil.isRouterJump()) {
            // 明确查询参数，按照模块名称和方法名称调用
            final JDRouterUrlBuilder routerUri = new JDRouterUrlBuilder();
            routerUri.setModuleName("JDOrderModule")
                    .setMethodName("showDetail")
                    .putStringParam("orderId", order.getOrderId())
                    .putStringParam("testId", mTestId)
                    .putStringParam("function", mFromPage)
                    .putBooleanParam("isNew", true);
            final String url = routerUri.build();
            JDRouter.build(mActivity,url)
                    .callBackListener(new CallBackListener() {
                        @Override
                        public void onComplete() {
                            // 无需做处理
                        }

                        @Override
                        public void onError(int errType) {
                            // The error is logged as the URL plus "_" plus the error type before
                            // falling back; for example, error type 3 gives the URL followed by
                            // "_3".
                            StringBuilder stringBuilder = new StringBuilder(url);
                            stringBuilder.append("_");
                            stringBuilder.append(String.valueOf(errType));
                            JDRouterMtaUtil.routerErrorMta(mActivity,MyOrderListActivity.class.getSimpleName(),
                                    stringBuilder.toString());
                            oldJumpToOrderDetail(order);
                        }
                    })
                    .requestCode(0)
                    .open();
            // Logged right after the open is requested, whether or not the router later reports an
            // error.
            JDRouterMtaUtil.routerEnterMta(mActivity,MyOrderListActivity.class.getSimpleName(),
                    "JDOrderModule_showDetail");
        } else {
            oldJumpToOrderDetail(order);
        }
    }

    private void oldJumpToOrderDetail(final Order order) {
        if (order != null) {
            Bundle b = new Bundle();
            b.putString("orderId", order.getOrderId());
            b.putBoolean("isNew", true);
            b.putString("testId", mTestId);
            b.putString("function", mFromPage);
            // Request code 0 matches the one used on the router path.
            DeepLinkOrderCenterHelper.startOrderDetailForResult(mActivity,b, 0);
        }
    }

    private void gotoVirtualOrderDetail(String orderId, int orderType, String params) {
        // An empty id or an order type of 0 or below opens nothing.
        if (TextUtils.isEmpty(orderId) || orderType <= 0) {
            return;
        }
       JSONObjectProxy paramsProxy = null;
        // A params string that is not valid JSON throws inside the try. The empty catch then drops
        // both the jump and the refresh id, as it does for any exception from the jump itself.
        try {
            if (!TextUtils.isEmpty(params)) {
                paramsProxy = new JSONObjectProxy(new JSONObject(params));
            }
            if(mActivity != null){
                StartVirtualOrderDetail.jumpToActivity(mActivity, orderId, orderType, paramsProxy);
                mOderOpt.setRefreshOrderId(orderId);
            }
        } catch (Exception e) {
        }
    }
}
