/*
 * Turns order data into ordered lists of floor templates for the order detail page.
 * createOrderFloors handles fixed groups (payment, invoice, delivery, payment detail and
 * global-buy tags) built from OrderInfo and FloorListInfo, while createWareFloors handles per-shop
 * groups (ware lists and freight insurance) built from a FloorMoudle. Each group builder returns
 * its floors in display order and ends text sections with a tip floor or an empty template, so a
 * group keeps the same shape whether or not optional text is present. createCutLine maps a numeric
 * style code to a divider template.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonFloorData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorListInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShopInfoMap;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineBottomCircleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineBottomTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineCardTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineCircleStripeTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineFatTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineLeftTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineMarginLeftTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineMiddleCircleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineStripeCircleTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineThinTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineTopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.DeliveryWayTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExtTagTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.FreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailEmptyTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.StringTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.SubFreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TipTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceTemplate;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

public final class FloorFactory {
    /**
     * 静态组
     */
    public static List<BaseOrderDetailTemplate> createOrderFloors(int group, OrderInfo orderInfo, FloorListInfo flList) {
        // Logging runs only when debug logging is enabled.
        if (Log.D) {
            Log.d("FloorFactory", "createStaticGroupFloor " + group);
        }
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        // Every group builder reads both arguments without null checks, so a missing one returns
        // an empty list instead of building any floors.
        if (orderInfo == null || flList == null) {
            if (Log.D) {
                Log.d("FloorFactory", "orderInfo or flList can not be null!!!");
            }
            return list;
        }
        // Unknown group codes fall through and produce an empty list.
        switch (group) {
            case 13:
                list.addAll(createPaymentGroup(orderInfo, flList));
                break;
            case 15:
                list.addAll(createInvoiceGroup(orderInfo, flList));
                break;
            case 14:
                list.addAll(createDeliveryGroup(orderInfo, flList));
                break;
            case 17:
                list.addAll(createPayDetailGroup(orderInfo, flList));
                break;
            case 16:
                // inf_p1 is passed as the icon for every global-buy tag.
                list.addAll(createGlobalBuyTags(orderInfo, flList.inf_p1));
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * 动态组
     */
    public static List<BaseOrderDetailTemplate> createWareFloors(int group, List<WareInfo> wareInfos, ShopInfoMap.FloorMoudle floorMoudle, CommonFloorData commonFloorData) {
        if (Log.D) {
            Log.d("FloorFactory", "createStaticGroupFloor " + group);
        }
        // Always returns a list, which is empty when the group is unknown or its data is missing.
        List<BaseOrderDetailTemplate> group_list = new ArrayList<>();
        switch (group) {
            case 10:
                // Ware floors need the WIF_M module because it holds the ware ids that select
                // which wares belong to this shop.
                if (floorMoudle != null && floorMoudle.WIF_M != null) {
                    List<BaseOrderDetailTemplate> templates = createWareTemplates(wareInfos, floorMoudle);
                    group_list.addAll(templates);
                }
                break;
            case 11:
                // The event data comes from commonFloorData, so a null commonFloorData skips the
                // insurance floors even when the module has them.
                if (floorMoudle != null && commonFloorData != null) {
                    group_list.addAll(createFreightInsuranceGroup(floorMoudle, commonFloorData.flEvent));
                }
                break;
            default:
                break;
        }
        return group_list;
    }

    // 创建商品列表
    private static List<BaseOrderDetailTemplate> createWareTemplates(List<WareInfo> wareInfos, ShopInfoMap.FloorMoudle floorMoudle) {
        List<String> pkgSkuList = null;
        // pkgSkuList stays null when there are no ids, and the loop below then skips every ware,
        // giving an empty list.
        if (floorMoudle != null && floorMoudle.WIF_M != null && floorMoudle.WIF_M.wareIds != null && floorMoudle.WIF_M.wareIds.size() > 0) {
            pkgSkuList = floorMoudle.WIF_M.wareIds;
        }
        // One expander of each kind is shared by all wares in this call.
        FloorExpander tagExpander = new ExtTagConverter();
        FloorExpander wareServiceFloorExpaner = new WareServiceConverter();
        List<BaseOrderDetailTemplate> templates = new ArrayList<>();
        // wareInfos is read without a null check, so callers must pass a list.
        for (int i = 0; i < wareInfos.size(); i++) {
            WareInfo wareInfo = wareInfos.get(i);
            // Null wares and wares without an id can never match an id, so they are skipped.
            if (pkgSkuList == null || wareInfo == null || wareInfo.wareId == null) {
                continue;
            }
            // Matching compares the ware id's string form with each id string, so the output
            // follows the order of wareInfos, not the order of the ids.
            for (int y = 0; y < pkgSkuList.size(); y++) {
                String pkgSku = pkgSkuList.get(y);
                if (wareInfo.wareId.toString().equals(pkgSku)) {
                    WareInfoTemplate wareInfoTemplate = new WareInfoTemplate(wareInfo);
                    templates.add(wareInfoTemplate);
                    //处理扩展服务
                    List<BaseOrderDetailTemplate> serviceTemplateList = wareServiceFloorExpaner.expandTemplate(wareInfoTemplate);
                    if (serviceTemplateList != null && !serviceTemplateList.isEmpty()) {
                        templates.addAll(serviceTemplateList);
                    }
                    // 处理拓展标签
                    List<BaseOrderDetailTemplate> extTagTemplates = tagExpander.expandTemplate(wareInfoTemplate);
                    if (extTagTemplates != null && !extTagTemplates.isEmpty()) {
                        templates.addAll(extTagTemplates);
                    }
                    // The divider is added unless the match was the last id in pkgSkuList, not the
                    // last ware. For example, with ids [A, B], a ware matching A gets a divider
                    // and a ware matching B does not.
                    if (y != (pkgSkuList.size() - 1)) {
                        templates.add(new CutLineLeftTemplate());
                    }
                    // Stops at the first matching id, so each ware is added at most once even if
                    // its id repeats.
                    break;
                }
            }
        }
        return templates;
    }

    // 支付明细组
    private static List<BaseOrderDetailTemplate> createPayDetailGroup(OrderInfo orderInfo, FloorListInfo flList) {
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        // The template is built first and then fills its data, whose title and price items are
        // lifted out into separate floors below.
        WarePriceTemplate payDetailTemplate = new WarePriceTemplate(orderInfo.detailPrice);
        payDetailTemplate.buildFloorData(orderInfo, flList);

        // When data is null, only the template itself is returned.
        if (payDetailTemplate.data != null) {

            AmountItemTemplate amountTitle = payDetailTemplate.data.amountTitle;
            if (amountTitle != null) {
                list.add(amountTitle);
            }

            // Presale prices come before the regular amount lines, after the optional title.
            list.addAll(payDetailTemplate.data.preSellPriceList);
            list.addAll(payDetailTemplate.data.amountList);

            // The length is taken before the loop, so the divider added on the last pass is not
            // visited or padded.
            int length = list.size();
            for (int i = 0; i < length; i++) {
                BaseOrderDetailTemplate itemData = list.get(i);
                // Presale rows get no inner padding so they sit tight together, while other rows
                // get small spacing. Only the first row gets large top padding and the last row
                // large bottom padding. For example, with three rows the paddings are (large,
                // small), (small, small), (small, large).
                if (itemData instanceof PreSalePriceTemplate) {
                    itemData.setPaddingTop(i == 0 ? FloorManager.dipSpacingLarge : 0);
                    itemData.setPaddingBottom(i == length - 1 ? FloorManager.dipSpacingLarge : 0);
                } else {
                    itemData.setPaddingTop(i == 0 ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
                    itemData.setPaddingBottom(i == length - 1 ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
                }
                if (Log.D) {
                    Log.d("FloorFactory", "createPayDetailGroup: top:" + itemData.getPaddingTop() + " bottom:" + itemData.getPaddingBottom());
                }
                // The divider goes after the last price row, and the loop ends before reaching it.
                if (i == length - 1) {
                    list.add(new CutLineLeftTemplate());
                }
            }
        }
        // The price template is appended last, after its lifted-out rows and the divider.
        list.add(payDetailTemplate);
        return list;
    }

    // 支付方式组
    private static List<BaseOrderDetailTemplate> createPaymentGroup(OrderInfo orderInfo, FloorListInfo flList) {
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        // 支付方式
        list.add(new PaymentTemplate(orderInfo, flList));
        // 对公转账帐号信息
        for (int i = 0; i < orderInfo.getCompanyTransferAccountList().size(); i++) {
            // Each transfer account becomes a text floor; an empty account string becomes an empty
            // template.
            String account = orderInfo.getCompanyTransferAccountList().get(i);
            // The last account gets large bottom spacing only when no tip follows it, so the
            // spacing closes the section.
            boolean isLastPaymentFloor = i == orderInfo.getCompanyTransferAccountList().size() - 1 && TextUtils.isEmpty(orderInfo.getCompanyTransferTips());
            list.add(createCompanyTransferItem(account, isLastPaymentFloor));
        }
        // 对公转账帐号提示
        String tip = orderInfo.getCompanyTransferTips();
        // pf_p4 is the tip icon; with no tip text, an empty template is added instead.
        list.add(createTipItem(flList.pf_p4, tip));
        return list;
    }

    // 发票组
    private static List<BaseOrderDetailTemplate> createInvoiceGroup(OrderInfo orderInfo, FloorListInfo flList) {
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        OrderInvoiceTemplate invoice = new OrderInvoiceTemplate(orderInfo, flList);
        // Called before the template is added and before its data is read for the floors below.
        invoice.setUpBottom();
        list.add(invoice);
        // 发票楼层
        List<String> floors = invoice.data.invoiceFloors;
        // Invoice text lines reuse the same text floor builder as the transfer accounts, with the
        // same rule for the last line's spacing.
        if (floors != null && !floors.isEmpty()) {
            for (int i = 0; i < floors.size(); i++) {
                String floor = floors.get(i);
                boolean lastFloor = i == floors.size() - 1 && TextUtils.isEmpty(invoice.data.tip);
                list.add(createCompanyTransferItem(floor, lastFloor));
            }
        }
        // 发票提示
        String tip = invoice.data.tip;
        // The tip icon and text both come from the invoice data.
        list.add(createTipItem(invoice.data.tipIcon, tip));
        return list;
    }

    // 配送组
    private static List<BaseOrderDetailTemplate> createDeliveryGroup(OrderInfo orderInfo, FloorListInfo flList) {
        List<BaseOrderDetailTemplate> gruop = new ArrayList<>();
        // 配送方式
        gruop.add(new DeliveryWayTemplate(flList.df_p1, orderInfo.carrier, flList.df_p3, flList.df_p3Url, flList.df_p4_tips, orderInfo.getDeliveryDateList()));
        // 配送时间
        for (int i = 0; i < orderInfo.getDeliveryDateList().size(); i++) {
            String date = orderInfo.getDeliveryDateList().get(i);
            // The last delivery date gets large bottom spacing only when df_p4_tips is empty,
            // which is the same text shown as the tip below.
            boolean lastFloor = i == orderInfo.getDeliveryDateList().size() - 1 && TextUtils.isEmpty(flList.df_p4_tips);
            gruop.add(createCompanyTransferItem(date, lastFloor));
        }
        // 配送时间提示
        String tips = flList.df_p4_tips;
        // df_p4 is the icon for the delivery tip.
        gruop.add(createTipItem(flList.df_p4, tips));
        return gruop;
    }

    // 全球购标签
    private static List<BaseOrderDetailTemplate> createGlobalBuyTags(OrderInfo orderInfo, String icon) {
        List<BaseOrderDetailTemplate> tags = new ArrayList<>();
        // The tag templates from OrderInfo are changed in place and returned, not copied, so they
        // all carry the global-buy id and icon afterwards.
        List<ExtTagTemplate> extTagTemplates = orderInfo.getExtTagList();
        for (ExtTagTemplate et : extTagTemplates) {
            et.mId = "globalBuy";
            et.icon = icon;
            tags.add(et);
        }
        return tags;
    }

    // 保价组
    private static List<BaseOrderDetailTemplate> createFreightInsuranceGroup(ShopInfoMap.FloorMoudle floorMoudle, FloorMta flEvent) {
        List<BaseOrderDetailTemplate> items = new ArrayList<>();
        // Without FIF_M the group is empty.
        if (floorMoudle != null && floorMoudle.FIF_M != null) {
            items.add(new FreightInsuranceTemplate(floorMoudle.FIF_M.fif_p1, flEvent, floorMoudle.FIF_M.freightInsuranceList));
            //拆单保价子楼层
            if (floorMoudle.FIF_M.freightInsuranceList != null) {
                for (int i = 0; i < floorMoudle.FIF_M.freightInsuranceList.size(); i++) {
                    OrderInfo.FeeLabel label = floorMoudle.FIF_M.freightInsuranceList.get(i);
                    // Sub-floors get 8dp of spacing except the last one, which gets 13dp to close
                    // the group. For example, with three labels the values are 8, 8 and 13dp.
                    items.add(new SubFreightInsuranceTemplate(label, floorMoudle.FIF_M.freightInsuranceList.size() - 1 == i ? DPIUtil.dip2px(13) : DPIUtil.dip2px(8)));
                }
            }
        }

        return items;
    }

    /**
     * Builds a text floor whose bottom spacing is large for the last floor of a section and small
     * otherwise; empty text gives an empty template so the list keeps a floor in that slot.
     */
    private static BaseOrderDetailTemplate createCompanyTransferItem(String content, boolean isLastPaymentFloor) {
        return TextUtils.isEmpty(content) ? new OrderDetailEmptyTemplate() : new StringTemplate(content, isLastPaymentFloor ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
    }

    /**
     * Builds a tip floor with an icon only when tip text exists; otherwise it returns an empty
     * template.
     */
    private static BaseOrderDetailTemplate createTipItem(String iconUrl, String tip) {
        return TextUtils.isEmpty(tip) ? new OrderDetailEmptyTemplate() : new TipTemplate(iconUrl, tip);
    }

    /**
     * Style codes 1 to 11 each pick a divider template, and any other code gives an empty template
     * instead of null.
     */
    public static BaseOrderDetailTemplate createCutLine(int orientation) {
        switch (orientation) {
            case 1:
                return new CutLineLeftTemplate();
            case 2:
                return new CutLineFatTemplate();
            case 3:
                return new CutLineThinTemplate();
            case 4:
                return new CutLineCardTemplate();
            case 5:
                return new CutLineBottomTemplate();
            case 6:
                return new CutLineTopTemplate();
            case 7:
                return new CutLineBottomCircleTemplate();
            case 8:
                return new CutLineCircleStripeTemplate();
            case 9:
                return new CutLineStripeCircleTemplate();
            case 10:
                return new CutLineMiddleCircleTemplate();
            case 11:
                return new CutLineMarginLeftTemplate();
            default: return new OrderDetailEmptyTemplate();
        }
    }
}
