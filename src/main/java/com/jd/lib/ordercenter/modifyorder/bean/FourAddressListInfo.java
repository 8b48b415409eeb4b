/*
 * Response with a business code, a business message and the fourth-level OrderModifyArea list.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;

import java.util.List;

/**
 * 四级地址列表
 */
public class FourAddressListInfo {
    public String businessCode;
    public String businessMsg;
    public List<OrderModifyArea> areaList;
}
