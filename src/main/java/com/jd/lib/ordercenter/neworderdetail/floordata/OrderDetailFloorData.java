/*
 * Builds the parameters that an order detail page's floors use, from an OrderDetailContext.
 * updateParam creates the shared CommonParam once and then fills it field by field. Most values
 * come from the context's others entity and otherwise from its OrderInfo. It then copies the order
 * id, status and related values into the video, order-state, group-purchase, idea-purchase and
 * contact parameter objects. Ware ids, SKUs, bottom buttons, the recommend flag and the
 * notification map stay on this object and are read through getters. onReleaseRes clears those
 * parameter objects, and a later updateParam recreates them.
 */
package com.jd.lib.ordercenter.neworderdetail.floordata;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.platform.BasePlatformFloorData;
import com.jd.lib.ordercenter.neworderdetail.OrderInvoiceView;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ContactInformationParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchaseParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaPurchaseParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderInfo;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.OrderStateParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.VideoParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.VideoWareInfo;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.platform.floor.utils.FloorTools;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailFloorData extends BasePlatformFloorData {
    public CommonParam mCommonParam;
    public IdeaPurchaseParam mIdeaPurchaseParam;
    public OrderStateParam mOrderStateParam;
    public GroupPurchaseParam mPurchaseParam;
    public VideoParam mVideoParam;
    public ContactInformationParam mContactInformationParam;
    public FreightInfo mToastAmount;
    /**
     * JSON text of cid and wareId pairs built in handleVideoRecommendSku and handed to
     * mVideoParam; it stays empty until a non-empty ware list arrives.
     */
    private String mOrderDetailSku = "";
    /**
     * Taken from the context on each update and passed to both purchase parameter objects.
     */
    private long mLocalTime;
    private String mNotificationMap;
    private boolean mShowRecommend;
    private List<OrderButtonEntity> mBottomButtons;
    /**
     * One list instance, cleared and refilled on every update, so a list returned by getWareIdList
     * changes with later updates.
     */
    private List<String> mWareIds;
    /**
     * One slot per ware in the chosen list, including null slots for wares without an id.
     */
    private String[] mSkus;
    public DedupTracker mExpoMtaManager;
    // 卡片阴影样式；为 null 时不画阴影
    public com.jd.lib.ordercenter.neworderdetail.engine.FloorCardShaderHelper mShaderHelper;

    /**
     * Creates a floor with a freshly generated key and the fixed delegate id "order_detail", and
     * keeps the exposure tracker.
     */
    public OrderDetailFloorData(DedupTracker expoMtaManager) {
        super(FloorTools.createKey(), "order_detail");
        mExpoMtaManager = expoMtaManager;
    }

    /**
     * This constructor leaves mExpoMtaManager null.
     */
    public OrderDetailFloorData(String floorId, String delegateId) {
        super(floorId, delegateId);
    }

    /**
     * 更新楼层数据
     *
     * @param data 订单数据
     */
    public void updateParam(OrderDetailContext data, OrderInvoiceView recall) {
        // A null context changes nothing.
        if (data != null) {
            OrderInfo orderInfo = data.getOrderInfo();
            OrderDetailOtherEntity otherInfo = data.others;
            // Created only on the first update; later updates keep it and ignore any different
            // commonConfig.
            if (mCommonParam == null) {
                mCommonParam = new CommonParam(data.commonConfig);
            }
            mLocalTime = data.getLocalTime();
            mCommonParam.setRecall(recall);
            mCommonParam.setOrderId(data.orderId);
            // Needs mCommonParam to exist, and must run before updateOtherParams because it fills
            // mOrderDetailSku for the video param.
            setWareInfoList(otherInfo, data.getWareInfoList());
            setNotificationMap(otherInfo, data.notificationMap);
            fillCommonParam(otherInfo, orderInfo);
            // Runs after fillCommonParam because it reads the status id that setOrderStatusId just
            // stored.
            setModifyOrderType(data);
            // Runs last, since every parameter object copies its values from the finished
            // mCommonParam.
            updateOtherParams();
        }
    }

    /**
     * Order matters. A non-numeric order type does not stop setOrderType, so the setters after it,
     * setModifyOrderType and updateOtherParams still run for this call.
     */
    private void fillCommonParam(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        setSendPay(otherInfo, orderInfo);
        setOrderType(otherInfo, orderInfo);
        setInvoiceContent(otherInfo, orderInfo);
        setBoldSeparator(otherInfo, orderInfo);
        setOrderStatusId(otherInfo, orderInfo);
        setSamOrderFlag(otherInfo, orderInfo);
        setBottomButtons(otherInfo, orderInfo);
        setShowRecommend(otherInfo, orderInfo);
        setRepairAb(otherInfo, orderInfo);
        setShareType(otherInfo, orderInfo);
        setSharePageUrl(otherInfo, orderInfo);
        setShareUrlType(otherInfo, orderInfo);
        setBusinessType(otherInfo, orderInfo);
        //获取订单详情UI配置开关
        setUiSwitch(otherInfo);
    }

    private void setModifyOrderType(OrderDetailContext data) {
        if (data != null) {
            // 订单原始状态值
            int originalState = NetworkUtils.toInt(mCommonParam.getOrderStatusId());
            // Example: a modifyOrderType of 1 with status 5 is updated to 2; with status 1 or 6 it
            // is left as 1.
            if (1 == data.modifyOrderType) {
                if (1 != originalState && 6 != originalState) {
                    data.updateModifyOrderType(2);
                }
            }
            // Example: a modifyOrderType of -1 with status 6 becomes 6.
            if (-1 == data.modifyOrderType) {
                data.modifyOrderType = originalState;
            }
        }
    }

    private void setBoldSeparator(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        // The setters share a three-step choice. When onlyUseBp() is true, the others value is
        // used even if it is empty. Otherwise a non-empty others value wins, and failing that the
        // OrderInfo value is used. If both sources are missing, or others is empty and OrderInfo
        // is null, the previous value on mCommonParam stays.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setBoldSeparator(otherInfo.boldSeparator);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.boldSeparator)) {
            mCommonParam.setBoldSeparator(otherInfo.boldSeparator);
        } else if (orderInfo != null) {
            mCommonParam.setBoldSeparator(orderInfo.boldSeparator);
        }
    }

    private void setOrderType(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        // Example: "12" gives 12; an empty or null string gives -1 without parsing.
        int orderType = -1;
        try {
            if (otherInfo != null && !TextUtils.isEmpty(otherInfo.orderType)) {
                orderType = Integer.parseInt(otherInfo.orderType);
            } else {
                orderType = -1;
            }
        } catch (Throwable e) {
            // A non-numeric orderType such as "abc" stores a fallback type and returns.
            if (otherInfo != null && otherInfo.onlyUseBp()) {
                // With onlyUseBp() there is no OrderInfo fallback, so the type becomes -1.
                mCommonParam.setOrderType(-1);
            } else if (orderInfo != null) {
                mCommonParam.setOrderType(orderInfo.orderType);
            }
            return;
        }
        // With onlyUseBp() the parsed value is stored even when it is -1.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setOrderType(orderType);
        } else if (orderType != -1) {
            mCommonParam.setOrderType(orderType);
        } else if (orderInfo != null) {
            mCommonParam.setOrderType(orderInfo.orderType);
        }
    }

    private void setOrderStatusId(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        // As in the other setters, an empty status from otherInfo falls back to orderInfo.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setOrderStatusId(otherInfo.orderStatusId);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.orderStatusId)) {
            mCommonParam.setOrderStatusId(otherInfo.orderStatusId);
        } else if (orderInfo != null) {
            // The OrderInfo status goes through String.valueOf before storing, and
            // setModifyOrderType later parses this text back to an int.
            mCommonParam.setOrderStatusId(String.valueOf(orderInfo.orderStatusId));
        }
    }

    private void setSendPay(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        // Runs first in fillCommonParam and follows the same source choice as setBoldSeparator.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setSendPay(otherInfo.sendPay);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.sendPay)) {
            mCommonParam.setSendPay(otherInfo.sendPay);
        } else if (orderInfo != null) {
            mCommonParam.setSendPay(orderInfo.sendPay);
        }
    }

    private void setShareType(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if(otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setShareType(otherInfo.shareType);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.shareType)) {
            mCommonParam.setShareType(otherInfo.shareType);
        } else if (orderInfo != null) {
            mCommonParam.setShareType(orderInfo.shareType);
        }
    }

    private void setSharePageUrl(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setSharePageUrl(otherInfo.sharePageUrl);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.sharePageUrl)) {
            mCommonParam.setSharePageUrl(otherInfo.sharePageUrl);
        } else if (orderInfo != null) {
            mCommonParam.setSharePageUrl(orderInfo.sharePageUrl);
        }
    }

    private void setShareUrlType(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setShareUrlType(otherInfo.shareUrlType);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.shareUrlType)) {
            mCommonParam.setShareUrlType(otherInfo.shareUrlType);
        } else if (orderInfo != null) {
            mCommonParam.setShareUrlType(orderInfo.shareUrlType);
        }
    }
    private void setBusinessType(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setOrderBusinessType(otherInfo.businessType);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.businessType)) {
            mCommonParam.setOrderBusinessType(otherInfo.businessType);
        } else if (orderInfo != null) {
            mCommonParam.setOrderBusinessType(orderInfo.businessType);
        }
    }

    private void setInvoiceContent(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setInvoiceContent(otherInfo.invoiceContent);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.invoiceContent)) {
            mCommonParam.setInvoiceContent(otherInfo.invoiceContent);
        } else if (orderInfo != null) {
            mCommonParam.setInvoiceContent(orderInfo.invoiceContent);
        }
    }

    private void setRepairAb(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setRepairAB(otherInfo.repairAB);
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.repairAB)) {
            mCommonParam.setRepairAB(otherInfo.repairAB);
        } else if (orderInfo != null) {
            mCommonParam.setRepairAB(orderInfo.repairAB);
        }
    }

    private void setWareInfoList(OrderDetailOtherEntity otherInfo, List<WareInfo> wareInfoList) {
        // An empty others list counts as absent unless onlyUseBp() is true.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setWareInfoList(otherInfo.wareInfoList);
        } else if (otherInfo != null && otherInfo.wareInfoList != null && !otherInfo.wareInfoList.isEmpty()) {
            mCommonParam.setWareInfoList(otherInfo.wareInfoList);
        } else {
            // Unlike the string setters, this last branch always runs, so a missing others list
            // replaces the stored list with the context's list, even a null one.
            mCommonParam.setWareInfoList(wareInfoList);
        }
        // Reads back the list just stored, so SKUs and ware ids follow whichever source was
        // chosen.
        handleVideoRecommendSku(mCommonParam.getWareInfoList());
    }

    private void setBottomButtons(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            // Buttons are kept on this object, not on mCommonParam; with no source at all the
            // previous buttons remain.
            mBottomButtons = otherInfo.orderInfoButtons;
        } else if (otherInfo != null && otherInfo.orderInfoButtons != null && !otherInfo.orderInfoButtons.isEmpty()) {
            mBottomButtons = otherInfo.orderInfoButtons;
        } else if (orderInfo != null) {
            mBottomButtons = orderInfo.orderInfoButtons;
        }
    }

    private void setSamOrderFlag(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        // Always assigns a value. An explicit true from others gives true, and so does a vender id
        // whose text equals "603837"; anything else gives false. A false samOrder on others does
        // not block the vender check.
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mCommonParam.setSamOrder(otherInfo.samOrder);
        } else if (otherInfo != null && otherInfo.samOrder) {
            mCommonParam.setSamOrder(true);
        } else if (orderInfo != null && TextUtils.equals("603837", String.valueOf(orderInfo.venderId))) {
            mCommonParam.setSamOrder(true);
        } else {
            mCommonParam.setSamOrder(false);
        }
    }

    private void setShowRecommend(OrderDetailOtherEntity otherInfo, OrderInfo orderInfo) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            // Only the value 1 means true, so with onlyUseBp() even -1 gives false.
            mShowRecommend = otherInfo.showRecommendation == 1;
        } else if (otherInfo != null && otherInfo.showRecommendation != -1) {
            mShowRecommend = otherInfo.showRecommendation == 1;
        } else if (orderInfo != null) {
            mShowRecommend = orderInfo.showRecommendation;
        }
    }

    private void setNotificationMap(OrderDetailOtherEntity otherInfo, String notificationMap) {
        if (otherInfo != null && otherInfo.onlyUseBp()) {
            mNotificationMap = otherInfo.notificationMap;
        } else if (otherInfo != null && !TextUtils.isEmpty(otherInfo.notificationMap)) {
            mNotificationMap = otherInfo.notificationMap;
        } else {
            // The fallback is the context's own notificationMap, and it is assigned even when
            // null.
            mNotificationMap = notificationMap;
        }
    }

    private void setUiSwitch(OrderDetailOtherEntity otherInfo) {
        // With no others entity the previous switch value stays.
        if (otherInfo != null) {
            mCommonParam.setUiSwitch(otherInfo.newUiSwitch);
        }
    }

    private void handleVideoRecommendSku(List<WareInfo> pWareInfoList) {
        // Reuses the same list instance, cleared on each call.
        if (mWareIds == null) {
            mWareIds = new ArrayList<>();
        } else {
            mWareIds.clear();
        }
        if (pWareInfoList != null && !pWareInfoList.isEmpty()) {
            JDJSONArray tempSparrowArray = new JDJSONArray();
            // Sized to the whole list, so a null ware or id leaves a null slot here while mWareIds
            // skips it. Example: wares [A, null, B] give mSkus [A, null, B] and mWareIds [A, B].
            mSkus = new String[pWareInfoList.size()];
            for (int i = 0; i < pWareInfoList.size(); i++) {
                WareInfo wareInfo = pWareInfoList.get(i);
                if (wareInfo != null && wareInfo.getId() != null) {
                    mSkus[i] = wareInfo.getId().toString();
                    mWareIds.add(wareInfo.getId().toString());

                    VideoWareInfo videoWareInfo = new VideoWareInfo();
                    // Both ids are stored as text through string concatenation.
                    videoWareInfo.cid = wareInfo.cid + "";
                    videoWareInfo.wareId = wareInfo.wareId + "";
                    tempSparrowArray.add(videoWareInfo);
                }
            }
            // Replaced only when the list is non-empty; an empty or null list leaves mSkus and
            // this JSON as they were.
            mOrderDetailSku = tempSparrowArray.toJSONString();
        }
    }

    public String getNotificationMap() {
        return mNotificationMap;
    }

    public boolean isShowRecommend() {
        return mShowRecommend;
    }

    public List<String> getWareIdList() {
        // Null until the first updateParam.
        return mWareIds;
    }

    public List<OrderButtonEntity> getBottomButtons() {
        return mBottomButtons;
    }

    public String[] getSkus() {
        // Never returns null: before any non-empty ware list it hands out an empty array.
        if (mSkus == null) {
            mSkus = new String[0];
        }
        return mSkus;
    }

    private void updateOtherParams() {
        // Each helper creates its parameter object once and then overwrites its fields from
        // mCommonParam, so the objects reflect the latest update.
        initOrderUpdateVideoParam();
        initOrUpdateOrderStateParam();
        initOrUpdatePurchaseParam();
        initOrUpdateIdeaPurchaseParam();
        initOrUpdateContactInformationParam();
    }

    private void initOrderUpdateVideoParam() {
        if (mVideoParam == null) {
            mVideoParam = new VideoParam();
        }
        mVideoParam.setOrderId(mCommonParam.getOrderId());
        mVideoParam.setOrderDetailSku(mOrderDetailSku);
        mVideoParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    private void initOrUpdateOrderStateParam() {
        if (mOrderStateParam == null) {
            mOrderStateParam = new OrderStateParam();
        }
        mOrderStateParam.setRecall(mCommonParam.getRecall());
        mOrderStateParam.setOrderId(mCommonParam.getOrderId());
        mOrderStateParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    private void initOrUpdatePurchaseParam() {
        if (mPurchaseParam == null) {
            mPurchaseParam = new GroupPurchaseParam();
        }
        // Both purchase parameters also get the context's local time.
        mPurchaseParam.setLocalTime(mLocalTime);
        mPurchaseParam.setRecall(mCommonParam.getRecall());
        mPurchaseParam.setOrderId(mCommonParam.getOrderId());
        mPurchaseParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    private void initOrUpdateIdeaPurchaseParam() {
        if (mIdeaPurchaseParam == null) {
            mIdeaPurchaseParam = new IdeaPurchaseParam();
        }
        mIdeaPurchaseParam.setLocalTime(mLocalTime);
        mIdeaPurchaseParam.setRecall(mCommonParam.getRecall());
        mIdeaPurchaseParam.setOrderId(mCommonParam.getOrderId());
        mIdeaPurchaseParam.setOrderStatusId(mCommonParam.getOrderStatusId());
    }

    private void initOrUpdateContactInformationParam() {
        if (mContactInformationParam == null) {
            mContactInformationParam = new ContactInformationParam();
        }
        mContactInformationParam.setOrderId(mCommonParam.getOrderId());
        // Only this parameter object also receives the order type and the UI switch.
        mContactInformationParam.setOrderType(mCommonParam.getOrderType());
        mContactInformationParam.setOrderStatusId(mCommonParam.getOrderStatusId());
        mContactInformationParam.setUiSwitch(mCommonParam.isUiSwitch());
    }

    /**
     * Detaches countdown views, the bitmap, the timer and the dialog, then drops each parameter
     * object; the next updateParam builds fresh instances. mCommonParam is kept.
     */
    public void onReleaseRes() {
        // An exception skips the remaining releases and is only reported, not rethrown.
        try {
            if (mPurchaseParam != null) {
                mPurchaseParam.setTimeCountDownTextViewAsNull();
                mPurchaseParam = null;
            }
            if (mIdeaPurchaseParam != null) {
                mIdeaPurchaseParam.setTimeCountDownTextViewAsNull();
                mIdeaPurchaseParam = null;
            }
            if (mVideoParam != null) {
                mVideoParam.setBitmapAsNull();
                mVideoParam = null;
            }
            if (mOrderStateParam != null) {
                mOrderStateParam.cancelTimer();
                mOrderStateParam = null;
            }
            if (mContactInformationParam != null) {
                mContactInformationParam.setDialogAsNull();
                mContactInformationParam = null;
            }
        } catch (Exception e) {
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }
}
