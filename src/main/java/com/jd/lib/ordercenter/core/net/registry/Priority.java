/*
 * Has a single value, so every request carries the same priority.
 */
package com.jd.lib.ordercenter.core.net.registry;

/**
 * Send priority of a request; DEFAULT goes through the activity's HttpGroup like RequestMode.DEFAULT.
 */
public enum Priority {
    DEFAULT
}
