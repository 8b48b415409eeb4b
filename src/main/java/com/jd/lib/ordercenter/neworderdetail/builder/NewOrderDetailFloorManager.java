/*
 * Singleton that holds the order detail page's floor-id-to-floor-class table and turns the
 * server's floor JSON into templates stored in the page context. registerFloors fills the table
 * through the inherited registrar; parseFloors builds one template per JSON object, drops invalid
 * ones, applies per-id preparation using the extra entity, and puts the survivors into the
 * context's refId map before marking the context ready. Shop floors take a separate path through a
 * lazily created ShopFloorBuilder, and removeEmptyTemplates later strips placeholder templates
 * from the context's floor list. Because the instance is static, its helpers are shared by every
 * page that uses it.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import com.jd.lib.ordercenter.neworderdetail.helper.BidCounter;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.platform.base.BaseFloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floors.AmountItemFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.BannerDynamicFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.BuyerFeedbackFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CancelProgressDynamicFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CancelProgressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CertificationDynamicFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CollapseFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ContactInformationFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineBottomCircleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineBottomFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineCardFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineCircleStripeFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineFatFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineGrayPlaceHolderFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineLeftFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineMarginLeftFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineMiddleCircleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLinePaddingWithColorFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineStripeCircleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineThinFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineTopFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineWareServiceBottomFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineWareServiceTopFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineWareServiceUseInfoTopFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.CutLineWhitePlaceHolderFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.DeliveryWayFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ExpandFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ExtTagFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.FreightInsuranceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.GroupPurchaseFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.IdeaPurchaseFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.InStockFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.JdServiceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.LargeInsProgressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.LogisticsDynamicFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.NewOrderStatusFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.NoticeBarViewFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderGiftCardFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderIdFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderInvoiceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderMapFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderModifiedStateFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderPickupCodeFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.OrderStateFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PaymentFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PreSaleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.PreSalePriceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.QuestionAnswerFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ReceiveAddressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ServiceCenterFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.ShopInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.StringFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.SubFreightInsuranceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.TipFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.TransportProgressFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.VideoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareInfoServicePlusFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareInfoSubFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WarePriceFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareServiceQuestionFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareServiceQuestionTitleFloor;
import com.jd.lib.ordercenter.neworderdetail.floors.WareServiceUseInfoFloor;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BannerDynamicTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.DeliveryWayTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;

import java.util.Iterator;
import java.util.Map;

/**
 * Registers the order detail floors and turns floor JSON into templates.
 */
public class NewOrderDetailFloorManager extends BaseFloorManager {

    /**
     * Returned by getFloorRegistry and cleared by resetFloors; those calls keep the same object
     * and never replace it.
     */
    private BidCounter floorRegistry = new BidCounter();
    /**
     * Lazily recreated by getTemplateCache if null; otherwise the same builder is returned to
     * every caller.
     */
    private FloorTemplateBuilder templateCache = new FloorTemplateBuilder();
    /**
     * Builds templates from floor JSON and checks address data in parseFloors; it is created once
     * and shared by all parses.
     */
    private TemplateRegistry templateRegistry  = new TemplateRegistry();
    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, the second check inside the lock stops two threads from both constructing it, and
     * the volatile field makes the finished object visible to other threads.
     */
    public static NewOrderDetailFloorManager getInstance() {
        if (instance == null) {
            synchronized (NewOrderDetailFloorManager.class) {
                if (instance == null) {
                    instance = new NewOrderDetailFloorManager();
                }
            }
        }

        return instance;
    }
    /**
     * Created on the first shopIntegration template and then reused by every later parse, since
     * the manager itself is a singleton.
     */
    private ShopFloorBuilder virtualShopManager;

    private NewOrderDetailFloorManager() {
        // Private, so getInstance is the only way to obtain the manager; the base class receives
        // the order_detail key.
        super("order_detail");
    }

    /**
     * Declared after its first use, which Java allows for fields; the double-checked getInstance
     * relies on it being volatile.
     */
    private static volatile NewOrderDetailFloorManager instance;

