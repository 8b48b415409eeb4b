/*
 * Loads order edit info under request type 1010: fillParams sends a plain orderId and the isPrePay
 * field of an OrderEditInfoNewParam, and parseEntity decodes the reply into an EditOrderInfoAll
 * with the registry's JsonParser, or returns null when the registry has none.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.modifyorder.bean.EditOrderInfoAll;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditInfoNewParam;

public abstract class EditOrderInfoRequest extends BaseRequest {
    {
        setRequestType(1010);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new EditOrderInfoAll();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (EditOrderInfoAll) parser.fromJson(data, EditOrderInfoAll.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        OrderEditInfoNewParam bean = (OrderEditInfoNewParam) param;
        if (null == bean || null == presenter){
            return;
        }
        presenter.setEnabled(false);
        presenter.setMode(1);
        presenter.setFunctionId(FunctionIds.ORDER_EDIT_INFO);
        // Unlike the cancel and confirm requests, orderId goes under its literal key, with no
        // setUpEncFiled and no release() call.
        presenter.setParam("orderId", bean.getOrderId());
        // isPrePay is read straight from the field while orderId comes through a getter.
        presenter.setParam("isPrePay", bean.isPrePay);
    }
}
