package com.jd.lib.ordercenter.neworderdetail.builder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 序列计数器
 */
public final class SequenceCounter {

    private AtomicInteger counter = new AtomicInteger(0);

    public int next() {
        return counter.incrementAndGet();
    }

    public void reset() {
        counter.set(0);
    }

}
