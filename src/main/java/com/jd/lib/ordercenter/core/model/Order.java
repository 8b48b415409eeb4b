/*
 * Order turns one order object from the order-list response into a list-row model.
 * getOrderFromJsonObject copies scalar keys with opt* defaults and builds nested parts through
 * StaffInfo, WareInfo.getWareListFromJsonArray, YushouOrderModel.fromJson, VirtualOrderInfo.parse
 * and JDJSON. getOrderListFromJsonArray maps a whole array through it in index order. The fields
 * in the list-response block are never written by the parser and keep their defaults unless
 * assigned directly. The getters add display fallbacks, and getWareInfoList chooses among three
 * possible ware lists.
 */
package com.jd.lib.ordercenter.core.model;

import com.jd.framework.json.JDJSON;
import com.weltetia.common.entity.VirtualOrderInfo;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;


/**
 * 将网络请求返回的订单数据转化为在订单列表展示的POJO
 */
public class Order implements Serializable, MultiItemEntity {

  public String orderId = "";                        //订单ID
  public String orderStatus = "";                    //订单状态（文字描述）
  public String orderStatusShow = "";                    //订单状态展示文案
  /**
   * -1 means no status id; the parser also falls back to -1 when the key is absent.
   */
  public int orderStatusId = -1;

  public String dataSubmit = "";                    //下单时间
  public String shouldPayTip = "";                    //待支付提示
  public String price = "";                    //订单实际支付金额
  public String listPrice = "";                    //订单标价金额
  public String detailPrice = "";
  /**
   * Unlike most neighbouring strings, paymentType has no initializer and starts null.
   */
  public String paymentType;//支付类型

  public int orderType = 0; // 订单类型
  public boolean canGoToShop = false; // 是否可进店
  public String shopName = "";    //  店铺名称
  public String message = ""; //消息提示
  public String messageTime = ""; //消息时间

  /**
   * Boxed so it can be null; getVenderId turns null into -1.
   */
  public Long venderId = -1L;
  public String shopId = "";

  public Long buyAgain = 0L;
  public int newBuyAgain = 0; // 是否显示再次购买按钮
  /**
   * Filled from the JSON key newBuyAgainUrl, while the separate field newBuyAgainUrl is never set
   * by the parser.
   */
  public String newBuyAgainMUrl;
  public String newBuyAgainSku;

  public YushouOrderModel yushouOrder = null;
  /**
   * Set through setSubOrder from the boolean key subOrder.
   */
  public boolean  subOrder;

  public boolean isSubOrder() {
    return subOrder;
  }

  public void setSubOrder(boolean subOrder) {
    this.subOrder = subOrder;
  }

  public YushouOrderModel getYushouOrder() {
    return yushouOrder;
  }

  public void setYushouOrder(YushouOrderModel yushouOrder) {
    this.yushouOrder = yushouOrder;
  }

  public String sendPay = "";
  /**
   * 是否展示删除按钮
   */
  public boolean showDelButton = false;

  /**
   * A null or empty id yields a single space, never an empty string. getOrderPrice below yields ""
   * instead.
   */
  public String getOrderId() {
    return (orderId != null && orderId.length() > 0)? orderId :  String.valueOf(" ");
  }

  public String getOrderStatus() {
    // orderStatus must be non-null, because length() is called with no null check; an empty status
    // gives a single space.
    return (orderStatus.length() > 0)? orderStatus: String.valueOf(" ");
  }


  public String getOrderPrice() {
    // Null or empty gives "", unlike the single-space fallback of the neighbouring getters.
    return (price != null && price.length() > 0)? price: String.valueOf("" );
  }

  public String getOrderSubtime() {
    // Same rule as getOrderStatus: dataSubmit must be non-null, and empty gives " ".
    return (dataSubmit.length() > 0)? dataSubmit: String.valueOf(" ");
  }

  /**
   * Filled from the JSON key checkCode, while the checkCode field further down stays unset by the
   * parser.
   */
  public String orderCheckCode;

