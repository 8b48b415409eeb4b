/*
 * Fills the order-detail floor that shows the latest logistics message, its time and icon, plus an
 * optional courier row. showData passes a non-null template to doBusiness, which needs mBindHelper
 * and mCommonParam from the base class and binds views under mRootView by id. Tapping the floor
 * opens the order trace page, plain taps on the message are forwarded to the floor, and the
 * courier row opens a share page. The order status id and order id are joined as "status_order"
 * for the label of every exposure and click report.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DebouncedClickListener;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.StaffInfo;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TransportProgressTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.LogisticsProgressFloorData;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.app.util.image.listener.JDSimpleImageLoadingListener;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 *     entity : 物流状态
 */
public class TransportProgressFloor extends AbstractOrderDetailFloor<TransportProgressTemplate> {

    public TransportProgressFloor(final Context mContext, final OrderDetailFloorData data, final String lineSeparatorCode, final ViewGroup rootView)
    {
        super(mContext, data, lineSeparatorCode, rootView);

    }

    /**
     * A null template is ignored; otherwise all binding happens in doBusiness.
     */
    @Override
    public void showData(final TransportProgressTemplate template)
    {
        if (template != null)
        {
            doBusiness(template);
        }
    }

    @Override
    public ViewGroup createRootView(final ViewGroup rootView)
    {
        return inflate(R.layout.order_transport_progress_floor, rootView);
    }

    protected void onDestroyView()
    {

    }

    protected void onCreatedView()
    {

    }

    protected void initView()
    {

    }

    /**
     * Binds one template and does nothing unless the bind helper, the common params and the
     * template are all present. Click listeners are set on each call, so a later bind replaces the
     * listeners of an earlier one on the same views.
     */
    public void doBusiness(final TransportProgressTemplate template)
    {
        if (mBindHelper != null && mCommonParam != null && null != template)
        {
            final String orderStatusId = mCommonParam.getOrderStatusId(); //一级状态
            final String orderId = mCommonParam.getOrderId();

            final LogisticsProgressFloorData data = template.data;

            // The exposure is sent on every call, before and whether or not template.data is null.
            if(mExpoMtaManager != null){
                mExpoMtaManager.sendExposure(mBaseActivity, "OrderDetail_OrderTrackExpo_New", orderStatusId + "_" + orderId);
            }
            // Icon, message and time are bound only when data is present; with null data these
            // views keep whatever they already showed.
            if (data != null)
            {
                mBindHelper.setImageIcon(mRootView,R.id.order_logistics_icon,data.icon)
                        .setText(mRootView,R.id.order_logistics_text,data.message)
                        .setText(mRootView,R.id.order_logistics_time,data.messageTime);
            }

            // Phone numbers in the message are linkified only when the network is available at
            // bind time. The Runnable passed in reports Orderdetail_PhoneNum_New with the
            // status_order label.
            if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
                OrderHelper.linkifyPhone((TextView) mBindHelper.findView(mRootView,R.id.order_logistics_text), new Runnable() {
                                             @Override
                                             public void run()
                                             {
                                                 MtaTracker.trackClick(mBaseActivity, "Orderdetail_PhoneNum_New", orderStatusId + "_" + orderId, "OrderCenter_Detail_New");
                                             }
                                         }
                        , mBaseActivity);
            }

            // Debounced floor tap: the click is reported every time, but the trace page for
            // orderId opens only if the network is available at tap time.
            mBindHelper.findView(mRootView,R.id.order_logistics_floor).setOnClickListener(new DebouncedClickListener()
            {
                @Override
                public void doClick(View view)
                {
                    MtaTracker.trackClick(mBaseActivity, "OrderDetail_OrderTrack_New", orderStatusId + "_" + orderId, "OrderCenter_Detail_New");
                    if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
                        OrderJumpHelper.openTrace(mBaseActivity, orderId, "OrderDetailNew");
                    }
                }
            });

