/*
 * Posted with a 2000 delay after a button tap, it sets the click listener's enabled flag back to
 * true, which ends the debounce.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

final class ReenableClickRunnable implements Runnable {
    final OrderButtonClickListener owner;

    ReenableClickRunnable(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.enabled = true;
    }
}
