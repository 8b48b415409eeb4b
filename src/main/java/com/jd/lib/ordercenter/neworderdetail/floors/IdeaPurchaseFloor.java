/*
 * Renders an idea-purchase floor with two independent sections: a purchase block with an optional
 * icon and a countdown text, and a group-progress block with a title, progress bar and status.
 * showData hands the template's ideaPurchase and ideaGroup to one binder each. Each binder shows
 * its layout when its input passes checks and hides it otherwise. The parameter object taken from
 * the floor data is shared state: it receives the countdown view, supplies the local time for the
 * countdown, and its recall is refreshed when the countdown finishes.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.ui.TimeCountDownTextView;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaGroup;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaPurchase;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaPurchaseParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.IdeaPurchaseTemplate;
import com.jd.lib.ordercenter.neworderdetail.view.IdeaPurchaseProgressView;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

/**
 * @description: idea购商品层
 */
public class IdeaPurchaseFloor extends AbstractOrderDetailFloor<IdeaPurchaseTemplate> {

    /**
     * Set only at construction from floorData; it stays null when floorData is null, and
     * bindIdeaPurchase then hides the purchase layout.
     */
    IdeaPurchaseParam mParam;

    public IdeaPurchaseFloor(Context context,
                             OrderDetailFloorData floorData,
                             String pageName,
                             ViewGroup parentView) {
        super(context, floorData, pageName, parentView);
        if (floorData != null) {
            mParam = floorData.mIdeaPurchaseParam;
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.order_detail_idea_purchase_floor, parentView);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    public void showData(IdeaPurchaseTemplate data) {
        // With a null template or data nothing is rebound, so both sections keep whatever
        // visibility and content they already had.
        if (data != null && data.data != null) {
            bindIdeaPurchase(data.data.ideaPurchase);
            bindIdeaPurchaseProgress(data.data.ideaGroup);
        }
    }

    /**
     * 绑定购买按钮及倒计时
     */
    private void bindIdeaPurchase(IdeaPurchase ideaPurchase) {
        // Any one of the three nulls hides the purchase layout, but hiding needs the helper, so
        // with a null helper the method just returns.
        if (ideaPurchase == null || mBindHelper == null || mParam == null) {
            if(mBindHelper != null){
                mBindHelper.hide(mRootView, R.id.order_detail_idea_purchase_layout);
            }
            return;
        }
        mBindHelper.show(mRootView, R.id.order_detail_idea_purchase_layout);
        //购买按钮icon
        SimpleDraweeView groupIcon = (SimpleDraweeView)mBindHelper.findView(mRootView, R.id.idea_group_icon);
        if (!TextUtils.isEmpty(ideaPurchase.icon)) {
            groupIcon.setVisibility(View.VISIBLE);
            groupIcon.setImageDrawable(UnIconConfigHelper.getDrawable(ideaPurchase.icon));
        } else {
            groupIcon.setVisibility(View.GONE);
        }
        // Highlight range inside text; for example text "Ends in 10:00" with colorText "10:00"
        // gives startIndex 8 and endIndex 13. Without a matching colorText both stay 0, an empty
        // range.
        int startIndex = 0, endIndex = 0;
        if (!TextUtils.isEmpty(ideaPurchase.text) && !TextUtils.isEmpty(ideaPurchase.colorText) && ideaPurchase.text.contains(ideaPurchase.colorText)) {
            startIndex = ideaPurchase.text.indexOf(ideaPurchase.colorText);
            endIndex = startIndex + ideaPurchase.colorText.length();
        }
        // The countdown is started when either the remaining time or the text is present; with
        // both empty the time view is left as it was.
        if(!TextUtils.isEmpty(ideaPurchase.remainTime) || !TextUtils.isEmpty(ideaPurchase.text)) {
            // remainTime is read as seconds and turned into milliseconds, so "90" becomes 90000.
            long remainTime = 1000L * NetworkUtils.parseLong(ideaPurchase.remainTime);
            TimeCountDownTextView timeView = (TimeCountDownTextView )mBindHelper.findView(mRootView, R.id.idea_group_time);
            // The view is handed to the shared parameter before the null check, so the parameter
            // may receive null.
            mParam.setTimeCountDownTextView(timeView);
            if (timeView != null) {
                // The last text argument is the full text only when the remaining time is zero or
                // negative, and an empty string otherwise.
                timeView.startWithListener(ideaPurchase.text, startIndex, endIndex, remainTime, mParam.getLocalTime(),
                        remainTime <= 0 ? ideaPurchase.text : "", new TimeCountDownTextView.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                // When the countdown ends, the recall set on the shared parameter,
                                // if any, is asked to refresh the view.
                                if (mParam.getRecall() != null) {
                                   mParam.getRecall().refreshView();
                                }
                            }
                        });
            }
        }
    }

    /**
     * 绑定凑单进度
     */
    private void bindIdeaPurchaseProgress(IdeaGroup ideaGroup) {
        // The progress layout is hidden when the group fails checkPurchaseOk; with a null helper
        // the method returns without hiding.
        if (!checkPurchaseOk(ideaGroup) || mBindHelper == null) {
            if(mBindHelper != null){
                mBindHelper.hide(mRootView, R.id.order_detail_idea_progress_layout);
            }
            return;
        }
        mBindHelper.show(mRootView, R.id.order_detail_idea_progress_layout);
        TextView topTitle = (TextView)mBindHelper.findView(mRootView, R.id.idea_purchase_top_title);
        // INVISIBLE rather than GONE keeps the title's space in the layout when there is no top
        // text.
        if (TextUtils.isEmpty(ideaGroup.topText)) {
            topTitle.setVisibility(View.INVISIBLE);
        } else {
            topTitle.setVisibility(View.VISIBLE);
            topTitle.setText(ideaGroup.topText);
        }
        IdeaPurchaseProgressView progressView =(IdeaPurchaseProgressView) mBindHelper.findView(mRootView, R.id.idea_progress);
        // Progress is clamped: currLen 2 and len 5 gives (2, 5), while currLen 5 and len 3 gives
        // (5, 5), a full bar.
        if (ideaGroup.len > ideaGroup.currLen) {
            progressView.setProgress(ideaGroup.currLen, ideaGroup.len);
        } else {
            progressView.setProgress(ideaGroup.currLen, ideaGroup.currLen);
        }
        progressView.setStatus(ideaGroup.status, ideaGroup.bottomText);
    }

    /**
     * Passes only for a non-null group with a non-empty status and non-zero currLen and len, so a
     * group with currLen 0 hides the progress section.
     */
    private boolean checkPurchaseOk(IdeaGroup ideaGroup) {
        boolean isOk = ideaGroup != null && !TextUtils.isEmpty(ideaGroup.status);
        return isOk && ideaGroup.currLen != 0 && ideaGroup.len != 0;
    }
}
