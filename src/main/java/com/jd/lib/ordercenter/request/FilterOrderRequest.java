/*
 * Requests the order filter list, tagged with request type 1004; parseEntity decodes the response
 * into a FilterOrderEntity through the registry's JsonParser and returns null when no parser is
 * registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.FilterOrderEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.GetOrderFilterListParam;

public abstract class FilterOrderRequest extends BaseRequest {
    {
        setRequestType(1004);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new FilterOrderEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (FilterOrderEntity) parser.fromJson(data, FilterOrderEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        GetOrderFilterListParam bean = (GetOrderFilterListParam) param;
        // The GetOrderFilterListParam is only checked for null; none of its data becomes a request
        // parameter.
        if (null == presenter || null == bean) {
            return;
        }
        presenter.setFunctionId(FunctionIds.GET_ORDER_FILTER_LIST);
        // Only the function id and mode are set; setEnabled is not called, so this method leaves
        // that presenter setting as it was.
        presenter.setMode(0);
    }
}
