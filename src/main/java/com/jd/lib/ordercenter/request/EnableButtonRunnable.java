/*
 * Re-enables the owning UrgeTask's button when run, or does nothing if the task has no button.
 * UrgeTask posts it with a delay and can remove it again.
 */
package com.jd.lib.ordercenter.request;

final class EnableButtonRunnable implements Runnable {
    final UrgeTask owner;

    EnableButtonRunnable(UrgeTask theOwner) {
        owner = theOwner;
    }

    @Override
    public final void run() {
        if (owner.button != null) {
            owner.button.setEnabled(true);
        }

    }

}
