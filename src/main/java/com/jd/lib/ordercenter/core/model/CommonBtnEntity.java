/*
 * Serializable button bean whose jump target and jump type are kept as raw strings.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 通用按钮：文案、跳转地址、按钮 id
 */
public class CommonBtnEntity implements Serializable {
    public String buttonId;
    public String text;
    public String jumpUrl;
    public String jumpType;
}
