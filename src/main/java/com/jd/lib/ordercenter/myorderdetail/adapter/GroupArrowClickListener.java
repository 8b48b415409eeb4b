/*
 * Ties a group position to its arrow view, so a tap calls the adapter's abstract
 * onGroupButtonClick with that position.
 */
package com.jd.lib.ordercenter.myorderdetail.adapter;

import android.view.View;

final class GroupArrowClickListener implements View.OnClickListener {
  final InstallTraceAdapter adapter;
  final int groupPosition;
  GroupArrowClickListener(InstallTraceAdapter ad, int i) {
    adapter = ad;
    groupPosition = i;
  }

  @Override
  public void onClick(View view) {
    adapter.onGroupButtonClick(this.groupPosition);
  }
}
