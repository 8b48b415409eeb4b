/*
 * Two outcome callbacks for a share request: onShare carries the share data and onError carries a
 * message text.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.listener;

import com.jd.lib.ordercenter.core.model.InviteShareFriend;

/**
 * 邀请好友（拼团）分享信息请求的回调
 */
public interface ShareFriendListener {
    void onShare(InviteShareFriend inviteShareFriend);

    void onError(String errMsg);
}
