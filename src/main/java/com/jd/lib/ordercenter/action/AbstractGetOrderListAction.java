/*
 * Request action that loads one page of the order list under the function id "tobSznpOrderList".
 * configHttp builds the paging and filter parameters and binds a token from a
 * MultiRequestTokenHelper. onEndForHandlingFirstly asks that same helper whether the response has
 * permission. Because the token is bound and checked on this instance's helper, both calls must
 * run on one action object.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.common.OrderFunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;
import com.weltetia.common.utils.http.MultiRequestTokenHelper;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;

/**
 * 服务中心订单列表数据请求
 */
public abstract class AbstractGetOrderListAction extends BaseAction<GetOrderListParam, OrderListModel> {
    /**
     * Created at construction; createMultiRequestTokenHelper replaces it only if it has become
     * null.
     */
    private MultiRequestTokenHelper mOrderListRequestTokenHelper = new MultiRequestTokenHelper();

    public AbstractGetOrderListAction() {
        setId("tobSznpOrderList");
    }

    @Override
    public void configHttp(final OrderHttpSetting setting, final GetOrderListParam param) {
        if (param != null) {
            // The helper is ensured before it is used at the end of this method.
            createMultiRequestTokenHelper();
            setting.setFunctionId("tobSznpOrderList");

            setting.setEffect(0);
            // One attempt only.
            setting.setAttempts(1);
            // marketId comes from the client info, not from the param.
            setting.putJsonParam("marketId", OpenApiHelper.getIClientInfo().getMarketId());
            // The page size goes out as "size" and the page number as "page".
            setting.putJsonParam("size", param.pagesize);
            setting.putJsonParam("page", param.page);
            setting.putJsonParam("state", param.getState());
            // recycle is always sent as "5".
            setting.putJsonParam("recycle", "5");

            setting.putJsonParam("businessOrderType", param.getBusinessOrderType());
            // pass is sent only when present. If adding it throws, pass is cleared on the param,
            // so that param's later requests omit it.
            if (param.getPass() != null) {
                try {
                    setting.putJsonParam("pass", param.getPass());
                } catch (Exception e) {
                    param.setPass(null);
                }
            }
            setting.putJsonParam("sdkName", OrderFunctionIds.SDK_NAME);
            setting.putJsonParam("sdkVersion", OrderFunctionIds.SDK_VERSION);
            setting.putJsonParam("sdkClient", OrderFunctionIds.SDK_CLIENT);
            // The token is bound last, after every parameter is in place.
            mOrderListRequestTokenHelper.bindToken(setting);
        }
    }

    /**
     * 创建一个多请求时的token帮助类
     */
    private void createMultiRequestTokenHelper() {
        if (mOrderListRequestTokenHelper == null) {
            mOrderListRequestTokenHelper = new MultiRequestTokenHelper();
        }
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse response) {
        createMultiRequestTokenHelper();
        // Returns false when the helper grants permission for the response, and true otherwise.
        if (mOrderListRequestTokenHelper.hasPermission(response)) {
            return false;
        }
        return true;
    }

    @Override
    protected OrderListModel createErrorEntity() {
        return new OrderListModel();
    }

    @Override
    public OrderListModel parseDataToEntity(JDJSONObject data) {
        if (data == null) {
            return null;
        }
        // Null data yields null; otherwise the whole object is mapped to an OrderListModel.
        return UtilFactory.getInstance().getJsonParser().parseJsonToObject(data.toString(), OrderListModel.class);
    }

    @Override
    public void parseEncFiled(OrderListModel dataEntity) {

    }

    @Override
    public void clearState(int state) {

    }

    @Override
    public void cancleIO() {

    }

}
