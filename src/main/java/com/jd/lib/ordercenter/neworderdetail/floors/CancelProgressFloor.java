/*
 * Renders the cancellation-progress floor of the order detail page. showData passes a non-null
 * template to doBusiness, which reports an exposure event, binds an icon and a status text, and
 * makes the whole floor open the cancellation progress result page when tapped. The root view
 * comes from createRootView inflating the floor layout. The inherited bind helper, root view,
 * common params and activity are read at bind time, so doBusiness does nothing while the bind
 * helper is still null.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CancelProgressTemplate;

/**
 * 取消进度楼层（View）
 *
 */
public class CancelProgressFloor extends AbstractOrderDetailFloor<CancelProgressTemplate> {
    public CancelProgressFloor(Context context, OrderDetailFloorData floorData, String floorId, ViewGroup parentView) {
        super(context, floorData, floorId, parentView);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(CancelProgressTemplate cancelProgressTemplate) {
        if (null != cancelProgressTemplate) {
            doBusiness(cancelProgressTemplate);
        }
    }

    /**
     * Returns early when the helper, the template or its data is missing, so a partial template
     * leaves the previously bound views as they were.
     */
    public void doBusiness(final CancelProgressTemplate template) {
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        //曝光
        if (null != mExpoMtaManager && null != mCommonParam) {
            // The exposure label is the status id and the order id joined by an underscore; for
            // example, status 16 and order 123 give "16_123". It is skipped without an exposure
            // manager or common params.
            mExpoMtaManager.sendExpoMta(mBaseActivity, "Orderdetail_CancelProcessExpo_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId());
        }

        // The displayed text is computed by NetworkUtils from both the raw text and the status
        // code, not taken directly from the template.
        mBindHelper.setImageIcon(mRootView, R.id.cancel_progress_icon, template.data.icon)
                .setText(mRootView, R.id.cancel_progress_text, NetworkUtils.getCancelProgressText(template.data.cancelProgressText, template.data.cancelProgressStatus));

        // The listener is replaced on every bind. It reads the order id from mCommonParam at click
        // time, not at bind time, and the debounced base class governs how quickly repeated taps
        // are handled.
        mBindHelper.findView(mRootView, R.id.cancel_progress_floor).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                if (null != mCommonParam) {
                    MtaTracker.trackClick(mBaseActivity, "Orderdetail_CancelProcess_New", mCommonParam.getOrderStatusId() + "_" + mCommonParam.getOrderId(), "OrderCenter_Detail_New");
                    OrderJumpHelper.openCancelProgressResult(mBaseActivity, mCommonParam.getOrderId(), "OrderDetailNew");
                }
            }
        });
        // The ellipsis setting, flag 1, is applied after the text has been set, so it acts on the
        // freshly bound content.
        mBindHelper.setViewEllipsis(mRootView, R.id.cancel_progress_text, (byte) 1);
    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.cancel_progress_floor, parentView);
    }
}
