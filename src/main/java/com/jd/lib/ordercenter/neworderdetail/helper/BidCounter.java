/*
 * Hands out increasing int ids starting at 1 through an AtomicInteger, so concurrent callers never
 * receive the same value. clearCounter makes the next id 1 again.
 */
package com.jd.lib.ordercenter.neworderdetail.helper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 楼层标识计数器：每个楼层模板创建时取一个新值，页面重建楼层前清零
 */
public final class BidCounter {

    private AtomicInteger counter = new AtomicInteger(0);

    public int getBid() {
        return counter.incrementAndGet();
    }

    public void clearCounter() {
        counter.set(0);
    }

}
