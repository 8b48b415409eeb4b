/*
 * Serializable bundle of an Address, its free-text detail address, and the lists of third- and
 * fourth-level OrderModifyArea choices.
 */
package com.jd.lib.ordercenter.modifyorder.bean;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;

import java.io.Serializable;
import java.util.List;

/**
 * 地址信息：地址、详细地址与三、四级地址列表
 */
public class AddressInfo implements Serializable {
    public Address address;
    public String detailAddress;
    public List<OrderModifyArea> thirdAddressList;
    public List<OrderModifyArea> fourthAddressList;
}
