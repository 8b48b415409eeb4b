/*
 * Binds the invoice floor of the order detail page: it fills the invoice type title and value,
 * sizes two action buttons to the screen width, and wires the view-invoice and add-to-WeChat
 * buttons from the template's InvoiceFloorData. showData passes a non-null template to doBusiness,
 * which needs mCommonParam and mBindHelper from the base floor and returns early without them. A
 * button is shown only when its data has a non-empty url and is hidden otherwise. Clicks open a
 * web page, post a refresh event, send statistics or hand the template to the page's
 * OrderInvoiceView callback.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.OrderInvoiceView;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.helper.PageMtaHelper;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceBtn;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceParams;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.InvoiceFloorData;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.WeixinUtil;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public class OrderInvoiceFloor extends AbstractOrderDetailFloor<OrderInvoiceTemplate> {

    public OrderInvoiceFloor(Context context, OrderDetailFloorData models, String floorType, ViewGroup floorView) {
        super(context, models, floorType, floorView);
    }

    protected void onDestroyView() {

    }

    @Override
    public void showData(OrderInvoiceTemplate template) {
        if (template != null) {
            doBusiness(template);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_invoice_floor, viewGroup);
    }

    protected void initView() {

    }

    public void doBusiness(final OrderInvoiceTemplate template) {
        // Nothing is bound unless the template, the shared common params and the bind helper all
        // exist; a template without data also leaves the inflated layout untouched.
        if ((template == null || mCommonParam == null) || mBindHelper == null) {
            return;
        }

        InvoiceFloorData data = template.data;
        if (data == null) {
            return;
        }

        final String orderStatus = mCommonParam.getOrderStatusId();
        final String orderId = mCommonParam.getOrderId();

        // Bottom padding comes from the template, so the spacing below this floor can vary while
        // the sides and top use the fixed FloorManager spacings.
        mBindHelper.findView(mRootView, R.id.invoice_floor).setPadding(FloorManager.dipSpacingMedium, FloorManager.dipSpacingSmall, FloorManager.dipSpacingMedium, template.getPaddingBottom());
        // 发票类型、抬头
        mBindHelper.setText(mRootView, R.id.invoice_type_title, data.invoiceTypeTitle)
                .setText(mRootView, R.id.invoice_type, data.invoiceType);

        // 发票按钮
        final TextView checkBtnText = (TextView) mBindHelper.findView(mRootView, R.id.invoice_check_btn);
        final TextView wxWalletText = (TextView) mBindHelper.findView(mRootView, R.id.invoice_add_wx_wallet_btn);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DPIUtil.dip2px(72), DPIUtil.dip2px(17));
        int width = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());
        // The two size sets depend on the application screen width reported by DPIUtil. Above 480
        // the buttons are 72x17 dip with 12sp text and a 10 dip left margin; at 480 or below they
        // are 66x20 dip with 10sp text and a 4 dip margin.
        if (width > 480) {
            layoutParams.width = DPIUtil.dip2px(72);
            layoutParams.height = DPIUtil.dip2px(17);
            layoutParams.setMargins(DPIUtil.dip2px(10), 0, 0, 0);
            checkBtnText.setTextSize(12);
            wxWalletText.setTextSize(12);
        } else {
            layoutParams.width = DPIUtil.dip2px(66);
            layoutParams.height = DPIUtil.dip2px(20);
            layoutParams.setMargins(DPIUtil.dip2px(4), 0, 0, 0);
            checkBtnText.setTextSize(10);
            wxWalletText.setTextSize(10);
        }
        // The same LayoutParams object is given to both buttons, so they share one size and
        // margin.
        checkBtnText.setLayoutParams(layoutParams);
        wxWalletText.setLayoutParams(layoutParams);

        final InvoiceParams invoiceParams = data.invoiceParams;
        final InvoiceBtn viewInvoiceButton = data.viewInvoiceButton;
        // 查看发票按钮
        if (viewInvoiceButton != null && !TextUtils.isEmpty(viewInvoiceButton.url)) {
            // The url is passed along with the listener. On click it opens the url as a web page
            // when an activity is attached, posts a refresh event for this order when opType is 3,
            // and sends the click statistic from invoiceParams when present.
            mBindHelper.setClickListener(mRootView, R.id.invoice_check_btn, viewInvoiceButton.url, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBaseActivity != null) {
                        OrderJumpHelper.openWebPage(mBaseActivity, viewInvoiceButton.url);
                    }
                    if (3 == viewInvoiceButton.opType) {
                        FloorViewBinder.postRefreshEvent(true, orderId);
                    }
                    if (invoiceParams != null) {
                        PageMtaHelper.sendClick(mBaseActivity, invoiceParams.clickPoint, invoiceParams.clickParam, "OrderCenter_Detail_New");
                    }
                }
            })
                    .setTextOrHide(mRootView, R.id.invoice_check_btn, viewInvoiceButton.showLabel);

            // 查看发票按钮上报
            if (mBindHelper.isVisible(mRootView, R.id.invoice_check_btn)) {
                // 上报曝光
                if (invoiceParams != null && !mExpoMtaManager.isSent(invoiceParams.exPoint)) {
                    // The exposure point is marked as sent before reporting, so binding the floor
                    // again does not report the same exposure twice.
                    mExpoMtaManager.markSent(invoiceParams.exPoint);
                    MtaStats.sendExposureWithLabel(mBaseActivity, 10, invoiceParams.exPoint, invoiceParams.exParam);
                }
            }
        } else {
            mBindHelper.setVisible(mRootView, R.id.invoice_check_btn, false);
        }

        // 发票添加到微信随行按钮
        InvoiceBtn addWechatPackageButton = data.addWechatPackageButton;
        // The add-to-WeChat button stays visible but disabled when canClick is false. Its exposure
        // label, built below, is order id and status joined with canClick as 1 or 0, for example
        // "1_123_16_1". Unlike the view-invoice exposure, it is not checked against
        // mExpoMtaManager, so each bind sends it again.
        if (addWechatPackageButton != null && !TextUtils.isEmpty(addWechatPackageButton.url)) {
            // 添加到微信随行按钮
            mBindHelper.findView(mRootView, R.id.invoice_add_wx_wallet_btn)
                    .setEnabled(addWechatPackageButton.canClick);

            mBindHelper.setClickListener(mRootView, R.id.invoice_add_wx_wallet_btn, addWechatPackageButton.url, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 判断是否安装微信
                    if (WeixinUtil.isWXInstalled() || !NetworkUtils.isActivityAvailable(mBaseActivity)) {

                        // A positive supported API level from the WeChat API counts as support.
                        // The click statistic label is "1_" plus order id and status, for example
                        // "1_123_16". The template is handed on only when the page's recall object
                        // is an OrderInvoiceView.
                        if (WeixinUtil.getWXApi().getWXAppSupportAPI() > 0) {
                            // 支持加入微信随行
                            MtaStats.sendClickWithLabel(mBaseActivity, 10, "Orderdetail_AddtoWechatPurse_New", "1" + "_" + orderId + "_" + orderStatus);
                            // 回传参数
                            if (mCommonParam.getRecall() instanceof OrderInvoiceView) {
                                ((OrderInvoiceView) mCommonParam.getRecall()).showInvoice(template);
                            }
                        } else {
                            // 微信版本过低不支持
                            MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
                            // The low-version message is reported only when a reporter is
                            // registered and the activity is available; otherwise the click does
                            // nothing more.
                            if (mtaReporter != null && NetworkUtils.isActivityAvailable(mBaseActivity)) {
                                mtaReporter.reportError(mBaseActivity.getString(R.string.lib_order_center_wechat_low_version));
                            }
                        }
                    } else {
                        // 未安装微信，显示提示窗
                        JDDialogFactory.getInstance().createJdDialogWithStyle1(mBaseActivity, NetworkUtils.getStringSafe(mBaseActivity, R.string.lib_order_center_wechat_not_installed), mBaseActivity.getString(R.string.lib_oc_ok)).show();
                    }
                }
            })
                    .setDrawables(mRootView, R.id.invoice_add_wx_wallet_btn, data.addWxWalletIcon, "")
                    .setTextOrHide(mRootView, R.id.invoice_add_wx_wallet_btn, addWechatPackageButton.showLabel);

            // 添加到微信随行按钮曝光
            if (mBindHelper.isVisible(mRootView, R.id.invoice_add_wx_wallet_btn)) {
                // 上报曝光
                MtaStats.sendExposureWithLabel(mBaseActivity, 10, "Orderdetail_AddtoWechatPurseExpo_New", "1" + "_" + orderId + "_" + orderStatus + "_" + (addWechatPackageButton.canClick ? 1 : 0));
            }
        } else {
            // With no button data or an empty url, the button is hidden and no listener or
            // exposure is set.
            mBindHelper.setVisible(mRootView, R.id.invoice_add_wx_wallet_btn, false);
        }

        // Text styles are applied last, after every text on the floor has been set.
        mBindHelper.setTextStyle(mRootView, R.id.invoice_type_title, (byte) 2);
        mBindHelper.setTextStyle(mRootView, R.id.invoice_type, (byte) 1);
    }

    protected void onCreatedView() {

    }
}
