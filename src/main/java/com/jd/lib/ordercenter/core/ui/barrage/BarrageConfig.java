/*
 * Eager singleton holding barrage input and image settings, plus static pixel bounds for barrage
 * row tops computed when the class loads.
 */
package com.jd.lib.ordercenter.core.ui.barrage;

import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 弹幕的配置：弹幕行的上边距范围（像素，三行，每行 23dp），输入框提示与最大字数，空态图与发送按钮图地址（空为本地图）
 */
public class BarrageConfig {

    public static int minTop = DPIUtil.dip2px(8);
    /**
     * An 8 dp offset plus three 23 dp rows: 8 + 69 = 77 dp, converted to pixels.
     */
    public static int maxTop = DPIUtil.dip2px(8 + 23 * 3);

    private static final BarrageConfig INSTANCE = new BarrageConfig();

    private String inputHint = "";
    /**
     * No setter exists, so these defaults are what every getter returns.
     */
    private int maxInputLength = 30;
    private String emptyImageUrl = "";
    private String sendButtonUrl = "";

    private BarrageConfig() {
    }

    public static BarrageConfig getInstance() {
        return INSTANCE;
    }

    public String getInputHint() {
        return inputHint;
    }

    public int getMaxInputLength() {
        return maxInputLength;
    }

    public String getEmptyImageUrl() {
        return emptyImageUrl;
    }

    public String getSendButtonUrl() {
        return sendButtonUrl;
    }
}
