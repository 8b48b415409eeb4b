/*
 * Listens to one delete-order task for one DeleteOrderClickListener. It keeps
 * OrderActionUtil.deleting set while the request is in flight and clears it on cancel, result or
 * failure. The follow-up for results and failures is posted to the activity as runnables rather
 * than run on the task's callback thread.
 */
package com.jd.lib.ordercenter;

import com.jd.lib.ordercenter.request.DeleteOrderListenerTask;

final class DeleteOrderCallback implements DeleteOrderListenerTask.DeleteOrderListener {
    final DeleteOrderClickListener outer;

    DeleteOrderCallback(DeleteOrderClickListener deleteOrderClickListener) {
        this.outer = deleteOrderClickListener;
    }

    @Override
    public final void onCancelled() {
        OrderActionUtil.deleting = false;
    }

    public final void onStart() {
        if (!OrderActionUtil.deleting) {
            OrderActionUtil.deleting = true;
        }
    }

    @Override
    public final void onResult(boolean success) {
        // Any exception while clearing the flag or posting is swallowed, so it never reaches the
        // task.
        try {
            OrderActionUtil.deleting = false;
            this.outer.activity.post(new DeleteSuccessRunnable(this, success));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailed() {
        OrderActionUtil.deleting = false;
        this.outer.activity.post(new DeleteFailRunnable(this));
    }
}
