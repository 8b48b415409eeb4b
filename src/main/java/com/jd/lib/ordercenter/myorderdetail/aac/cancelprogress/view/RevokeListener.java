/*
 * Receives the cancel id once the user confirms a revoke.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

public interface RevokeListener {
    void onRevoke(String cancelIdText);
}
