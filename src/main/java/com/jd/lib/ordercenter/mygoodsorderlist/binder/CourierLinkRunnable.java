/*
 * Callback handed to the share-page helper; when run, it forwards a courier-click event to the
 * renderer's action listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

final class CourierLinkRunnable implements Runnable {

    final CourierLinkClickListener clickListener;

    CourierLinkRunnable(CourierLinkClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.renderer.listener.onCourierClick();
    }
}
