/*
 * Expands order-detail floor templates into flat lists of child floors and adds them to a
 * NewOrderDetailState. insertFloorTemplates walks the state's backup template map and passes each
 * key to getPlatformGroupTemplate. That method dispatches on the template's mId to one of the
 * create* builders, then stamps the parent's sortId, a ShaderStyle and a fresh identity onto each
 * real child through setUpGroupFloorInfo. A template with no group is added alone, and a cut-line
 * floor from createCutLine follows any floor whose cf yields a style. Blank text or tips become
 * placeholder templates with id "order_detail_empty", which the styling step leaves alone.
 */
package com.jd.lib.ordercenter.neworderdetail.helper;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.SimpleWareInfo;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.NewOrderDetailState;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailFloorStyle;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.AmountItemTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ContactInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineBottomTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineCardTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineFatTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineLeftTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineThinTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CutLineTopTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.InvoiceInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderShipmentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PaymentTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.PreSalePriceTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ShopWareInfosTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.StringTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TipTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoFloorTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WarePriceInfoTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderShipmentFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.PaymentFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.ShopWareInfosFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.WareInfoFloorData;
import com.jd.lib.ordercenter.neworderdetail.platformentity.WarePriceInfoFloorData;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FloorReplacer {

    private static final String TAG = "FloorReplacer";

    /**
     * Style codes read by createCutLine. 0, and any value without a case there, produce the blank
     * "order_detail_empty" placeholder instead of a line.
     */
    public static final int FLOOR_CUT_LINE_NONE         = 0;

    public static final int FLOOR_CUT_LINE_LEFT         = 1;

    public static final int FLOOR_CUT_LINE_NORMAL       = 2;

    public static final int FLOOR_CUT_LINE_THIN         = 3;

    public static final int FLOOR_CUT_LINE_CARD         = 4;

    public static final int FLOOR_CUT_ROUND_CORNER_OVER = 5;

    public static final int FLOOR_CUT_ROUND_CORNER_TOP  = 6;

    /**
     * Module ids added once by the constructor, in insertion order, into a mutable list owned by
     * this instance.
     */
    private final List<String> mCheckMIdList = new ArrayList<>();

    public FloorReplacer(){
        mCheckMIdList.add("tob_orderStatus");
        mCheckMIdList.add("huiPiInfo");
        mCheckMIdList.add("deliveryVehicleInfo");
        mCheckMIdList.add("tob_orderDeliveryInfo");
        mCheckMIdList.add("tob_shopWareInfos");
        mCheckMIdList.add("invoiceInfo");
        mCheckMIdList.add("tob_orderIdFloor");
        mCheckMIdList.add("tob_orderPayment");
        mCheckMIdList.add("tob_orderShipment");
        mCheckMIdList.add("tob_orderAddress");
        mCheckMIdList.add("tob_warePrice");
        mCheckMIdList.add("tob_cancelStep");
        mCheckMIdList.add("orderDeliveryInfo_cust");
        mCheckMIdList.add("groupPurchase");
        mCheckMIdList.add("tob_orderProcessInfo");
        mCheckMIdList.add("myTest");

        mCheckMIdList.add("order_detail_bpConfig");
    }

    /**
     * 拼接主楼
     */
    private List<BaseOrderDetailTemplate> getPlatformGroupTemplate(String floorTemplateId, Map<String, BaseTemplateEntity> templateMap) {
        // Stays null unless the template's mId matches one of the five cases below. Unknown ids,
        // missing keys and entries that are not BaseOrderDetailTemplate all end with the empty
        // list from the bottom of the method.
        List<BaseOrderDetailTemplate> groupTemplateList = null;
        ShaderStyle shaderStyle = null;
        if (templateMap != null && !templateMap.isEmpty()) {
            BaseTemplateEntity temp = templateMap.get(floorTemplateId);
            if (temp instanceof BaseOrderDetailTemplate) {
                BaseOrderDetailTemplate parent = (BaseOrderDetailTemplate) temp;
                if (temp != null && !TextUtils.isEmpty(temp.mId)) {
                    // Each builder returns the parent floor plus its generated children, in
                    // display order.
                    switch (parent.mId) {
                        case "tob_orderPayment":
                            groupTemplateList = createPlatformPaymentGroup(parent);
                            break;
                        case "tob_warePrice":
                            groupTemplateList = createPlatformPayDetailGroup(parent);
                            break;
                        case "invoiceInfo":
                            groupTemplateList = createPlatformInvoiceGroup(parent);
                            break;
                        case "tob_orderShipment":
                            groupTemplateList = createPlatformOrderShipmentGroup(parent);
                            break;
                        case "tob_shopWareInfos":
                            groupTemplateList = createPlatformShopWareInfos(parent);
                            break;
                        default:
                            break;
                    }
                }
                // Styling runs only when a builder ran. The parent's cf is converted once into a
                // ShaderStyle that every non-placeholder child then shares.
                if (groupTemplateList != null) {
                    OrderDetailFloorStyle cf = parent.cf;
                    if (cf != null) {
                        shaderStyle = new ShaderStyle(cf.convertPlatformCutLine(), cf.convertSpace());
                    }
                    setUpGroupFloorInfo(parent, shaderStyle, groupTemplateList);
                }
            }
        }
        // The null check makes the method never return null, so callers test only for emptiness,
        // which insertFloorTemplates treats as having no group.
        if (groupTemplateList == null) {
            groupTemplateList = new ArrayList<>();
        }
        return groupTemplateList;
    }


    /**
     * 在线支付
     */
    public List<BaseOrderDetailTemplate> createPlatformPaymentGroup(BaseOrderDetailTemplate parent) {
        // Order is the payment floor, then one string floor per transfer account, then a tip
        // floor. The last account gets the 15dp bottom only when tips is empty, because the tip
        // floor then becomes a placeholder. Example: two accounts with empty tips gives [payment,
        // string(5dp), string(15dp), empty].
        List<BaseOrderDetailTemplate> list = new ArrayList<>();

        if (parent instanceof PaymentTemplate) {
            PaymentTemplate paymentTemplate = (PaymentTemplate) parent;
            list.add(paymentTemplate);
            PaymentFloorData paymentData = paymentTemplate.data;
            if (paymentData != null) {
                // The tip floor is appended whenever companyTransferMap exists, even with no
                // accounts, and is a placeholder if tips is empty.
                if (paymentData.companyTransferMap != null) {
                    List<String> accountList = paymentTemplate.data.companyTransferMap.accountList;
                    if (accountList != null && !accountList.isEmpty()) {
                        int size = accountList.size();
                        for (int i = 0; i < size; i++) {
                            list.add(getStringFloor(accountList.get(i), i == size - 1 && TextUtils.isEmpty(paymentData.companyTransferMap.tips)));
                        }
                    }
                    list.add(getTipFloor(paymentData.icon, paymentData.companyTransferMap.tips));
                }
            }
        }
        return list;
    }

    /**
     * 费用明细主楼层
     */
    private List<BaseOrderDetailTemplate> createPlatformPayDetailGroup(BaseOrderDetailTemplate mainTemplate) {
        // Order is the title price, then the pre-sale rows, then each price item followed by a
        // left cut line, with the main template last.
        List<BaseOrderDetailTemplate> payDetailGroupList = new ArrayList<>();
        if (mainTemplate instanceof WarePriceInfoTemplate) {
            WarePriceInfoTemplate warePriceInfoTemplate = (WarePriceInfoTemplate) mainTemplate;

            WarePriceInfoFloorData warePriceInfoFloorData = warePriceInfoTemplate.data;
            AmountItemTemplate wpf_titlePrice = warePriceInfoFloorData.wpf_titlePrice;
            if (wpf_titlePrice != null) {
                payDetailGroupList.add(wpf_titlePrice);
            }

            //预售
            List<PreSalePriceTemplate> preSellPriceList = warePriceInfoFloorData.preSellPriceList;
            if (preSellPriceList != null && preSellPriceList.size() > 0) {
                for (int i = 0; i < preSellPriceList.size(); i++) {
                    PreSalePriceTemplate preSalePriceTemplate = preSellPriceList.get(i);
                }
                payDetailGroupList.addAll(preSellPriceList);
            }

            List<? extends BaseOrderDetailTemplate> priceInfoItemDTOList = warePriceInfoTemplate.data.priceInfoItemDTOList;

            // Every price item, including the final one, is followed by a CutLineLeftTemplate. In
            // a list ending with price items, that trailing cut line is therefore the element that
            // receives the last-position bottom padding.
            for (int i = 0; priceInfoItemDTOList != null && i < priceInfoItemDTOList.size(); i++) {
                payDetailGroupList.add(priceInfoItemDTOList.get(i));
                payDetailGroupList.add(new CutLineLeftTemplate());
            }

            /**
             * 设置边距
             * 预售金额单独设置
             * 首尾条目使用较大边距
             */
            int size = payDetailGroupList.size();
            // Only the first element gets a 15dp top and only the last a 15dp bottom. Other
            // regular rows get 5dp, while pre-sale rows get 0. Example: [title, item1, cut, item2,
            // cut] gives title a 15 top and 5 bottom, and the final cut a 5 top and 15 bottom. Cut
            // lines are padded like any other row here.
            for (int i = 0; i < size; i++) {
                BaseOrderDetailTemplate template = payDetailGroupList.get(i);
                if (template instanceof PreSalePriceTemplate) {
                    PreSalePriceTemplate preSalePriceTemp = (PreSalePriceTemplate) template;
                    preSalePriceTemp.setPaddingTop(i == 0 ? FloorManager.DP_15 : 0);
                    preSalePriceTemp.setPaddingBottom(i == size - 1 ? FloorManager.DP_15 : 0);
                } else {
                    template.setPaddingTop(i == 0 ? FloorManager.DP_15 : FloorManager.DP_5);
                    template.setPaddingBottom(i == size - 1 ? FloorManager.DP_15 : FloorManager.DP_5);
                }
                if (OKLog.D) {
                    OKLog.d(TAG, "createPayDetailGroup: top:" + template.getPaddingTop() + " bottom:" + template.getPaddingBottom());
                }
            }

            // The main template is added after the padding loop, so it keeps its own padding and
            // closes the group.
            payDetailGroupList.add(warePriceInfoTemplate);
        }

        return payDetailGroupList;
    }

    /**
     * 开具发票楼层
     */
    private List<BaseOrderDetailTemplate> createPlatformInvoiceGroup(BaseOrderDetailTemplate parent) {
        // The parent's bottom padding is 15dp when there are no content lines and 5dp when lines
        // follow it. One string floor is added per content line, and a tip floor comes last.
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        if (parent instanceof InvoiceInfoTemplate) {
            InvoiceInfoTemplate invoiceInfoData = (InvoiceInfoTemplate) parent;
            List<String> invoiceContentList = invoiceInfoData.data.invoiceContentList;
            parent.setPaddingBottom(FloorManager.DP_15);
            if (invoiceContentList != null && invoiceContentList.size() > 0) {
                parent.setPaddingBottom(FloorManager.DP_5);
            }

            list.add(parent);

            if (invoiceContentList != null) {
                for (int i = 0; i < invoiceContentList.size(); i++) {
                    // The last content line gets a 15dp bottom when invoiceFloorIcon is empty.
                    // Empty lines become placeholders.
                    list.add(getStringFloor(invoiceContentList.get(i),
                            i == invoiceContentList.size() - 1 && TextUtils.isEmpty(invoiceInfoData.data.invoiceFloorIcon)));
                }
            }

            // This floor is always appended. It is a placeholder when invoiceFloorTips is empty,
            // whatever the icon holds.
            list.add(getTipFloor(invoiceInfoData.data.invoiceFloorIcon, invoiceInfoData.data.invoiceFloorTips));
        }

        return list;
    }

    /**
     * 配送信息楼层
     */
    private List<BaseOrderDetailTemplate> createPlatformOrderShipmentGroup(BaseOrderDetailTemplate mainTemplate) {
        // The parent is followed by one string floor per delivery date. The parent's bottom
        // padding is 5dp when dates follow and 15dp otherwise. The last date always gets the 15dp
        // bottom, since nothing else follows it in this group.
        List<BaseOrderDetailTemplate> children = new ArrayList<>();
        if (mainTemplate instanceof OrderShipmentTemplate) {
            OrderShipmentTemplate template = (OrderShipmentTemplate) mainTemplate;
            OrderShipmentFloorData data = template.data;
            mainTemplate.setPaddingBottom(data.deliveryDateList != null && data.deliveryDateList.size() > 0 ? FloorManager.DP_5 : FloorManager.DP_15);
            children.add(mainTemplate);

            List<String> deliveryDateList = data.deliveryDateList;
            if (deliveryDateList != null && deliveryDateList.size() > 0) {
                for (int i = 0; i < deliveryDateList.size(); i++) {
                    children.add(getStringFloor(deliveryDateList.get(i), i == deliveryDateList.size() - 1));
                }
            }
        }
        return children;
    }

    /**
     * 商品信息楼层
     */
    private List<BaseOrderDetailTemplate> createPlatformWareInfoGroup(BaseOrderDetailTemplate parent) {
        // Produces one WareInfoTemplate per ware, in list order, with no separators and without
        // the parent itself. It returns an empty list when data or wareInfos is missing or empty.
        List<BaseOrderDetailTemplate> list = new ArrayList<>();

        if (parent instanceof WareInfoFloorTemplate) {
            WareInfoFloorData wareInfoFloorData = ((WareInfoFloorTemplate) parent).data;
            if (wareInfoFloorData != null && wareInfoFloorData.wareInfos != null && wareInfoFloorData.wareInfos.size() > 0) {
                for (int i = 0; i < wareInfoFloorData.wareInfos.size(); i++) {
                    SimpleWareInfo simpleWareInfo = wareInfoFloorData.wareInfos.get(i);
                    list.add(new WareInfoTemplate(simpleWareInfo));
                }
            }
        }
        return list;
    }

    /**
     * 店铺及商品楼层
     */
    private List<BaseOrderDetailTemplate> createPlatformShopWareInfos(BaseOrderDetailTemplate parent) {
        // Order is a shop header, then wares separated by left cut lines with none after the last,
        // then a contact floor. When data is null the list is empty, so the caller adds the parent
        // floor alone.
        List<BaseOrderDetailTemplate> list = new ArrayList<>();
        if (parent instanceof ShopWareInfosTemplate) {
            ShopWareInfosFloorData data = ((ShopWareInfosTemplate) parent).data;
            if (data != null) {
                list.add(new ShopInfoTemplate(data));
                if (data.wareInfoDTOList != null && data.wareInfoDTOList.size() > 0) {
                    for (int i = 0; i < data.wareInfoDTOList.size(); i++) {
                        SimpleWareInfo simpleWareInfo = data.wareInfoDTOList.get(i);
                        list.add(new WareInfoTemplate(simpleWareInfo));
                        if (i < data.wareInfoDTOList.size() - 1) {
                            list.add(new CutLineLeftTemplate());
                        }
                    }
                }
                // The contact floor is added even when there are no wares. It receives the ware
                // list and the vender id as a Long.
                list.add(new ContactInfoTemplate(data.contactInfoList, data.wareInfoDTOList, Long.valueOf(data.venderId)));
            }
        }
        return list;
    }

    /**
     * Blank text yields the shared placeholder, which group styling skips. Otherwise the
     * StringTemplate gets DP_15 when isLast is true and DP_5 otherwise.
     */
    private BaseOrderDetailTemplate getStringFloor(String template, boolean isLast) {
        if (TextUtils.isEmpty(template)) {
            return new BaseOrderDetailTemplate("order_detail_empty");
        }
        return new StringTemplate(template, isLast ? FloorManager.DP_15 : FloorManager.DP_5);
    }

    /**
     * The floor exists only when tips has text, and the icon may still be empty. Blank tips yield
     * the placeholder, so group styling and spacing ignore it.
     */
    private BaseOrderDetailTemplate getTipFloor(String icon, String tips) {
        if (TextUtils.isEmpty(tips)) {
            return new BaseOrderDetailTemplate("order_detail_empty");
        }
        return new TipTemplate(icon, tips);
    }

    /**
     * Never returns null, so callers can set sortId directly on the result. The two round-corner
     * styles also flag the order info (bottom for style 5, top for style 6), and a null orderInfo
     * just skips that flag.
     */
    public static BaseOrderDetailTemplate createCutLine(int cutLineStyle, OrderInfo orderInfo) {
        BaseOrderDetailTemplate cutLineTemplate = null;
        switch (cutLineStyle) {
            case FLOOR_CUT_LINE_LEFT:
                cutLineTemplate = new CutLineLeftTemplate();
                break;
            case FLOOR_CUT_LINE_NORMAL:
                cutLineTemplate = new CutLineFatTemplate();
                break;
            case FLOOR_CUT_LINE_THIN:
                cutLineTemplate = new CutLineThinTemplate();
                break;
            case FLOOR_CUT_LINE_CARD:
                cutLineTemplate = new CutLineCardTemplate();
                break;
            case FLOOR_CUT_ROUND_CORNER_OVER:
                cutLineTemplate = new CutLineBottomTemplate();
                if (orderInfo != null) {
                    orderInfo.setBottomShaderOpen();
                }
                break;
            case FLOOR_CUT_ROUND_CORNER_TOP:
                cutLineTemplate = new CutLineTopTemplate();
                if (orderInfo != null) {
                    orderInfo.setTopShaderOpen();
                }
                break;
            default:
                // 空白
                cutLineTemplate = new BaseOrderDetailTemplate("order_detail_empty");
                break;
        }
        return cutLineTemplate;
    }

    /**
     * Copying the parent's sortId keeps each child beside its parent floor. The style is applied
     * before updateIdentityId, so the refreshed id is computed after sortId and style are set.
     * Null entries and "order_detail_empty" placeholders keep their own sortId and style.
     */
    private synchronized void setUpGroupFloorInfo(BaseOrderDetailTemplate mainTemplate, ShaderStyle shaderStyle, List<BaseOrderDetailTemplate> platformGroupTemplate) {
        if (mainTemplate != null && platformGroupTemplate != null && !platformGroupTemplate.isEmpty()) {
            int size = platformGroupTemplate.size();
            for (int cutLineIndex = 0; cutLineIndex < size; cutLineIndex++) {
                BaseOrderDetailTemplate floorTemplate = platformGroupTemplate.get(cutLineIndex);
                if (floorTemplate != null && !TextUtils.equals(floorTemplate.mId, "order_detail_empty")) {
                    floorTemplate.sortId = mainTemplate.sortId;
                    if (shaderStyle != null) {
                        floorTemplate.setStyle(shaderStyle);
                    }
                    floorTemplate.updateIdentityId();
                }
            }
        }
    }

    /**
     * 插入楼层数据
     */
    public void insertFloorTemplates(NewOrderDetailState state){
        // Does nothing unless mInsertFlag is set. Each map entry becomes either a single floor or
        // a group, followed by an optional cut line.
        if (state != null && state.mInsertFlag) {
            Map<String, BaseTemplateEntity> templateMap = state.getBackUpTemplates();
            if (templateMap != null && !templateMap.isEmpty()) {
                // Floors are added in the map's key iteration order. Each one carries its sortId,
                // and the cut line copies the same value.
                for (String floorTemplateId : templateMap.keySet()) {
                    BaseTemplateEntity temp = templateMap.get(floorTemplateId);
                    if (temp instanceof BaseOrderDetailTemplate) {
                        BaseOrderDetailTemplate baseTemplate = (BaseOrderDetailTemplate) temp;
                        // This style, built from the same cf, is separate from the one
                        // getPlatformGroupTemplate builds internally. It is used only for a single
                        // floor and for the trailing cut line.
                        ShaderStyle shaderStyle = null;
                        OrderDetailFloorStyle cf = baseTemplate.cf;
                        if (cf != null) {
                            shaderStyle = new ShaderStyle(cf.convertPlatformCutLine(), cf.convertSpace());
                        }
                        List<BaseOrderDetailTemplate> floorTemplates = getPlatformGroupTemplate(floorTemplateId, templateMap);
                        // An empty result means no builder matched or the builder produced
                        // nothing. The template is then added by itself, styled directly, since it
                        // was never part of a group.
                        if(floorTemplates == null || floorTemplates.isEmpty()) {
                            //设置无子楼层时显示的样式
                            if(shaderStyle != null){
                                baseTemplate.setStyle(shaderStyle);
                            }
                            state.addFloorToData(baseTemplate);
                        } else {
                            state.addGroupFloorToData(floorTemplates);
                        }

                        //楼层与楼层之间的间隔
                        if(shaderStyle != null) {
                            BaseOrderDetailTemplate cutLineTemplate = createCutLine(shaderStyle.getStyle(),state.orderInfo);
                            cutLineTemplate.sortId = baseTemplate.sortId;
                            state.addFloorToData(cutLineTemplate);
                        }
                    } else {
                        // 将模板直接加入状态中
                        temp.addToFloor(true);
                        state.addFloorToData(temp);
                    }
                }
            }
        }
    }

}
