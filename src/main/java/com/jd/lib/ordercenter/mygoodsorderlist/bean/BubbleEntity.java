/*
 * Bubble data: image address and highlight version, both empty by default, plus a has-bubble flag.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;

public class BubbleEntity extends BaseEntity {

    public String bubbleImageUrl = "";
    public String highLightVersion = "";
    public boolean isHaveBubble;
}
