/*
 * Holds the invoice floor's type and content texts, the view-invoice and add-to-wallet buttons,
 * and the wallet authorization inputs. invoiceAuthType is a string code that chooses between the
 * two flows the class comment lists, and invoiceParams and invoiceAuthContent carry their data.
 * Every field is public and defaults to null.
 */
package com.jd.lib.ordercenter.neworderdetail.platformentity;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceAuthContent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceBtn;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceParams;

import java.util.List;

/**
 * 发票楼层数据：发票类型、查看发票与添加卡包按钮、卡包授权（类型 "0011" 弹引导，"0016" 取授权链接）、
 * 发票内容行与提示
 */
public class InvoiceFloorData {
    public String invoiceTypeTitle;
    public String invoiceType;
    public String invoiceContent;
    public String addWxWalletIcon;
    public InvoiceBtn viewInvoiceButton;
    public InvoiceBtn addWechatPackageButton;
    public InvoiceParams invoiceParams;
    public String invoiceAuthType;
    public InvoiceAuthContent invoiceAuthContent;
    public List<String> invoiceFloors;
    public String tip;
    public String tipIcon;
}
