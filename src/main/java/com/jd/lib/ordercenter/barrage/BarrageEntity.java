/*
 * Plain message model for one barrage item; setRandomTop fills marginTop with a random value
 * between BarrageConfig.minTop and maxTop.
 */
package com.jd.lib.ordercenter.barrage;

import com.jd.lib.ordercenter.utils.RandomUtils;

/**
 * 弹幕消息实体，业务方需要设置的参数只有msg和msgType这两个字段(可参考{@link BarrageConfig})
 */
public class BarrageEntity {

    public String msg;  //消息内容
    public int msgType; //弹幕类型
    public String msgId; //弹幕ID，可无
    public int marginTop; //弹幕topMargin，可不设置
    public String jumpUrl; //跳转链接，可无

    public BarrageEntity() {
    }

    public BarrageEntity(String msg, int msgType) {
        this.msg = msg;
        this.msgType = msgType;
    }

    /**
     * BarrageView.addBarrageView calls this before binding, so any marginTop the caller set is
     * overwritten.
     */
    public void setRandomTop() {
        marginTop = RandomUtils.randomInt(BarrageConfig.minTop, BarrageConfig.maxTop);
    }
}
