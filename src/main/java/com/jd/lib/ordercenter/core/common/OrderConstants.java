/*
 * Order-center values shared across pages.
 */
package com.jd.lib.ordercenter.core.common;

/**
 * 订单中心的共享数值
 */
public class OrderConstants {

    /** 详情页状态楼层在屏幕上的纵坐标（像素），用于定位浮层 */
    public static int HEIGHT;

    /**
     * Static-only holder; HEIGHT stays 0 until some page writes it.
     */
    private OrderConstants() {
    }
}