    /**
     * Maps each floor id to its floor class.
     */
    @Override
    public final void registerFloors() {
        // The registrar comes from the base class; when it is null the method does nothing and no
        // floor id is mapped.
        if (floorRegistrar != null) {
            floorRegistrar.registerFloor("noticeView", NoticeBarViewFloor.class);
            floorRegistrar.registerFloor("orderStatus", OrderStateFloor.class);
            // orderStatus and orderStatus_card_8 map to different floor classes, and parseFloors
            // gives only the card_8 id special preparation.
            floorRegistrar.registerFloor("orderStatus_card_8", NewOrderStatusFloor.class);
            floorRegistrar.registerFloor("cancelStep", CancelProgressFloor.class);
            floorRegistrar.registerFloor("orderModifyStatus", OrderModifiedStateFloor.class);
            floorRegistrar.registerFloor("orderSplitCheck", InStockFloor.class);
            floorRegistrar.registerFloor("orderDeliveryInfo", TransportProgressFloor.class);
            floorRegistrar.registerFloor("orderBigInstall", LargeInsProgressFloor.class);
            floorRegistrar.registerFloor("orderAddress", ReceiveAddressFloor.class);
            floorRegistrar.registerFloor("remarkFloor", BuyerFeedbackFloor.class);
            floorRegistrar.registerFloor("shopInfo", ShopInfoFloor.class);
            floorRegistrar.registerFloor("wareInfo", WareInfoFloor.class);
            floorRegistrar.registerFloor("feeFloor", FreightInsuranceFloor.class);
            floorRegistrar.registerFloor("orderIdFloor", OrderIdFloor.class);
            floorRegistrar.registerFloor("orderPayment", PaymentFloor.class);
            floorRegistrar.registerFloor("orderShipment", DeliveryWayFloor.class);
            floorRegistrar.registerFloor("invoiceInfo", OrderInvoiceFloor.class);
            floorRegistrar.registerFloor("globalBuy", ExtTagFloor.class);
            floorRegistrar.registerFloor("warePrice", WarePriceFloor.class);
            floorRegistrar.registerFloor("orderServiceCenter", ServiceCenterFloor.class);
            floorRegistrar.registerFloor("falshFloor", VideoFloor.class);
            floorRegistrar.registerFloor("orderGiftBuy", OrderGiftCardFloor.class);
            floorRegistrar.registerFloor("presaleStep", PreSaleFloor.class);
            floorRegistrar.registerFloor("orderQuestionAnswer", QuestionAnswerFloor.class);
            floorRegistrar.registerFloor("groupPurchase", GroupPurchaseFloor.class);
            floorRegistrar.registerFloor("ideaGroupPurchase", IdeaPurchaseFloor.class);
            floorRegistrar.registerFloor("orderGis", OrderMapFloor.class);
            // startFold and endFold mark the start and end of the collapsible region that
            // FoldFloorProcessor shows or hides.
            floorRegistrar.registerFloor("startFold", ExpandFloor.class);
            floorRegistrar.registerFloor("endFold", CollapseFloor.class);
            floorRegistrar.registerFloor("contactInfo", ContactInformationFloor.class);
            floorRegistrar.registerFloor("wareCarryPic", OrderPickupCodeFloor.class);
            // sub floors
            floorRegistrar.registerFloor("order_detail_order_ware_info_sub", WareInfoSubFloor.class);
            floorRegistrar.registerFloor("order_detail_order_ware_info_service_plus", WareInfoServicePlusFloor.class);
            floorRegistrar.registerFloor("order_detail_freight_sub", SubFreightInsuranceFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_price_sub", AmountItemFloor.class);
            floorRegistrar.registerFloor("order_detail_pre_sale_price_sub", PreSalePriceFloor.class);
            floorRegistrar.registerFloor("order_detail_string_sub", StringFloor.class);
            floorRegistrar.registerFloor("order_detail_tip_sub", TipFloor.class);
            // dynamic floors
            floorRegistrar.registerFloor("cancelStep_cust", CancelProgressDynamicFloor.class);
            floorRegistrar.registerFloor("orderDeliveryInfo_cust", LogisticsDynamicFloor.class);
            floorRegistrar.registerFloor("idUpload_cust", CertificationDynamicFloor.class);
            // bannerFloor is also handled specially in parseFloors, which keeps it only after the
            // banner data parses.
            floorRegistrar.registerFloor("bannerFloor", BannerDynamicFloor.class);
            floorRegistrar.registerFloor("serviceFloor_cust", JdServiceFloor.class);
            // separator floors
            floorRegistrar.registerFloor("line", CutLineThinFloor.class);
            floorRegistrar.registerFloor("gray_with_line_both_sides", CutLineFatFloor.class);
            floorRegistrar.registerFloor("white_line_L", CutLineLeftFloor.class);
            floorRegistrar.registerFloor("list_separator_line", CutLineCardFloor.class);
            floorRegistrar.registerFloor("top_circle_separator", CutLineTopFloor.class);
            floorRegistrar.registerFloor("red_shadow_end", CutLineBottomFloor.class);
            floorRegistrar.registerFloor("bottom_circle_shadow_separator", CutLineBottomCircleFloor.class);
            floorRegistrar.registerFloor("circle_stripe_separator", CutLineCircleStripeFloor.class);
            floorRegistrar.registerFloor("stripe_circle_separator", CutLineStripeCircleFloor.class);
            floorRegistrar.registerFloor("middle_circle_separator", CutLineMiddleCircleFloor.class);
            floorRegistrar.registerFloor("line_left_87", CutLineMarginLeftFloor.class);

            // ware service floors
            floorRegistrar.registerFloor("order_detail_order_ware_service_use_info", WareServiceUseInfoFloor.class);
            // Two ids share WareServiceUseInfoFloor, so either id renders with the same floor
            // class.
            floorRegistrar.registerFloor("order_detail_order_ware_service_use_info_square", WareServiceUseInfoFloor.class);
            floorRegistrar.registerFloor("order_detail_order_ware_service_question_title", WareServiceQuestionTitleFloor.class);
            floorRegistrar.registerFloor("order_detail_order_ware_service_question", WareServiceQuestionFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_service_cut_line_top", CutLineWareServiceTopFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_service_cut_line_bottom", CutLineWareServiceBottomFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_service_use_info_cut_line_top", CutLineWareServiceUseInfoTopFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_service_place_holder_white", CutLineWhitePlaceHolderFloor.class);
            floorRegistrar.registerFloor("order_detail_ware_service_place_holder_gray", CutLineGrayPlaceHolderFloor.class);
            floorRegistrar.registerFloor("order_detail_cut_line_padding_with_color", CutLinePaddingWithColorFloor.class);

        }

    }

    /**
     * Recreates the counter only if the field is null, then returns the single shared instance.
     */
    public final BidCounter getFloorRegistry() {

        if (floorRegistry == null) {
            floorRegistry = new BidCounter();
        }
        return floorRegistry;
    }

    /**
     * Clears the existing counter in place instead of replacing it, so references handed out
     * earlier see the cleared state; a null field is ignored.
     */
    public final void resetFloors() {
        if (floorRegistry != null) {
            floorRegistry.clearCounter();
        }
    }

    /**
     * Same lazy pattern as getFloorRegistry: one builder is shared by all callers.
     */
    public final FloorTemplateBuilder getTemplateCache() {
        if (templateCache == null) {
            templateCache = new FloorTemplateBuilder();
        }
        return templateCache;
    }

    /**
     * Parses the floor JSON into templates and puts the valid ones into the context's map, keyed by refId.
     */
    public final void parseFloors(OrderDetailContext context, JDJSONArray jsonArray, OrderDetailOtherEntity otherEntity) {
        // On a null context or a null or empty array, nothing is parsed and context.isReady is
        // left as it was.
        if (context == null || jsonArray == null || jsonArray.isEmpty()) {
            return;
        }
        // Templates go into the context's own map, keyed by refId; a null map also returns without
        // marking the context ready.
        Map<String, BaseOrderDetailTemplate> orderedTemplateMap = context.getRefTemplateMap();
        if (jsonArray.isEmpty() || orderedTemplateMap == null) {
            return;
        }
        // Objects are processed in array order; if two valid templates share a refId, the later
        // one replaces the earlier in the map.
        for (int i = 0; i < jsonArray.size(); i++) {
            JDJSONObject jsonObject = jsonArray.getJSONObject(i);
            BaseOrderDetailTemplate template = templateRegistry.createTemplate(jsonObject);
            // A template is kept only when it is non-null, has both an mId and a refId, and its
            // checkFloorData accepts its data; anything else is dropped silently.
            if (template == null || TextUtils.isEmpty(template.mId) || TextUtils.isEmpty(template.refId)
                    || !template.checkFloorData()) {
                continue;
            }
            // Each special case below either prepares the template with data from otherEntity or
            // decides to drop it; ids without a case go straight into the map.
            switch (template.mId) {
                // Shop templates never enter the map; they are bound into the context separately
                // by the shared ShopFloorBuilder.
                case "shopIntegration":
                    // shop floors are bound separately and not put into the map
                    if (virtualShopManager == null) {
                        virtualShopManager = new ShopFloorBuilder();
                    }
                    virtualShopManager.bindShopFloors(context, template);
                    break;
                case "orderAddress":
                    // The address floor is kept only when decryptAddress returns true; on false it
                    // is dropped from the page.
                    if (templateRegistry.decryptAddress(template, otherEntity)) {
                        putTemplate(orderedTemplateMap, template);
                    }
                    break;
                case "bannerFloor":
                    if (template instanceof BannerDynamicTemplate) {
                        BannerDynamicTemplate bannerDynamicTemplate = (BannerDynamicTemplate) template;
                        // Parsed first, then kept only if bannerPoint is non-null; a bannerFloor
                        // template of any other class is dropped.
                        bannerDynamicTemplate.parsePlusBanner();
                        if (bannerDynamicTemplate.bannerPoint != null) {
                            putTemplate(orderedTemplateMap, template);
                        }
                    }
                    break;
                case "invoiceInfo":
                    // The flag becomes true only when the template is an OrderInvoiceTemplate with
                    // data and otherEntity is present; then invoiceContent is copied onto
                    // otherEntity as a side effect, and only then is the floor kept.
                    boolean isSupportGlobalBuy = false;
                    if (template instanceof OrderInvoiceTemplate) {
                        OrderInvoiceTemplate orderInvoiceTemplate = (OrderInvoiceTemplate) template;
                        if (orderInvoiceTemplate.data != null && otherEntity != null) {
                            otherEntity.invoiceContent = orderInvoiceTemplate.data.invoiceContent;
                            isSupportGlobalBuy = true;
                        }
                    }
                    if (isSupportGlobalBuy) {
                        putTemplate(orderedTemplateMap, template);
                    }
                    break;
                case "orderShipment":
                    boolean isOperateEntrustBayes = false;
                    if (template instanceof DeliveryWayTemplate) {
                        DeliveryWayTemplate deliveryWayTemplate = (DeliveryWayTemplate) template;
                        if (deliveryWayTemplate.data != null && otherEntity != null) {
                            // The template's jdShipmentPic is set to whether otherEntity's
                            // jdShipmentPic is non-empty; the floor is kept only when data and
                            // otherEntity were both present.
                            deliveryWayTemplate.jdShipmentPic = !TextUtils.isEmpty(otherEntity.jdShipmentPic);
                            isOperateEntrustBayes = true;
                        }
                    }
                    if (isOperateEntrustBayes) {
                        putTemplate(orderedTemplateMap, template);
                    }
                    break;
                case "orderStatus_card_8":
                    boolean ishasJdShipmentPic = false;
                    if (template instanceof NewOrderStatusTemplate) {
                        NewOrderStatusTemplate newOrderStatusTemplate = (NewOrderStatusTemplate) template;
                        if (newOrderStatusTemplate.data != null && otherEntity != null) {
                            // Unlike orderShipment, the value itself is copied rather than an
                            // emptiness test; again data and otherEntity must both be present or
                            // the floor is dropped.
                            newOrderStatusTemplate.jdShipmentPic = otherEntity.jdShipmentPic;
                            ishasJdShipmentPic = true;
                        }
                    }
                    if (!ishasJdShipmentPic) {
                        break;
                    }
                    putTemplate(orderedTemplateMap, template);
                    break;
                // All other ids, registered or not, are stored as they are.
                default:
                    putTemplate(orderedTemplateMap, template);
                    break;
            }
        }
        // 平台楼层已就绪：合并后剩下的楼层由 processFloorTemplates 加入
        context.isReady = true;
    }

    /**
     * Puts the template into the map under its refId.
     */
    private static void putTemplate(Map<String, BaseOrderDetailTemplate> orderedTemplateMap, BaseOrderDetailTemplate template) {
        if (orderedTemplateMap == null || template == null) {
            return;
        }
        // Example: a template with sortId 5 leaves with refSortId 5 and sortId -1.
        template.refSortId = template.sortId;
        template.sortId = -1;// keep the original position in refSortId
        orderedTemplateMap.put(template.refId, template);
    }

    /**
     * Strips every template whose mId is order_detail_empty from the context's floor list, leaving
     * the order and all other entries, including nulls, in place.
     */
    public static void removeEmptyTemplates(OrderDetailContext context) {
        if (context != null) {
            // Calls iterator() on getFloors() directly, so that list must not be null when a
            // context is given.
            Iterator<BaseOrderDetailTemplate> iterator = context.getFloors().iterator();
            while (iterator.hasNext()) {
                BaseOrderDetailTemplate baseOrderDetailTemplate = iterator.next();
                if (baseOrderDetailTemplate == null) {
                    continue;
                }
                if (TextUtils.equals(baseOrderDetailTemplate.mId, "order_detail_empty")) {
                    // Removal goes through the iterator, which avoids the
                    // ConcurrentModificationException that a direct list remove inside this loop
                    // would cause.
                    iterator.remove();
                }
            }
        }
    }
}
