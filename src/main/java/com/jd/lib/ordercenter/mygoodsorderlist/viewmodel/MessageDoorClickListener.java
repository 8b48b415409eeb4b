/*
 * Forwards clicks on the message door view to the presenter, which records a message center click
 * for the controller's activity.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.viewmodel;

import com.weltetia.common.messagecenter.view.NoTitleMessageDoorView;

final class MessageDoorClickListener implements NoTitleMessageDoorView.MessageClickListener {
    final MessageDoorTitleController controller;

    MessageDoorClickListener(MessageDoorTitleController controller) {
        this.controller = controller;
    }

    @Override public final void OnMessageClick() {
        controller.presenter.trackMessageCenterClick(controller.activity);
    }
}
