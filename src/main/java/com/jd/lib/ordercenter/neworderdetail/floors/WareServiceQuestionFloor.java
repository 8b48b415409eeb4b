/*
 * Renders up to two tappable question labels for a product. Each label opens OrderServicesActivity
 * with that question's page title, images and type. initView looks up the label views once and
 * keeps them in fields. After rejecting a null or empty list, showData first sets the second
 * label's visibility from the list size and then fills the labels. renderQuestionLabel may hide a
 * label again for a null entry.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.WareServiceQuestions;
import com.jd.lib.ordercenter.neworderdetail.OrderServicesActivity;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceQuestionTemplate;
import com.weltetia.common.BaseActivity;

import java.util.List;

/**
 * 订单详情主要商品信息-问题反馈集合（lable集合）
 */
public class WareServiceQuestionFloor extends AbstractOrderDetailFloor<WareServiceQuestionTemplate> {

    private TextView questionLabel1;
    private TextView questionLabel2;
    private View splitLine;

    public WareServiceQuestionFloor(Context activity, OrderDetailFloorData mFloorData, String mTag, ViewGroup mFatherView) {
        super(activity, mFloorData, mTag, mFatherView);

    }

    @Override
    public void showData(WareServiceQuestionTemplate data) {

        if (data == null || data.mQuestions == null || data.mQuestions.isEmpty()) {
            return;
        }
        layoutLabel(data.mQuestions);
        renderQuestionLabel(data.mQuestions);

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.ware_service_question_floor, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        // Each lookup runs only while its field is null, so repeated initView calls keep the views
        // found first.
        if (questionLabel1 == null) {
            questionLabel1 = (TextView) findViewById(R.id.lib_order_ware_service_question_label1);
        }
        if (questionLabel2 == null) {
            questionLabel2 = (TextView) findViewById(R.id.lib_order_ware_service_question_label2);
        }
        if (splitLine == null) {
            splitLine = findViewById(R.id.lib_order_ware_service_question_split_line);
        }
    }

    /**
     * 展示label1或者label1+label2
     */
    private void layoutLabel(List<WareServiceQuestions> mQuestions) {
        // Two or more entries show the second label and one entry hides it; the first label is not
        // touched here.
        if (mQuestions.size() > 1) {
            ViewVisibilityUtils.setVisible(questionLabel2);
        } else {
            ViewVisibilityUtils.setGone(questionLabel2);
        }
    }

    /**
     * 渲染lable文案
     */
    private void renderQuestionLabel(List<WareServiceQuestions> mQuestions) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        // Index 0 fills questionLabel1 and every later index fills questionLabel2. With three
        // entries, the third replaces the second's text and click action.
        for (int i = 0; i < mQuestions.size(); i++) {
            TextView questionLabel = i == 0 ? questionLabel1 : questionLabel2;
            final WareServiceQuestions questions = mQuestions.get(i);
            if (questionLabel != null) {
                // A null entry hides its label instead of leaving stale text from an earlier bind.
                if (questions != null) {
                    ViewVisibilityUtils.setVisible(questionLabel);
                    questionLabel.setText(questions.name);
                    // The listener captures this entry, so each label opens the question it
                    // currently shows.
                    questionLabel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseActivity activity = mBaseActivity; // 上下文
                            WareServiceQuestions wareServiceQuestions = questions;
                            if (wareServiceQuestions != null) {
                                Intent intent = new Intent(activity, OrderServicesActivity.class);
                                // The title, image list and type travel as extras under these
                                // string keys.
                                Bundle bundle = new Bundle();
                                bundle.putString("service_page_title_key", wareServiceQuestions.pageTitle); // 页面标题
                                bundle.putStringArrayList("service_image_key", wareServiceQuestions.imgUrls); // 图片
                                bundle.putInt("service_type_key", wareServiceQuestions.type);
                                intent.putExtras(bundle);
                                activity.startActivityNoException(intent);
                            }

                            // Tracking depends on clickParam being non-empty, not clickPoint, and
                            // runs after the screen is started.
                            if (!TextUtils.isEmpty(questions.clickParam)) {
                                MtaStats.sendClickWithLabel(mBaseActivity, 10, questions.clickPoint, questions.clickParam);
                            }
                        }
                    });
                } else {
                    ViewVisibilityUtils.setGone(questionLabel);
                }
            }
        }
    }


}
