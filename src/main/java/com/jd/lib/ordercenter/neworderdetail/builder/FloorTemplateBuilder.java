/*
 * Turns floor templates, keyed by sort id, into flat lists of templates for the order detail page.
 * obtainTemplate, getGlobalBuyFloors and getWareFloors first check that a numeric view type code
 * matches the template's mId. The two list methods then dispatch on mId to a builder that places
 * parent and child rows in display order. Every non-empty built list goes through
 * applyParentAttributes, which copies sortId, refSortId, the style and a missing mId from the
 * parent onto each child. processFloorTemplates drains the context's unmerged maps, adding each
 * built list followed by a cut line to the context.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.text.TextUtils;

import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.DeliveryWayTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExtTagTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.FreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GlobalBuyInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderDetailEmptyTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.StringTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.SubFreightInsuranceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TipTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceTemplate;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 楼层模板构建器
 *
 * <p>将楼层模板展开为父模板及其子模板列表，并处理未合并的楼层
 */
public final class FloorTemplateBuilder {
    /**
     * Expander for "wareInfo" floors. It is created once in the constructor and reused by every
     * buildWareAndFeeFloors call on this builder.
     */
    private WareInfoFloorExpander wareInfoBuilder;

    public FloorTemplateBuilder() {
        wareInfoBuilder = new WareInfoFloorExpander();
    }

