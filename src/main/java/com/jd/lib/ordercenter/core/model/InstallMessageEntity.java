/*
 * Serializable pair of an installation message and its time string.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

/**
 * 安装进度的一条消息
 */
public class InstallMessageEntity implements Serializable {
    public String installationMsg;
    public String installationTime;
}
