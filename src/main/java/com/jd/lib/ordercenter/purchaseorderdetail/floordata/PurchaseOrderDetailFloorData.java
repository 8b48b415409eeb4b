/*
 * Shared data object for the purchase order detail floors. It builds and keeps the parameter
 * objects that individual floors read, along with the host activity, the exposure tracking manager
 * and a card shader helper. updateParam must run first: it creates mCommonParam from the state's
 * server timestamp and fills it with ware items converted by transferWareInfo. updateOtherParams
 * then derives the order-state and contact parameters from mCommonParam, and onReleaseRes tears
 * those two down.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floordata;

import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.platform.BasePlatformFloorData;
import com.jd.lib.ordercenter.core.utils.ExpoMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.neworderdetail.Recall;
import com.jd.lib.ordercenter.neworderdetail.engine.FloorCardShaderHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.NewOrderDetailState;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ContactInformationParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchaseParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;
import com.jd.lib.ordercenter.purchaseorderdetail.platformentity.PurchaseOrderWareInfo;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.floor.utils.FloorTools;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderDetailFloorData extends BasePlatformFloorData {

    public OrderStateParam mOrderStateParam;
    public ContactInformationParam mContactInformationParam;
    public GroupPurchaseParam mPurchaseParam;
    public CommonParam mCommonParam;

    public CompactBaseActivity mBaseActivity;
    public ExpoMtaManager mExpoMtaManager;

    public FloorCardShaderHelper mShaderHelper;
    private long mLocalTime;//代表进入详情页的本地时间 用来计算实时的倒计时时间
    private long mRemainTime;//代表服务器返回的剩余付款时间


    public PurchaseOrderDetailFloorData(String id, String key) {
        super(id, key);

    }

    /**
     * Gives the floor data a fresh floor key and the fixed type key purchase_order_detail, and
     * keeps the activity and tracking manager so floors can copy them. It also switches the shader
     * helper on so floors draw card styles.
     */
    public PurchaseOrderDetailFloorData(CompactBaseActivity baseActivity, OrderCenterMtaManager expoMtaManager) {
        super(FloorTools.createKey(), "purchase_order_detail");
        mBaseActivity = baseActivity;
        mExpoMtaManager = expoMtaManager;
        if (mShaderHelper == null) {
            mShaderHelper = new FloorCardShaderHelper();
        }
        mShaderHelper.setShaderOpen(true);
    }

    /**
     * Pushes the remaining time only into an existing mOrderStateParam. Before updateOtherParams
     * creates that parameter the call does nothing, and the value is applied again when the
     * parameter is created.
     */
    private void setRemainTime(long remainTime) {
        if (mOrderStateParam != null) {
            mOrderStateParam.setRemainTime(remainTime);
        }
    }

    /**
     * Creates mCommonParam only once, from the first state passed in; later calls keep that first
     * timestamp but replace the ware list every time. Long.parseLong throws NumberFormatException
     * if mCurrentTimeStamp is null or not an integer string. A null state, or one without purchase
     * order info, leaves mCommonParam untouched.
     */
    public void updateParam(PurchaseOrderDetailState newOrderDetailState, Recall recall) {
        if (newOrderDetailState != null && newOrderDetailState.getPurchaseOrderInfo() != null) {
            if (mCommonParam == null) {
                mCommonParam = new CommonParam(Long.parseLong(newOrderDetailState.mCurrentTimeStamp));
            }

            mCommonParam.setWareInfoList(transferWareInfo(newOrderDetailState.getWareInfoList()));
        }

        setRemainTime(mRemainTime);
    }

    /**
     * Maps each purchase ware item field by field to a WareInfo and returns a new list. The list
     * is empty, not null, when the input is null or empty.
     */
    private List<WareInfo> transferWareInfo(List<PurchaseOrderWareInfo> wareInfoList) {
        List<WareInfo> transferInfoList = new ArrayList<>();
        if (wareInfoList != null && wareInfoList.size() > 0) {
            for (int i = 0; i < wareInfoList.size(); i++) {
                PurchaseOrderWareInfo purchaseOrderWareInfo = wareInfoList.get(i);
                WareInfo wareInfo = new WareInfo();
                wareInfo.imageurl = purchaseOrderWareInfo.imgUrl;
                wareInfo.buyCount = purchaseOrderWareInfo.totalNum;
                wareInfo.serviceFeePrice = purchaseOrderWareInfo.serviceFeeRule;
                wareInfo.serviceFeePriceTotal = purchaseOrderWareInfo.serviceFee;
                // Concatenating with an empty string turns the settlement weight into text.
                wareInfo.skuRealWeight = "" + purchaseOrderWareInfo.jieSuanZhongLiang;
                wareInfo.venderName = purchaseOrderWareInfo.sellerVenderShopName;
                wareInfo.unit = purchaseOrderWareInfo.saleUnit;
                transferInfoList.add(wareInfo);
            }
        }
        return transferInfoList;
    }


    /**
     * Needs mCommonParam already built by updateParam, because both helpers read from it and would
     * throw NullPointerException without it.
     */
    public void updateOtherParams(NewOrderDetailState newOrderDetailState) {
        if (mShaderHelper == null) {
            mShaderHelper = new FloorCardShaderHelper();
        }
        initOrUpdateOrderStateParam();
        initOrUpdateContactInformationParam();
    }

    /**
     * Creates the order-state parameter once and seeds its remaining time. On every call it then
     * refreshes recall, order id and status id from mCommonParam.
     */
    private void initOrUpdateOrderStateParam() {
        if (mOrderStateParam == null) {
            mOrderStateParam = new OrderStateParam();
            mOrderStateParam.setRemainTime(mRemainTime);
        }

        mOrderStateParam.setRecall(mCommonParam.getRecall());
        mOrderStateParam.setOrderId(mCommonParam.getOrderId());
        mOrderStateParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    /**
     * Follows the same create-once, refresh-always pattern for the contact parameter, copying
     * order type, business type, order id and status id.
     */
    private void initOrUpdateContactInformationParam() {
        if (mContactInformationParam == null) {
            mContactInformationParam = new ContactInformationParam();
        }
        mContactInformationParam.setOrderType(mCommonParam.getOrderType());
        mContactInformationParam.setBusinessType(mCommonParam.getBusinessType());
        mContactInformationParam.setOrderId(mCommonParam.getOrderId());
        mContactInformationParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    /**
     * Follows the same pattern for the group purchase parameter, which also receives mLocalTime.
     */
    private void initOrUpdatePurchaseParam() {
        if (mPurchaseParam == null) {
            mPurchaseParam = new GroupPurchaseParam();
        }
        mPurchaseParam.setLocalTime(mLocalTime);
        mPurchaseParam.setRecall(mCommonParam.getRecall());
        mPurchaseParam.setOrderId(mCommonParam.getOrderId());
        mPurchaseParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }


    /**
     * Cancels the order-state timer before dropping the reference, then clears the contact dialog.
     * Any Exception raised during release is swallowed, so it never reaches the caller.
     */
    public void onReleaseRes() {
        try {
            if (mOrderStateParam != null) {
                mOrderStateParam.cancelTimer();
                mOrderStateParam = null;
            }
            if (mContactInformationParam != null) {
                mContactInformationParam.setDialogAsNull();
                mContactInformationParam = null;
            }

        } catch (Exception e) {

        }


    }

}
