/*
 * Binds the group purchase progress floor: a status icon, a countdown line, a subtitle and a row
 * of member avatars ending in an optional state icon. Order id, status id, local time and a recall
 * callback come from the GroupPurchaseParam taken from the order data in the constructor. The
 * countdown view is handed back to that same param, so other holders of it can reach the timer.
 * doBusiness reports exposure first, wires the optional web link, then fills each section in turn,
 * rebuilding the avatar row on each bind with a length derived from screen width and group state.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchaseParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.GroupPurchasePics;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.GroupPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.GroupPurchaseFloorData;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

public class GroupPurchaseFloor extends AbstractOrderDetailFloor<GroupPurchaseTemplate> {

    /**
     * Reassigned on every bind that shows a countdown, and then passed on to mParam.
     */
    private TimeCountDownTextView mTimeCountDownTextView;//倒计时时间
    /**
     * Shared with the order data; null when orderData or its purchase param is null, in which case
     * doBusiness draws nothing.
     */
    GroupPurchaseParam mParam;
    public GroupPurchaseFloor(Context context, OrderDetailFloorData orderData, String functionId, ViewGroup container) {
        super(context, orderData, functionId, container);
        if(orderData != null){
            mParam = orderData.mPurchaseParam;
        }
    }

    @Override
    public void showData(GroupPurchaseTemplate model) {
        if (model == null) {
            return;
        }
        if(model.data != null) {
            doBusiness(model.data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.order_detail_group_purchase_floor, container);
    }

    public void doBusiness(final GroupPurchaseFloorData data) {
        if (data == null || mBindHelper == null || mParam == null) {
            return;
        }

        final String orderId = mParam.getOrderId();
        // Both ids are joined as orderId_statusId for the exposure and the link click, e.g. 88 and
        // 16 give 88_16.
        final String orderStatusId = mParam.getOrderStatusId();
        //曝光埋点
        if (mExpoMtaManager != null) {
            mExpoMtaManager.sendExposure(mBaseActivity, "Orderdetail_GroupDetailExpo_New", orderId + "_" + orderStatusId);
        }

        LinearLayout mContainerView = (LinearLayout) mBindHelper.findView(mRootView,R.id.group_view);
        // Without a jump url no listener is set and the jump arrow is hidden; with one, a tap logs
        // a click and opens the url as a web page.
        if(!TextUtils.isEmpty(data.jumpUrl)){
            //添加跳转链接
            mContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MtaTracker.trackClick(mBaseActivity, "Orderdetail_GroupDetail_New", orderId + "_" + orderStatusId, "OrderCenter_Detail_New");
                    if(mBaseActivity != null){
                        OrderJumpHelper.openWebPage(mBaseActivity, data.jumpUrl);
                    }
                }
            });
            mBindHelper.findView(mRootView,R.id.group_jump_icon).setVisibility(View.VISIBLE);
        }else{
            mBindHelper.findView(mRootView,R.id.group_jump_icon).setVisibility(View.GONE);
        }
        //状态icon
        SimpleDraweeView mStateIcon = (SimpleDraweeView) mBindHelper.findView(mRootView,R.id.group_icon);
        if(!TextUtils.isEmpty(data.icon)){
            mStateIcon.setVisibility(View.VISIBLE);
            mStateIcon.setImageDrawable(UnIconConfigHelper.getDrawable(data.icon));
        }else{
            mStateIcon.setVisibility(View.GONE);
        }

        //状态描述
        int startTimeIndex = 0;
        int endTimeIndex = 0;
        if (!TextUtils.isEmpty(data.text) && !TextUtils.isEmpty(data.colorText) && data.text.contains(data.colorText)) {
            startTimeIndex = data.text.indexOf(data.colorText);
            endTimeIndex = startTimeIndex + data.colorText.length();
        }
        mBindHelper.setTextStyle(mRootView,R.id.group_time, (byte) 1);
        if (!TextUtils.isEmpty(data.remainTime) || !TextUtils.isEmpty(data.text)) { //倒计时时间
            // remainTime is in seconds and is scaled to milliseconds; e.g. "90" gives 90000. When
            // the result is zero or below, the text itself is passed as the last string argument,
            // otherwise an empty string.
            long long_remaintime = NetworkUtils.parseLong(data.remainTime) * 1000L;//剩余时间，毫秒数
            mTimeCountDownTextView = (TimeCountDownTextView) mBindHelper.findView(mRootView,R.id.group_time);
            mParam.setTimeCountDownTextView(mTimeCountDownTextView);

            if (mTimeCountDownTextView != null) {
                mTimeCountDownTextView.startWithListener(data.text, startTimeIndex, endTimeIndex, long_remaintime, mParam.getLocalTime(), long_remaintime <= 0 ? data.text : "", new TimeCountDownTextView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // On finish the recall, if one is set, gets timerFinish, leaving the
                        // follow-up to whoever holds mParam.
                        if (mParam.getRecall() != null) {
                            mParam.getRecall().timerFinish();
                        }
                    }
                });
            }
        }
        //描述
        mBindHelper.setText(mRootView,R.id.group_subtitle,data.subtext);
        //拼单进度
        LinearLayout group_jion_photo = (LinearLayout) mBindHelper.findView(mRootView,R.id.group_jion_photo);
        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);

        if(data.picArray != null && data.picArray.size() > 0){
            group_jion_photo.setVisibility(View.VISIBLE);
            // Cleared first so a rebind does not append a second set of avatars.
            group_jion_photo.removeAllViews();
            //拼团进度图片的宽高配置
            int leftRight = DPIUtil.dip2px(6); //左右间隔
            int rootWidth = DPIUtil.dip2px(48);    //图片宽度
            //基准屏幕宽度
            int screenWide = DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext());

            //一行显示几张图片的公式 （屏幕宽度-4*左右间隔-图片宽度）/（2*左右间隔+图片宽度）
            int count = (screenWide - 4 * leftRight - rootWidth) / (2 * leftRight + rootWidth);
            int size = data.picArray.size();

            // Used only for the trailing state icon, which is sized rootWidth square with
            // leftRight margins on both sides.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = rootWidth;
            params.width = rootWidth;
            params.setMargins(leftRight, 0, leftRight, 0);

            SimpleDraweeView leftImage = null;

            // A pending group caps the avatars at count and always appends a start icon whose tap
            // asks the recall, if set, to share the group.
            if(TextUtils.equals(data.state, "0")){//待成团
                leftImage = new SimpleDraweeView(mBaseActivity);
                leftImage.setLayoutParams(params);
                leftImage.setImageResource(R.drawable.group_pruchase_start_icon);
                leftImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mParam.getRecall() != null) {
                            mParam.getRecall().shareGroupPurchase();
                        }
                    }
                });
                count = size > count ? count : size;
            }else if(TextUtils.equals(data.state, "2")){//失败
                leftImage = new SimpleDraweeView(mBaseActivity);
                leftImage.setLayoutParams(params);
                leftImage.setImageResource(R.drawable.group_pruchase_faile_icon);
                count = size > count ? count : size;
            }else if(TextUtils.equals(data.state, "1")){//成功
                // A successful group adds the success icon only when some avatars must be left
                // out: with count 4, size 6 shows four avatars plus the icon, while size 5 shows
                // all five, using the reserved slot.
                if(size > count + 1){
                    leftImage = new SimpleDraweeView(mBaseActivity);
                    leftImage.setLayoutParams(params);
                    leftImage.setImageResource(R.drawable.group_pruchase_success_icon);
                }else{
                    count = size;
                }
            }

            for (int i = 0; i < count; i++) {
                GroupPurchasePics picsData = data.picArray.get(i);
                // Null entries and empty picture urls are skipped, so the row may hold fewer than
                // count avatars.
                if(picsData == null || TextUtils.isEmpty(picsData.picUrl)){
                    continue;
                }

                View view = inflater.inflate(R.layout.group_pruchase_pit_item, null);
                SimpleDraweeView photo = (SimpleDraweeView) view.findViewById(R.id.grout_pic_icon);
                // Read from this avatar's hierarchy, changed below by position and status, then
                // set back on the hierarchy so the new border is applied.
                RoundingParams rp = ((GenericDraweeHierarchy)photo.getHierarchy()).getRoundingParams();

                SimpleDraweeView headImage = (SimpleDraweeView) view.findViewById(R.id.grout_pic_main);

                JDDisplayImageOptions options = new JDDisplayImageOptions();
                options.displayer(new JDRoundedBitmapDisplayer(200));
                // The head badge drawable is set on every avatar, but only the first one makes it
                // visible.
                if(!TextUtils.isEmpty(data.headIcon)){
                    Drawable draw = UnIconConfigHelper.getDrawable(data.headIcon);
                    if(draw != null){
                        headImage.setImageDrawable(draw);
                    }
                }
                JDImageUtils.displayImage(picsData.picUrl, photo, options);

                // The first avatar is the initiator: its badge is shown and it gets a 1dp border
                // in color c_f23030.
                if(i == 0){//发起人
                    headImage.setVisibility(View.VISIBLE);
                    rp.setBorderColor(ContextCompat.getColor(mBaseActivity, com.weltetia.common.R.color.c_f23030));
                    rp.setBorderWidth(DPIUtil.dip2px(mBaseActivity,1));
                    ((GenericDraweeHierarchy)photo.getHierarchy()).setRoundingParams(rp);
                }else{
                    headImage.setVisibility(View.GONE);
                    //不同状态设置框线颜色
                    if(TextUtils.equals(picsData.status, "1")){
                        rp.setBorderColor(ContextCompat.getColor(mBaseActivity, com.weltetia.common.R.color.c_DDDDDD));
                        rp.setBorderWidth(DPIUtil.dip2px(JdSdk.getInstance().getApplicationContext(),1));
                        ((GenericDraweeHierarchy)photo.getHierarchy()).setRoundingParams(rp);
                    }else{
                        rp.setBorderWidth(DPIUtil.dip2px(JdSdk.getInstance().getApplicationContext(),0));
                        ((GenericDraweeHierarchy)photo.getHierarchy()).setRoundingParams(rp);
                    }
                }
                group_jion_photo.addView(view);
            }

            // Added after the loop, so the state icon always ends the row.
            if(leftImage != null){
                group_jion_photo.addView(leftImage);
            }

        }else{
            // An empty or missing picture list hides the whole row.
            group_jion_photo.setVisibility(View.GONE);
        }
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }
}
