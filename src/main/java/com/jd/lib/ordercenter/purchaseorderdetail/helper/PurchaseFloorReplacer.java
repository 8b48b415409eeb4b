/*
 * Turns the backup floor templates of a PurchaseOrderDetailState into the floors it shows, and
 * runs only when the state's insert flag is set. For each purchase template it sets the cut-line
 * name on cf and builds a ShaderStyle from cf. It then adds either the template itself or, for a
 * Purchase_skulist shop info template, a group in its place made of a ware class count, a shop
 * info, per-ware and contact floors. A separator picked by createCutLine from that style follows.
 * Group items and separators copy the parent's sortId, which compareTo orders on.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.helper;

import android.text.TextUtils;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineBottomTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineCardTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineFatTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineLeftTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineThinTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.CutLineTopTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseContactInfoTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderShopInfoTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderWareClassCountTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseOrderWareInfoTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderShopInfoFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderWareInfo;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurchaseFloorReplacer {

    private final List<String> mCheckMIdList = new ArrayList<>();

    public PurchaseFloorReplacer() {
        mCheckMIdList.add("NPurchase_state");
        mCheckMIdList.add("NPurchase_dp");
        mCheckMIdList.add("Purchase_skulist");
        mCheckMIdList.add("Purchase_ware_info");
        mCheckMIdList.add("Purchase_info");
        mCheckMIdList.add("Purchase_price");
        mCheckMIdList.add("order_detail_bpConfig");
    }

    /**
     * Does nothing unless vmState is non-null, mInsertFlag is true and the backup map is
     * non-empty. Floors are added in the map's iteration order.
     */
    public void insertFloorTemplates(PurchaseOrderDetailState vmState) {
        if (vmState != null && vmState.mInsertFlag) {
            Map<String, BaseTemplateEntity> backupMap = vmState.getBackUpTemplates();
            if (backupMap != null && backupMap.size() > 0) {
                Iterator iterator = backupMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    BaseTemplateEntity bEntity = backupMap.get(key);
                    if (bEntity instanceof BasePurchaseOrderDetailTemplate) {
                        BasePurchaseOrderDetailTemplate template = (BasePurchaseOrderDetailTemplate) bEntity;
                        // NPurchase_state gets top_circle_separator and every other purchase
                        // template gets gray_with_line_both_sides. This is written before the
                        // ShaderStyle below is built from the same cf. A template without cf gets
                        // no style and no separator.
                        if (template.cf != null) {
                            if (TextUtils.equals("NPurchase_state", template.mId)) {
                                template.cf.spl = "top_circle_separator";
                            } else {
                                template.cf.spl = "gray_with_line_both_sides";
                            }
                        }
                        ShaderStyle shaderStyle = null;
                        if (template.cf != null) {
                            shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine(), template.cf.convertSpace());
                        }

                        // A non-empty group replaces the template: the group is added and the
                        // template is not. Otherwise the template itself is added, styled when a
                        // ShaderStyle exists.
                        List<BasePurchaseOrderDetailTemplate> tempList = getPlatformGroupTemplate(key, backupMap, vmState);
                        if (tempList != null && tempList.size() > 0) {
                            vmState.addGroupFloorData(tempList);
                        } else {
                            if (shaderStyle != null) {
                                template.setStyle(shaderStyle);
                            }
                            vmState.addFloorToData(template);
                        }

                        // The separator takes the parent's sortId so it compares equal to its
                        // floor and group. A style value outside 1 to 6 yields an
                        // order_detail_empty floor.
                        if (shaderStyle != null) {
                            BasePurchaseOrderDetailTemplate divideChild = createCutLine(shaderStyle.getStyle(), vmState.getPurchaseOrderInfo());
                            divideChild.sortId = template.sortId;
                            vmState.addFloorToData(divideChild);
                        }
                    } else {
                        // Entities that are not purchase templates are added unchanged, with no
                        // style and no separator.
                        bEntity.addToFloor(true);
                        vmState.addFloorToData(bEntity);
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list unless the template's mId is Purchase_skulist and it is a shop info
     * template with data. The list is never null.
     */
    private List<BasePurchaseOrderDetailTemplate> getPlatformGroupTemplate(String curMId, Map<String, BaseTemplateEntity> backupMap, PurchaseOrderDetailState vmState) {
        List<BasePurchaseOrderDetailTemplate> tempList = new ArrayList<>();
        if (backupMap != null && backupMap.size() > 0) {
            BaseTemplateEntity templateEntity = backupMap.get(curMId);
            if (templateEntity instanceof BasePurchaseOrderDetailTemplate) {
                BasePurchaseOrderDetailTemplate template = (BasePurchaseOrderDetailTemplate) templateEntity;
                if (template != null && !TextUtils.isEmpty(template.mId)) {
                    String id = template.mId;
                    // c keeps this value, which matches no case, unless the id matches. The hash
                    // check is followed by equals because different strings can share a hash.
                    char c = 65535;
                    switch (id.hashCode()) {
                        case 877852189:
                            if (id.equals("Purchase_skulist")) {
                                c = 0;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (c) {
                        case 0:
                            tempList = createPlatformShopWareInfos(template, vmState);
                            break;
                        default:
                            break;
                    }
                }
                if (tempList != null) {
                    // The style is rebuilt from the same cf, after insertFloorTemplates has set
                    // spl, so group items get the style the parent floor would have had.
                    ShaderStyle shaderStyle = null;
                    if (template.cf != null) {
                        shaderStyle = new ShaderStyle(template.cf.convertPlatformCutLine(), template.cf.convertSpace());
                    }
                    setUpGroupFloorInfo(template, shaderStyle, tempList);
                }
            }

        }
        return tempList;
    }

    /**
     * Synchronized on this replacer. Null items and order_detail_empty placeholders are skipped.
     * Every other item gets the parent's sortId, the style when one exists, and a fresh counter
     * identity; for example, a parent with sortId 4 gives every item sortId 4.
     */
    private synchronized void setUpGroupFloorInfo(BasePurchaseOrderDetailTemplate entity, ShaderStyle shaderStyle, List<BasePurchaseOrderDetailTemplate> list) {
        if (entity != null && list != null && !list.isEmpty()) {
            for (int i = 0, len = list.size(); i < len; i++) {
                BasePurchaseOrderDetailTemplate item = list.get(i);
                if (item == null) {
                    continue;
                }

                if (TextUtils.equals(item.mId, "order_detail_empty")) {
                    continue;
                }

                item.sortId = entity.sortId;
                if (shaderStyle != null) {
                    item.setStyle(shaderStyle);
                }
                item.updateIdentityId();
            }
        }
    }

    /**
     * With three wares the list holds six templates in this order: a class count of 3, shop info,
     * three ware floors, then contact. A null or empty ware list gives three templates with a
     * count of 0. A template that is not shop info, or a null data, gives an empty list.
     */
    private List<BasePurchaseOrderDetailTemplate> createPlatformShopWareInfos(BasePurchaseOrderDetailTemplate entity, PurchaseOrderDetailState vmState) {
        List<BasePurchaseOrderDetailTemplate> list = new ArrayList<>();
        if (entity instanceof PurchaseOrderShopInfoTemplate) {
            PurchaseOrderShopInfoFloorData floorData = ((PurchaseOrderShopInfoTemplate) entity).data;
            if (floorData != null) {
                list.add(new PurchaseOrderWareClassCountTemplate(floorData.skuRespList != null && floorData.skuRespList.size() > 0 ? floorData.skuRespList.size() : 0 ));
                list.add(new PurchaseOrderShopInfoTemplate(floorData));
                if (floorData.skuRespList != null && floorData.skuRespList.size() > 0) {
                    // The ware list is stored on the state only when it is non-empty.
                    vmState.setWareInfoList(floorData.skuRespList);
                    for (int i = 0; i < floorData.skuRespList.size(); i++) {
                        PurchaseOrderWareInfo data = floorData.skuRespList.get(i);
                        list.add(new PurchaseOrderWareInfoTemplate(data));

                    }
                }

                // Two fixed contact entries follow. The first has type "0" and no phone. The
                // second has type "1" and telNumber set to sellerPhone, which may be null.
                List<RelationWayData> contactList = new ArrayList<>();

                RelationWayData onlineCustomerData = new RelationWayData();
                onlineCustomerData.optType = "1";
                onlineCustomerData.icon = "order_100";
                onlineCustomerData.title = "联系客服";
                onlineCustomerData.type = "0";
                contactList.add(onlineCustomerData);

                RelationWayData dialData = new RelationWayData();
                dialData.optType = "1";
                dialData.icon = "order_101";
                dialData.title = "拨打电话";
                dialData.type = "1";
                dialData.telNumber = floorData.sellerPhone;
                contactList.add(dialData);

                // A null or empty seller vendor id becomes -1. A non-numeric string makes
                // Long.valueOf throw NumberFormatException, which propagates out of
                // insertFloorTemplates.
                long venderId = Long.valueOf(!TextUtils.isEmpty(floorData.sellerVenderId) ? floorData.sellerVenderId : "-1");
                list.add(new PurchaseContactInfoTemplate(contactList, floorData.skuRespList, venderId));
            }
        }
        return list;
    }

    /**
     * Maps the style number to a separator floor: 1 left, 2 fat, 3 thin, 4 card, 5 bottom and 6
     * top. Styles 5 and 6 also flip the matching shader flag on orderInfo when it is non-null. Any
     * other value, such as 0, returns a base floor under mId order_detail_empty.
     */
    public BasePurchaseOrderDetailTemplate createCutLine(int activeType, PurchaseOrderInfo orderInfo) {
        switch (activeType) {
            case 1:
                return new CutLineLeftTemplate();
            case 2:
                return new CutLineFatTemplate();
            case 3:
                return new CutLineThinTemplate();
            case 4:
                return new CutLineCardTemplate();
            case 5:
                if (orderInfo != null) {
                    orderInfo.setBottomShaderOpen();
                }
                return new CutLineBottomTemplate();
            case 6:
                if (orderInfo != null) {
                    orderInfo.setTopShaderOpen();
                }
                return new CutLineTopTemplate();
        }
        return new BasePurchaseOrderDetailTemplate("order_detail_empty");
    }

}
