/*
 * Describes one barrage message to show: its text, type, optional jump link, vertical offset and
 * id. setRandomTop picks the offset using BarrageConfig's minTop and maxTop as bounds.
 */
package com.jd.lib.ordercenter.core.ui.barrage;

import com.jd.lib.ordercenter.core.util.RandomUtil;

public class BarrageEntity {
    /**
     * msgType == 3, 表示用户发送消息
     */
    public int msgType;
    public String msg;
    public String jumpUrl;
    public int marginTop;
    public String msgId;

    public BarrageEntity() {
    }

    public BarrageEntity(String msg, int msgType) {
        this.msg = msg;
        this.msgType = msgType;
    }

    public void setRandomTop() {
        marginTop = RandomUtil.nextInt(BarrageConfig.minTop, BarrageConfig.maxTop);
    }
}
