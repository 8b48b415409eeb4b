/*
 * Holds one purchased item as parsed data: seller, SKU ids, prices and amounts kept as strings,
 * quantity, category levels, weight, service fees and image URL. Fields start at -1 or an empty
 * string, marking values never supplied; the five service-fee strings have no initializer and stay
 * null instead.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.platformentity;

public class PurchaseOrderWareInfo {
    /**
     * Marks unset numeric fields; the long and float fields below take it widened, as -1L and
     * -1.0f.
     */
    private final int INVALID_DEFAULT_INT_VALUE = -1;
    /**
     * Marks unset text fields, so they read as empty rather than null.
     */
    private final String INVALID_DEFAULT_STRING_VALUE = "";


    /**
     * Seller name and code are text, while sellerVenderId further down is a long starting at -1.
     */
    public String sellerVenderShopName = INVALID_DEFAULT_STRING_VALUE;
    public String sellerVenderCode = INVALID_DEFAULT_STRING_VALUE;
    public int sellerVenderType = INVALID_DEFAULT_INT_VALUE;
    public int uuid = INVALID_DEFAULT_INT_VALUE;


    /**
     * 计量单位
     * 必填
     */
    public String saleUnit = INVALID_DEFAULT_STRING_VALUE;

    public int shipmentUuid = INVALID_DEFAULT_INT_VALUE;
    public int b2bSkuId = INVALID_DEFAULT_INT_VALUE;

    /**
     * 实际销售金额
     * 必填
     */
    public String salesAmountErp = INVALID_DEFAULT_STRING_VALUE;

    public String skuName = INVALID_DEFAULT_STRING_VALUE;

    /**
     * 市场价
     * 必填
     */
    public String originalAmountErp = INVALID_DEFAULT_STRING_VALUE;

    public String industryId = INVALID_DEFAULT_STRING_VALUE;
    public int industryType = INVALID_DEFAULT_INT_VALUE;

    /**
     * 商品单价
     * 必填
     */
    public String salesAmount = INVALID_DEFAULT_STRING_VALUE;

    public int promotionSubSkuNum = INVALID_DEFAULT_INT_VALUE;
    /**
     * Timestamps are numbers here, whereas PurchaseOrderStatusExt keeps its created and modified
     * as strings.
     */
    public long modified = INVALID_DEFAULT_INT_VALUE;
    public long created = INVALID_DEFAULT_INT_VALUE;

    /**
     * 商品编号, 必填
     */
    public long skuId = INVALID_DEFAULT_INT_VALUE;

    /**
     * 商家编码, 必填,  类型: long
     */
    public long sellerVenderId = INVALID_DEFAULT_INT_VALUE;

    /**
     * 服务中分类--服务品类
     * 类型: int
     * 必填
     */
    public int categoryLevel1 = INVALID_DEFAULT_INT_VALUE;

    /**
     * 商品库存类型；1-京东仓库；33-预售商品商家支持阶梯价格模式（类型：int）
     * 必填
     */
    public int stockType = INVALID_DEFAULT_INT_VALUE;

    /**
     * 服务大分类, 类型: int
     * 必填
     */
    public int categoryLevel3 = INVALID_DEFAULT_INT_VALUE;

    public int dbVersion = INVALID_DEFAULT_INT_VALUE;

    /**
     * 服务分类 类型: int
     * 必填
     */
    public int categoryLevel2 = INVALID_DEFAULT_INT_VALUE;

    /**
     * 批发需要重量字段 --商品重量, 类型: float
     * 必填
     */
    public float weight = INVALID_DEFAULT_INT_VALUE;

    /**
     * 批发需要重量字段 --结算单位重量
     * 必填
     */
    public String jieSuanZhongLiang = INVALID_DEFAULT_STRING_VALUE;

    public int skuType = INVALID_DEFAULT_INT_VALUE;
    public int suitUuid = INVALID_DEFAULT_INT_VALUE;
    public int parentUuid = INVALID_DEFAULT_INT_VALUE;
    public String extFreight = INVALID_DEFAULT_STRING_VALUE;
    public int splitLeftNum = INVALID_DEFAULT_INT_VALUE;
    /**
     * taxRate is an int, unlike the price fields, which are strings.
     */
    public int taxRate = INVALID_DEFAULT_INT_VALUE;

    /**
     * 商品数量, 必填
     */
    public int totalNum = INVALID_DEFAULT_INT_VALUE;

    public int brandId = INVALID_DEFAULT_INT_VALUE;

    /**
     * 原价
     * 必填
     */
    public String originalAmount = INVALID_DEFAULT_STRING_VALUE;

    /**
     * 商品状态, 必填 , 类型: int
     */
    public int status = INVALID_DEFAULT_INT_VALUE;

    /**
     * 京东商品编号, 必填, 类型: String
     */
    public String thirdSkuId = INVALID_DEFAULT_STRING_VALUE;

    public String storeProperty = INVALID_DEFAULT_STRING_VALUE;

    /**
     * These have no default, unlike the other strings, so they read null when absent.
     */
    public String serviceFee;          //日常服务费
    public String serviceFeeRule;           //服务费计算规则
    public String totalServiceFee;     //总服务费= 日常服务费+增值服务费
    public String feeTypeDesc;         //增值服务费描述
    public String feeTypeId;       //增值服务费类型
    public String imgUrl = INVALID_DEFAULT_STRING_VALUE;       //url
    /**
     * 商品原单价类型, 非必填, 类型: int
     */
    public int priceType = INVALID_DEFAULT_INT_VALUE;
}
