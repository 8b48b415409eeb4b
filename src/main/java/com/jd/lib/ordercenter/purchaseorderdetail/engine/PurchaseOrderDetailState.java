/*
 * Mutable holder for one purchase order detail page. It keeps the request id, display flags,
 * status codes, order info, ware list, floor list and backup templates. Getters for the info,
 * lists and map create their object on first use, so callers never get null from them. The
 * presenter clears these same instances in place between loads instead of replacing them.
 * clearState does nothing.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.engine;

import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderWareInfo;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseOrderDetailState extends BaseState {

    public String mPurchaseOrderId;

    public boolean mShowOrderDetailPlatform = false;

    public boolean mShowOrderDetail = false;

    private PurchaseOrderInfo purchaseOrderInfo;

    private List<PurchaseOrderWareInfo> wareInfoList;

    /**
     * Set once when the state is constructed, as milliseconds in string form, and not refreshed by
     * reloads.
     */
    public String mCurrentTimeStamp = String.valueOf(System.currentTimeMillis());

    /**
     * -1 means no value has been set yet; the known codes are the OrderState values 0 to 3.
     */
    public int orderState = -1;

    private List<BaseTemplateEntity> floorViewList;

    public String orderId = "";

    /**
     * -1 means no value has been set yet; the known codes are the OrderBtoStatus values.
     */
    public int btoState = -1;

    /**
     * The presenter sets this to true before every request.
     */
    public boolean mInsertFlag;

    private Map<String, BaseTemplateEntity> mBackUpTemplates;

    public Map<String, BaseTemplateEntity> getBackUpTemplates() {
        if (null == mBackUpTemplates) {
            mBackUpTemplates = new HashMap<>();
        }
        return mBackUpTemplates;
    }

    public void clearState(int type) {

    }

    public PurchaseOrderInfo getPurchaseOrderInfo() {
        if (null == purchaseOrderInfo) {
            purchaseOrderInfo = new PurchaseOrderInfo();
        }
        return purchaseOrderInfo;
    }

    public List<PurchaseOrderWareInfo> getWareInfoList() {
        if (wareInfoList ==  null){
            wareInfoList = new ArrayList<>();
        }
        return wareInfoList;
    }

    /**
     * A null list can be stored here; the next getWareInfoList call replaces it with a new empty
     * list.
     */
    public void setWareInfoList(List<PurchaseOrderWareInfo> wareInfoList) {
        this.wareInfoList = wareInfoList;
    }

    public List<BaseTemplateEntity> getFloorViewList() {
        if (null == floorViewList) {
            floorViewList = new ArrayList<>();
        }
        return floorViewList;
    }

    public void addFloorToData(BaseTemplateEntity floor) {
        // Null floors are ignored, so the floor list never receives null through this method.
        if (null == floor) return;
        getFloorViewList().add(floor);
    }

    public void addGroupFloorData(List<BasePurchaseOrderDetailTemplate> floorList) {
        // Null or empty lists are ignored; otherwise all items are appended in their given order.
        if (null == floorList || floorList.size() == 0) return;
        getFloorViewList().addAll(floorList);
    }

}