  /**
   * Not read by the parser; only internationalType is.
   */
  public int internationalOrder;

  public int internationalType = 0; //国际订单类型

  public boolean isVirtualOrder = false; //是否为虚拟订单

  public String virtualOrderPayPlan;

  public VirtualOrderInfo virtualOrderInfo = null;

  //支付方式编码
  public String payTypeCode;

  public int wareCount; // 商品总数

  public String wareCountMessage;

  /**
   * Parsed from the buttons array, while the separate buttons field is not.
   */
  public List<OrderOptButton> orderOptButtons;
  public String viewInvitationUrl;

  public boolean afterSaleShowSwitch; //是否展示售后按钮

  public String afterSaleText; //售后按钮名称

  public String checkStockTip;//验库存文案
  public RedirectProtocol newRedirectProtocol;//列表点击唤端
  public RedirectProtocol afterSaleRedirect;

  /**
   * Used by getWareInfoList only as the last fallback.
   */
  public ArrayList<WareInfo> wareInfoArrayList = null;
  public StaffInfo staffInfo;
  /**
   * Filled from the JSON key mark, while the mark field itself stays unset.
   */
  public String markUrl;
  public int funcId;


  // ---- fields of the list response (read directly by the list, detail and parser code) ----
  public List<OrderButtonEntity> buttons;
  /**
   * First choice in getWareInfoList; the parser never fills it.
   */
  public ArrayList<WareInfo> wareInfoList;
  public String paySourceId;
  public PriceInfo priceInfo;
  public OperateGuideFloor operateGuideFloor;
  public GroupPurchaseFloor groupPurchaseFloor;
  public OrderExtInfoDTO orderExtInfoDTO;
  public OrderMsg orderMsg;
  /**
   * Starts at -1 rather than 0; nothing in this class changes it.
   */
  public int cancelAuditTrackFlag = -1;
  public String shopUrl;
  public String shopUrlType;
  public String shopIcon;
  public String mark;
  public String configMark;
  public String couponResult;
  public String businessType;
  public String checkCode;
  public String dataSubmitMonth;
  public String wareCountMessageNew;
  public String shouldPayTipNew;
  public String newBuyAgainUrl;
  public String isDeleted;
  public String shareType;
  public String enc;
  public long orderConfigSubtime;
  public boolean intervalPrice;
  public boolean isShowFooter;
  public boolean productListHasExpand;
  public boolean hasExpo;
  /** 列表条目类型（MultiItemEntity） */
  public int itemType = 1;

  /**
   * Always 1 unless itemType is assigned after construction.
   */
  @Override
  public int getItemType() {
    return itemType;
  }

  public int getOrderStatusId() {
    return orderStatusId;
  }

  public int getOrderType() {
    return orderType;
  }

  public StaffInfo getStaffInfo() {
    return staffInfo;
  }

  /** wareInfoList of the order, else orderMsg.wareInfoList, else the list parsed by getOrderFromJsonObject */
  public ArrayList<WareInfo> getWareInfoList() {
    // For an order built only by getOrderFromJsonObject, wareInfoList and the orderMsg field are
    // both null, so this falls through to wareInfoArrayList.
    if (wareInfoList != null) {
      return wareInfoList;
    }
    if (orderMsg != null && orderMsg.wareInfoList != null) {
      return orderMsg.wareInfoList;
    }
    return wareInfoArrayList;
  }

  public String getSendPay() {
    return sendPay;
  }

  public long getVenderId() {
    return venderId == null ? -1L : venderId;
  }

  public boolean isCanGoToShop() {
    return canGoToShop;
  }

  public String getShopUrl() {
    return shopUrl;
  }

  public String getShopUrlType() {
    return shopUrlType;
  }

  public String getShopName() {
    return shopName;
  }

  public String getShopIcon() {
    return shopIcon;
  }

  public String getShopId() {
    return shopId;
  }

  public String getShouldPayTip() {
    return shouldPayTip;
  }

