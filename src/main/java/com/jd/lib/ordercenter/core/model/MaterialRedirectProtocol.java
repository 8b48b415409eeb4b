/*
 * Serializable pair of a URL and the type used to open it.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;

public class MaterialRedirectProtocol implements Serializable {
    /**
     * 协议打开类型
     */
    public String type;
    public String url;
}
