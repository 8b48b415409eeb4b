/*
 * Dynamic floor built from an mId, with its ids set to the three keys fwb_p1 to fwb_p3.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 服务动态楼层
 */
public class JdServiceTemplate extends BaseDynamicTemplate {

    public JdServiceTemplate(String mId) {
        super(mId);
        this.ids = new String[]{"fwb_p1", "fwb_p2", "fwb_p3"};
    }
}
