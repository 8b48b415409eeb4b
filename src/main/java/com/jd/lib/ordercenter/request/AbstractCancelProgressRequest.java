/*
 * Builds the cancel-progress query: instances carry request type 1009, fillParams sends the text
 * of a TextHolder as the order id, and parseEntity maps the reply into a CancelProgressEntity via
 * the registry's JsonParser, yielding null when none is registered.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.entity.BaseParam;
import com.jd.lib.ordercenter.core.entity.BaseRequest;
import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.presenter.ActivityPresenter;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressEntity;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;

public abstract class AbstractCancelProgressRequest extends BaseRequest {
    {
        setRequestType(1009);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new CancelProgressEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (CancelProgressEntity) parser.fromJson(data, CancelProgressEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        TextHolder textHolder = (TextHolder) param;
        // Both null checks guard a single block, so with a null holder or presenter nothing on the
        // presenter changes.
        if (null != textHolder && null != presenter) {
            presenter.setFunctionId(FunctionIds.CANCEL_PROGRESS);
            presenter.release();
            // getText() supplies the order id value, under the key that setUpEncFiled builds from
            // "orderId".
            presenter.setParam(textHolder.setUpEncFiled("orderId"), textHolder.getText());
            presenter.setEnabled(true);
        }
    }
}
