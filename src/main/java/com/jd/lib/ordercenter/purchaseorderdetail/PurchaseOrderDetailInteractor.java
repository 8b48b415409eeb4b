/*
 * Holds the purchase order detail state and sends the request that cancels a purchase order,
 * reporting the outcome as a CancelPurchaseOrderEvent. createState supplies the
 * PurchaseOrderDetailState, and the request reads its mPurchaseOrderId when onReady builds the
 * parameters. That id must therefore be set before deletePurchaseOrderById is called. A boolean
 * lock lets only one cancel request go out until setDeleteOrderLock(false) clears it.
 * getMtaManager lazily creates one OrderCenterMtaManager and returns it from then on.
 */
package com.jd.lib.ordercenter.purchaseorderdetail;

import android.content.Context;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderCenterInteractor;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.purchaseorderdetail.common.CancelPurchaseOrderEvent;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.PurchaseOrderDetailState;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

/**
 * Interactor for purchase order detail
 */
public class PurchaseOrderDetailInteractor extends BaseOrderCenterInteractor<PurchaseOrderDetailState> {
    private Context mContext;
    private OrderCenterMtaManager mtaManager;
    /**
     * Set when a cancel request is sent. Only setDeleteOrderLock clears it.
     */
    private boolean deletePurchaseOrderLock = false;


    public PurchaseOrderDetailInteractor(final Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected PurchaseOrderDetailState createState() {
        return new PurchaseOrderDetailState();
    }


    public void setDeleteOrderLock(boolean lock) {
        this.deletePurchaseOrderLock = lock;
    }

    /**
     * Creates the manager on the first call and returns that same instance on every later call.
     */
    public OrderCenterMtaManager getMtaManager() {
        if (mtaManager == null) {
            mtaManager = new OrderCenterMtaManager();
        }
        return mtaManager;
    }


    /**
     * 删除采购单
     */
    public void deletePurchaseOrderById() {
        if (deletePurchaseOrderLock) { // 防止重复请求
            return;
        }
        // Set before the request goes out, and neither onEnd nor onError clears it. Later calls
        // return early until setDeleteOrderLock(false) is called.
        deletePurchaseOrderLock = true;
        // Turns on fast JSON parsing, which onEnd reads through getFastJsonObject.
        setUseFastJson(true);

        sendHttpRequest(OrderFunctionIds.CANCEL_PURCHASE_ORDER_LIST, false, true, new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams settingParams) {
                // The id is read when the request is built, not when deletePurchaseOrderById is
                // called. recyle is sent as "1", along with client identifiers from OpenApiHelper
                // and the SDK name, version and client.
                settingParams.putJsonParam("btoId", state.mPurchaseOrderId);
                settingParams.putJsonParam("recyle", "1");
                settingParams.putJsonParam("apolloId", OpenApiHelper.getIClientInfo().getApolloId());
                settingParams.putJsonParam("apolloSecret", OpenApiHelper.getIClientInfo().getApolloSecret());
                settingParams.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
                settingParams.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
                settingParams.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            }
            @Override
            public void onError(HttpError error) {
            }

            @Override
            public void onEnd(HttpResponse response) {

                // A null response or body posts no event, and onError posts nothing either. Code 0
                // means success; any other code means failure. Each outcome is posted once:
                // postEvent already posts on the default bus (OrderEventBus), where the presenter
                // and listeners elsewhere receive it. The message is never null.
                if (response != null) {
                    JDJSONObject jsonObject =  response.getFastJsonObject();
                    if (jsonObject != null) {
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("errorMsg");
                        if (code == 0) {
                            // The success and failure events carry the same id and message; only
                            // the type string differs.
                            PurchaseOrderDetailInteractor.this.postEvent(new CancelPurchaseOrderEvent("PURCHASE_ORDER_CANCEL_SUCCESS",
                                    state.mPurchaseOrderId,
                                    !TextUtils.isEmpty(message) ? message : ""));
                        } else {
                            PurchaseOrderDetailInteractor.this.postEvent(new CancelPurchaseOrderEvent("PURCHASE_ORDER_CANCEL_FAILED",
                                    state.mPurchaseOrderId,
                                    !TextUtils.isEmpty(message) ? message : ""));
                        }
                    }
                }
            }
        });
    }
}
