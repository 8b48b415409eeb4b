/*
 * Declares what an order detail screen must provide so its content can be driven from outside:
 * showing the page's template list, adding, replacing or clearing bottom buttons, toasts, and
 * several confirmation and error dialogs. Because it extends IBaseUI, any implementer must also
 * meet that base contract.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.support.v7.widget.LinearLayoutManager;

import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

/**
 * Several methods take an order status integer so that the screen can rebuild its content and
 * buttons for that status, and addBottomButton takes an isFirst flag and a position index to place
 * each button.
 */
public interface INewOrderDetailView extends IBaseUI {
    /**设置刷新方式*/
    void setRefresh(boolean isSingal);
    /**添加底部按钮*/
    void addBottomButton(OrderButtonEntity buttonEntity, boolean isFirst, int position);
    /**添加删除底部按钮*/
    void setDeleteButton(OrderButtonEntity buttonEntity);
    /**显示TOAST*/
    void showLongToast(String message);
    /**刷新界面*/
    void refreshPage(int orderSatus);
    /**处理加入购物车事件*/
    void handleAddToCart(long skuId);
    /**刷新订单详情*/
    void showOrderDetail(List<BaseTemplateEntity> list,int orderSatus);
    /**获取LayoutManger*/
    LinearLayoutManager getLayoutManger();
    /**显示金额弹窗*/
    void showAmountDialog(FreightInfo freight);
    /**中间显示的Toast*/
    void showToastInCenter(byte close, String message);
    /**发送MTA*/
    void buttonExpoMta(OrderButtonEntity buttonEntity);
    /**获取订单详情失败提示弹窗*/
    void getOrderInfoFailedDialog();
    /**清除底部按钮*/
    void cleanButtons(int orderStatus);
    /**显示清关弹窗*/
    void showDialogCustomsCancel(String message, int interceptFlag);
    /**跳转到申请退款界面*/
    void toApplyForRefund();
    /**显示预取消订单弹窗*/
    void showDialogPreCancelOrder(ApplyForRefundEntity applyForRefundEntity);

}
