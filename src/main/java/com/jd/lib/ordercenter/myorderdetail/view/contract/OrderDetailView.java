/*
 * Contract through which the older order detail screen is driven: the presenter never touches
 * widgets and instead calls these methods, passing already extracted strings, flags and model
 * objects for each section. Most calls render one section (receiver, payment, delivery, invoice,
 * status, products and so on); others report the outcome of a request or ask for a dialog or
 * navigation. Because it extends IBaseUI, implementations also satisfy that base contract.
 */
package com.jd.lib.ordercenter.myorderdetail.view.contract;

import android.graphics.drawable.Drawable;

import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;
import com.jd.lib.ordercenter.core.model.AmountItem;
import com.jd.lib.ordercenter.core.model.BannerInfo;
import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.MtaEvent;
import com.jd.lib.ordercenter.core.model.PriceEntity;
import com.jd.lib.ordercenter.core.model.SendWord;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.DiliverManInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页（旧版）的视图接口：OrderDetailPresenter 通过它刷新页面。
 */
public interface OrderDetailView extends IBaseUI {
    /**
     * The only method that returns a value; every other call pushes data or commands into the
     * view.
     */
    String getPageParam();
    void showInfoContent();
    void showReceiverInfo(String receiverName, String receiverMobile, String address);
    void showBuyersMessage(String buyersMessage);
    void showPaymentInfo(String paymentText, String myPayment, String submitTime, boolean displayDetails);
    void showPresaleMoney(String deposit, String balance, String payDateDesc, boolean byEmStage, int id , String finalPrice, int orderStatus);
    /**
     * Takes a single item per call, unlike the show methods that receive a whole section at once.
     */
    void addAmountItem(AmountItem item, FreightInfo freightInfo);
    void showPayType(String payType, String addr);
    void showDeliveryInfo(String deliveryType, String invoiceDesc, ArrayList<String> invoiceLines, String invoiceTipText);
    void showReceiptInfo(String invoiceType, String electronicInvoiceTipText, ArrayList<String> invoiceLines);
    void showDeliveryManPhoto(DiliverManInfoBean diliverManInfoBean, boolean isNeedSendGift, String giftInfo);
    void showExtEntrances(List<ExtTagItem> extTagItems);
    void showIdCardInfo(boolean needUpload, String title, String content, String uploadText, int status , MtaEvent exposure);
    void showPreSaleInfo(String content);
    void showLogisticsStatus(String content, String time);
    void showPreSaleStatus(int type);
    void showAfterSale(boolean needShowAfterSale);
    void showOrderTrackStatus(String displayText, String displayTime, boolean isOrder);
    void showGiftCard(SendWord sendWord);
    void showOrderStatus(String active, String refundStatus, boolean isShowModificationStatus , String modificationStatus, String orderCode, boolean showInstallEntrance, String stockMaterial , BannerInfo vipBannerInfo);
    void showShopEntrance(boolean isShow, int rid, String title);
    void showImEntrance(boolean isShow, String imContentMsg, Drawable imIconDrawable);
    void showProductList(String source);
    void showCustomizedGoods(String customizedGoodsTitle, String customizedGoodsContent);
    void showFreightInsurance(ArrayList<PriceEntity> list);
    void addProductToCart();
    void showCountDown(String affirmReceiptDesc);
    void showMoreProducts();
    void showOrderButtons();
    /**
     * From here the calls mostly report outcomes: refresh finished, authentication, cancel,
     * receive and delete results, plus dialogs the presenter asks for.
     */
    void onRefreshFinished();
    void showDeliveryManHead(DiliverManInfo info);
    void handleAuthResult(boolean success, String msg);
    void showNoOrderDialog();
    void showDuoBaoTip(String shunfengText);
    /**
     * The byte type and the shouldFinish flag come from the caller; the view decides how each is
     * shown.
     */
    void showErrorToast(byte type, String errorMsg, boolean shouldFinish);
    void showStockDialog(String titleStr, String stockOutTitle, ArrayList<WareInfo> stockList, ArrayList<WareInfo> stockNoList, String toastMessage);
    void onCancelResult(boolean success, String msg);
    void showReceiveFailed();
    void showMessageDialog(String message, int type);
    /**
     * Carries everything the cancel sheet needs in one call: cancel type, alert text, affected
     * wares, a description and the reason list.
     */
    void showCancelBottomDialog(int cancelType, String alert, ArrayList<WareInfo> wareList , String desc, ArrayList<String> cancelReason);
    void trackCancelSuccess(int type);
    void showInfoAndRefresh(String info);
    void showCancelError();
    void onDeleteResult(boolean success);
    void showDeleteFailed();
    void toOrderSupport();
    void showRecommend(String[] productIdList);

    /**
     * Declared on the contract so the presenter can close the screen through this interface alone.
     */
    void finish();
}
