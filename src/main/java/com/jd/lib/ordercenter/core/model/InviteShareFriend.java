/*
 * Serializable share payload for inviting friends: page, image and per-channel texts plus
 * mini-program id, path and picture; isGetPurchaseShareSuc is a bean-style getter for the public
 * flag.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 拼购邀请好友的分享内容；getPurchaseShareSuc 为 false 时 content 为失败提示
 */
public class InviteShareFriend implements Serializable {
    public boolean getPurchaseShareSuc;
    public String content;
    public String title;
    public String timelineTitle;
    public String pageUrl;
    public String shareImgStr;
    public String weixinContent;
    public String weixinFriendsContent;
    public String mpId;
    public String mpPath;
    public String mpPathPicURL;

    public boolean isGetPurchaseShareSuc() {
        return getPurchaseShareSuc;
    }
}
