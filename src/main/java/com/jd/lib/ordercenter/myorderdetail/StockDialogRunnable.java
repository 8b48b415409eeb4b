/*
 * Runnable posted when only part of an order's goods are in stock. It inflates a view showing the
 * unavailable goods and shows a two-button dialog whose right button adds the available goods to
 * the cart. With one unavailable item the view shows a single image and name; with more it shows a
 * horizontal picture list. The fields hold everything the cart call and the click statistic need,
 * captured when the task is created, because run executes later.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.myorderdetail.adapter.PictureAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.sdk.platform.lib.entity.product.SourceEntityInfo;

import java.util.ArrayList;

/**
 * 部分商品有货：弹窗列出无货商品，确认后把有货商品加入购物车
 */
final class StockDialogRunnable implements Runnable {
    final BaseActivity activity;
    final String message;
    final ArrayList<WareInfo> availableList;
    final ArrayList<WareInfo> noAvailableList;
    final int sourceType;
    final String wareIdsTag;
    final int actionType;
    final String orderNo;
    final String pageId;

    StockDialogRunnable(BaseActivity activity, String message, ArrayList<WareInfo> availableList, ArrayList<WareInfo> noAvailableList,
                        int sourceType, String wareIdsTag, int actionType, String orderNo, String pageId) {
        this.activity = activity;
        this.message = message;
        this.availableList = availableList;
        this.noAvailableList = noAvailableList;
        this.sourceType = sourceType;
        this.wareIdsTag = wareIdsTag;
        this.actionType = actionType;
        this.orderNo = orderNo;
        this.pageId = pageId;
    }

    @Override
    public void run() {
        // Nothing is shown when the page is gone or no goods are unavailable. The single and list
        // branches below rely on the list having at least one entry.
        if (activity == null || activity.isFinishing() || noAvailableList == null || noAvailableList.isEmpty()) {
            return;
        }
        View view = View.inflate(activity, R.layout.order_get_stock_state_view, null);
        LinearLayout aloneLayout = (LinearLayout) view.findViewById(R.id.stock_state_alone_layout);
        SimpleDraweeView aloneWareImage = (SimpleDraweeView) view.findViewById(R.id.stock_state_image_alone);
        TextView aloneWareText = (TextView) view.findViewById(R.id.stock_state_text_alone);
        HorizontalListView horizontalListView = (HorizontalListView) (Object) view.findViewById(R.id.stock_state_list);
        // Example: one unavailable item uses the single image-and-name layout, while two or more
        // switch to the horizontal picture list.
        if (noAvailableList.size() == 1) {
            horizontalListView.setVisibility(View.GONE);
            aloneLayout.setVisibility(View.VISIBLE);
            WareInfo wareInfo = noAvailableList.get(0);
            // A null entry leaves the single layout without text or image instead of throwing.
            if (wareInfo != null) {
                aloneWareText.setText(wareInfo.getName());
                JDImageUtils.displayImage(wareInfo.imageurl, aloneWareImage);
            }
        } else {
            horizontalListView.setVisibility(View.VISIBLE);
            aloneLayout.setVisibility(View.GONE);
            horizontalListView.setAdapter(new PictureAdapter(activity, noAvailableList));
        }
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(activity, message, "", view,
                activity.getString(R.string.lib_oc_think_again), activity.getString(R.string.order_detail_add_to_cart));
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionType is passed as the page id for this statistic, with wareIdsTag as the
                // label.
                MtaStats.sendClickWithLabel(activity, actionType, "Orderdetail_PartsAddtoCart_New", wareIdsTag);
                // Only availableList is sent to the cart, so the unavailable goods shown in the
                // dialog are left out. The boolean flags are passed to OrderHelper unchanged.
                OrderHelper.addToShoppingCart(activity, WareInfo.getProductList(availableList, sourceType),
                        new SourceEntityInfo(pageId, orderNo), true, false, true, sourceType);
                // The dialog is dismissed only after the cart call has been issued.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
