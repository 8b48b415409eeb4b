/*
 * Posted to the activity when a delete request fails outright. It shows the delete-failed tip
 * through the click listener's tip helper, and shows nothing if that helper is null.
 */
package com.jd.lib.ordercenter;

final class DeleteFailRunnable implements Runnable {
    final DeleteOrderCallback owner;

    DeleteFailRunnable(DeleteOrderCallback deleteOrderCallback) {
        this.owner = deleteOrderCallback;
    }

    @Override
    public final void run() {
        if (this.owner.outer.orderHelper != null) {
            this.owner.outer.orderHelper.showTip(this.owner.outer.activity, this.owner.outer.activity.getString(R.string.order_list_message_delete_failed));
        }
    }
}
