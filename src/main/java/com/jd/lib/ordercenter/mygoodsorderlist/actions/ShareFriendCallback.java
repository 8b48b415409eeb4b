/*
 * Receives the invite-group result for a clicked order. On success it fills a ShareInfo according
 * to the order's shareType and shows the share UI. On error it posts a dialog showing the message.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.actions;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.model.InviteShareFriend;
import com.jd.lib.ordercenter.mygoodsorderlist.view.listener.ShareFriendListener;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.utils.ShareUtil;

final class ShareFriendCallback implements ShareFriendListener {
    final OrderButtonClickListener owner;

    ShareFriendCallback(OrderButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onShare(InviteShareFriend friend) {
        // Nothing happens when the handler's activity is null.
        if (owner.outerPresenter.activity != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(friend.title);
            shareInfo.setUrl(friend.pageUrl);
            // shareType "0" shares a web page with its timeline title, icon and both message
            // contents, limits the channels to Wxfriends and Wxmoments, and shows the share panel.
            if (TextUtils.equals("0", owner.order.shareType)) {
                shareInfo.setTitleTimeline(friend.timelineTitle);
                shareInfo.setIconUrl(friend.shareImgStr);
                shareInfo.setWxcontent(friend.weixinFriendsContent);
                shareInfo.setWxMomentsContent(friend.weixinContent);
                shareInfo.setChannels("Wxfriends,Wxmoments");
                ShareUtil.panel(owner.outerPresenter.activity, shareInfo);
            } else if (TextUtils.equals("1", owner.order.shareType)) {
                shareInfo.setMpId(friend.mpId);
                shareInfo.setMpPath(friend.mpPath);
                shareInfo.setMpIconUrl(friend.mpPathPicURL);
                shareInfo.setChannels("Wxfriends");
                ShareUtil.open(owner.outerPresenter.activity, shareInfo);
            }
        }
    }

    @Override
    public final void onError(String message) {
        // The dialog is posted through the activity instead of being shown inline.
        if (owner.outerPresenter.activity != null) {
            owner.outerPresenter.activity.post(new ShowShareDialogRunnable(this, message));
        }
    }
}
