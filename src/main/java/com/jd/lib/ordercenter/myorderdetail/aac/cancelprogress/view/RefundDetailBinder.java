/*
 * Shows the refund-detail section: a tip line from CancelProgressPrices.getTotal and a list of
 * price lines. bindViews must look up the views first. showRefundDetail then creates a
 * CancelProgressAdapter on its first call, updates it on later ones, and sets tip and section
 * visibility from the current data.
 */
package com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.view;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.aac.cancelprogress.model.CancelProgressPrices;
import com.jd.lib.ordercenter.myorderdetail.adapter.CancelProgressAdapter;
import com.jd.lib.ordercenter.myorderdetail.bean.CancelProgressPriceEntity;
import com.weltetia.common.ui.JDListView;
import com.weltetia.jdsdk.network.toolbox.ExceptionReporter;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

import java.util.List;

/**
 * desc：退款明细：提示文案及价格明细部分
 */
public final class RefundDetailBinder implements RefundDetailView {
    private JDListView detailList;
    private LinearLayout tipLayout;
    private TextView tipText;
    private LinearLayout detailLayout;
    private CancelProgressAdapter adapter;
    @Override
    public void bindViews(Window rootView) {
        if(rootView != null){
            this.detailList = (JDListView) rootView.findViewById(R.id.refund_detail_list);
            this.tipLayout = (LinearLayout) rootView.findViewById(R.id.cancel_progress_refund_detail_tip);
            this.tipText = (TextView) rootView.findViewById(R.id.cancel_progress_refund_detail_tip_content);
            this.detailLayout = (LinearLayout) rootView.findViewById(R.id.refund_detail_layout);
        }
    }

    @Override
    public void showRefundDetail(JDLifecycleBaseActivity activity, CancelProgressPrices prices) {
        if (prices == null || activity == null || activity.isFinishing()) {
            return;
        }
        List<CancelProgressPriceEntity> dataList = prices.getPrices();
        if (dataList == null) {
            return;
        }
        try {
            // The adapter is created once; later calls replace its items instead of setting a new
            // adapter.
            if (this.adapter == null) {
                this.adapter = new CancelProgressAdapter(activity, dataList);
                this.detailList.setAdapter(this.adapter);
            } else {
                this.adapter.updateItems(dataList);
            }
            // A null or empty total hides only the tip row, while the price list may still show.
            if(TextUtils.isEmpty(prices.getTotal())){
                this.tipLayout.setVisibility(View.GONE);
            }else {
                this.tipLayout.setVisibility(View.VISIBLE);
                this.tipText.setText(prices.getTotal());
            }

            // The section hides only when both parts are empty. For example, an empty total with
            // two prices keeps the section visible but without the tip.
            if(TextUtils.isEmpty(prices.getTotal()) && dataList.size()==0){
                this.detailLayout.setVisibility(View.GONE);
            } else {
                this.detailLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Errors here, including null views when bindViews got a null Window, are reported and
            // the page stays open.
            ExceptionReporter.reportExceptionToBugly(e);
        }
    }
}
