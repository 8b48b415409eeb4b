/*
 * Shows the refund message list. bindViews looks up the list and its container in the Window. Each
 * showMessages call then feeds the current messages to one MessageAdapter, creating it on the
 * first call and updating it afterwards, and hides the container when there is nothing to show.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.MessageEntity;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressMessages;
import com.jd.lib.ordercenter.myorderdetail.adapter.MessageAdapter;
import com.weltetia.common.ui.JDListView;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

import java.util.List;

/**
 * 讯息清单
 */
public final class MessageListBinder implements MessageView {
    private JDListView messageList;
    private MessageAdapter adapter;
    private LinearLayout messageLayout;

    @Override
    public void bindViews(Window rootView) {
        if (rootView != null) {
            this.messageList = (JDListView) rootView.findViewById(R.id.refund_message_list);
            this.messageLayout = (LinearLayout) rootView.findViewById(R.id.refund_message_layout);
        }
    }

    @Override
    public void showMessages(JDLifecycleBaseActivity activity, CancelProgressMessages messages) {
        if (activity == null || messages == null || activity.isFinishing()) {
            return;
        }
        List<MessageEntity> dataList = messages.getMessages();
        if (dataList == null) {
            return;
        }
        try {
            // The first call creates the adapter and wires the link-click statistic. Later calls
            // reuse it, so the list keeps one adapter.
            if (this.adapter == null) {
                this.adapter = new MessageAdapter(activity, dataList);
                this.adapter.setClickAction(new MessageLinkClickRunnable(this,activity));
                this.messageList.setAdapter(this.adapter);
            } else {
                this.adapter.updateMessages(dataList);
            }
            // An empty list hides the whole section, e.g. zero messages sets it GONE.
            if (dataList.size() == 0) {
                this.messageLayout.setVisibility(View.GONE);
            } else {
                this.messageLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Unlike the summary binder, a failure here is only reported and the page stays open.
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }


}
