/*
 * Base for the order-urging call with function id 1007. Fresh responses become UrgeResultEntity
 * objects, cached JSON is parsed into that type when the registry supplies a parser, and
 * sendRequest copies the urge parameter into the presenter before releasing it. Subclasses
 * implement submitUrge to send the urge.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.base.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.base.RequestParam;
import com.jd.lib.ordercenter.core.constants.FunctionIds;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.myorderdetail.bean.UrgeResultEntity;
import com.jd.lib.ordercenter.myorderdetail.model.UrgeOrderParam;

/**
 * 催单结果
 */
public abstract class UrgeResultRequest extends BaseRequest {
    public UrgeResultRequest() {
        // 1007 :催单结果
        setFunctionId(1007);
    }

    @Override
    protected final NetworkResult newResult() {
        return new UrgeResultEntity();
    }

    @Override
    public final NetworkResult loadCachedResult(String cache) {
        NetworkResult result = null;
        JsonParser parser = DelegatingModuleRegistry.getInstance().getParser();
        if (parser != null) {
            result = (UrgeResultEntity) parser.fromJson(cache, UrgeResultEntity.class);
        }
        return result;
    }

    @Override
    public final void sendRequest(ActivityPresenter presenter, RequestParam param) {
        UrgeOrderParam urgeInfo = (UrgeOrderParam) param;
        // A null parameter or presenter leaves the presenter untouched.
        if (urgeInfo != null && presenter != null) {
            presenter.navigate(FunctionIds.URGE_ORDER);
            presenter.setParam("reminderMsg", urgeInfo.reminderMsg);
            presenter.setParam("replyType", urgeInfo.replyType);
            // Order id and mobile number go under keys built by setUpEncFiled, while reminderMsg
            // and replyType use plain keys.
            presenter.setParam(urgeInfo.setUpEncFiled("orderId"), urgeInfo.orderId);
            presenter.setParam(urgeInfo.setUpEncFiled("mobileNumber"), urgeInfo.mobileNumber);
            // release comes last, after all four parameters are set.
            presenter.release();
        }
    }

    public abstract void submitUrge(UrgeOrderParam info);
}
