/*
 * Answer bean for the often-buy entrance, extending NetworkResult so a request can deliver it with
 * a result code. Images, icons and gradient colours come in plain and New pairs, all as strings;
 * colours are not parsed here.
 */
package com.jd.lib.ordercenter.core.model;

import com.jd.lib.ordercenter.core.entity.NetworkResult;

import java.io.Serializable;
import java.util.List;

/**
 * 常购清单入口：标题、副标题、商品图与按钮渐变色（旧版与新版两套）
 */
public class OftenBuyEntrance extends NetworkResult implements Serializable {
    public String type;
    public boolean hasPurchaseWareList;
    public String btnTitle;
    public String btnTitleColor;
    public String subTitle;
    public String subTitleColor;
    public List<String> wareImages;
    public String defaultWareImage;
    public String frontImage;
    public String frontImageNew;
    public String rightIcon;
    public String rightIconNew;
    public String btnStartColor;
    public String btnEndColor;
    public String btnStartColorNew;
    public String btnEndColorNew;
}
