/*
 * Sends the confirm-goods call under request type 1005: fillParams passes the order id and order
 * type under keys built by setUpEncFiled, and parseEntity reads the reply into a
 * ConfirmGoodsEntity via the registry's JsonParser, returning null when none is registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfirmGoodsEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;

public abstract class ConfirmGoodsRequest extends BaseRequest {
    {
        setRequestType(1005);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new ConfirmGoodsEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (ConfirmGoodsEntity) parser.fromJson(data, ConfirmGoodsEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        ConfirmGoodsParam bean = (ConfirmGoodsParam) param;
        if (null == bean || null == presenter){
            return;
        }
        presenter.setFunctionId(FunctionIds.CONFIRM_GOODS);
        presenter.setEnabled(true);
        presenter.setParam(bean.setUpEncFiled("orderId"), bean.getOrderId());
        // orderType is concatenated with "" so it goes out as a string; for example, a type of 22
        // is sent as "22".
        presenter.setParam(bean.setUpEncFiled("orderType"), bean.getOrderType() + "");
        // Here release() comes after the encoded params, the reverse of the cancel, delete and
        // stock-state requests.
        presenter.release();
    }
}
