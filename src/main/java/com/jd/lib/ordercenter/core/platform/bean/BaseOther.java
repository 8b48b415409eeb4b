package com.jd.lib.ordercenter.core.platform.bean;

/**
 * 楼层接口返回里 others 块的基类
 */
public class BaseOther {
}