  public String getToCourierUrl() {
    // StaffInfo(JSONObjectProxy) never fills toCourierUrl, so for parsed orders this is null
    // unless it is set later.
    return staffInfo == null ? null : staffInfo.toCourierUrl;
  }

  public String getShareCourierUrl() {
    return staffInfo == null ? null : staffInfo.shareCourierUrl;
  }

  public VirtualOrderInfo getVirtualOrderInfo() {
    return virtualOrderInfo;
  }

  public long getOrderConfigSubtime() {
    return orderConfigSubtime;
  }

  public boolean isShowDelButton() {
    return showDelButton;
  }

  public String getOrderStatusName() {
    // TextUtils.isEmpty treats null as empty. For example, orderStatusShow "" and orderStatus "A"
    // give "A".
    return !TextUtils.isEmpty(orderStatusShow) ? orderStatusShow : orderStatus;
  }

  public String getWareCountMessage() {
    return wareCountMessage;
  }

  public int getWareCount() {
    return wareCount;
  }

  /** 价格信息 */
  public static class PriceInfo implements Serializable {
    /**
     * Not touched by getOrderFromJsonObject; stays null unless assigned directly.
     */
    public String price;
    public String unit;
    public String message;
    public List<WarePrice> priceInfoItemDTOList;
  }

  /** 订单扩展信息 */
  public static class OrderExtInfoDTO implements Serializable {
    public int newBuyAgain;
  }

  /** 订单商品信息 */
  public static class OrderMsg implements Serializable {
    public ArrayList<WareInfo> wareInfoList;

    public ArrayList<WareInfo> getWareInfoList() {
      return wareInfoList;
    }
  }

