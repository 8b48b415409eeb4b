/*
 * Holds one purchased item of an order and converts it to and from other forms.
 * getWareListFromJsonArray walks a JSON array and builds each WareInfo through
 * getOrderFromJsonObject. That method copies known keys and routes the name through setName, which
 * inserts spaces. getProductList and wareInfoToProduct then map wares onto the shared Product
 * entity, choosing num or buyCount by order type. Many public fields, such as enc, cid,
 * serviceModel and wareButtons, are not filled by the parsing here.
 */
package com.jd.lib.ordercenter.core.model;

import com.jd.framework.json.JDJSON;
import com.weltetia.common.entity.Product;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class WareInfo extends BaseWareInfo implements Serializable {
  public Long wareId = 0L;                                         //商品ID
  public String wname = "";                                    //商品名称
  public String imageUrl = "";                                 //商品图片地址
  public int buyCount = 0;//购买数量
  public int num = 0;//数量
  public String jdPrice = "";
  public String  jdPriceNew = "";
  public String comment = "";
  public String discuss = "";
  public String color = "";//颜色
  public String size = "";
  public String propertyExt = "";
  public List<String> dynamicIcons;
  public List<ExtTagItem> extTagItems; //标签
  public RedirectProtocol redirectProtocol;//打开协议
  public RedirectProtocol wareInfoAfterSaleRedirect;
  public String wareUrl;
  public int wareOpType;
  public int addCartState;//是否显示加入购物车按钮
  public String addCartUrl;//商品加购链接URL
  public int addCartOpType;//商品加购打开方式

  public int repairState;
  public String repairUrl;//修送按钮的URL
  public int repairOpType;//修送按钮打开方式

  public String imageurl;
  public String enc;
  public long cid;
  public String unit;
  public String venderName;
  public String skuRealWeight;
  public String serviceFeePrice;
  public String serviceFeePriceTotal;
  public String warePicMarkInfo;
  public WareServiceModel serviceModel;
  public List<OrderButtonEntity> wareButtons;
  public String realPayTitle;
  public String realPayValue;
  public String commissionTitle;
  public String commissionValue;
  /** 本地：是否已发过曝光埋点 */
  public boolean hasExpoMta;

  public Long getId() {
    return wareId;
  }

  public void setId(Long wareId) {
    this.wareId = wareId;
  }

  public String getName() {
    // Since setName skips null and wname starts as "", the fallback text appears only when the
    // field is assigned null directly.
    return (wname != null ? wname : "暂无名称");
  }


  public void setName(String wname) {
    if (wname != null) {
      try {
        // 在中英文、括号、连字符相邻处插入空格
        Pattern p = Pattern.compile("([^a-zA-Z0-9（）\\(\\) ])([a-zA-Z（\\(])|([^ ])([（\\(])|([（\\(])([^ ])|([A-Z0-9])(\\-)|(\\-)([A-Z0-9])|([0-9]*[A-Z]+[0-9]*)([^a-zA-Z0-9（）\\(\\) ])");
        Matcher m = p.matcher(wname);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
          StringBuffer appendStrBf = new StringBuffer();
          // 取第一组命中的分组对，中间插入空格
          for (int i = 1; i <= m.groupCount(); i++) {
            if (m.group(i) == null)
              continue;
            appendStrBf.append(m.group(i)).append(" ").append(m.group(++i));
            break;
          }
          m.appendReplacement(sb, appendStrBf.toString());
        }
        m.appendTail(sb);
        // A trailing space is always appended on success, so "华为Mate" is stored as "华为 Mate ".
        this.wname = sb.append(" ").toString();
      } catch (Exception ignored) {
        // Any exception, such as appendReplacement rejecting a '$' or '\' copied from the name,
        // stores the raw name without spacing or a trailing space.
        this.wname = wname;
      }
    }
  }
  public String getJdPrice() {
    return this.jdPrice;
  }

  public String getJdPriceForShow() {
    return this.jdPriceNew;
  }

  public List<ExtTagItem> getExtTagItems() {
    // The list is created lazily, so callers always get a non-null list they can add to.
    if (this.extTagItems == null) {
      this.extTagItems = new ArrayList<ExtTagItem>();
    }
    return extTagItems;
  }

  public static ArrayList<WareInfo> getWareListFromJsonArray (JSONArrayPoxy wareListFromJdArray) {
    ArrayList<WareInfo> wareArrayForose = new ArrayList<WareInfo>();
    // A null array or a failure partway through is caught here. The caller then gets the wares
    // parsed so far, or an empty list for a null array.
    try {
      for (int i = 0 ; i < wareListFromJdArray.length() ; i++) {
        WareInfo order = WareInfo.getOrderFromJsonObject(wareListFromJdArray.getJSONObject(i));
        if (order != null) wareArrayForose.add(order);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return wareArrayForose;
  }

  public static WareInfo getOrderFromJsonObject(JSONObjectProxy wareFromJd){
    // A null object gives null, which the list builder skips.
    if(wareFromJd == null){
      return null;
    }
    WareInfo ware = new WareInfo();
    ware.buyCount = wareFromJd.optInt("buyCount");
    ware.num = wareFromJd.optInt("num");
    ware.setId(wareFromJd.optLong("wareId"));                                           //商品ID
    ware.setName(wareFromJd.optString("wname"));                               //商品名称
    // The JSON key is lowercase "imageurl" but fills imageUrl; the separate imageurl field stays
    // unset.
    ware.imageUrl = wareFromJd.optString("imageurl");                          //商品图片地址
    ware.jdPrice = wareFromJd.optString("jdPrice");
    ware.jdPriceNew = wareFromJd.optString("jdPriceNew");
    ware.comment = wareFromJd.optString("comment");
    ware.discuss = wareFromJd.optString("discuss");
    ware.color = wareFromJd.optString("color");
    ware.size = wareFromJd.optString("size");
    ware.propertyExt = wareFromJd.optString("propertyExt");
    // String.valueOf turns a null array into the text "null" before JDJSON parses it.
    ware.dynamicIcons = JDJSON.parseArray(String.valueOf(wareFromJd.optJSONArray("dynamicIcons")), String.class);
    ware.extTagItems = JDJSON.parseArray(String.valueOf(wareFromJd.optJSONArray("extTagList")), ExtTagItem.class);
    ware.redirectProtocol = JDJSON.parseObject(String.valueOf(wareFromJd.optString("redirectProtocol")), RedirectProtocol.class);
    ware.wareInfoAfterSaleRedirect = JDJSON.parseObject(String.valueOf(wareFromJd.optString("wareInfoAfterSaleRedirect")), RedirectProtocol.class);
    ware.wareUrl = wareFromJd.optString("wareUrl");
    ware.wareOpType = wareFromJd.optInt("wareOpType");

    ware.addCartState = wareFromJd.optInt("addCartState");
    ware.addCartUrl = wareFromJd.optString("addCartUrl");
    ware.addCartOpType = wareFromJd.optInt("addCartOpType");
    ware.repairState = wareFromJd.optInt("repairState");
    ware.repairUrl = wareFromJd.optString("repairUrl");
    ware.repairOpType = wareFromJd.optInt("repairOpType");
    return ware;
  }



  /**
   * A null ware gives an empty Product, never null. Order types 1 and 4 take num; all others take
   * buyCount.
   */
  public static Product wareInfoToProduct(WareInfo wareInfo , int orderType) {
    Product product = new Product();
    if (wareInfo == null)
      return product;
    // The price comes from jdPrice, not jdPriceNew. Of the spec fields, only color and size carry
    // over.
    product.setId(wareInfo.getId());
    if (orderType == 1 || orderType ==4) {
      product.setNum(wareInfo.num);
    } else {
      product.setNum(wareInfo.buyCount);
    }
    product.setName(wareInfo.getName());
    product.setImage(wareInfo.imageUrl, "");
    product.setJdPrice(wareInfo.getJdPrice());
    product.setHasComment(wareInfo.comment);
    product.setHasDiscuss(wareInfo.discuss);
    product.wareColor = wareInfo.color;
    product.wareSize = wareInfo.size;
    return product;
  }

  public static ArrayList<Product> getProductList(List<WareInfo> wareList, int orderType) {
    ArrayList<Product> productList = new ArrayList<Product>();
    // The list must not be null. A null element still yields an empty Product instead of being
    // dropped.
    for (WareInfo wareInfo : wareList) {
      productList.add(WareInfo.wareInfoToProduct(wareInfo, orderType));  //将遍历出来的商品由ware类转为product类
    }
    return productList;
  }

  public int getNumForOrderDetail() {
    // Negative counts are clamped to zero for the order-detail view.
    return (num > 0 ? num :  0);
  }
}
