/*
 * Holds the confirm-receipt page response on top of NetworkResult: an icon, the maximum bean count
 * and its message as strings, the items awaiting review, and a review state. The state setter
 * reduces any input to 1 or 2, the same values as WaitEvaluateCommodity's constants. Unlike that
 * class, these getters return fields as stored, which may be null.
 */
package com.jd.lib.ordercenter.success.receiving.interactor;

import com.jd.lib.ordercenter.success.receiving.entity.WaitEvaluateCommodity;

import java.util.List;

public class ConfirmReceiptPageResult extends com.jd.lib.ordercenter.core.entity.NetworkResult {

    /**
     * 京豆icon
     */
    private String icon;
    /**
     * 最大京豆数
     */
    private String maxJingDou;
    /**
     * 京豆描述
     */
    private String JingDouMsg;
    /**
     * 商品列表
     */
    private List<WaitEvaluateCommodity> waitEvaluateCommodity;
    /**
     * 评价状态，1：已评价，2：未评价
     */
    private byte evaluationState;

    public byte getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(byte evaluationState) {
        // Only 1 is kept; any other byte, including 0, becomes 2.
        if (1 == evaluationState) {
            this.evaluationState = evaluationState;
        } else {
            this.evaluationState = 2;
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMaxJingDou() {
        return maxJingDou;
    }

    public void setMaxJingDou(String maxJingDou) {
        this.maxJingDou = maxJingDou;
    }

    public String getJingDouMsg() {
        return JingDouMsg;
    }

    /**
     * Writes the capitalized field JingDouMsg; the parameter differs only in case.
     */
    public void setJingDouMsg(String jingDouMsg) {
        JingDouMsg = jingDouMsg;
    }

    public List<WaitEvaluateCommodity> getWaitEvaluateCommodity() {
        return waitEvaluateCommodity;
    }

    /**
     * Sets the same list that getWaitEvaluateCommodity returns, and stores it as given.
     */
    public void setDisplayList(List<WaitEvaluateCommodity> waitEvaluateCommodity) {
        this.waitEvaluateCommodity = waitEvaluateCommodity;
    }
}
