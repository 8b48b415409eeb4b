/*
 * Defines the list-bubble check under request type 1003. Its CheckListBubbleParam only sets the
 * function id, disables the presenter and sets mode 0, adding no request parameters, and the reply
 * is parsed into a BubbleEntity. execute routes to the abstract loadBubble, so each subclass
 * decides how the bubble is loaded.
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
import com.jd.lib.ordercenter.mygoodsorderlist.bean.BubbleEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;

public abstract class AbstractCheckListBubbleRequest extends BaseRequest {
    {
        setRequestType(1003);
    }

    @Override
    protected final NetworkResult createEntity() {
        return new BubbleEntity();
    }

    @Override
    public final NetworkResult parseEntity(String data) {
        JsonParser parser = DelegatingModuleRegistry.getInstance().getJsonParser();
        return parser != null
                ? (BubbleEntity) parser.fromJson(data, BubbleEntity.class)
                : null;
    }

    @Override
    public final void fillParams(ActivityPresenter presenter, BaseParam param) {
        CheckListBubbleParam typeBubbleParam = (CheckListBubbleParam) param;
        // The param is only null-checked; none of its fields are sent.
        if (null == presenter || null == typeBubbleParam) {
            return;
        }
        presenter.setFunctionId(FunctionIds.CHECK_LIST_BUBBLE);
        presenter.setEnabled(false);
        presenter.setMode(0);
    }

    @Override
    public void execute(RequestParam param) {
        // Casts the generic RequestParam; anything other than a CheckListBubbleParam throws
        // ClassCastException before loadBubble runs.
        loadBubble((CheckListBubbleParam) param);
    }

    /**
     * Receives the param already cast by execute, which does not check it for null, so
     * implementations must handle a null param themselves.
     */
    public abstract void loadBubble(CheckListBubbleParam param);
}
