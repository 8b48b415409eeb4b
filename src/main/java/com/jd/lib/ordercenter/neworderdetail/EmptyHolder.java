/*
 * Declares an empty final class with no members and no behavior.
 */
package com.jd.lib.ordercenter.neworderdetail;

public final class EmptyHolder {
}
