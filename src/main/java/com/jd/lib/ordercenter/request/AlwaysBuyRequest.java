/*
 * Calls the newPurchaseWareList function under request type 1017, sending the param's fromPage
 * plus a fixed "v" under an encoded phcre key, and parses the reply into an AlwaysBuyEntity with
 * the registry's JsonParser, or null when it has none.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.NewAlwaysBuyParam;

public abstract class AlwaysBuyRequest extends BaseRequest {
    {
        setRequestType(1017);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new AlwaysBuyEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (AlwaysBuyEntity) parser.fromJson(data, AlwaysBuyEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        NewAlwaysBuyParam bean = (NewAlwaysBuyParam) param;
        if (null == presenter || null == bean){
            return;
        }
        // The function id is a literal here rather than a FunctionIds constant.
        presenter.setFunctionId("newPurchaseWareList");
        // fromPage is set before release(), and the encoded phcre key after it, the same order
        // OrderListRequest uses for its plain params and phcre.
        presenter.setParam("fromPage", bean.fromPage);
        presenter.release();
        presenter.setParam(bean.setUpEncFiled("phcre"), "v");
        presenter.setEnabled(false);
        presenter.setMode(0);
    }
}
