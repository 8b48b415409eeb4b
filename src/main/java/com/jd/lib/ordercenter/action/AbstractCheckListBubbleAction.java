/*
 * Request action that asks whether the order list should show a bubble hint. It sends only the
 * CHECK_LIST_BUBBLE function id, with no body parameters and no user notification, and maps the
 * reply to a BubbleEntity.
 */
package com.jd.lib.ordercenter.action;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.network.BaseAction;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.parse.IJsonParse;
import com.jd.lib.ordercenter.core.utils.UtilFactory;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.BubbleEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

public abstract class AbstractCheckListBubbleAction extends BaseAction<CheckListBubbleParam, BubbleEntity> {
    public AbstractCheckListBubbleAction() {
        setId(FunctionIds.CHECK_LIST_BUBBLE);
    }

    @Override
    public void configHttp(OrderHttpSetting orderHttpSetting, CheckListBubbleParam checkListBubbleParam) {
        //orderBubble.style   查询是否有气泡提示的方法。
        orderHttpSetting.setFunctionId(FunctionIds.CHECK_LIST_BUBBLE);
        // The param is never read, so a null param still yields a complete request. Notification
        // is off and effect is 0, as for the config query.
        orderHttpSetting.setNotifyUser(false);
        orderHttpSetting.setEffect(0);

    }

    @Override
    protected BubbleEntity createErrorEntity() {
        return new BubbleEntity();
    }

    @Override
    public void clearState(int i) {

    }

    @Override
    public BubbleEntity parseDataToEntity(JDJSONObject jdJsonObject) {
        // Null data yields null.
        if (jdJsonObject == null) {
            return null;
        }
        IJsonParse jsonParser = UtilFactory.getInstance().getJsonParser();
        // If no JSON parser is registered, null is also returned.
        if (jsonParser != null) {
            return jsonParser.parseJsonToObject(jdJsonObject.toString(),
                    BubbleEntity.class);
        }
        return null;
    }

    @Override
    public boolean onEndForHandlingFirstly(HttpResponse httpResponse) {
        // Always false; no response is filtered here.
        return false;
    }

}
