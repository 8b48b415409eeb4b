/*
 * Fetches config messages under request type 1001. fillParams reads a GetConfigmsgParam, adds
 * newUiSwitch=1 only when its OrderListState has been refreshed, and always sends the location;
 * parseEntity yields a ConfigMsgEntity or null if the registry has no JsonParser. execute hands
 * the cast param to the abstract request method.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.entity.RequestParam;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfigMsgEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetConfigmsgParam;

public abstract class ConfigMsgRequest extends BaseRequest {
    {
        setRequestType(1001);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new ConfigMsgEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (ConfigMsgEntity) parser.fromJson(data, ConfigMsgEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        GetConfigmsgParam bean = (GetConfigmsgParam) param;
        if (null == bean || null == presenter){
            return;
        }
        // A null state leaves newUiSwitch out, as does a state whose refreshed flag is false.
        OrderListState orderState = bean.getOrderState();
        // 加上newUiSwitch参数
        if (null != orderState && orderState.refreshed){
            presenter.setParam("newUiSwitch", "1");
        }

        presenter.setFunctionId(FunctionIds.GET_CONFIG_MSG);
        presenter.setMode(1);
        presenter.setEnabled(false);
        // getLocation() is passed as returned; no check guards it here.
        presenter.setParam("location", bean.getLocation());
    }

    @Override
    public void execute(RequestParam param) {
        request((GetConfigmsgParam) param);
    }

    /**
     * Gets the param already cast by execute, which performs no null check.
     */
    public abstract void request(GetConfigmsgParam param);
}
