/*
 * Plain progress data; currLen and len are ints that read 0 when absent.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

/**
 * 创意拼购进度：已拼人数与总人数
 */
public class IdeaGroup {
    public String topText;
    public String bottomText;
    public String status;
    public int currLen;
    public int len;
}
