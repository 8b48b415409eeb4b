/*
 * Holds the reply that opens a cancel or refund request: tip text, reasons, refund types,
 * bank-card input labels, notice flags and the wares involved. The same data can arrive in two
 * shapes, either at the top level or nested in value, so a reader must check both. Most strings
 * default to "" so they read as empty, not null, when absent.
 */
package com.jd.lib.ordercenter.myorderdetail.bean;

import com.jd.lib.ordercenter.core.entity.NetworkResult;
import com.jd.lib.ordercenter.core.model.WareInfo;

import java.util.List;

public class ApplyForRefundEntity extends NetworkResult {

    // tip
    public String tip = "";
    /**
     * Defaults to -1, so a reply without a tip id can be told apart from any real id of zero or
     * more.
     */
    public int tipId = -1;

    public boolean isDeliveryLayerShow;
    public String confirmDeliveryDesc = "";

    // 售后链接
    public String salesReturnUrl = "";

    public String tipSub = "";

    public String cancelOrderIcon = "";

    public String cancelOrderInfoUrl = "";

    // 是否需要加密
    public String isRiskInfoEncrypt = "0";

    public String mayCancelFailTip = "";

    //姓名长度限制
    public String nameReLenLimit = "";

    //手机号码长度限制
    public String phoneReLenLimit = "";

    /**
     * The lists have no default and no getter that creates them, so they stay null when absent and
     * callers must check for that.
     */
    public List<WareInfo> wareInfoList;

    public List<RefundReasonBean> refundReasonList;

    // 退款原因列表标题
    public String title;

    // 退款方式
    public List<RefundTypeVo> refundTypeList;
    /**
     * Unlike the strings above, this and the fields below have no default and may be null.
     */
    public String refundTypeText;

    // 退到银行卡时各输入项的名称
    public String bankCardNoText;
    public String bankNameText;
    public String bankAcountNameText;

    // 是否请求公告，以及公告参数
    public boolean isReqNotice;
    public String notificationMap;

    // 提交取消时原样带回
    public String flag;

    // 列表页取消（action 请求）的返回放在 value 里
    public Value value;

    /**
     * Mirrors the top-level title, tip, tipId and ware list, but its reasons come under
     * cancelReasonItemDTOList instead of refundReasonList.
     */
    public static class Value {
        public String title;
        public String tip;
        public int tipId = -1;
        public List<RefundReasonBean> cancelReasonItemDTOList;
        public List<WareInfo> wareInfoList;
    }

}