    /**
     * 提供通用的获取模板方法
     *
     * @param sortId     模板排序ID
     * @param orderViewTypeName 模板类型
     * @param floorTemplates    模板列表
     * @return 符合接口定义的模板类型的实例
     */
    public static BaseOrderDetailTemplate obtainTemplate(String sortId, int orderViewTypeName, Map<String, BaseOrderDetailTemplate> floorTemplates) {
        // Every exit returns either the mapped template itself, styled, or a fresh
        // OrderDetailEmptyTemplate, so the result is never null.
        BaseOrderDetailTemplate result;
        if (floorTemplates == null || floorTemplates.isEmpty()) {
            result = new OrderDetailEmptyTemplate();
            return result;
        }

        BaseOrderDetailTemplate template = floorTemplates.get(sortId);
        if (template == null) {
            result = new OrderDetailEmptyTemplate();
            return result;
        }

        String comparedName;
        // Each view type code names the only mId it accepts. For example, code 7 accepts only a
        // template whose mId is "orderAddress", and any unlisted code, such as 8, compares against
        // "order_detail_empty".
        switch (orderViewTypeName) {
            case 1:
                comparedName = "orderStatus";
                break;
            case 2:
                comparedName = "cancelStep";
                break;
            case 3:
                comparedName = "orderModifyStatus";
                break;
            case 4:
                comparedName = "orderSplitCheck";
                break;
            case 5:
                comparedName = "orderDeliveryInfo";
                break;
            case 6:
                comparedName = "orderBigInstall";
                break;
            case 7:
                comparedName = "orderAddress";
                break;
            case 12:
                comparedName = "orderIdFloor";
                break;
            case 18:
                comparedName = "orderServiceCenter";
                break;
            case 19:
                comparedName = "falshFloor";
                break;
            case 20:
                comparedName = "orderGiftBuy";
                break;
            case 21:
                comparedName = "presaleStep";
                break;
            case 22:
                comparedName = "orderQuestionAnswer";
                break;
            case 23:
                comparedName = "groupPurchase";
                break;
            case 24:
                comparedName = "orderGis";
                break;
            case 25:
                comparedName = "startFold";
                break;
            case 26:
                comparedName = "endFold";
                break;
            case 28:
                comparedName = "ideaGroupPurchase";
                break;
            case 29:
                comparedName = "orderStatus_card_8";
                break;
            case 30:
                comparedName = "noticeView";
                break;
            case 100:
                comparedName = "cancelStep_cust";
                break;
            case 101:
                comparedName = "orderDeliveryInfo_cust";
                break;
            case 102:
                comparedName = "idUpload_cust";
                break;
            case 103:
                comparedName = "bannerFloor";
                break;
            case 104:
                comparedName = "serviceFloor_cust";
                break;
            default:
                comparedName = "order_detail_empty";
                break;
        }

        // 模板类型不匹配时，返回空模板
        if (!TextUtils.equals(comparedName, template.mId) || template.refSortId == -1 || template.cf == null) {
            // Reached when the mId differs from the expected name, when refSortId is -1, or when
            // cf is null, because the style built below needs cf.
            result = new OrderDetailEmptyTemplate();
            return result;
        }

        // The instance held in the map is styled and returned, not a new object.
        ShaderStyle shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine());
        template.setStyle(shaderStyle);
        return template;
    }

    public final List<BaseOrderDetailTemplate> getGlobalBuyFloors(String sortId, int orderViewTypeName, Map<String, BaseOrderDetailTemplate> floorTemplates) {
        // Every exit returns a list, which is empty when the sortId is absent or the type check
        // fails.
        BaseOrderDetailTemplate template = floorTemplates.get(sortId);

        if (template == null) {
            return new ArrayList<>();
        }

        String comparedName;
        // Only codes 13 to 17 are accepted here. For example, code 15 needs mId "invoiceInfo", and
        // any other code compares against "order_detail_empty".
        switch (orderViewTypeName) {
            case 13:
                comparedName = "orderPayment";
                break;
            case 14:
                comparedName = "orderShipment";
                break;
            case 15:
                comparedName = "invoiceInfo";
                break;
            case 16:
                comparedName = "globalBuy";
                break;
            case 17:
                comparedName = "warePrice";
                break;
            default:
                comparedName = "order_detail_empty";
                break;
        }

        // 模板类型不匹配时，返回空列表
        if (!TextUtils.equals(comparedName, template.mId) || template.refSortId == -1) {
            return new ArrayList<>();
        }
        // After the type check passes, buildPaymentOrShipmentFloors dispatches again on the same
        // mId to choose the builder.
        return buildPaymentOrShipmentFloors(sortId, floorTemplates);
    }

    /**
     * 获取对应mId类型的模板数据
     *
     * @param sortId    模板排序ID
     * @param orderViewTypeName 模板类型
     * @param floorTemplates    模板列表
     * @return 符合接口定义的模板类型的实例
     */
    public final List<BaseOrderDetailTemplate> getWareFloors(String sortId, int orderViewTypeName, Map<String, BaseOrderDetailTemplate> floorTemplates) {
        // Only codes 10 and 11 pass the check below, for "wareInfo" and "feeFloor" respectively;
        // anything else yields an empty list.
        if (floorTemplates == null || floorTemplates.isEmpty()) {
            return new ArrayList<>();
        }

        BaseOrderDetailTemplate template = floorTemplates.get(sortId);
        if (template == null) {
            return new ArrayList<>();
        }

        String comparedName;
        switch (orderViewTypeName) {
            case 10:
                comparedName = "wareInfo";
                break;
            case 11:
                comparedName = "feeFloor";
                break;
            default:
                comparedName = "order_detail_empty";
                break;
        }

        // 模板类型不匹配时，返回空列表
        if (!TextUtils.equals(comparedName, template.mId) || template.refSortId == -1) {
            return new ArrayList<>();
        }
        // Both accepted mIds go to buildWareAndFeeFloors, which expands the template and stamps
        // parent attributes on the result.
        return buildWareAndFeeFloors(sortId, floorTemplates);
    }

    /**
     * 构建支付、物流、全球购、价格和发票楼层
     * 
     * @param orderFloorName 楼层key
     * @param floorNameTemplatesMap 模板映射
     * @return 楼层列表，无结果时为空列表
     */
    private List<BaseOrderDetailTemplate> buildPaymentOrShipmentFloors(String orderFloorName, Map<String, BaseOrderDetailTemplate> floorNameTemplatesMap) {
        // Also called directly by processFloorTemplates with each map key, without the view type
        // check, so this method repeats the null and empty-mId guards itself.
        if (floorNameTemplatesMap == null || floorNameTemplatesMap.isEmpty()) {
            return new ArrayList<>();
        }

        BaseOrderDetailTemplate template = floorNameTemplatesMap.get(orderFloorName);
        if (template == null || TextUtils.isEmpty(template.mId)) {
            return new ArrayList<>();
        }

        List<BaseOrderDetailTemplate> result = null;
        
        // An mId outside these five leaves result null. The method then turns that into an empty
        // list without styling anything.
        switch (template.mId) {
            case "orderPayment":
                result = buildPaymentFloors(template);
                break;
            case "orderShipment":
                result = buildDeliveryWayFloors(template);
                break;
            case "globalBuy":
                result = buildGlobalBuyTags(template);
                break;
            case "warePrice":
                result = buildWarePriceItems(template);
                break;
            case "invoiceInfo":
                result = buildInvoiceFloors(template);
                break;
        }
        
        if (result != null) {
            // 构建style
            ShaderStyle shaderStyle = null;
            // With no cf the style stays null, and applyParentAttributes then keeps each child's
            // existing style while still copying the ids.
            if (template.cf != null) {
                shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine());
            }
            
            // When a builder put the parent in the list, the parent passes through this too and
            // receives the same style.
            applyParentAttributes(template, shaderStyle, result);
        }
        
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * 构建商品和费用楼层
     *
     * @param orderViewNames    楼层key
     * @param floorNameTemplates 模板列表
     * @return 楼层列表，无结果时为空列表
     */
    private List<BaseOrderDetailTemplate> buildWareAndFeeFloors(String orderViewNames, Map<String, BaseOrderDetailTemplate> floorNameTemplates) {
        List<BaseOrderDetailTemplate> result = null;
        
        if (floorNameTemplates == null || floorNameTemplates.isEmpty()) {
            return new ArrayList<>();
        }

        BaseOrderDetailTemplate template = floorNameTemplates.get(orderViewNames);
        if (template == null || TextUtils.isEmpty(template.mId)) {
            return new ArrayList<>();
        }

        switch (template.mId) {
            case "wareInfo":
                // The wareInfo expansion is delegated to the shared expander. Its returned list
                // goes through the same attribute pass as the fee floors.
                result = wareInfoBuilder.expandTemplate(template);
                break;
            case "feeFloor":
                result = buildFeeFloors(template);
                break;
        }
        
        if (result != null) {
            // 构建style
            ShaderStyle shaderStyle = null;
            if (template.cf != null) {
                shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine());
            }
            
            applyParentAttributes(template, shaderStyle, result);
        }
        
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * 构建支付楼层及其子楼层
     */
    private List<BaseOrderDetailTemplate> buildPaymentFloors(BaseOrderDetailTemplate template) {
        // Input that is not a PaymentTemplate yields an empty list, which callers treat as no
        // result. The row order is the parent, one string row per transfer account, then the tip
        // row.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof PaymentTemplate) {
            PaymentTemplate paymentTemplate = (PaymentTemplate) template;
            result.add(paymentTemplate);
            
            // 添加转账账户信息
            if (paymentTemplate.data != null && 
                paymentTemplate.data.companyTransferMap != null) {
                
                java.util.List<String> accountList = paymentTemplate.data.companyTransferMap.accountList;
                if (accountList != null && !accountList.isEmpty()) {
                    int accountSize = accountList.size();
                    for (int i = 0; i < accountSize; i++) {
                        String account = accountList.get(i);
                        // Only the final account gets large bottom spacing, and only when no tip
                        // row follows it. For example, with two accounts and tips "x" both rows
                        // use small spacing; with empty tips the second row uses large spacing.
                        boolean isLast = (i == accountSize - 1) && TextUtils.isEmpty(paymentTemplate.data.companyTransferMap.tips);
                        result.add(createStringTemplate(account, isLast));
                    }
                }
                
                // 添加支付提示
                result.add(createTipTemplate(paymentTemplate.data.icon, paymentTemplate.data.companyTransferMap.tips));
            }
        }
        
        return result;
    }
    
    /**
     * 构建配送方式楼层及其子楼层
     */
    private static List<BaseOrderDetailTemplate> buildDeliveryWayFloors(BaseOrderDetailTemplate template) {
        // Same shape as the payment floors: the parent, one row per delivery date, then a tip row.
        // The tip row becomes an OrderDetailEmptyTemplate when tip is empty.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof DeliveryWayTemplate) {
            DeliveryWayTemplate deliveryWayTemplate = (DeliveryWayTemplate) template;
            result.add(deliveryWayTemplate);
            
            // 添加配送日期信息
            java.util.List<String> deliveryDateList = deliveryWayTemplate.data.deliveryDateList;
            if (deliveryDateList != null && !deliveryDateList.isEmpty()) {
                int dateSize = deliveryDateList.size();
                for (int i = 0; i < dateSize; i++) {
                    String deliveryDate = deliveryDateList.get(i);
                    // The last date gets large bottom spacing only if tip is empty, since
                    // otherwise the tip row comes after it.
                    boolean isLast = (i == dateSize - 1) && TextUtils.isEmpty(deliveryWayTemplate.data.tip);
                    result.add(createStringTemplate(deliveryDate, isLast));
                }
            }
            
            // 添加配送提示
            result.add(createTipTemplate(deliveryWayTemplate.data.icon_tip, deliveryWayTemplate.data.tip));
        }
        
        return result;
    }
    
    /**
     * 构建全球购标签
     */
    private static List<BaseOrderDetailTemplate> buildGlobalBuyTags(BaseOrderDetailTemplate template) {
        // The parent GlobalBuyInvoiceTemplate is not added; the list holds only its ext tags. A
        // template without tags therefore yields an empty list.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof GlobalBuyInvoiceTemplate) {
            GlobalBuyInvoiceTemplate globalBuyTemplate = (GlobalBuyInvoiceTemplate) template;
            
            if (globalBuyTemplate.data != null && globalBuyTemplate.data.extTagList != null) {
                for (ExtTagTemplate childTemplate : globalBuyTemplate.data.extTagList) {
                    // This overwrites any mId the tag carried. It also keeps the tag from being
                    // skipped as "order_detail_empty" in applyParentAttributes, which only fills
                    // an mId that is empty.
                    childTemplate.mId = "globalBuy";
                    result.add(childTemplate);
                }
            }
        }
        
        return result;
    }
    
    /**
     * 构建价格项目
     */
    private static List<BaseOrderDetailTemplate> buildWarePriceItems(BaseOrderDetailTemplate template) {
        // The row order is the amount title, the presale prices, the regular amounts, and finally
        // the parent WarePriceTemplate.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof WarePriceTemplate) {
            WarePriceTemplate warePriceTemplate = (WarePriceTemplate) template;
            if (warePriceTemplate.data != null) {
                // 添加金额标题
                AmountItemTemplate amountTitle = warePriceTemplate.data.amountTitle;
                if (amountTitle != null) {
                    result.add(amountTitle);
                }
                
                // 添加预售价格列表
                java.util.List<PreSalePriceTemplate> preSalePriceList = warePriceTemplate.data.preSellPriceList;
                if (preSalePriceList != null) {
                    result.addAll(preSalePriceList);
                }
                
                // 添加常规价格列表
                java.util.List<AmountItemTemplate> amountList = warePriceTemplate.data.amountList;
                if (amountList != null) {
                    result.addAll(amountList);
                }
                
                // 设置padding
                int warePriceResultSize = result.size();
                for (int m = 0; m < warePriceResultSize; m++) {
                    BaseOrderDetailTemplate childTemplate = result.get(m);
                    if (childTemplate instanceof PreSalePriceTemplate) {
                        childTemplate.setPaddingTop(m == 0 ? FloorManager.dipSpacingLarge : 0);
                        childTemplate.setPaddingBottom(m == warePriceResultSize - 1 ? FloorManager.dipSpacingLarge : 0);
                    } else {
                        childTemplate.setPaddingTop(m == 0 ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
                        childTemplate.setPaddingBottom(m == warePriceResultSize - 1 ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
                    }
                }
            }

            // The parent is appended after its children. When data is null it is the only row.
            result.add(warePriceTemplate);
        }
        
        return result;
    }
    
    /**
     * 构建发票楼层
     */
    private static List<BaseOrderDetailTemplate> buildInvoiceFloors(BaseOrderDetailTemplate template) {
        // The row order is the parent, prepared by setUpBottom, then one string row per invoice
        // entry, then a tip row, which is a placeholder when tip is empty.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof OrderInvoiceTemplate) {
            OrderInvoiceTemplate invoiceTemplate = (OrderInvoiceTemplate) template;
            invoiceTemplate.setUpBottom();
            result.add(invoiceTemplate);

            java.util.List<String> invoiceFloors = invoiceTemplate.data.invoiceFloors;
            if (invoiceFloors != null && !invoiceFloors.isEmpty()) {
                for (int i = 0; i < invoiceFloors.size(); i++) {
                    String invoiceName = invoiceFloors.get(i);
                    // The last invoice row gets large bottom spacing only when no tip row follows
                    // it.
                    boolean isLast = (i == invoiceFloors.size() - 1) && TextUtils.isEmpty(invoiceTemplate.data.tip);
                    result.add(createStringTemplate(invoiceName, isLast));
                }
            }

            result.add(createTipTemplate(invoiceTemplate.data.tipIcon, invoiceTemplate.data.tip));
        }
        
        return result;
    }
    
    /**
     * 构建费用楼层及其子楼层
     */
    private List<BaseOrderDetailTemplate> buildFeeFloors(BaseOrderDetailTemplate template) {
        // Builds rows only for a FreightInsuranceTemplate whose checkFloorData returns true.
        // Otherwise the list is empty and processFloorTemplates falls back to adding the parent
        // alone.
        List<BaseOrderDetailTemplate> result = new ArrayList<>();
        
        if (template instanceof FreightInsuranceTemplate && template.checkFloorData()) {
            FreightInsuranceTemplate freightInsuranceTemplate = (FreightInsuranceTemplate) template;
            result.add(freightInsuranceTemplate);
            java.util.List<OrderInfo.FeeLabel> labels = freightInsuranceTemplate.data.freightInsuranceList;

            if (labels != null && !labels.isEmpty()) {
                for (int i = 0, size = labels.size(); i < size; i++) {
                    OrderInfo.FeeLabel label = labels.get(i);
                    // The last label gets 13dp of bottom padding and the others 8dp, converted to
                    // pixels. For example, three labels give 8dp, 8dp and 13dp.
                    int paddingBottom = i == size - 1 ? DPIUtil.dip2px(13f) : DPIUtil.dip2px(8f);
                    result.add(new SubFreightInsuranceTemplate(label, paddingBottom));
                }
            }
        }
        
        return result;
    }
    
    /**
     * 根据父模板动态设置子模板样式属性
     *
     * @param parent 父模板
     * @param parentShaderStyle 用于子模板
     * @param childTemplates 需要设置子模板样式的楼层列表
     */
    private synchronized void applyParentAttributes(BaseOrderDetailTemplate parent, ShaderStyle parentShaderStyle, List<BaseOrderDetailTemplate> childTemplates) {
        // Locks on this builder instance and changes the child templates in place. A null parent,
        // or a null or empty list, leaves everything untouched.
        if (parent == null || childTemplates == null || childTemplates.isEmpty()) {
            return;
        }

        int n = childTemplates.size();
        BaseOrderDetailTemplate template;
        for (int i = 0; i < n; i++) {
            template = childTemplates.get(i);
            // Placeholders from createStringTemplate and createTipTemplate are skipped, so they
            // keep their own ids and style.
            if (template == null || TextUtils.equals(template.mId, "order_detail_empty")) {
                continue;
            }
            // A child that already has an mId keeps it, such as the "globalBuy" ext tags. Only
            // children with an empty mId take the parent's.
            if (TextUtils.isEmpty(template.mId)) {
                template.mId = parent.mId;
            }
            template.sortId = parent.sortId;
            template.refSortId = parent.refSortId;
            if (parentShaderStyle != null) {
                template.setStyle(parentShaderStyle);
            }
            // Called after mId, sortId and refSortId are assigned, so it sees the updated values.
            template.updateIdentityId();
        }
    }

    /**
     * 创建通用的String类型模板实例
     *
     * @param name   水平内容
     * @param isLast 是否为最后一项，决定底部间距
     * @return BaseOrderDetailTemplate
     */
    private static BaseOrderDetailTemplate createStringTemplate(String name, boolean isLast) {
        // An empty name yields a placeholder instead of a blank row. Otherwise the StringTemplate
        // receives large spacing for the last row and small spacing for the rest.
        return TextUtils.isEmpty(name) ? new OrderDetailEmptyTemplate() :
                new StringTemplate(name, isLast ? FloorManager.dipSpacingLarge : FloorManager.dipSpacingSmall);
    }

    private static BaseOrderDetailTemplate createTipTemplate(String icon, String tips) {
        // An empty tip text yields a placeholder regardless of the icon. The icon is passed
        // through unchecked.
        return TextUtils.isEmpty(tips) ? new OrderDetailEmptyTemplate() :
                new com.jd.lib.ordercenter.neworderdetail.floortemplate.TipTemplate(icon, tips);
    }

    /**
     * 处理楼层模板的核心方法
     * 用于复杂的楼层合并逻辑
     * 
     * @param context OrderDetailContext实例
     */
    public void processFloorTemplates(OrderDetailContext context) {
        // Does nothing until the context reports isReady. A call made earlier leaves both maps
        // untouched for a later call.
        if (context == null || !context.isReady) {
            return;
        }
        
        // 处理未合并的支付和物流楼层
        Map<String, BaseOrderDetailTemplate> unMergeTemplateMap = context.getUnMergeTemplateMap();
        // First pass: the payment, shipment, global buy, price and invoice floors that were not
        // merged elsewhere.
        if (unMergeTemplateMap != null && !unMergeTemplateMap.isEmpty()) {
            java.util.Iterator<Map.Entry<String, BaseOrderDetailTemplate>> iterator = unMergeTemplateMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, BaseOrderDetailTemplate> next = iterator.next();
                BaseOrderDetailTemplate template = next.getValue();
                // Entries skipped here are not removed, so they stay in the map after this call.
                if (template == null || template.refSortId == -1) {
                    continue;
                }

                // The key is looked up again in the same map, which is only read during this
                // iteration. The whole built list, including the parent when the builder adds it,
                // goes to the context.
                List<BaseOrderDetailTemplate> childTemplates = this.buildPaymentOrShipmentFloors(next.getKey(), unMergeTemplateMap);
                if (childTemplates == null || childTemplates.isEmpty()) {
                    // When nothing was built, for example a globalBuy floor without tags or an mId
                    // outside the five handled names, the parent itself is added, but only if cf
                    // exists to style it.
                    if (template.cf != null) {
                        ShaderStyle shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine());
                        template.setStyle(shaderStyle);
                        context.addTemplate(template);
                    }
                } else {
                    context.addTemplates(childTemplates);
                }

                if (template.cf != null) {
                    // Each processed floor is followed by a cut line carrying its sortId and
                    // refSortId. The cut line is added only when cf is present.
                    BaseOrderDetailTemplate line = FloorFactory.createCutLine(template.cf.convertPlatformCutLine());
                    line.sortId = template.sortId;
                    line.refSortId = template.refSortId;
                    context.addTemplate(line);
                }
                // Removing through the iterator drops the processed entry during iteration without
                // a ConcurrentModificationException.
                iterator.remove();
            }
        }

        // 处理未合并的商品和费用楼层
        Map<String, Map<String, BaseOrderDetailTemplate>> mWareAndFeeMap = context.getWareAndFeeMap();
        if (mWareAndFeeMap != null && !mWareAndFeeMap.isEmpty()) {
            // Second pass: each outer entry holds an inner map of ware and fee templates. That
            // inner map is both iterated and passed to buildWareAndFeeFloors for lookup by the
            // inner key.
            java.util.Iterator<Map.Entry<String, Map<String, BaseOrderDetailTemplate>>> mIterator = mWareAndFeeMap.entrySet().iterator();
            while (mIterator.hasNext()) {
                Map.Entry<String, Map<String, BaseOrderDetailTemplate>> next = mIterator.next();

                java.util.Iterator<Map.Entry<String, BaseOrderDetailTemplate>> floorTemplateIterator = next.getValue().entrySet().iterator();
                while (floorTemplateIterator.hasNext()) {
                    Map.Entry<String, BaseOrderDetailTemplate> floorNext = floorTemplateIterator.next();
                    BaseOrderDetailTemplate template = floorNext.getValue();
                    // Requires a non-empty outer key as well as a usable template. Inner entries
                    // that fail this test are added nowhere.
                    if (template != null && template.refSortId != -1 && !TextUtils.isEmpty(next.getKey())) {
                        List<BaseOrderDetailTemplate> childTemplates = this.buildWareAndFeeFloors(floorNext.getKey(), next.getValue());
                        if (childTemplates == null || childTemplates.isEmpty()) {
                            // Same fallback as the first pass: an unbuilt floor, such as a fee
                            // floor that fails checkFloorData, is added alone only when cf can
                            // style it.
                            if (template.cf != null) {
                                ShaderStyle shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine());
                                template.setStyle(shaderStyle);
                                context.addTemplate(template);
                            }
                        } else {
                            context.addTemplates(childTemplates);
                        }

                        if (template.cf != null) {
                            BaseOrderDetailTemplate line = FloorFactory.createCutLine(template.cf.convertPlatformCutLine());
                            line.sortId = template.sortId;
                            line.refSortId = template.refSortId;
                            context.addTemplate(line);
                        }
                    }
                    // Every inner entry is removed, whether or not it was built.
                    floorTemplateIterator.remove();
                }
            }
            mIterator.remove();
        }
    }
    
}
