/*
 * One track node: its message, time, state text, icon, icon type and whether a courier avatar is
 * shown.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

/**
 * 一条物流轨迹
 */
public class OrderMessage {
    public String message;
    public String crateTime;
    /** 节点状态文案, 如 "已签收" */
    public String trackNodeState;
    /** 节点图标 url (统一图标配置) */
    public String stateIcon;
    /** 1 当前 2 经过 3 普通 4 红点 */
    public String iconType;
    /** 该节点是否展示配送员头像 */
    public boolean courier;

    public boolean hasCourier() {
        return courier;
    }
}
