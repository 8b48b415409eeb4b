package com.jd.lib.ordercenter.core.helper;

/**
 * 文本格式化（楼层文案原样显示）
 */
public class TextFormatter {
}
