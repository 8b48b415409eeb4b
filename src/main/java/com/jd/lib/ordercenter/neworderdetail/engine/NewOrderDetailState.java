/*
 * Extends the shared order detail state with extra public fields, a ware array for platform floors
 * and a backup map of templates. The constructor creates an OrderInfo at once, so parsers can fill
 * it without a null check. addFloorToData filters platform templates by type before they reach the
 * inherited floor list through addTemplate.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业（tob）订单详情页的状态：在新订单详情状态之上，加上平台楼层的备份表（tId -> 模板）、
 * 公共信息（支付时间、自提、配送车辆）与商品列表。orderInfo 一开始就有，楼层解析时往里填。
 */
public class NewOrderDetailState extends OrderDetailContext {
    // 为 true 时 FloorReplacer 才把备份表里的楼层拼进页面
    public boolean mInsertFlag = true;
    public String autoConfirmStartTime;
    public String payTime;
    public String selfMention;
    public String deliveryVehicleMark;
    public String deliveryVehicleTitle;
    public String deliveryVehicleIcon;
    // 平台楼层 js 模板读取的商品列表
    public JDJSONArray wareInfoList;
    /**
     * LinkedHashMap keeps backup templates in insertion order, and the getter hands out the live
     * map, so callers fill it directly.
     */
    private final Map<String, BaseTemplateEntity> backUpTemplates = new LinkedHashMap<>();

    public NewOrderDetailState() {
        // A fresh state therefore answers false to isOrderInfoMissing until orderInfo is set to
        // null.
        orderInfo = new OrderInfo();
    }

    public Map<String, BaseTemplateEntity> getBackUpTemplates() {
        return backUpTemplates;
    }

    /**
     * Stores into this class's own JDJSONArray field, separate from the parent's private
     * List<WareInfo> that getWareInfoList reads.
     */
    public void setWareInfo(JDJSONArray wareInfoList) {
        this.wareInfoList = wareInfoList;
    }

    /**
     * 平台模板也可能不是订单详情模板（通用楼层），只有订单详情模板进入楼层列表
     */
    public void addFloorToData(BaseTemplateEntity template) {
        if (template instanceof BaseOrderDetailTemplate) {
            addTemplate((BaseOrderDetailTemplate) template);
        }
    }

    /**
     * Applies no type filter; addTemplate skips null entries in the list.
     */
    public void addGroupFloorToData(List<BaseOrderDetailTemplate> templates) {
        addTemplates(templates);
    }
}
