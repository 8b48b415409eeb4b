/*
 * Builds the paged purchase-order list request and turns its JSON reply into a
 * PurchaseOrderListModel. configHttp maps the requested tab state to two status lists, adds
 * paging, market and SDK fields, and then binds a token from the MultiRequestTokenHelper.
 * onEndForHandlingFirstly later asks the same helper whether the reply carries permission. Both
 * methods re-create the helper if the field is null, so neither can meet a null helper. A null
 * JSON body parses to null, and createErrorEntity supplies an empty model.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.PurchaseOrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetPurchaseOrderListParam;
import com.weltetia.common.utils.http.MultiRequestTokenHelper;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

import java.util.ArrayList;

/**
 * 新临购订单列表实现
 */
public abstract class AbstractGetPurchaseOrderListAction extends BaseAction<GetPurchaseOrderListParam, PurchaseOrderListModel> {

    /**
     * Shared by configHttp, which binds a token to each outgoing setting, and
     * onEndForHandlingFirstly, which checks the reply's permission through the same instance.
     */
    private MultiRequestTokenHelper mOrderListRequestTokenHelper = new MultiRequestTokenHelper();

    public AbstractGetPurchaseOrderListAction() {
        setId(OrderFunctionIds.PURCHASE_ORDER_LIST);
    }

    @Override
    public void configHttp(OrderHttpSetting setting, GetPurchaseOrderListParam orderListParam) {
        // A null param leaves the setting untouched, so no function id, paging or token is set.
        if (orderListParam == null) {
            return;
        }
        createMultiRequestTokenHelper();
        setting.setFunctionId(OrderFunctionIds.PURCHASE_ORDER_LIST);
        setting.putJsonParam("pageSize", orderListParam.size);
        setting.putJsonParam("pageIndex", orderListParam.page);
        setting.putJsonParam("verticalTag", "cn_sznp");
        // Holds exactly one entry, the market id reported by the client info.
        ArrayList<String> marketIds = new ArrayList<>();
        marketIds.add(OpenApiHelper.getIClientInfo().getMarketId());
        ArrayList<Integer> orderStates = new ArrayList<>();
        ArrayList<Integer> btoStatuses = new ArrayList<>();
        // State-to-status mapping: "1" gives orderStates [1, 3]; "0" gives orderStates [1] and
        // btoStatuses [0, 2]; "5" gives [1] and [5, 4, 101, 6]; "3" gives [3]. Any other value,
        // null included, sends both lists empty.
        if ("1".equals(orderListParam.getState())) {
            orderStates.add(1);
            orderStates.add(3);
        } else if (String.valueOf(0).equals(orderListParam.getState())) {
            orderStates.add(1);
            btoStatuses.add(0);
            btoStatuses.add(2);
        } else if (String.valueOf(5).equals(orderListParam.getState())) {
            orderStates.add(1);
            btoStatuses.add(5);
            btoStatuses.add(4);
            btoStatuses.add(101);
            btoStatuses.add(6);
        } else if (String.valueOf(3).equals(orderListParam.getState())) {
            orderStates.add(3);
        }
        setting.putJsonParam("orderStates", orderStates);
        setting.putJsonParam("btoStatuses", btoStatuses);
        setting.putJsonParam("apolloId", "YOUR_APOLLO_ID");
        setting.putJsonParam("apolloSecret", "YOUR_APOLLO_SECRET");
        setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
        setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
        setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);

        // The helper is non-null here because createMultiRequestTokenHelper ran at the start of
        // the method.
        mOrderListRequestTokenHelper.bindToken(setting);
    }

    /**
     * Creates a helper only when the field is null; otherwise the existing instance and any state
     * it holds is kept.
     */
    private void createMultiRequestTokenHelper() {
        if (mOrderListRequestTokenHelper == null) {
            mOrderListRequestTokenHelper = new MultiRequestTokenHelper();
        }
    }

    // 无权限的响应在此拦截处理，其余交给父类处理
    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        createMultiRequestTokenHelper();
        // Returns true, so the response is intercepted here, only when the helper reports no
        // permission for it.
        return !mOrderListRequestTokenHelper.hasPermission(httpResponse);
    }

    @Override
    public void parseEncFiled(PurchaseOrderListModel entity) {
        // 暂时没有加密字段
    }

    @Override
    public PurchaseOrderListModel parseDataToEntity(JDJSONObject jdJsonObject) {
        if (jdJsonObject == null) {
            return null;
        }
        String json = jdJsonObject.toString();
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(json, PurchaseOrderListModel.class);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public void clearState(int state) {
    }

    @Override
    protected PurchaseOrderListModel createErrorEntity() {
        return new PurchaseOrderListModel();
    }
}
