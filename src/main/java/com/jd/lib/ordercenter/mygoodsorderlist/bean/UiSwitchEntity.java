/*
 * Server flags choosing the list UI, with both defaulting to false.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;

/**
 * 新版 UI 开关：newUiSwitch 为新版列表，monthSwitch 为按月图片模式
 */
public class UiSwitchEntity extends BaseEntity {
    public boolean newUiSwitch;
    public boolean monthSwitch;
}
