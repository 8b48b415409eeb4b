/*
 * Configures the three action buttons on each row of a purchase-order list and keeps the adapter's
 * data in step when orders are removed or fetched. setOptButtons picks button visibility and
 * labels from the row's orderState and btoStatus. handlePurchaseOrderListButton then styles the
 * buttons and binds their clicks to contacting the seller, opening the order detail, or asking the
 * adapter to cancel. removeOneItem deletes a matching order, flags that the whole list needs
 * refreshing and by default calls addOneItem, whose response is appended by addOneItemListener
 * through mActivity.post. The activity, adapter and function id from the constructor are shared by
 * all of these paths.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.viewmodel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PurchaseOrderListData;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.couponview.CouponViewDialog;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderListBaseAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;

/**
 * One instance serves all rows: row data comes in with each call, while the activity and adapter
 * are kept in fields.
 */
public class PurchaseOptButtonsViewModel {

    /**
     * Dismissed and reset to null by setDialogDestroy, so a repeated call skips it.
     */
    private JDDialog jdDialog = null;
    private CompactBaseActivity mActivity;
    /**
     * The adapter whose data list this class reads, trims and appends to; each change is followed
     * by notifyDataSetChanged so the list redraws.
     */
    private PurchaseOrderListBaseAdapter mOderOpt;
    /**
     * Defaults to 2 until setFrom is called; this class only stores and returns it.
     */
    private int mFrom = 2;
    protected SourceEntityInfo mSourceEntity;
    protected AdapterListener mAdapterListener;
    /**
     * Set to true by removeOneItem after a row is deleted; callers read it with
     * isNeedUpdateAllList and reset it with setNeedUpdateAllList.
     */
    protected boolean mNeedUpdateAllList;
    /**
     * Passed to OrderHelper.addOneItemToList by addOneItem, so it selects the request that fetches
     * a replacement order; setFunctionId can change it later.
     */
    protected String mFunctionId;

    private String oldOrderAfterSales = "http://rma.shop.example/rma/mobile/return/apply.do?orderId=";
    private static final int PHONEORDERTYPE = 37;

    /**
     * The activity supplies strings, colours and drawables and receives posted work; the adapter
     * owns the list data.
     */
    public PurchaseOptButtonsViewModel(CompactBaseActivity activity, PurchaseOrderListBaseAdapter orderListAdapter, String functionId) {
        mActivity = activity;
        this.mOderOpt = orderListAdapter;
        mFunctionId = functionId;
    }

    public void setSourceEntity(SourceEntityInfo sourceEntity) {
        mSourceEntity = sourceEntity;
    }


    public void setFrom(int from) {
        this.mFrom = from;
    }

    public int getFrom() {
        return this.mFrom;
    }

    private void buyAgain(final Order order) {
    }


