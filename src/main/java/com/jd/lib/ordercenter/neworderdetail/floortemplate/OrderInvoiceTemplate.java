/*
 * Builds an invoice floor under the "invoiceInfo" key by merging label text from FloorListInfo
 * (if_p*) with invoice values from OrderInfo. Each of the two action buttons exists only when its
 * URL is non-empty, so a reader can test the button for null. setUpBottom must run after data is
 * filled, because it chooses the bottom padding from whether invoice lines or a tip follow.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceBtn;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.platformentity.InvoiceFloorData;

/**
 * 发票楼层：文案取自楼层文案（if_p*），发票值与链接取自订单信息；下面跟发票内容行与提示
 */
public class OrderInvoiceTemplate extends BaseOrderDetailTemplate {
    public InvoiceFloorData data;

    public OrderInvoiceTemplate() {
        super("invoiceInfo");
    }

    /**
     * 卡包状态为 true 表示已添加，添加按钮不可再点
     */
    public OrderInvoiceTemplate(OrderInfo orderInfo, FloorListInfo floorListInfo) {
        this();
        data = new InvoiceFloorData();
        data.invoiceTypeTitle = floorListInfo.if_p1;
        data.invoiceType = orderInfo.invoiceType;
        data.invoiceContent = orderInfo.invoiceContent;
        data.addWxWalletIcon = floorListInfo.if_p7;
        // Both arguments must be non-null. For example, if invaoiceDownloadUrl is empty and
        // addToKaBao is set, viewInvoiceButton stays null while addWechatPackageButton is built
        // with the label if_p4.
        if (!TextUtils.isEmpty(orderInfo.invaoiceDownloadUrl)) {
            data.viewInvoiceButton = new InvoiceBtn();
            data.viewInvoiceButton.showLabel = floorListInfo.if_p3;
            data.viewInvoiceButton.url = orderInfo.invaoiceDownloadUrl;
        }
        if (!TextUtils.isEmpty(orderInfo.addToKaBao)) {
            data.addWechatPackageButton = new InvoiceBtn();
            data.addWechatPackageButton.showLabel = floorListInfo.if_p4;
            data.addWechatPackageButton.url = orderInfo.addToKaBao;
            // A kaBaoStatus of true yields canClick false, and false yields true.
            data.addWechatPackageButton.canClick = !orderInfo.kaBaoStatus;
        }
        data.invoiceAuthType = orderInfo.invoiceAuthType;
        data.invoiceAuthContent = orderInfo.invoiceAuthContent;
        data.invoiceFloors = floorListInfo.getInvoiceFloorList();
        data.tip = floorListInfo.invoiceFloor_point6Text;
        data.tipIcon = floorListInfo.invoiceFloor_point6;
    }

    /**
     * 后面还有内容行或提示时用小间距，否则用大间距
     */
    public void setUpBottom() {
        // If data is null, this falls to the large spacing. An empty invoiceFloors list with an
        // empty tip also gives large spacing, while a single invoice line or any non-empty tip
        // gives small.
        boolean hasMore = data != null && ((data.invoiceFloors != null && !data.invoiceFloors.isEmpty())
                || !TextUtils.isEmpty(data.tip));
        setPaddingBottom(hasMore ? FloorManager.dipSpacingSmall : FloorManager.dipSpacingLarge);
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }
}
