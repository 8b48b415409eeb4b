/*
 * Wraps a list of promotion records, which stays null until assigned.
 */
package com.jd.lib.ordercenter.core.model;

import java.util.ArrayList;

public class WarePromotionInfo {
    /**
     * 促销活动信息
     */
    public ArrayList<Promotion> promotionInfos;
}