            // Taps on the message are redirected to the floor through performClick, so they share
            // the floor's reporting and trace navigation.
            mBindHelper.findView(mRootView,R.id.order_logistics_text).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Equal start and end means no range is selected, which includes both being -1
                    // when there is no selection.
                    if (view instanceof TextView    //防止由于文本拖动造成的点击
                            && ((TextView)view).getSelectionStart() == ((TextView)view).getSelectionEnd()
                            )
                    {
                        mBindHelper.findView(mRootView,R.id.order_logistics_floor).performClick();
                    }
                }
            });

            // The courier row is built only when staffInfo exists and has a non-empty staffNo.
            if (data != null && data.staffInfo != null)
            {
                final StaffInfo staffInfo = data.staffInfo;
                if (!TextUtils.isEmpty(staffInfo.staffNo))
                {
                    // The head image is drawn with a rounded displayer of radius 200, whether it
                    // comes from the photo URL or from the default drawable.
                    ImageView head = (ImageView) mBindHelper.findView(mRootView,R.id.order_status_staff_head);
                    JDDisplayImageOptions options = new JDDisplayImageOptions();
                    options.displayer(new JDRoundedBitmapDisplayer(200));

                    if (!TextUtils.isEmpty(staffInfo.staffPhoto))
                    {
                        // If the photo fails to load, the default courier drawable is shown
                        // instead, but only while the network is available.
                        JDImageUtils.displayImage(staffInfo.staffPhoto, head, options, new JDSimpleImageLoadingListener() {
                            @Override
                            public void onLoadingFailed(final String imageUri, final View view, final JDFailReason failReason)
                            {
                                super.onLoadingFailed(imageUri, view, failReason);
                                if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
                                    head.setImageDrawable(ContextCompat.getDrawable(mBaseActivity,R.drawable.dilivery_man_default));
                                }
                            }
                        });
                    }
                    else
                    {
                        // Without a photo URL, the default courier drawable is loaded through the
                        // same image utility and rounded options, addressed by a res URI built
                        // from its resource id.
                        JDImageUtils.displayImage("res://" + "/" + R.drawable.dilivery_man_default, head, options);
                    }
                    // Sets the courier name and makes both the courier row and its separator line
                    // visible.
                    mBindHelper.setText(mRootView,R.id.order_status_staff_name,staffInfo.staffName)
                            .setVisible(mRootView,R.id.order_status_staff,true)
                            .setVisible(mRootView,R.id.order_staff_line,true);
                    mBindHelper.findView(mRootView,R.id.order_status_staff).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // A tap does nothing unless both courier URLs are non-empty and the
                            // network is available. Otherwise shareWebPage gets both URLs and a
                            // Runnable that reports Orderdetail_Courier_New.
                            if (TextUtils.isEmpty(staffInfo.toCourierUrl)
                                    || TextUtils.isEmpty(staffInfo.shareCourierUrl)
                                    || !NetworkUtils.isNetworkAvailable(mBaseActivity)
                                    )
                            {

                            }
                            else
                            {
                                OrderJumpHelper.shareWebPage(mBaseActivity, staffInfo.toCourierUrl, staffInfo.shareCourierUrl, new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        MtaTracker.trackClick(mBaseActivity, "Orderdetail_Courier_New", orderStatusId + "_" + orderId, "OrderCenter_Detail_New");
                                    }
                                });

                            }
                        }
                    });
                    // Each character is taken as 15dp wide and the text width as the screen width
                    // minus 156dp, so count is an integer estimate of the message's line count.
                    // Example at 3x density on a 1080px screen: 60 characters gives
                    // 60*45/(1080-468) = 2700/612 = 4.
                    if (!TextUtils.isEmpty(data.message))
                    {
                        //设置图标位置
                        int count = data.message.length() * DPIUtil.dip2px(15.0F)
                                / (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(156.0F));

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        // An estimate above three lines pins the icon column to the top; for
                        // shorter messages it is centered vertically (30 characters in the example
                        // above give 1350/612 = 2, so it is centered).
                        if (count > 3)
                        {
                            layoutParams.gravity = Gravity.TOP;
                        }
                        else
                        {
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        }

                        mBindHelper.findView(mRootView,R.id.icon_line).setLayoutParams(layoutParams);
                    }
                }
            }
            // Runs on every bind that passes the first check, even when data is null, and comes
            // after the click listeners have been set.
            mBindHelper.setTextSelectable(mRootView,R.id.order_logistics_text,(byte) 1);
        }
    }

}
