/*
 * Holds a click target as three plain serializable strings, with no logic or checks of its own.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 点击跳转协议：type 为 "M"（H5）、"Native" 或 "openApp"，url 为地址，param 为原生页参数
 */
public class RedirectProtocol implements Serializable {
    public String type;
    public String url;
    public String param;
}
