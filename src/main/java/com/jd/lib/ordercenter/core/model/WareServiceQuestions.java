/*
 * One serializable question entry; its images are kept in a concrete ArrayList of strings that
 * travels with the entry.
 */
package com.jd.lib.ordercenter.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 常见问题：点击打开图文页（type 为页面类型）
 */
public class WareServiceQuestions implements Serializable {
    public String name;
    public String pageTitle;
    public int type;
    public ArrayList<String> imgUrls;
    public String clickPoint;
    public String clickParam;
}
