/*
 * Renders one activity-text row under an order's main product: a title, a subtitle and a trailing
 * icon. The row either dials a phone number or runs a typed jump action. showData resets the
 * background and then hands the template to doBusiness. doBusiness reads the order id from
 * mCommonParam, reports an exposure, binds the text and wires the click, then applies optional
 * bold and color styling. Later steps overwrite earlier ones, so the styling must stay last.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareInfoSubTemplate;

/**
 * 订单详情主要商品信息-活动文案
 */
public class WareInfoSubFloor extends AbstractOrderDetailFloor<WareInfoSubTemplate> {


    public WareInfoSubFloor(Context context, OrderDetailFloorData mFloorData, String mTag, ViewGroup
            mFatherView) {
        super(context, mFloorData, mTag, mFatherView);
    }


    @Override
    public void showData(WareInfoSubTemplate data) {
        if (data != null) {
            // The background is set on every call before binding, so a reused row always starts
            // from the same background.
            clearLayoutState();
            doBusiness(data);
        }

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.ware_info_sub_floor, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {

    }


    /**
     * 清除一下第一次展示样式
     */
    private void clearLayoutState() {
        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }


    /**
     * 处理交互
     */
    public void doBusiness(WareInfoSubTemplate data) {
        // Missing helpers or data leave the row showing whatever it showed before; nothing is
        // cleared here.
        if (data == null || mBindHelper == null || mCommonParam == null) {
            return;
        }

        final ExtTagItem extTagItem = data.extTagItem;
        if (extTagItem == null) {
            return;
        }

        final String orderId = mCommonParam.getOrderId();
        // Exposure is reported on every doBusiness call that reaches this point, so each refresh
        // with data sends it again.
        mExpoMtaManager.sendExposure(mBaseActivity, extTagItem.exposurePoint, extTagItem.exposureParam);

        // Plain text is bound first; the bold step below may replace the title with a styled copy
        // of the same string.
        mBindHelper
                .setText(mRootView, R.id.ext_item_title, (CharSequence) extTagItem.title)
                .setText(mRootView, R.id.ext_item_sub_title, (CharSequence) extTagItem.subTitle);

        // A call row shows the phone icon and dials url on tap. The tap is tracked when clickPoint
        // is set, but dialing also needs a non-empty url and an available network at click time.
        if (extTagItem.isCall) {
            mBindHelper.setImageResource2(mRootView, R.id.ext_item_arrow, R.drawable.oc_gray_phone_icon);
            mBindHelper.findView(mRootView, R.id.ext_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(extTagItem.clickPoint)) {
                        MtaTracker.trackClick(mBaseActivity, extTagItem.clickPoint,
                                extTagItem.clickParam, "OrderCenter_Detail_New");
                    }
                    if (!TextUtils.isEmpty(extTagItem.url)    //有电话
                            && NetworkUtils.isNetworkAvailable(mBaseActivity)) {
                        OrderJumpHelper.dialPhone(mBaseActivity, extTagItem.url);
                    }
                }
            });
        } else {
            mBindHelper.setImageResource2(mRootView, R.id.ext_item_arrow, R.drawable.oc_gray_arrow_icon);
            // A jump row gets an action only when opType parses to something other than -1 and the
            // network is up at bind time; otherwise no action is attached here.
            if (!TextUtils.isEmpty(extTagItem.opType)
                    && !TextUtils.isEmpty(extTagItem.url)) {
                int opType = NetworkUtils.parseOpType(extTagItem.opType);
                if (opType != -1
                        && NetworkUtils.isNetworkAvailable(mBaseActivity)) {
                    mBindHelper.setActionWithType(mBaseActivity, mRootView, R.id.ext_item, opType, extTagItem.url, null, extTagItem.clickPoint, extTagItem.clickParam, orderId);
                }
            }
        }
        //如果是跳转，有箭头，如果是纯文本，没有
        if (!TextUtils.isEmpty(extTagItem.url)) {
            mBindHelper.setVisible(mRootView, R.id.ext_item_arrow, true);
        } else {
            mBindHelper.setVisible(mRootView, R.id.ext_item_arrow, false);
        }

        //标题中的指定文字加粗
        if (!TextUtils.isEmpty(extTagItem.leftBoldText) && !TextUtils.isEmpty(extTagItem.title)) {
            if (extTagItem.title.contains(extTagItem.leftBoldText)) {
                // Only the first occurrence is bolded. For title "Pay 10 now" and leftBoldText
                // "10", startIndex is 4 and endIndex 6, so characters 4 and 5 become bold.
                int startIndex = extTagItem.title.indexOf(extTagItem.leftBoldText);
                int endIndex = startIndex + extTagItem.leftBoldText.length();
                // These bounds checks keep setSpan inside the text. After the contains test they
                // hold for any match.
                boolean resultFlag = (startIndex >= 0
                        && endIndex >= 0
                        && endIndex >= startIndex
                        && extTagItem.title.length() >= endIndex);
                if (resultFlag) {
                    SpannableString spannableTitle = new SpannableString(extTagItem.title);
                    StyleSpan sizeSpan = new StyleSpan(Typeface.BOLD);
                    spannableTitle.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBindHelper.setText(mRootView, R.id.ext_item_title, spannableTitle);
                }
            }
        }
        // Color and arrow changes apply only when both a color string and a subtitle are given.
        if (!TextUtils.isEmpty(extTagItem.rightTextColor) && !TextUtils.isEmpty(extTagItem.subTitle)) {
            TextView rightTv = (TextView) mBindHelper.findView(mRootView, R.id.ext_item_sub_title);
            mBindHelper.setTextAndColor(rightTv, extTagItem.subTitle, extTagItem.rightTextColor);
            // This exact color string switches the icon to the red arrow, overriding the gray
            // arrow or phone icon chosen above.
            if (TextUtils.equals("#F0250F", extTagItem.rightTextColor)) {
                mBindHelper.setImageResource2(mRootView, R.id.ext_item_arrow, R.drawable.oc_red_arrow_icon);
            }
        }
    }





}
