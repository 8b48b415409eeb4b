/*
 * Shows the cancellation progress of an order. onCreate parses the launch intent into the view
 * model, creates four view helpers, binds three of them to the window, registers five observers on
 * the view model's LiveData, and then sends the progress request. Each observer forwards its data
 * to the matching helper, which sits in a package-private field that the observer classes in this
 * package read directly. onRevoke sends an apply-revoke request, and onResume reloads the progress
 * once when revokeRequested is set. onDestroy removes the observers and releases the progress
 * binder.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.CancelFailureDialog;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.CancelFailureView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.CancelProgressBinder;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.CancelProgressView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.MessageListBinder;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.MessageView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.RefundDetailBinder;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.RefundDetailView;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view.RevokeListener;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.viewmodel.CancelProgressViewModel;
import com.jd.lib.ordercenter.myorderdetail.navigation.LinkNavigator;
import com.jd.lib.ordercenter.myorderdetail.model.ApplyRevokeParam;
import com.jd.lib.ordercenter.myorderdetail.model.TextHolder;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

public class CancelProgressActivity extends JDLifecycleBaseActivity<CancelProgressViewModel, LinkNavigator> implements RevokeListener {

    /**
     * A single instance is created per activity and handed to the progress binder in onCreate.
     */
    private final Runnable delayedFinishTask = new CancelProgressRefreshTask(this);

    /**
     * Receives the result of the apply-revoke request sent by onRevoke.
     */
    private final Observer applyRevokeObserver = new CancelProgressResultObserver(this);

    private final Observer cancelErrorObserver = new CancelProgressStateObserver(this);

    /**
     * Observers are kept as fields, so the same instances registered in onCreate can be passed to
     * removeObserver in onDestroy.
     */
    private final Observer cancelInfoObserver = new CancelInfoObserver(this);

    private final Observer cancelListObserver = new CancelListObserver(this);

    private final Observer cancelMessageObserver = new CancelMessageObserver(this);

    /**
     * The helpers are package-private because the observer classes call them directly, and each of
     * those observers checks for null first.
     */
    CancelProgressView cancelInfoHelper;

    CancelFailureView cancelErrorHelper;

    MessageView cancelMessageHelper;

    RefundDetailView cancelListHelper;

    /**
     * Null until CancelInfoObserver handles an update with dispute enabled.
     */
    OrderCenterNoticeView noticeView;

    /**
     * Checked and cleared in onResume; when true, the next resume sends exactly one fresh progress
     * request.
     */
    boolean revokeRequested;

    public BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(CancelProgressViewModel.class);
    }

    protected BaseNavigator createNavigator() {
        return new LinkNavigator("cancel_progress_manage_key");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("OrderCenter_Returns");

        // Runs first so the view model holds the intent data before requestCancelProgress is
        // called at the end of onCreate.
        getViewModel().parseIntent(getIntent());

        // The failure helper is a dialog and, unlike the other three helpers, is never bound to
        // the window.
        cancelErrorHelper = new CancelFailureDialog();

        cancelMessageHelper = new MessageListBinder();
        cancelListHelper = new RefundDetailBinder();
        // The progress binder gets the navigator, the shared refresh task and this activity, which
        // implements RevokeListener.
        cancelInfoHelper = new CancelProgressBinder(getNavigator(), delayedFinishTask, this);

        // Views are bound before any observer is registered, so the first LiveData delivery finds
        // them ready.
        cancelListHelper.bindViews(getWindow());
        cancelInfoHelper.bindViews(getWindow());
        cancelMessageHelper.bindViews(getWindow());

        ImageView back = findViewById(com.weltetia.common.R.id.title_back);
        TextView textView = findViewById(com.weltetia.common.R.id.titleText);
        setTitleBack(back);
        textView.setText(getString(R.string.cancel_progress_title));

        // The observers are registered with this activity as lifecycle owner before the request
        // below is sent, so its results reach them.
        getViewModel().getCancelErrorLiveData().observe(this, cancelErrorObserver);
        getViewModel().getCancelInfoLiveData().observe(this, cancelInfoObserver);
        getViewModel().getCancelListLiveData().observe(this, cancelListObserver);
        getViewModel().getCancelMessageLiveData().observe(this, cancelMessageObserver);
        getViewModel().getApplyRevokeLiveData().observe(this, applyRevokeObserver);

        requestCancelProgress();
    }

    public String getPageParam() {
        return getViewModel().getPageParam();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each removeObserver call matches one of the five observe calls in onCreate.
        getViewModel().getCancelErrorLiveData().removeObserver(cancelErrorObserver);
        getViewModel().getCancelInfoLiveData().removeObserver(cancelInfoObserver);
        getViewModel().getCancelListLiveData().removeObserver(cancelListObserver);
        getViewModel().getCancelMessageLiveData().removeObserver(cancelMessageObserver);
        getViewModel().getApplyRevokeLiveData().removeObserver(applyRevokeObserver);
        // Of the helpers, only the progress binder has a release step.
        if (cancelInfoHelper != null) {
            cancelInfoHelper.release();
        }
    }

    protected int createLayout() {
        return R.layout.cancel_progress_layout;
    }

    final void requestCancelProgress() {
        // Each call builds a new TextHolder that carries this activity and hands it to the view
        // model, so repeated calls send independent requests.
        TextHolder biz = new TextHolder();
        biz.setActivity(CancelProgressActivity.this);
        getViewModel().doRequest(biz);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the progress once after a revoke was requested
        if (revokeRequested) {
            revokeRequested = false;
            requestCancelProgress();
        }
    }

    @Override
    public final void onRevoke(String reason) {
        // The reason argument is sent as revokeId with confirm set to "1"; the outcome comes back
        // through applyRevokeObserver.
        ApplyRevokeParam biz = new ApplyRevokeParam();
        biz.confirm = "1";
        biz.revokeId = reason;
        biz.setActivity(CancelProgressActivity.this);
        getViewModel().doApplyRevokeRequest(biz);
    }
}
