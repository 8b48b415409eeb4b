/*
 * Sends a click statistic through MtaStats using the owning adapter's context. InstallTraceAdapter
 * gives one to OrderHelper.linkifyPhone for each message row.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.weltetia.corelib.utils.Log;

final class ClickMtaRunnable implements Runnable {
  final InstallTraceAdapter adapter;
  ClickMtaRunnable(InstallTraceAdapter ad) {
    adapter = ad;
  }

  @Override
  public void run() {
    if (Log.D) {
      Log.d("InstallTraceAdapter", "message url onClick MTA");
    }

    MtaStats.sendClick(this.adapter.context, 20, "OrderMerchandise_Phone");
  }

}
