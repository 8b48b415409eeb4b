/*
 * Loads a page of orders under request type 1000. fillParams copies paging, the phcre flag, an
 * optional pass value and the newUiSwitch flag from a GetOrderListParam into the presenter, and
 * parseEntity decodes an OrderListModel through the registry's JsonParser, or null if none is
 * registered. execute casts its param and goes through request to loadOrderList, which does
 * nothing here, so a subclass must override one of them for a load to happen.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.OrderListModel;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderListParam;

public abstract class OrderListRequest extends BaseRequest {
    {
        setRequestType(1000);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new OrderListModel();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (OrderListModel) parser.fromJson(data, OrderListModel.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        GetOrderListParam bean = (GetOrderListParam) param;
        if (null == bean || null == presenter){
            return;
        }
        // The function id comes from the param, so this one class serves whatever list function
        // the caller names.
        presenter.setFunctionId(bean.getFuncionId());
        presenter.setMode(0);
        // prepare() runs before the paging params and release() before the encoded phcre key; this
        // is the only request here that calls prepare().
        presenter.prepare();

        presenter.setParam("pagesize", bean.pagesize);
        presenter.setParam("page", bean.page);
        presenter.release();
        presenter.setParam(bean.setUpEncFiled("phcre"), "v");
        if (bean.getPass() != null) {
            try {
                presenter.setParam("pass", bean.getPass());
            } catch (Exception e) {
                // If setting pass throws, the exception is swallowed and pass is cleared on the
                // bean, so the request goes on without it and the bean no longer carries it.
                bean.setPass(null);
            }
        }
        // 加上newUiSwitch参数
        OrderListState orderState = bean.getOrderState();
        // Either a refreshed state or the bean's own mUiSwitch flag adds newUiSwitch=1; for
        // example, a null state with mUiSwitch true still sends it.
        if ((null != orderState && orderState.refreshed) || bean.mUiSwitch){
            presenter.setParam("newUiSwitch", "1");
        }
    }

    @Override
    public void execute(RequestParam param) {
        request((GetOrderListParam) param);
    }

    /**
     * Public and not abstract, so callers may also invoke it directly with an already typed param.
     */
    public void request(GetOrderListParam param) {
        loadOrderList(param);
    }

    /**
     * Empty body: without an override, execute returns without loading anything.
     */
    public void loadOrderList(GetOrderListParam param) {
    }
}
