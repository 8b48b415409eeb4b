/*
 * Serializable pair of reporting ids with their params, one for clicks and one for exposure.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 楼层/按钮的埋点：点击事件 id 与参数、曝光事件 id 与参数
 */
public class FloorMta implements Serializable {
    public String clickPoint;
    public String clickParam;
    public String exPoint;
    public String exParam;
}
