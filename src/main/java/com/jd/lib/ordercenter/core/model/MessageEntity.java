/*
 * Adds a message text and its time string to InstallMessageEntity.
 */
package com.jd.lib.ordercenter.core.model;

public class MessageEntity extends InstallMessageEntity {
    public String message;
    public String time;
}
