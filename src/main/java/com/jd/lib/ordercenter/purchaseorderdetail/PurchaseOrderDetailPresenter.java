/*
 * Loads one purchase order's detail through a platform action and shows it as sorted floors plus
 * bottom buttons. handleIntent copies the order id from the intent into the state held by the
 * interactor. getPurchaseOrderDetail resets that state and sends the request. Results arrive as
 * PurchaseOrderDetailEvent on the main thread and are filtered by order id: success builds floors
 * for the view, and failure shows a dialog. A cancel success or a RefreshPurchaseOrderEvent
 * repeats the request, and the state object is shared with the action through mParam.
 */
package com.jd.lib.ordercenter.purchaseorderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.ordercenter.action.PurchaseDetailPlatformAction;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderCenterPresenter;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.purchaseorderdetail.common.CancelPurchaseOrderEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.jd.lib.ordercenter.purchaseorderdetail.helper.PurchaseOrderDetailManager;
import com.jd.lib.ordercenter.purchaseorderdetail.param.PurchaseOrderDetailPlatformParam;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class PurchaseOrderDetailPresenter extends BaseOrderCenterPresenter<PurchaseOrderDetailInteractor, IPurchaseOrderDetailView> {

    private final String TAG = PurchaseOrderDetailPresenter.class.getSimpleName();

    private PurchaseDetailPlatformAction mAction;
    /**
     * The same param object is reused for every request; each call overwrites its state and order
     * id before sending.
     */
    private PurchaseOrderDetailPlatformParam mParam = new PurchaseOrderDetailPlatformParam();

    public PurchaseOrderDetailPresenter(IPurchaseOrderDetailView  detailUI) {
        super((PurchaseOrderDetailActivity) detailUI);
        if (detailUI instanceof PurchaseOrderDetailActivity)
            mParam.setActivity((PurchaseOrderDetailActivity) detailUI);
        mAction = new PurchaseDetailPlatformAction();
    }

    @Override
    protected PurchaseOrderDetailInteractor createInteractor() {
        return new PurchaseOrderDetailInteractor(mContext);
    }

    @Override
    protected IPurchaseOrderDetailView createNullObject() {
        return new NullPurchaseOrderDetailUI();
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // The interactor must exist, because getState reads through it; without either object the
        // intent is rejected unread.
        if (null == intent || null == interactor) return false;
        // The id must be stored here before getPurchaseOrderDetail runs, since that method refuses
        // a null or empty id.
        getState().mPurchaseOrderId = OrderUtil.optIntentString(intent, "purchaseOrderId");
        return super.handleIntent(intent);
    }

    public void getPurchaseOrderDetail() {
        // A null or empty id shows the failure dialog and sends no request.
        if (TextUtils.isEmpty(getPurchaseOrderId())) {
            ((IPurchaseOrderDetailView) getUI()).showGetPurchaseOrderInfoFailedDialog();
            return;
        }
        // The flags, backup templates and manager counter are reset before every load, so a reload
        // starts without leftovers from the previous one.
        getState().mShowOrderDetail = false;
        getState().mShowOrderDetailPlatform = false;
        getState().mInsertFlag = true;
        getState().getBackUpTemplates().clear();
        PurchaseOrderDetailManager.getInstance().clearCounter();
        if (null != mAction && null != mParam) {
            // The action gets the same state instance the presenter reads, so whatever it writes
            // there is what showPurchaseOrderDetail later renders.
            mParam.mState = getState();
            mParam.mPurchaseOrderId = getState().mPurchaseOrderId;
            mAction.doRequest(mParam);
        }
    }

    public void onEventMainThread(PurchaseOrderDetailEvent event) {
        // TextUtils.equals treats two nulls as equal, so an event for another order is dropped and
        // cannot redraw this page.
        if (!TextUtils.equals(getState().mPurchaseOrderId, event.mPurchaseOrderId)) return;
        switch (event.getType()) {
            case "handle_platform_purchase_order_detail_success":
                showPurchaseOrderDetail();
                break;
            case "handle_platform_purchase_order_detail_failed":
                ((IPurchaseOrderDetailView) getUI()).showGetPurchaseOrderInfoFailedDialog();
                // The flag is raised only after the dialog, on the failure path.
                getState().mShowOrderDetailPlatform = true;
                break;
            case CancelPurchaseOrderEvent.PURCHASE_ORDER_CANCEL_SUCCESS:
                // A successful cancel reloads the whole detail through the same reset-and-request
                // path.
                getPurchaseOrderDetail();
                break;
            case CancelPurchaseOrderEvent.PURCHASE_ORDER_CANCEL_FAILED:
                break;
        }
    }

    public void onEventMainThread(RefreshPurchaseOrderEvent event) {
        if (event != null) {
            // This reload is not filtered by order id; any non-null refresh event triggers it.
            getPurchaseOrderDetail();
        }
    }

    private void showPurchaseOrderDetail() {
        // Floors must be built into the state's list before the view receives that list; -1 is
        // passed as the view's second argument.
        createFloors();
        ((IPurchaseOrderDetailView) getUI()).showPurchaseDetailFloors(getState().getFloorViewList(), -1);
        handleBtns(getState().getPurchaseOrderInfo());
    }

    private void handleBtns(PurchaseOrderInfo purchaseOrderInfo) {
        ((IPurchaseOrderDetailView) getUI()).showBottomBtns(purchaseOrderInfo);
    }

    private void createFloors() {
        // The list is cleared first, so repeated success events don't pile up duplicate floors
        // from the replacer.
        getState().getFloorViewList().clear();
        PurchaseOrderDetailManager.getInstance().getReplacer().insertFloorTemplates(getState());

        Iterator<BaseTemplateEntity> it = getState().getFloorViewList().iterator();
        while (it.hasNext()) {
            BaseTemplateEntity entity = it.next();
            // Entries whose mId is "order_detail_empty" are removed, while null entries stay in
            // the list.
            if (entity != null && TextUtils.equals(entity.mId, "order_detail_empty")) it.remove();
        }
        if (OKLog.D) OKLog.d(TAG, "after filter: " + getState().getFloorViewList().size());
        // The sort is ascending by sortId and stable, so floors with sortIds 3, 1, 3 become 1, 3,
        // 3, and the two 3s keep their inserted order.
        Collections.sort(getState().getFloorViewList(), new Comparator<BaseTemplateEntity>() {
            @Override
            public int compare(BaseTemplateEntity f1, BaseTemplateEntity f2) {
                if (f1.sortId > f2.sortId) {
                    return 1;
                } else if (f1.sortId < f2.sortId) {
                    return -1;
                }
                return 0;
            }
        });
    }

    public PurchaseOrderDetailState getState() {
        return interactor.getState();
    }

    public String getPurchaseOrderId() {
        return getState().mPurchaseOrderId;
    }

    public OrderCenterMtaManager getMtaManager() {
        return interactor.getMtaManager();
    }

    public void deletePurchaeOrderById(){
        interactor.deletePurchaseOrderById();
    }

    public void lookOrder() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", true);
        bundle.putString("function", "purchase_order_list");
        // orderId defaults to an empty string in the state; the deep link is started with request
        // code 0.
        bundle.putString("orderId", getState().orderId);
        DeepLinkOrderCenterHelper.startOrderDetailForResult((CompactBaseActivity) getUI(), bundle, 0);
    }

    public void contactService() {
        // getPurchaseOrderInfo creates the info on first use, so this call never gets a null info
        // object, even before any load.
        String venderId = getState().getPurchaseOrderInfo().getSellerVenderId();
        Bundle bundle = new Bundle();
        bundle.putString("venderId", venderId);
        OpenOrderApiHelper.getOrderJump().orderClickContactBusinessesWithVenderId(mContext, bundle);
    }

    public void onEventMainThread(BaseEvent event) {

    }

    public void onEvent(BaseEvent event) {

    }
}
