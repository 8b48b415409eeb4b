/*
 * Holds the many text, link and nested-object values the order detail screen reads per floor, as
 * public fields with no logic of their own. The only behaviour is in the list accessors. Each one
 * replaces a null list field with a new empty list and returns that same instance, and
 * getServiceList also prunes incomplete entries. Code that reads the list fields directly instead
 * of through the getters can still see null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.datamodel;

import android.text.TextUtils;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.AmountItemFloor;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.PreSalePriceFloor;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackMap;
import com.weltetia.common.entity.ShareInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Flat holder of per-floor display fields; the list getters below create their backing list on
 * first call, so they never return null.
 */
public class FloorListInfo {
    public String repairTitle;
    public String if_p1; // 弹出说明链接
    public String if_p3; // 第三方信息合并 >的显示
    public String if_p4; // 第三方信息开关
    public String if_p7; // 标签来源
    public String oif_p1; // 订单信息上链接
    public String oif_p3; // 【订单已锁定会员价】
    public String oif_p4; // 【商品优惠明细】
    public String pf_p1; // 右上角订单状态
    public String pf_p3; // 订单号——复制
    public String pf_p4; // 订单下单时间
    public String lswf_p1; // 二维码微信链接
    public String lswf_p3;
    public String esf_p1; // 顾客支付宝交易号：
    public String sif_p1; // 官方保险
    public String sif_p2Url; // 官方保险
    public int sif_p2OpType;
    public String sif_p3; // 充电易享包
    public String sif_p4; // 京保贝……
    public String sif_p4JumpUrl; // 京保贝……链接
    public int sif_p4OpType;
    public String sif_p5; // 官方保险 审核 拒绝
    public String inf_p1; // 保险
    public String rwf_p1; // 商品编号：
    public String rwf_p4; // 商品编码
    public String df_p1; // 收货人姓名……电话
    public String df_p3; // 地址文本
    public String df_p3Url; // 地址文本链接
    public String df_p4; // 地址详细信息
    public String df_p4_tips; // 地址详细信息tips
    /**
     * Read through getServiceList, which prunes this same list in place, so after the first getter
     * call direct reads also see only complete items.
     */
    public ArrayList<ServicePoint> serviceList;  //工厂认证等信息
    public String fvp_p1; // 搭配购(文案)
    public String fvp_p2; // 搭配购(id)
    public String cf_p1; // 服务类型
    public String fif_p1; // 商家发票类型
    public QuestionAnswerData questionAnswer; //AI客服问题回复信息
    public GiftCardData giftInfo;
    public GroupPurchaseData groupPurchase;
    public IdeaPurchase ideaPurchase; // 创意拼购
    public IdeaGroup ideaGroup;
    public FoldFloorContract contract; // 折叠楼层的订单信息
    public String flScTip; // 展开文案
    public String flEcTip; // 收起文案
    public TrackMap orderTrack; // 地图轨迹
    public String csf_p1; // CustomizedService
//    跨品类A/B 测试字段
    public String crossCategoryAB;
    public String lf_p1;   // 大家电服务

    public String fvpVideoId;
    public String fvpPlayUrl;
    public boolean fvpIsShare;
    public ShareInfo fvpShareInfo;
    public String addCartTitle;     // 加购口导文案
    public String addCartUrl;       // 加购口导跳转链接

    // 工单字段
    public String osf_p3; //运费险ICON
    public String osf_p5; //运费险未触发
    public String osf_p7; // 服务单信息协议
    public String osf_p7Url; //服务单信息协议链接
    public String osf_p8; //子单提示
    public String osf_p10;
    public String osf_p11;//运费险
    public String bmf_p1;
    public String bmf_p2;
    public String wpf_p2; // 订单实付
    public AmountItemFloor wpf_titlePrice; // 订单实付title和价格
    public ArrayList<AmountItemFloor> wpf_p1List;


    /**
     * A getter call turns a null here into an empty list that stays on this object, so later
     * direct reads no longer see null.
     */
    public ArrayList<PreSellBar> preSellBarList;
    public ArrayList<PreSalePriceFloor> preSellPriceList;
    public PromotionGameMap  promotionGameMap;

    /**
     * Returns the live field, not a copy, so items added by callers stay on this object.
     */
    public ArrayList<PreSellBar> getPreSellBarList() {
        // The new list is stored back in the field, so later getter calls and direct field reads
        // share this one instance.
        if (preSellBarList == null){
            preSellBarList = new ArrayList<>();
        }
        return preSellBarList;
    }
    /**
     * Uses the same lazy creation as getPreSellBarList and returns the stored list itself, empty
     * but never null.
     */
    public ArrayList<PreSalePriceFloor> getPreSellPriceList(){
        if (preSellPriceList == null){
            preSellPriceList = new ArrayList<>();
        }
        return preSellPriceList;
    }

    /**
     * Backs wpf_p1List; a call before the field is set leaves an empty list in place of null.
     */
    public ArrayList<AmountItemFloor> getAmountFloorList() {
        if (wpf_p1List == null) {
            wpf_p1List = new ArrayList<>();
        }
        return wpf_p1List;
    }

    /**
     * Backing list for getInvoiceFloorList; it is set as a whole from the data and may stay null
     * until that getter runs.
     */
    public ArrayList<String> invoiceFloor_point5List;
    public String invoiceFloor_point6;
    public String invoiceFloor_point6Text;

    /**
     * Creates and keeps an empty list when the field is null, so callers can iterate or add
     * without a null check; anything added lands in invoiceFloor_point5List itself.
     */
    public ArrayList<String> getInvoiceFloorList() {
        if (invoiceFloor_point5List == null) {
            invoiceFloor_point5List = new ArrayList<>();
        }
        return invoiceFloor_point5List;
    }

    /**
     * This also filters the stored list in place, so every call removes entries for good, and the
     * field keeps only the kept items.
     */
    public ArrayList<ServicePoint> getServiceList() {
        if (serviceList == null){
            serviceList = new ArrayList<>();
        }

        // 去掉没有跳转链接或标题的服务项
        Iterator<ServicePoint> iterator = serviceList.iterator();
        while (iterator.hasNext()) {
            ServicePoint tempItem = iterator.next();

            // An item is dropped when either field is null or empty; a null element in the list
            // would throw here.
            if (TextUtils.isEmpty(tempItem.jumpUrl) || TextUtils.isEmpty(tempItem.title)) {
                iterator.remove();
            }
        }
        // Example: items with (jumpUrl, title) of (a link, a title), (empty, a title) and (a link,
        // null) leave one item, and a second call finds nothing more to drop.
        return serviceList;
    }
}
