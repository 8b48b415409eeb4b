/*
 * Plain data holder for a promotion game floor, carrying a game entry's icon, jump type, jump URL
 * and tip, plus a matching set of staff texts and a display mode.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 促销游戏楼层数据
 */
public class PromotionGameMap {
    /**
     * Named values for mShowType, so callers can compare against these instead of bare 1 and 0.
     */
    public static final int NORMAL_WITH_DELIVERY_MAN = 1;
    public static final int NORMAL_WITHOUT_DELIVERY_MAN = 0;

    public String gameIconUrl;
    public String gameJumpOpType;
    public String gameJumpUrl;
    public String gameTips;

    /**
     * UI显示模型，0：正常未匹配配送员，1：正常匹配配送员
     */
    public int mShowType;
    public String promotionStaffName;
    public String staffGameJumpOpType;
    public String staffGameJumpUrl;
    public String staffGameTips;
}
