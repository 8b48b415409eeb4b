/*
 * Submits an urge-order request and drives its UI feedback. submitUrge installs an UrgeCallback,
 * which calls showUrgeSuccess or showUrgeFailed and then enableButtonDelayed. Each of these posts
 * a runnable to the activity, which is held by a weak reference, so a collected or invalid
 * activity simply gets no UI. The button is re-enabled by one shared runnable posted with a 2000
 * delay, which cancelEnable can remove.
 */
package com.jd.lib.ordercenter.request;

import android.text.TextUtils;
import android.widget.Button;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.myorderdetail.bean.UrgeResultEntity;
import com.jd.lib.ordercenter.myorderdetail.model.UrgeOrderParam;
import com.weltetia.common.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 催单
 */
public final class UrgeTask extends UrgeResultRequest {
    /**
     * A single shared instance, so cancelEnable removes exactly the runnable that
     * enableButtonDelayed posted.
     */
    final Runnable enableRunnable = new EnableButtonRunnable(this);
    /**
     * getActivity returns null once the referenced activity has been collected, and every UI step
     * then skips its work.
     */
    private WeakReference<BaseActivity> activityRef;
    Button button;

    public UrgeTask(BaseActivity activity, Button button) {
        activityRef = new WeakReference<>(activity);
        this.button = button;
    }

    void showUrgeFailed(UrgeResultEntity entity) {
        BaseActivity activity = getActivity();
        if (NetworkUtils.isActivityValid(activity)) {
            MtaStats.sendClick(activity, 17, "OrderPress_ConfirmButtonFail");
            activity.post(new UrgeErrorToastRunnable(this, activity, entity));
        }
    }

    void showUrgeSuccess(UrgeResultEntity entity, UrgeOrderParam info) {
        if (entity != null && info != null) {
            BaseActivity activity = getActivity();
            String message = entity.message;
            // An empty message skips both the click stat and the dialog, so nothing is shown for
            // that success.
            if (NetworkUtils.isActivityValid(activity) && !TextUtils.isEmpty(message)) {
                MtaStats.sendClick(activity, 17, "OrderPress_ConfirmButtonSuccess");
                activity.post(new UrgeSuccessDialogRunnable(this, activity, message, info));
            }
        }
    }

    // 两秒后恢复按钮可用
    void enableButtonDelayed() {
        BaseActivity activity = getActivity();
        if (NetworkUtils.isActivityValid(activity)) {
            activity.post(enableRunnable, 2000);
        }
    }

    @Override
    public final void release() {

    }

    @Override
    public final void submitUrge(UrgeOrderParam info) {
        setCallback(new UrgeCallback(this, info));
        // The callback is replaced even for a null param, but no request is sent in that case.
        if (info != null) {
            execute(info, Priority.DEFAULT);
        }
    }

    final BaseActivity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        } else {
            return null;
        }
    }

    public final void cancelEnable() {
        BaseActivity activity = getActivity();
        // Only a pending re-enable is removed. With no activity, the pending runnable is left in
        // place.
        if (activity != null) {
            activity.getHandler().removeCallbacks(enableRunnable);
        }
    }
}
