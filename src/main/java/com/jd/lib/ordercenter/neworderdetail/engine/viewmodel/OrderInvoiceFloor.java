/*
 * Builds the invoice floor's view model by copying invoice type, download link, wallet-add entry
 * and invoice authorization data into public fields, then sets a bottom padding through the base
 * class. The constructor does all the work, and nothing here reads the fields back.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceAuthContent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;

public class OrderInvoiceFloor extends BaseFloorView {

    public String invoiceTypeTitle;
    public String invoiceType;

    public String invoiceDownload;
    public String invoiceDownloadUrl;

    public String addWxWalletTxt;
    public String addWxWalletIcon;
    public boolean addWXWalletStatus;
    public String addWXWalletUrl;

    public String invoiceAuthType;
    public InvoiceAuthContent invoiceAuthContent;

    /**
     * Both orderInfo and floorListInfo are dereferenced without checks, so each must be non-null.
     * The if_p fields of floorListInfo fill the title, the download text and the wallet text and
     * icon, and the rest comes from orderInfo.
     */
    public OrderInvoiceFloor(int floorType, OrderInfo orderInfo, FloorListInfo floorListInfo, int paddingBottom) {
        super(floorType);
        this.invoiceTypeTitle = floorListInfo.if_p1;
        this.invoiceType = orderInfo.invoiceType;
        this.invoiceDownload = floorListInfo.if_p3;
        this.invoiceDownloadUrl = orderInfo.invaoiceDownloadUrl;
        this.addWxWalletTxt = floorListInfo.if_p4;
        this.addWxWalletIcon = floorListInfo.if_p7;
        this.addWXWalletStatus = orderInfo.kaBaoStatus;
        this.addWXWalletUrl = orderInfo.addToKaBao;
        this.invoiceAuthType = orderInfo.invoiceAuthType;
        this.invoiceAuthContent = orderInfo.invoiceAuthContent;
        setPaddingBottom(paddingBottom);
    }
}
