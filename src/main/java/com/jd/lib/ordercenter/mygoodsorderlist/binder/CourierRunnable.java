/*
 * Callback given to the web-page helper; it forwards a courier click to the owning binder's
 * listener.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.binder;

final class CourierRunnable implements Runnable {
  final CourierClickListener parent;

  CourierRunnable(CourierClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.owner.callback.onCourierClick();
  }
}