  /**
   * Returns null for null input. Otherwise every key is read with an opt* call, so absent keys
   * fall back to defaults rather than throwing.
   */
  public static Order getOrderFromJsonObject(JSONObjectProxy orderFromJd){
    if(orderFromJd == null){
      return null;
    }
    Order order = new Order();
    order.orderId = orderFromJd.optString("orderId");                                              //订单ID
    order.orderCheckCode = orderFromJd.optString("checkCode");
    order.orderStatus = orderFromJd.optString("orderStatus");                                      //订单状态（文字描述）

    order.shouldPayTip = orderFromJd.optString("shouldPayTip");                                              //待支付提示
    order.price = orderFromJd.optString("price");
    order.listPrice = orderFromJd.optString("listPrice");
    order.detailPrice = orderFromJd.optString("detailPrice");
    order.dataSubmit = orderFromJd.optString("dataSubmit");                                            //下单时间
    order.paymentType = orderFromJd.optString("paymentType");
    order.setSubOrder(orderFromJd.optBoolean("subOrder"));
    // The long default -1 is autoboxed into the Long field.
    order.venderId = orderFromJd.optLong("venderId", -1);
    order.shopId = orderFromJd.optString("shopId");
    order.orderStatusShow = orderFromJd.optString("orderStatusShow");
    order.canGoToShop = orderFromJd.optBoolean("canGoToShop");
    order.shopName = orderFromJd.optString("shopName");
    order.message = orderFromJd.optString("message");
    order.messageTime = orderFromJd.optString("messageTime");
    order.virtualOrderPayPlan = orderFromJd.optString("virtualOrderPayPlan");

    // When the key is absent, this stores -1, not the field's initial 0.
    order.buyAgain = orderFromJd.optLong("buyAgain", -1);
    // The default 0 matches the field's initial value, so an absent key leaves the button hidden.
    order.newBuyAgain = orderFromJd.optInt("newBuyAgain", 0);
    order.newBuyAgainMUrl = orderFromJd.optString("newBuyAgainUrl");
    order.newBuyAgainSku = orderFromJd.optString("newBuyAgainSku");
    // wareInfoArrayList stays null unless orderMsg holds a non-empty wareInfoList, so readers must
    // null-check it.
    JSONObjectProxy orderMsg = orderFromJd.getJSONObjectOrNull("orderMsg");
    // The local orderMsg shadows the field of the same name, so Order.orderMsg is never set here.
    if (orderMsg != null) {
      JSONArrayPoxy wareInfoArray = orderMsg.getJSONArrayOrNull("wareInfoList");
      // An empty array is skipped, which leaves null rather than an empty list.
      if (wareInfoArray != null && wareInfoArray.length() > 0) {
        order.wareInfoArrayList = WareInfo.getWareListFromJsonArray(wareInfoArray);
      }
    }
    JSONObjectProxy staffInfoJson = orderFromJd.getJSONObjectOrNull("staffInfo");
    if (staffInfoJson != null) {
      // Only staffNo, staffPhoto, picBigUrl and staffName are copied from the nested object.
      order.staffInfo = new StaffInfo(staffInfoJson);
    }
    // Parsed from the whole order object, not from a nested key.
    order.yushouOrder = YushouOrderModel.fromJson(orderFromJd);
    order.viewInvitationUrl = orderFromJd.optString("viewInvitationUrl");
    order.showDelButton = orderFromJd.optBoolean("showDelButton",false);
    order.orderType = orderFromJd.optInt("orderType", 0);
    order.sendPay = orderFromJd.optString("sendPay");
    order.internationalType = orderFromJd.optInt("internationalType", 0);
    // Must run before the virtualOrderInfo step, which tests this field.
    order.isVirtualOrder = orderFromJd.optBoolean("isVirtualOrder", false);
    // An absent payTypeCode becomes "0" rather than empty.
    order.payTypeCode = orderFromJd.optString("payTypeCode","0");
    order.wareCount = orderFromJd.optInt("wareCount");
    order.wareCountMessage = orderFromJd.optString("wareCountMessage");
    // virtualOrderInfo is parsed only for virtual orders. Otherwise it stays null.
    if(order.isVirtualOrder){
      // Passes the key's string form, with "" as the fallback, to VirtualOrderInfo.parse.
      order.virtualOrderInfo = VirtualOrderInfo.parse(orderFromJd.optString("virtualOrderInfo", ""));
    }
    // If optJSONArray yields null, String.valueOf hands the text "null" to the parser rather than
    // a null reference.
    order.orderOptButtons = JDJSON.parseArray(String.valueOf(orderFromJd.optJSONArray("buttons")), OrderOptButton.class);
    // Read after the button step, so its -1 fallback is unaffected by how the buttons are parsed.
    order.orderStatusId = orderFromJd.optInt("orderStatusId", -1);
    // Reads the nested object as text and reparses it with JDJSON into a RedirectProtocol.
    order.newRedirectProtocol = JDJSON.parseObject(String.valueOf(orderFromJd.optString("newRedirectProtocol")), RedirectProtocol.class);
    order.markUrl = orderFromJd.optString("mark");
    order.checkStockTip = orderFromJd.optString("checkStockTip");
    order.afterSaleShowSwitch = orderFromJd.optBoolean("afterSaleShowSwitch");
    order.afterSaleText = orderFromJd.optString("afterSaleText");
    // Same text-then-reparse route as newRedirectProtocol.
    order.afterSaleRedirect = JDJSON.parseObject(String.valueOf(orderFromJd.optString("afterSaleRedirect")), RedirectProtocol.class);
    order.funcId = orderFromJd.optInt("funcId");
    return order;
  }

  /**
   * Never returns null: null input gives an empty list. A JSONException ends the loop but keeps
   * the orders already parsed. Entries are added without a null check, unlike
   * WareInfo.getWareListFromJsonArray.
   */
  public static ArrayList<Order> getOrderListFromJsonArray(JSONArrayPoxy orderListFromJdArray) {
    // Order positions match array indices up to the first failure.
    ArrayList<Order> orderListForose = new ArrayList<Order>();
    if (orderListFromJdArray != null) {
      try {
        for (int i = 0 ; i < orderListFromJdArray.length() ; i++) {
          orderListForose.add(Order.getOrderFromJsonObject(orderListFromJdArray.getJSONObject(i)));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Returned even when it is empty or only partly filled.
    return orderListForose;
  }
}