    /**
     * Receives the response of addOneItem's request: it parses the orderList array into orders and
     * appends them unless the first one is already shown; errors and parse failures leave the list
     * unchanged.
     */
    HttpGroup.OnCommonListener addOneItemListener = new HttpGroup.OnCommonListener() {
        public void onEnd(HttpResponse response) {

            try {
                // Parsing runs in the network callback; any exception it throws is caught below,
                // so nothing is posted.
                final ArrayList<MultiItemEntity> productList = new ArrayList<MultiItemEntity>(Order.getOrderListFromJsonArray(response.getFastJsonObject().optJSONArray("orderList")));

                // Changes to the adapter's list are handed to mActivity.post instead of being made
                // here in the callback.
                mActivity.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result means there is nothing to add, so the adapter is not
                        // even notified.
                        if (productList == null || productList.size() == 0) {
                            return;
                        }
                        // If the adapter has no data list, the fetched orders are dropped and the
                        // adapter is only told to redraw.
                        if (productList.size() > 0 && mOderOpt.getData() != null) {
                            int len = mOderOpt.getData().size();
                            // Only the first fetched order is compared, by orderId; if the request
                            // returns orders A and B and A is already shown, B is dropped too.
                            for (int i = 0; i < len; i++) {
                                MultiItemEntity entity = mOderOpt.getData().get(i);
                                // skip when the first loaded order is already in the list
                                if (entity instanceof Order && ((Order) entity).getOrderId().equals(((Order) productList.get(0)).getOrderId())) {
                                    return;
                                }
                            }
                            // Appended after every existing row.
                            mOderOpt.getData().
                                    addAll(productList);
                            mOderOpt.notifyDataSetChanged();
                        } else {
                            mOderOpt.notifyDataSetChanged();
                        }

                    }
                });
            } catch (Exception e) {
                if (OKLog.E) {
                    e.printStackTrace();
                }
            }
        }

        // No handling: a failed request leaves the list as it is.
        @Override
        public void onError(HttpError error) {

        }

        @Override
        public void onReady(HttpGroup.HttpSettingParams settingParams) {

        }
    };

    /**
     * Expects holder.buttons to hold at least three views: index 0 cancels, 1 opens the order and
     * 2 contacts customer care. Visibility is chosen here; styling and click binding follow in
     * handlePurchaseOrderListButton.
     */
    public void setOptButtons(PurchaseOrderViewHolder holder, final PurchaseOrderListData data) {
        if (data.orderState == 1) {
            // With orderState 1, btoStatus 0, 2, 3 or 6 shows cancel and customer care and hides
            // view order.
            if (data.btoStatus == 0
                    || data.btoStatus == 6
                    || data.btoStatus == 2
                    || data.btoStatus == 3) {
                holder.buttons[0].setVisibility(View.VISIBLE);
                holder.buttons[1].setVisibility(View.GONE);
                holder.buttons[2].setVisibility(View.VISIBLE);

                holder.buttons[0].setText(mActivity.getString(R.string.purchase_order_cancel));
                holder.buttons[1].setText(mActivity.getString(R.string.purchase_order_look_order));
                holder.buttons[2].setText(mActivity.getString(R.string.purchase_order_list_customer_care));

            } else if (data.btoStatus == 101) {
                holder.buttons[0].setVisibility(View.GONE);
                holder.buttons[1].setVisibility(View.VISIBLE);
                holder.buttons[2].setVisibility(View.VISIBLE);
                holder.buttons[0].setText(mActivity.getString(R.string.purchase_order_cancel));
                holder.buttons[1].setText(mActivity.getString(R.string.purchase_order_look_order));
                holder.buttons[2].setText(mActivity.getString(R.string.purchase_order_list_customer_care));
            } else {
                // Any other btoStatus leaves only customer care.
                holder.buttons[0].setVisibility(View.GONE);
                holder.buttons[1].setVisibility(View.GONE);
                holder.buttons[2].setVisibility(View.VISIBLE);
                holder.buttons[0].setText(mActivity.getString(R.string.purchase_order_cancel));
                holder.buttons[1].setText(mActivity.getString(R.string.purchase_order_look_order));
                holder.buttons[2].setText(mActivity.getString(R.string.purchase_order_list_customer_care));
            }
        } else if (data.orderState == 3) {
            // orderState 3 also leaves only customer care, whatever the btoStatus.
            holder.buttons[0].setVisibility(View.GONE);
            holder.buttons[1].setVisibility(View.GONE);
            holder.buttons[2].setVisibility(View.VISIBLE);

            holder.buttons[0].setText(mActivity.getString(R.string.purchase_order_cancel));
            holder.buttons[1].setText(mActivity.getString(R.string.purchase_order_look_order));
            holder.buttons[2].setText(mActivity.getString(R.string.purchase_order_list_customer_care));
        } else {
            // Other states hide cancel and view order but set neither customer care's visibility
            // nor any label, so a recycled holder keeps what its previous row set.
            holder.buttons[0].setVisibility(View.GONE);
            holder.buttons[1].setVisibility(View.GONE);
        }

        // Runs for every state, so hidden buttons also get listeners bound to this row's data.
        handlePurchaseOrderListButton(holder.buttons, data);


    }
    /**
     * Styles the buttons from index 2 down to 0 and binds each click to productTag, replacing any
     * listener left from a row the holder showed before. Customer care gets the themed shape,
     * white text and a leading icon; the other two get the plain shape and dark text.
     */
    private void handlePurchaseOrderListButton(TextView[] sb, final PurchaseOrderListData productTag) {
        // The cast assumes button 2 sits in a LinearLayout; the params object is changed in place
        // and then reapplied with setLayoutParams so the new size takes effect.
        LinearLayout.LayoutParams lpsure = (LinearLayout.LayoutParams) sb[2].getLayoutParams();

        lpsure.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lpsure.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sb[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderUtil.isRepeatClick()) {
                    return;// 快速点击判断
                }

                // The seller id is sent as a string under the key venderId.
                Bundle params = new Bundle();
                params.putString("venderId", productTag.sellerVenderId + "");
                OpenOrderApiHelper.getOrderJump().orderClickContactBusinessesWithVenderId(mActivity, params);

            }
        });

        sb[2].setLayoutParams(lpsure);
        sb[2].setTextSize(12);

        sb[2].setBackgroundResource(R.drawable.lib_order_theme_color_btn_shape);
        sb[2].setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFFFF));


        // Leaves 4dp between the icon set below and the label.
        sb[2].setCompoundDrawablePadding(DPIUtil.dip2px(4f));
        sb[2].setPadding(DPIUtil.dip2px(14), DPIUtil.dip2px(9), DPIUtil
                .dip2px(14), DPIUtil.dip2px(9));
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        Drawable drawable1 = mActivity.getResources().getDrawable(R.drawable.lib_order_purchase_detail_contact_service);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        sb[2].setCompoundDrawables(drawable1, null, null, null);


        ViewGroup.LayoutParams lpdetail = sb[1].getLayoutParams();
        lpdetail.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lpdetail.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        sb[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderUtil.isRepeatClick()) {
                    return;// 快速点击判断
                }
                // A null row makes this click do nothing.
                if (productTag == null) {
                    return;
                }
                // Opens the order detail for a result with request code 0, passing the order id as
                // a string and naming the purchase order list as the caller.
                Bundle params = new Bundle();
                params.putString("orderId", productTag.jdOrderId + "");
                params.putBoolean("isNew", true);
                params.putString("function", "purchase_order_list");
                DeepLinkOrderCenterHelper.startOrderDetailForResult(mActivity, params, 0);
            }
        });
        sb[1].setLayoutParams(lpdetail);
        sb[1].setTextSize(12);

        sb[1].setBackgroundResource(R.drawable.lib_order_normal_btn_shape);
        sb[1].setTextColor(ContextCompat.getColor(mActivity, R.color.order_1A1A1A));

        sb[1].setPadding(DPIUtil.dip2px(14), DPIUtil.dip2px(9), DPIUtil
                .dip2px(14), DPIUtil.dip2px(9));

        ViewGroup.LayoutParams lp = sb[0].getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        sb[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderUtil.isRepeatClick()) {
                    return;// 快速点击判断
                }

                // Cancelling is handed to the adapter with the row's btoId; this list is not
                // changed here.
                mOderOpt.cancelPurchaseOrder(productTag.btoId);
            }
        });
        sb[0].setLayoutParams(lp);
        sb[0].setTextSize(12);
        sb[0].setBackgroundResource(R.drawable.lib_order_normal_btn_shape);
        sb[0].setTextColor(ContextCompat.getColor(mActivity, R.color.order_1A1A1A));

        sb[0].setPadding(DPIUtil.dip2px(14), DPIUtil
                .dip2px(9), DPIUtil.dip2px(14), DPIUtil
                .dip2px(9));

    }

    /**
     * Sizes, labels and styles one server-described button and binds its click to handleBtnClick.
     * Returns without touching the view if the button, the row or the button entity is null.
     */
    private void handleOrderOptButton(final TextView button, final PurchaseOrderListData productTag,
                                      final OrderButtonEntity orderOptButton, boolean highlight, boolean keepStyle) {
        if (button == null || productTag == null || orderOptButton == null) {
            return;
        }
        ViewGroup.LayoutParams lp = button.getLayoutParams();
        if (DPIUtil.getWidth(OpenApiHelper.getIApplicationContext().getApplicationContext()) > 480) {
            // four buttons per row; shrink them when they don't fit the screen
            if (DPIUtil.dip2px(14) * 2 + DPIUtil.dip2px(8) * 3 + DPIUtil.dip2px(81) * 4
                    > DPIUtil.getWidth(OpenApiHelper.getIApplicationContext().getApplicationContext())) {
                // For example, at density 2.0 on a 640 px wide screen, 56 + 48 + 648 = 752 exceeds
                // 640, so each button gets (640 - 56 - 48) / 4 = 134 px.
                lp.width = (DPIUtil.getWidth(OpenApiHelper.getIApplicationContext().getApplicationContext())
                        - DPIUtil.dip2px(14) * 2 - DPIUtil.dip2px(8) * 3) / 4;
            } else {
                lp.width = DPIUtil.dip2px(81);
            }
            lp.height = DPIUtil.dip2px(26);
            button.setTextSize(13);
        } else {
            // Narrow screens of 480 px or less use a fixed 68 by 24 dp button with smaller text.
            lp.width = DPIUtil.dip2px(68);
            lp.height = DPIUtil.dip2px(24);
            button.setTextSize(11);
        }
        button.setLayoutParams(lp);
        // An empty showLabel keeps whatever text the view already had.
        if (!TextUtils.isEmpty(orderOptButton.showLabel)) {
            button.setText(orderOptButton.showLabel);
        }
        // The themed style needs both highlight and a showLabelId of 1, 2, 5 or 20; the view's tag
        // records which style was applied.
        boolean themed = highlight && (orderOptButton.showLabelId == 1 || orderOptButton.showLabelId == 2
                || orderOptButton.showLabelId == 5 || orderOptButton.showLabelId == 20);
        // With keepStyle, background, text colour and tag are all left as they were.
        if (!keepStyle) {
            if (themed) {
                button.setTag(Boolean.valueOf(true));
                button.setBackgroundResource(R.drawable.lib_order_theme_color_btn_shape);
                button.setTextColor(ContextCompat.getColor(mActivity, R.color.order_FFFFFF));
            } else {
                button.setTag(Boolean.valueOf(false));
                button.setBackgroundResource(R.drawable.lib_order_normal_btn_shape);
                button.setTextColor(ContextCompat.getColor(mActivity, R.color.order_1A1A1A));
            }
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderUtil.isRepeatClick()) {
                    return;// 快速点击判断
                }
                handleBtnClick(button, productTag, orderOptButton);
            }
        });
        // Made visible last, after size, text and listener are in place.
        button.setVisibility(View.VISIBLE);
    }

    /**
     * 移除一个列表中的对象。
     *
     * @param orderId
     */
    public void removeOneItem(final String orderId) {
        // Always requests a replacement order after a successful removal.
        removeOneItem(orderId, true);
    }

    /**
     * 移除一个列表中的对象。
     *
     * @param orderId
     * @param autoFill 是否加一个 (true 会加一个)
     */
    public void removeOneItem(final String orderId, boolean autoFill) {
        // A null or empty id matches nothing, so the list is left untouched.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        // The method returns right after the first match, so removing inside the loop never reads
        // past the shrunk list; an id that matches nothing leaves the list and the update flag as
        // they were.
        int len = mOderOpt.getData().size();
        for (int i = 0; i < len; i++) {
            MultiItemEntity entity = mOderOpt.getData().get(i);
            if (entity instanceof Order && orderId.equals(((Order) entity).getOrderId())) {
                mOderOpt.getData().remove(i);
                mNeedUpdateAllList = true;
                mOderOpt.notifyDataSetChanged();
                // The empty callback fires only when this removal emptied the list and a listener
                // is registered.
                if (mOderOpt.getData().size() == 0 && mAdapterListener != null) {
                    mAdapterListener.onShowEmpty();
                }

                // The fetch starts after the empty check, and its result is appended later by
                // addOneItemListener.
                if (autoFill) {
                    addOneItem();
                }

                return;
            }
        }
    }

    public void updateOneItem(final String orderId) {
    }


    public void addOneItem() {
        // The third argument is one more than the current row count, as a string; with 9 rows it
        // sends "10". The response is handled by addOneItemListener.
        OrderHelper.addOneItemToList(mActivity, mFunctionId, (mOderOpt.getData().size() + 1) + "", addOneItemListener);
    }

    /**
     * Dismisses the tracked dialog, if any, and the coupon dialog instance obtained for this
     * activity.
     */
    public void setDialogDestroy() {
        if (jdDialog != null) {
            jdDialog.dismiss();
            jdDialog = null;
        }
        CouponViewDialog.getInstance(mActivity).setDismiss();
    }

    public void setAdapterListener(AdapterListener mAdapterListener) {
        this.mAdapterListener = mAdapterListener;
    }

    public AdapterListener getAdapterListener() {
        return this.mAdapterListener;
    }


    public void setNeedUpdateAllList(boolean mNeedUpdateAllList) {
        this.mNeedUpdateAllList = mNeedUpdateAllList;
    }

    public boolean isNeedUpdateAllList() {
        return mNeedUpdateAllList;
    }

    public void setFunctionId(String functionId) {
        this.mFunctionId = functionId;
    }

    public String getFunctionId() {
        return mFunctionId;
    }

    private void handleBtnClick(final TextView button, final PurchaseOrderListData orderinfo, final OrderButtonEntity orderOptButton) {
    }
}
