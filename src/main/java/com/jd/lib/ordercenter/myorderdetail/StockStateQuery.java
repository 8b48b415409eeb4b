/*
 * Asks the server for the stock state of an order's goods before a buy-again or add-to-cart
 * action, then either posts a StockStatus event on EventBus or shows a dialog. The three public
 * entry points fill in defaults and all call getOrderStockState, which queues one asynchronous
 * request on the activity's HTTP pool. A positive skuid sends the reply to handleAddToCart, and
 * zero or below sends it to handleBuyAgain. A network error or a null response posts the same
 * event that an all-in-stock reply would post. Analytics reports are chosen by the `from` value at
 * each step.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.network.OrderHttpSetting;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.myorderdetail.adapter.PictureAdapter;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单库存状态查询
 */
public class StockStateQuery {
    //返回码
    /**订单商品全部有货**/
    private static final int ALL_IN_STOCK = 1;
    /**订单部分商品无货**/
    private static final int PART_IN_STOCK = 2;
    /**订单商品全部无货或者下柜**/
    private static final int ALL_OUT_STOCK = 3;
    /**订单商品已下柜**/
    private static final int SOLD_OUT = 4;

    /**
     * 提供给详情页使用的
     * @param activity
     * @param orderId
     * @param skuid
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     */
    public static void getOrderStockStateForDetail(
            final CompactBaseActivity activity,
            final String orderId, final long skuid, int from, String orderType, String isSam) {
        // Passing the caller's skuid means a positive value sends the reply down the add-to-cart
        // path. Here products is null and orderStatusId is -1; orderStatusId is only read when
        // building the new-detail click label.
        getOrderStockState(activity, orderId, skuid, from, null, orderType, isSam, -1);
    }

    /**
     * 提供给列表页使用的
     * @param activity
     * @param orderId
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     * @param products
     */
    public static void getOrderStockStateForList(
            final CompactBaseActivity activity,
            final String orderId, int from, final List<WareInfo> products, String orderType, String isSam) {
        // A skuid of 0 forces the buy-again path. The caller's products list is carried unchanged
        // into each StockStatus posted on that path, while the partial-stock dialog builds its
        // cart from the server's available list.
        getOrderStockState(activity, orderId, 0, from, products, orderType, isSam, -1);
    }

    /**
     * Entry for the new detail page. skuid 0 selects buy-again, there is no products list, and
     * orderStatusId is kept only to build the click label when the user adds the available goods
     * from the partial-stock dialog.
     */
    public static void getOrderStockStateForNewDetail(
            final CompactBaseActivity activity,
            final String orderId, int from, String orderType, String isSam, int orderStatusId) {
        getOrderStockState(activity, orderId, 0, from, null, orderType, isSam, orderStatusId);
    }

