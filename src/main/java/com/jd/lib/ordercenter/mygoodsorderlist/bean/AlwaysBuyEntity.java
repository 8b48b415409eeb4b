/*
 * Always-buy list response: code, delete message, project and hash strings that default to empty
 * rather than null, plus the always-buy, recommended-SKU and may-buy data with a show-recommend
 * flag.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.bean;

import com.jd.lib.ordercenter.core.entity.BaseEntity;
import com.jd.lib.ordercenter.core.model.AlwaysBuy;
import com.jd.lib.ordercenter.core.model.AlwaysBuyRecommend;
import com.jd.lib.ordercenter.core.model.MayBuy;

/**
 * OrderBean 常购清单实体
 */
public class AlwaysBuyEntity extends BaseEntity {
    public String code = "";
    public String deleteMsg = "";
    public String project = "";
    public String hashUuid = "";
    public AlwaysBuy alwaysBuy;
    public boolean showRecommend;
    public AlwaysBuyRecommend recommendSkus;
    public MayBuy mayBuy;
}
