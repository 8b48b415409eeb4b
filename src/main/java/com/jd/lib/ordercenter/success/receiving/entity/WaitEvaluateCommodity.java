/*
 * Holds one purchased item that may still await a review: its review state and the strings shown
 * for it. The state setter reduces any input to one of the two constants, and every string getter
 * returns "" in place of null or empty, so readers get a non-null string.
 */
package com.jd.lib.ordercenter.success.receiving.entity;

import android.text.TextUtils;

public class WaitEvaluateCommodity {
    // 已评价
    public static final byte ALREADY_EVALUATE = 1;
    // 未评价
    public static final byte NOT_EVALUATE = 2;

    /**
     * 评价状态，1：已评价，2：未评价
     */
    private byte evaluationState;
    /**
     * 商品id
     */
    private String wareId;

    /**
     * 商品名称
     */
    private String wname;

    /**
     * 商品图片
     */
    private String images;
    /**
     * 每条待评价商品描述
     */
    private String eachMsg;
    /**
     * 待评价按钮文案
     */
    private String evaluationButton;

    /**
     * Until the setter is called this returns the field default 0, which matches neither constant.
     */
    public byte getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(byte evaluationState) {
        // Only 1 is kept; every other value, such as 0 or 3, is stored as NOT_EVALUATE.
        if (ALREADY_EVALUATE == evaluationState) {
            this.evaluationState = evaluationState;
        } else {
            this.evaluationState = NOT_EVALUATE;
        }
    }


    public String getWareId() {
        // A null or empty id comes back as "", and the same pattern is used by the getters below.
        if (!TextUtils.isEmpty(wareId)) {
            return wareId;
        }
        return "";
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getWname() {
        if (!TextUtils.isEmpty(wname)) {
            return wname;
        }
        return "";
    }

    public void setWname(String wname) {
        this.wname = wname;
    }

    public String getImages() {
        if (!TextUtils.isEmpty(images)) {
            return images;
        }
        return "";
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getEachMsg() {
        if (!TextUtils.isEmpty(eachMsg)) {
            return eachMsg;
        }
        return "";
    }

    public void setEachMsg(String eachMsg) {
        this.eachMsg = eachMsg;
    }

    public String getEvaluationButton() {
        if (!TextUtils.isEmpty(evaluationButton)) {
            return evaluationButton;
        }
        return "";
    }

    public void setEvaluationButton(String evaluationButton) {
        this.evaluationButton = evaluationButton;
    }
}