    /**
     * 请求获取订单库存状态接口
     * @param activity
     * @param orderId
     * @param skuid 用于添加购物车
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     * @param products 用于购买
     * @param isSam sam订单
     */
    public static void getOrderStockState(
                                          final CompactBaseActivity activity,
                                          final String orderId, final long skuid, final int from,
                                          final List<WareInfo> products, final String orderType, final String isSam, final int orderStatusId) {

        // Each call builds a fresh settings object and listener, so concurrent queries share no
        // state here.
        OrderHttpSetting settings = new OrderHttpSetting();
        settings.setHost(OrderHelper.getHost());
        settings.setFunctionId("getOrderStockState");
        settings.setNotifyUser(true);
        settings.setUseFastJsonParser(true);
        settings.setEffect(1);
        settings.putJsonParam("orderId", orderId);
        // The account type is read when the request is built, not when the reply arrives.
        settings.putJsonParam("accountType", OpenOrderApiHelper.getOrderInfo().getAccountType());
        // The sku is sent as text only on the add-to-cart path, so skuid 1234 becomes "1234". For
        // skuid 0 the request carries only the order id and account type.
        if (skuid > 0) {
            settings.putJsonParam("sku", "" + skuid);
        }


        // Each callback branches on skuid the same way the parameters did, so every reply reaches
        // the handler that matches what was asked.
        settings.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onError(HttpError httpError) {
                // On failure no dialog is shown. Buy-again gets buyAgainFlag true with the
                // caller's products, and add-to-cart gets false with the sku, just as a stock code
                // of 1 would give.
                if (skuid <= 0) {//购买结果
                    EventBus.getDefault().post(new StockStatus(true, orderId, from, products));
                } else {
                    EventBus.getDefault().post(new StockStatus(false, orderId, skuid, from));
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                // A null response takes the same fallback as onError. The return keeps the parsing
                // below from running on null.
                if (httpResponse == null) {
                    if (skuid <= 0) {//购买结果
                        EventBus.getDefault().post(new StockStatus(true, orderId, from, products));
                    } else {
                        EventBus.getDefault().post(new StockStatus(false, orderId, skuid, from));
                    }
                    return;
                }

                // Each optional part of the reply is replaced by an empty list or a blank WareInfo
                // when it is missing, so the handlers never receive null lists or a null ware.
                JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                // A stockCode outside the handled cases falls to the default branches, which post
                // nothing and show nothing.
                int stockCode = jsonObject.optInt("stockCode");
                final String message = jsonObject.optString("message");
                JDJSONArray wareList1 = jsonObject.optJSONArray("availableWareList");
                final ArrayList<WareInfo> availableList;
                if (wareList1!=null){
                    availableList = WareInfo.getWareListFromJsonArray(wareList1);
                } else {
                    availableList = new ArrayList<>();
                }
                JDJSONArray wareList2 = jsonObject.optJSONArray("noAvailableWareList");
                final ArrayList<WareInfo> noAvailableList;
                if (wareList2!=null){
                    noAvailableList = WareInfo.getWareListFromJsonArray(wareList2);
                } else {
                    noAvailableList = new ArrayList<>();
                }
                // The sold-out ware is read only by the add-to-cart SOLD_OUT branch.
                JDJSONObject soldOutWareInfo = jsonObject.optJSONObject("soldOutWareInfo");
                WareInfo soldOutWare;
                if (soldOutWareInfo != null){
                    soldOutWare = WareInfo.getOrderFromJsonObject(soldOutWareInfo);
                } else {
                    soldOutWare = new WareInfo();
                }
                if (skuid <= 0) {//购买结果
                    // For example, orderType "0" and isSam "1" give "0_" + the available sku ids
                    // from OrderHelper.getSkuIds + "_1".
                    String eventParam = orderType + "_" + OrderHelper.getSkuIds(availableList) + "_" + isSam;
                    handleBuyAgain(activity, orderId, stockCode, message, availableList, noAvailableList, from, products, eventParam, orderStatusId, isSam);
                } else {//添加购物车结果
                    // The message goes into the messageOrEventParam slot, and the handler uses it
                    // as dialog text.
                    handleAddToCart(activity, orderId, skuid, stockCode, message, noAvailableList, soldOutWare, from);
                }
            }
        });
        activity.getHttpGroupaAsynPool().add(settings);
    }

    /**
     * 处理购买结果
     * @param activity
     * @param orderId
     * @param stockCode
     * @param message
     * @param availableList 可购买的单品
     * @param noAvailableList 不可购买的单品
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     * @param products 来自列表页的（用于购买）
     * @param isSam
     */
    private static void handleBuyAgain(final CompactBaseActivity activity, final String orderId, int stockCode, final String message, final List<WareInfo> availableList, final List<WareInfo> noAvailableList, final int from, List<WareInfo> products, final String eventParam, final int orderStatusId, final String isSam) {
        // On the buy-again path only codes 1, 2 and 3 act. SOLD_OUT (4) falls to default and does
        // nothing.
        switch (stockCode) {
            case ALL_IN_STOCK:
                // The event carries the caller's products list, not the server's availableList.
                EventBus.getDefault().post(new StockStatus(true, orderId, from, products));
                break;
            case PART_IN_STOCK:
                if (activity == null) {
                    return;
                }
                // The dialog is built inside a Runnable passed to activity.post rather than
                // directly in this callback.
                activity.post(new Runnable() {
                    @Override
                    public void run() {
                        showDialogGetStockState(activity, message, availableList, noAvailableList, from, eventParam, orderStatusId, orderId, isSam);
                    }
                });

                // The partial-stock exposure is reported for sources 1, 2 and 4 but not for 3.
                if (from == 4 || from == 1 || from == 2) {
                    PersonalOrderUtil.expoMta(activity, 10, "Orderdetail_BuyAgainParts_New");
                }
                break;
            case ALL_OUT_STOCK:
                if (activity == null) {
                    return;
                }
                // Source 2 sends both a list report and the detail exposure, source 3 sends only
                // the search report, and any other source sends none. A one-button alert with the
                // server message follows, and no event is posted, so the caller does not go on to
                // buy.
                if (from == 4 || from == 1) {
                    PersonalOrderUtil.expoMta(activity, 10, "Orderdetail_AllGoodsOff_New");
                } else if (from == 2) {
                    PersonalOrderUtil.mta(activity, 100, "OrderList_AllGoodsOff", "");
                    PersonalOrderUtil.expoMta(activity, 10, "Orderdetail_AllGoodsOff_New");
                } else if (from == 3) {
                    PersonalOrderUtil.mta(activity, 6, "OrderListSearch_AllGoodsOff", "");
                }
                // Any exception while building or showing the alert is printed and swallowed,
                // leaving neither a dialog nor an event.
                try {
                    JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity, message, activity.getString(R.string.lib_oc_ok));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理添加购物车结果
     * @param activity
     * @param orderId
     * @param skuid
     * @param stockCode
     * @param messageOrEventParam
     * @param noAvailableList
     * @param soldOutWare
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     */
    private static void handleAddToCart(CompactBaseActivity activity, String orderId, long skuid, int stockCode, String messageOrEventParam, ArrayList<WareInfo> noAvailableList, WareInfo soldOutWare, int from) {
        // On the add-to-cart path, code 1 posts the event, codes 3 and 4 show the find-similar
        // dialog, and PART_IN_STOCK (2) falls to default and does nothing.
        switch (stockCode){
            case ALL_IN_STOCK:
                EventBus.getDefault().post(new StockStatus(false, orderId, skuid, from));
                break;
            case ALL_OUT_STOCK:
                // The out-of-stock dialog needs at least one unavailable ware and uses the first
                // one. With an empty list nothing is reported, shown or posted.
                if (noAvailableList != null && noAvailableList.size() > 0) {
                    OrderHelper.clickMta(activity, "Orderdetail_AddCartOutofStock", "", "", getPageId(from));
                    showDialogToSimilar(activity, messageOrEventParam, noAvailableList.get(0), -1, from);
                    if (from == 1) {
                        PersonalOrderUtil.expoMta(activity, 10, "Orderdetail_AllGoodsOff_New");
                    }
                }
                break;
            case SOLD_OUT:
                OrderHelper.clickMta(activity, "Orderdetail_AddCart_OffShelf", "", "", getPageId(from));
                if (from == 1) {
                    PersonalOrderUtil.expoMta(activity, 10, "Orderdetail_AllGoodsOff_New");
                }
                // soldOutWare may be the blank WareInfo built when the reply had no sold-out info.
                showDialogToSimilar(activity, messageOrEventParam, soldOutWare, -2, from);
                break;
            default:
                break;
        }

    }

    /**
     * 显示找相似提示框
     * @param activity
     * @param message
     * @param wareInfo
     * @param skuStatus -1:表示出库无货 -2:表示商品下柜
     * @param from
     */
    private static void showDialogToSimilar(final CompactBaseActivity activity, String message, final WareInfo wareInfo,final int skuStatus, final int from) {
        // With no activity the method returns silently, since every dialog needs it as context.
        if (activity == null) {
            return;
        }
        try {
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(
                    activity, message, activity.getString(R.string.lib_oc_cancel), activity.getString(R.string.order_detail_to_similar));
            // The right button sends a click report chosen by source and skuStatus, then dismisses
            // the dialog. For example, source 4 with -2 reports the new-detail off-shelf key, and
            // sources 2 and 3 report nothing.
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (from == 1){
                        if (skuStatus == -1){
                            OrderHelper.clickMta(activity, "Orderdetail_OutofStockSimilar", "","", "OrderCenter_Detail");
                        } else if (skuStatus == -2){
                            OrderHelper.clickMta(activity, "Orderdetail_OffShelfSimilar", "","", "OrderCenter_Detail");
                        }
                    } else if (from == 4){
                        if (skuStatus == -1){
                            OrderCenterMtaManager.mtaClick(activity, "Orderdetail_OutofStockSimilar_New", "", "OrderCenter_Detail");
                        } else if (skuStatus == -2){
                            OrderCenterMtaManager.mtaClick(activity, "Orderdetail_OffShelfSimilar_New", "", "OrderCenter_Detail");
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示购买或者添加购买的结果提示框
     * @param activity
     * @param message
     * @param availableList
     * @param displayList 不可购买的单品
     * @param from 1:来自详情页;2:来自列表页;4: 新详情页
     * @param eventParam
     * @param isSam
     */
    private static void showDialogGetStockState(final CompactBaseActivity activity,
                                                String message,
                                                final List<WareInfo> availableList,
                                                final List<WareInfo> displayList,
                                                final int from,
                                                final String eventParam,
                                                final int orderStatusId,
                                                final String orderId,
                                                final String isSam) {
        // The dialog needs at least one unavailable ware. A partial-stock reply with an empty
        // noAvailableList therefore ends with no dialog and no event.
        if (activity == null || displayList == null || displayList.size() == 0) {
            return;
        }
        View view = View.inflate(activity, R.layout.order_get_stock_state_view, null);
        LinearLayout aloneLayout = (LinearLayout) view.findViewById(R.id.stock_state_alone_layout);
        SimpleDraweeView aloneWareImage = (SimpleDraweeView) view.findViewById(R.id.stock_state_image_alone);
        TextView aloneWareText = (TextView) view.findViewById(R.id.stock_state_text_alone);
        HorizontalListView horizontalListView = (HorizontalListView) (Object)view.findViewById(R.id.stock_state_list);
        // One unavailable ware shows as a single image and name. Two or more, for example three,
        // show as a horizontal row of pictures through PictureAdapter.
        if (displayList.size() == 1){
            horizontalListView.setVisibility(View.GONE);
            aloneLayout.setVisibility(View.VISIBLE);
            WareInfo wareInfo = displayList.get(0);
            // A null entry leaves the single-ware layout visible but without text or image.
            if (wareInfo != null) {
                aloneWareText.setText(wareInfo.getName());
                JDDisplayImageOptions options = new JDDisplayImageOptions();
                options.setPlaceholder(R.drawable.lib_purchase_order_place_holder);
                JDImageUtils.displayImage(wareInfo.imageurl, aloneWareImage, options);
            }
        } else {
            horizontalListView.setVisibility(View.VISIBLE);
            aloneLayout.setVisibility(View.GONE);
            horizontalListView.setAdapter(new PictureAdapter(activity, displayList));
        }

        try {
            // The custom view goes under the server message, with a think-again left button and an
            // add-to-cart right button.
            final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(activity, message, "", view,
                    activity.getString(R.string.lib_oc_think_again), activity.getString(R.string.order_detail_add_to_cart));
            // The line count is only known after layout, so the check is posted to the title view.
            // A title that wraps to two or more lines is left-aligned, and a one-line title keeps
            // the factory's gravity.
            dialog.titleView.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog.titleView.getLineCount() > 1){
                        dialog.titleView.setGravity(Gravity.LEFT);
                    }
                }
            });

            // Only the available wares are added to the cart, converted by
            // WareInfo.getProductList. The source tag and click report depend on `from`, and an
            // unknown source gets an empty SourceEntityInfo and no report.
            dialog.setOnRightButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SourceEntityInfo sourceEntityInfo;
                    if (from == 1){
                        sourceEntityInfo = new SourceEntityInfo("Orderdetail_BuyAgain", "");
                        OrderHelper.clickMta(activity, "Orderdetail_PartsAddtoCart", eventParam,"", "OrderCenter_Detail");
                    } else if (from == 2){
                        sourceEntityInfo = new SourceEntityInfo("OrderList_BuyAgain", "");
                        PersonalOrderUtil.mta(activity,100, "OrderList_PartsAddtoCart", eventParam);
                    } else if (from == 3){
                        sourceEntityInfo = new SourceEntityInfo("OrderListSearch_BuyAgain", "");
                        PersonalOrderUtil.mta(activity,6,"OrderListSearch_PartsAddtoCart",eventParam);
                    } else if (from == 4){
                        sourceEntityInfo = new SourceEntityInfo("Orderdetail_BuyAgain_New", "");
                        // For example, status 5, order "123" and isSam "0" give "5_123_" + the
                        // available sku ids + "_0".
                        OrderCenterMtaManager.mtaClick(activity, "Orderdetail_PartsAddtoCart_New", orderStatusId + "_" + orderId + "_" + OrderHelper.getSkuIds(availableList) + "_" + isSam, "OrderCenter_Detail");
                    } else {
                        sourceEntityInfo = new SourceEntityInfo("", "");
                    }
                    OrderHelper.addToShoppingCart(activity, WareInfo.getProductList(availableList, from), sourceEntityInfo, true ,false, true, from);
                    dialog.dismiss();
                }
            });
            // Only the list and search sources report an exposure here, just before the dialog is
            // shown. Source 1 and the others send none at this point.
            if (from != 1) {
                if (from == 2) {
                    PersonalOrderUtil.mta(activity, 100, "OrderList_BuyAgainParts", "");
                } else if (from == 3) {
                    PersonalOrderUtil.mta(activity, 6, "OrderListSearch_BuyAgainParts", "");
                }
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the source code to the page id used in click reports. Any unknown value falls back to
     * the list page id.
     */
    private static String getPageId(int from) {
        String pageId = "";
        switch (from) {
            case 1:
                pageId = "orderCenter_Detail";
                break;
            case 2:
                pageId = "OrderCenter_List";
                break;
            case 3:
                pageId = "OrderCenter_Search";
                break;
            case 4:
                pageId = "OrderCenter_Detail_New";
                break;
            default:
                pageId = "OrderCenter_List";
                break;
        }
        return pageId;
    }

    /**
     * 库存状态
     */
    public static class StockStatus {
        /**
         * buyAgainFlag is true for events from the buy-again path and false for add-to-cart
         * events. Subscribers can tell which other fields are filled by the constructor that was
         * used.
         */
        public boolean buyAgainFlag;
        public String orderId;
        public long skuId;
        public int from;
        public List<WareInfo> products;

        /**
         * Leaves skuId at 0 and products null.
         */
        public StockStatus(boolean buyAgainFlag, String orderId, int from) {
            this.buyAgainFlag = buyAgainFlag;
            this.orderId = orderId;
            this.from = from;
        }

        /**
         * Used by add-to-cart events. products stays null.
         */
        public StockStatus(boolean buyAgainFlag, String orderId, long skuId, int from) {
            this.buyAgainFlag = buyAgainFlag;
            this.orderId = orderId;
            this.skuId = skuId;
            this.from = from;
        }
        /**
         * Used by buy-again events. skuId stays 0, and products is the caller's list, which is
         * null for the detail entry points.
         */
        public StockStatus(boolean buyAgainFlag, String orderId, int from, List<WareInfo> products) {
            this.buyAgainFlag = buyAgainFlag;
            this.orderId = orderId;
            this.from = from;
            this.products = products;
        }
    }
}
