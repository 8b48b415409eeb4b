/*
 * Forwards each non-null commit result to the activity, which shows its success flag and text. The
 * view model posts these after both commit success and commit error events.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.modifyorder.bean.CommitResult;

final class CommitResultObserver implements Observer<CommitResult> {
    final ModifyOrderActivity activity;

    CommitResultObserver(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable CommitResult commitResult) {
        // A null value, such as one set before any commit, shows nothing.
        if (commitResult != null) {
            activity.showCommitResult(commitResult.isCommitSuccess, commitResult.text);
        }
    }
}
