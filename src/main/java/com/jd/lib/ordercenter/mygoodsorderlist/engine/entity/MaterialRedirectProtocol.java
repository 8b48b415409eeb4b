/*
 * Serializable redirect holder made of a redirect type and a URL.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

import java.io.Serializable;

/**
 * 跳转协议实体类
 */

public class MaterialRedirectProtocol implements Serializable {

    public String type;//跳转类型
    public String url;

}
