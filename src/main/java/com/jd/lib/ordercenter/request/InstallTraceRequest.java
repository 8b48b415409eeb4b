/*
 * Pages through install trace records under request type 1006; fillParams maps a NamePairInfo onto
 * orderId and pageIndex with a fixed page size, and parseEntity decodes an InstallTraceEntity via
 * the registry's JsonParser, or null without one.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.InstallTraceEntity;
import com.jd.lib.ordercenter.myorderdetail.model.NamePairInfo;

public abstract class InstallTraceRequest extends BaseRequest {
    {
        setRequestType(1006);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new InstallTraceEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (InstallTraceEntity) parser.fromJson(data, InstallTraceEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        NamePairInfo bean = (NamePairInfo) param;
        if (null == bean || null == presenter){
            return;
        }
        presenter.setFunctionId(FunctionIds.INSTALL_TRACE);
        // NamePairInfo serves as a carrier: its name holds the order id and its alias the page
        // index.
        presenter.setParam("orderId", bean.getName());
        presenter.setParam("pageIndex", bean.getAlias());
        // Page size is fixed at 30 and cannot be chosen by the caller.
        presenter.setParam("pageSize", 30);
    }
}
