/*
 * Base for the UI main-switch query with function id 1033. Fresh responses become UiSwitchEntity
 * objects, and cached JSON is parsed into that type when a parser is registered. sendRequest
 * configures the presenter and reports the local UI style as mainSwitch, and execute forwards its
 * parameter to the abstract queryUiSwitch.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.UiSwitchEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.UiSwitchParam;
import com.weltetia.common.utils.ABTestUtils;

/**
 * 获取UI总开关
 */
public abstract class UiSwitchRequest extends BaseRequest {
    protected UiSwitchRequest() {
        // 1033 :获取UI总开关
        setFunctionId(1033);
    }

    @Override
    protected final NetworkResult newResult() {
        return new UiSwitchEntity();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (UiSwitchEntity) parser.fromJson(cache, UiSwitchEntity.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        UiSwitchParam uiSwitchParam = (UiSwitchParam) param;

        // The parameter is only null-checked; the mainSwitch value comes from ABTestUtils, "1"
        // when is800UIStyle is true and "0" otherwise.
        if (presenter != null && uiSwitchParam != null) {
            presenter.setEnabled(false);
            presenter.destroy();
            presenter.stop();
            presenter.setMode(1);
            presenter.navigate("newUiSwitch");
            presenter.setParam("mainSwitch", ABTestUtils.is800UIStyle() ? "1" : "0");
        }
    }

    @Override
    public void execute(com.jd.lib.ordercenter.core.entity.RequestParam param) {
        queryUiSwitch(param);
    }

    public abstract void queryUiSwitch(com.jd.lib.ordercenter.core.entity.Entity entity);
}
