/*
 * Maps floor id strings to the template classes that render those floors, and provides a static
 * helper that decrypts the receiver address floor. registerTemplates only fills the inherited
 * templateClassMap with classes, not instances. decryptAddress is handed one template together
 * with the page's OrderDetailOtherEntity flags. It changes that template's data object itself
 * rather than returning new values, and its boolean result only reports whether decryption ran and
 * succeeded.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.FlagUtils;
import com.jd.lib.ordercenter.core.platform.base.BaseTemplateRegistry;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BannerDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CertificationDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CollapseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.DeliveryWayTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExpandTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GlobalBuyInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GroupPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.IdeaPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.InStockTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.JdServiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LargeInsProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.LogisticsDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderGiftCardTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderIdTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderMapTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderModifiedStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderPickupCodeInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStateTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSaleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.QuestionAnswerTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ReceiveAddressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ServiceCenterTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TransportProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VideoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.VirtualShopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderAddressFloorData;
import com.weltetia.common.entity.DesCommonUtils;

/**
 * Maps floor ids to their template classes.
 */
public final class TemplateRegistry extends BaseTemplateRegistry<BaseOrderDetailTemplate> {


    /**
     * Registers the template class of each floor id.
     */
    @Override
    public final void registerTemplates() {
        // Keys must match the floor id exactly, including case and suffix, and each key here
        // appears once; the value stored is a Class object, so one entry can serve any number of
        // floors with the same id.
        templateClassMap.put("orderServiceCenter", ServiceCenterTemplate.class);
        templateClassMap.put("orderGiftBuy", OrderGiftCardTemplate.class);
        templateClassMap.put("orderIdFloor", OrderIdTemplate.class);
        templateClassMap.put("orderSplitCheck", InStockTemplate.class);
        templateClassMap.put("orderBigInstall", LargeInsProgressTemplate.class);
        templateClassMap.put("orderDeliveryInfo", TransportProgressTemplate.class);
        templateClassMap.put("orderModifyStatus", OrderModifiedStateTemplate.class);
        templateClassMap.put("orderPayment", PaymentTemplate.class);
        templateClassMap.put("orderQuestionAnswer", QuestionAnswerTemplate.class);
        templateClassMap.put("orderAddress", ReceiveAddressTemplate.class);
        templateClassMap.put("presaleStep", PreSaleTemplate.class);
        templateClassMap.put("cancelStep", CancelProgressTemplate.class);
        templateClassMap.put("orderGis", OrderMapTemplate.class);
        templateClassMap.put("groupPurchase", GroupPurchaseTemplate.class);
        templateClassMap.put("globalBuy", GlobalBuyInvoiceTemplate.class);
        templateClassMap.put("orderStatus", OrderStateTemplate.class);
        // A separate id from plain orderStatus above, so the two ids resolve to different status
        // templates.
        templateClassMap.put("orderStatus_card_8", NewOrderStatusTemplate.class);
        templateClassMap.put("falshFloor", VideoTemplate.class);
        templateClassMap.put("ideaGroupPurchase", IdeaPurchaseTemplate.class);
        // startFold and endFold are paired ids, mapped to ExpandTemplate and CollapseTemplate
        // respectively.
        templateClassMap.put("startFold", ExpandTemplate.class);
        templateClassMap.put("endFold", CollapseTemplate.class);
        templateClassMap.put("invoiceInfo", OrderInvoiceTemplate.class);
        templateClassMap.put("orderShipment", DeliveryWayTemplate.class);
        templateClassMap.put("warePrice", WarePriceTemplate.class);
        // Ids with the _cust suffix are distinct keys from their unsuffixed forms, so
        // orderDeliveryInfo and orderDeliveryInfo_cust pick different classes.
        templateClassMap.put("orderDeliveryInfo_cust", LogisticsDynamicTemplate.class);
        templateClassMap.put("cancelStep_cust", CancelProgressDynamicTemplate.class);
        templateClassMap.put("idUpload_cust", CertificationDynamicTemplate.class);
        templateClassMap.put("serviceFloor_cust", JdServiceTemplate.class);
        templateClassMap.put("bannerFloor", BannerDynamicTemplate.class);
        templateClassMap.put("shopIntegration", VirtualShopTemplate.class);
        templateClassMap.put("wareCarryPic", OrderPickupCodeInfoTemplate.class);
    }


    /**
     * Decrypts the receiver's address and name when the entity marks them as encrypted.
     * Returns true only if decryption succeeded.
     */
    public static boolean decryptAddress(BaseOrderDetailTemplate template, OrderDetailOtherEntity otherEntity) {
        // Only ReceiveAddressTemplate is handled; every other template type skips straight to the
        // final return false with nothing changed. A null template also skips, because instanceof
        // is false for null.
        if (template instanceof ReceiveAddressTemplate) {
            OrderAddressFloorData data = ((ReceiveAddressTemplate) template).data;
            // Returns false without touching data when data or otherEntity is null, when the
            // encrypt flag is empty or not true by FlagUtils, or when customerName, mobile and
            // address are all empty. Example: a flag that FlagUtils reads as true with only mobile
            // non-empty still passes this guard.
            if (data == null
                    || otherEntity == null
                    || TextUtils.isEmpty(otherEntity.isRiskInfoEncrypt)
                    || ((TextUtils.isEmpty(data.customerName) && TextUtils.isEmpty(data.mobile) && TextUtils.isEmpty(data.address)))
                    || !FlagUtils.isTrue(otherEntity.isRiskInfoEncrypt)) {
                return false;
            }
            // The address is decrypted before the name. If the name step throws after the address
            // succeeded, the catch still overwrites both fields.
            try {
                data.address = DesCommonUtils.decryptThreeDESECB(data.address, DesCommonUtils.key);
                data.customerName = DesCommonUtils.decryptThreeDESECB(data.customerName, DesCommonUtils.key);
                return true;
            } catch (Exception e) {
                // On any exception both fields are set to empty strings, so the floor keeps
                // neither the encrypted nor a half-decrypted value. The method then falls through
                // to return false.
                data.address = "";
                data.customerName = "";
            }
        }
        // Reached both for templates that are not address templates and after a failed decryption,
        // so false alone does not tell a caller which case occurred.
        return false;
    }

}
