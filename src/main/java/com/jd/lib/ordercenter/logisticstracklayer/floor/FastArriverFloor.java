/*
 * Carries one service row of a delivery floor (name, content, icon and state icon) and always
 * reports item type 0.
 */
package com.jd.lib.ordercenter.logisticstracklayer.floor;

/**
 * 服务信息行 (如 "京准达"): 服务名、服务内容及图标
 */
public class FastArriverFloor extends CommonDeliverFloor {
    public String serviceName;
    public String serviceContent;
    public String serviceIcon;
    public String stateIcon;

    @Override
    public int getItemType() {
        return 0;
    }
}
