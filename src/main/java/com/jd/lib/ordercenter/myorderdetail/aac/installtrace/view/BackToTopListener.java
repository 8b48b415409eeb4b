/*
 * Click handler for the back-to-top button that scrolls the owner's list to its first row when the
 * adapter has groups, and hides the button either way.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.installtrace.view;

import android.view.View;

final class BackToTopListener implements View.OnClickListener {

    final InstallTraceView owner;

    BackToTopListener(InstallTraceView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        if (owner.listView != null && owner.adapter != null && owner.adapter.getGroupCount() > 0) {
            owner.listView.setSelection(0);
        }
        owner.backToTopButton.setVisibility(View.GONE);
    }
}
