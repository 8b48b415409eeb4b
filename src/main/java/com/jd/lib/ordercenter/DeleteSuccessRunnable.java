/*
 * Runs on the activity after the delete task returns. A true result runs the caller's success
 * action if there is one. A false result shows the same delete-failed tip as DeleteFailRunnable,
 * but only when a tip helper exists.
 */
package com.jd.lib.ordercenter;

final class DeleteSuccessRunnable implements Runnable {
    final DeleteOrderCallback owner;
    final boolean success;

    DeleteSuccessRunnable(DeleteOrderCallback owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public final void run() {
        if (success) {
            if (this.owner.outer.onSuccess != null) {
                this.owner.outer.onSuccess.run();
            }
        } else if (this.owner.outer.orderHelper != null) {
            this.owner.outer.orderHelper.showTip(this.owner.outer.activity, this.owner.outer.activity.getString(R.string.order_list_message_delete_failed));
        }
    }
}
