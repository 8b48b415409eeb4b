/*
 * Top and bottom weights of a track node's vertical line, cached on the node template.
 */
package com.jd.lib.ordercenter.logisticstrack.bean;

/**
 * 轨迹节点竖线上下两段的权重 (首次绑定时算出并缓存在模板上)
 */
public class LogisticsTrackNodeParam {
    public float topWeight;
    public float bottomWeight;
}
