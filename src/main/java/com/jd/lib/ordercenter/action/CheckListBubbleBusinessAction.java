/*
 * Asks for the order list bubble state and writes the reply into the OrderListState carried by the
 * param. The constructor sets the bubble function id as the action id. On result code 3 the
 * callback copies three bubble fields into that state object; any other code leaves it untouched.
 * cancleIO and parseEncFiled do nothing.
 */
package com.jd.lib.ordercenter.action;

import com.jd.lib.ordercenter.core.constant.FunctionIds;
import com.jd.lib.ordercenter.core.network.CommandCallBack;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.BubbleEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.OrderListState;
import com.jd.lib.ordercenter.mygoodsorderlist.param.CheckListBubbleParam;

/**
 * 订单列表 高亮色块title样式
 */
public class CheckListBubbleBusinessAction extends AbstractCheckListBubbleAction {

    public CheckListBubbleBusinessAction() {
        setId(FunctionIds.CHECK_LIST_BUBBLE);
    }

    @Override
    public void doRequest(CheckListBubbleParam checkBubbleParam) {
        setCommandCallBack(new CommandCallBack<BubbleEntity>() {
            @Override
            public void executeCommand(BubbleEntity bubbleEntity) {
                switch (bubbleEntity.getResultCode()) {
                    case 3:
                        // The state is changed in place, so callers see the result through the
                        // same OrderListState instance. A null param or state skips the update.
                        if (checkBubbleParam != null && checkBubbleParam.getOrderState() != null) {
                            OrderListState myOrderState = checkBubbleParam.getOrderState();
                            myOrderState.loaded = bubbleEntity.isHaveBubble;
                            myOrderState.tabKey = bubbleEntity.bubbleImageUrl;
                            myOrderState.filterKey = bubbleEntity.highLightVersion;
                        }
                        break;
                    // Code 4 and any other code are ignored, leaving the state as it was.
                    case 4:
                        break;
                    default:
                        break;
                }
            }
        });
        getData(checkBubbleParam);
    }

    @Override
    public void cancleIO() {
    }

    @Override
    public void parseEncFiled(BubbleEntity bubbleEntity) {
    }

}
