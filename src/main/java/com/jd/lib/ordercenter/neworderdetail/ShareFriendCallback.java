/*
 * Turns share data into a ShareInfo and opens sharing. Share type "0" fills the timeline title,
 * icon and two content texts, then opens the share panel over two channels. Type "1" fills mpId,
 * mpPath and mpIconUrl, then opens one channel directly. Any other type builds the info but shows
 * nothing. On error a one-button dialog is shown, and its button dismisses the dialog and reloads
 * the page.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.InviteShareFriend;
import com.jd.lib.ordercenter.mygoodsorderlist.view.listener.ShareFriendListener;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.utils.StringUtil;

final class ShareFriendCallback implements ShareFriendListener {
    final NewOrderDetailActivity activity;
    /**
     * Compared as a string with TextUtils.equals, so a null or unknown type matches neither
     * branch.
     */
    final String shareType;

    ShareFriendCallback(NewOrderDetailActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void onShare(InviteShareFriend inviteShareFriend) {
        ShareInfo mShareInfo = new ShareInfo();
        // Title and URL are set for every share type.
        mShareInfo.setTitle(inviteShareFriend.title);
        mShareInfo.setUrl(inviteShareFriend.pageUrl);

        if (TextUtils.equals("0", shareType)) {
            mShareInfo.setTitleTimeline(inviteShareFriend.timelineTitle);
            mShareInfo.setIconUrl(inviteShareFriend.shareImgStr);
            mShareInfo.setWxcontent(inviteShareFriend.weixinFriendsContent);
            mShareInfo.setWxMomentsContent(inviteShareFriend.weixinContent);
            mShareInfo.setChannels("Wxfriends,Wxmoments");
            // Type "0" goes through ShareUtil.panel, while type "1" goes through ShareUtil.open.
            ShareUtil.panel(activity, mShareInfo);
        } else if (TextUtils.equals("1",shareType)) {
            mShareInfo.setMpId(inviteShareFriend.mpId);
            mShareInfo.setMpPath(inviteShareFriend.mpPath);
            mShareInfo.setMpIconUrl(inviteShareFriend.mpPathPicURL);
            mShareInfo.setChannels("Wxfriends");
            ShareUtil.open(activity, mShareInfo);
        }
    }

    @Override
    public void onError(String errMsg) {
        // A null message becomes an empty string before the dialog is built.
        JDDialog shareFailDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity,
                errMsg == null ? "" : errMsg,
                StringUtil.getString(R.string.lib_oc_ok));
        // The right button is wired to DialogDismissListener, which closes this dialog and then
        // reloads the order detail.
        shareFailDialog.setOnRightButtonClickListener(new DialogDismissListener(this, shareFailDialog));
        shareFailDialog.show();
    }
}
