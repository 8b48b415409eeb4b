package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

/**
 * Price floor data. The amount and fee strings start empty, while feeTypeDesc, feeTypeId and
 * wareInfoList start as null, so readers must handle both.
 */
public class PurchaseOrderPriceFloorData {
    /**
     * 总额, 非必填, 可为空
     */
    public String originalAmount = "";
    /**
     * 日常服务费, 非必填, 可为空
     */
    public String serviceFee = "";
    /**
     * 服务费计算规则, 非必填, 可为空
     */
    public String serviceFeeRule = "";
    /**
     * 总服务费= 日常服务费+增值服务费, 非必填, 可为空
     */
    public String totalServiceFee = "";
    /**
     * 增值服务费描述, 非必填, 可为空
     */
    public String feeTypeDesc;
    /**
     * 增值服务费类型, 非必填, 可为空
     */
    public String feeTypeId;
    /**
     * 商品列表, 非必填, 可为空
     */
    public List<WareInfo> wareInfoList;
}
