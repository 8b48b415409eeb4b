/*
 * Shows a question-and-answer card. The header icon, title and colored subtitle are bound through
 * the bind helper. The list container is then rebuilt with one text row per question, followed by
 * one row per button. Rows built by newRow become clickable only when they carry a url, and a
 * click hands that url to OrderJumpHelper.jumpByUri.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ButtonData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.QuestionAnswerItemData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.QuestionAnswerTemplate;

/**
 * 问答楼层：图标、标题、副标题，问答逐条列出，按钮打开各自链接
 */
public class QuestionAnswerFloor extends AbstractOrderDetailFloor<QuestionAnswerTemplate> {

    public QuestionAnswerFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.order_detail_question_answer_floor, parent);
    }

    @Override
    public void showData(QuestionAnswerTemplate template) {
        // Without the helper, the template or its data, nothing is rebound and the previous rows
        // remain.
        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        QuestionAnswerTemplate.Data data = template.data;
        mBindHelper.setImageIcon(mRootView, R.id.question_answer_icon, data.icon)
                .setText(mRootView, R.id.question_answer_title, data.title)
                .setTextAndColor((TextView) mBindHelper.findView(mRootView, R.id.question_answer_sub_title), data.subTitle, data.subTitleColor);
        LinearLayout list = mBindHelper.findView(mRootView, R.id.question_answer_list);
        if (list != null) {
            // The list is cleared before adding, so rebinding replaces rows instead of appending
            // them. Question rows always come before button rows, and each keeps the order of its
            // list.
            list.removeAllViews();
            if (data.qaList != null) {
                for (QuestionAnswerItemData item : data.qaList) {
                    if (item != null) {
                        // A question and its answer share one row, separated by a newline. For
                        // example, question "When?" with answer "Tomorrow" shows two lines, while
                        // an empty answer shows only the question.
                        list.addView(newRow(item.question + (TextUtils.isEmpty(item.answer) ? "" : "\n" + item.answer), item.jumpUrl));
                    }
                }
            }
            if (data.btnList != null) {
                for (ButtonData button : data.btnList) {
                    // Null buttons and buttons without text are skipped, so no blank rows appear.
                    if (button != null && !TextUtils.isEmpty(button.text)) {
                        list.addView(newRow(button.text, button.jumpUrl));
                    }
                }
            }
        }
    }

    /**
     * Builds a row of size 13 in the same fixed color as the other floors. The url parameter is
     * final so the anonymous listener can capture it.
     */
    private TextView newRow(String text, final String url) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setTextSize(13);
        row.setTextColor(0xFF262626);
        // No listener is set for an empty url, so such rows do nothing when tapped.
        if (!TextUtils.isEmpty(url)) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderJumpHelper.jumpByUri(mContext, url);
                }
            });
        }
        return row;
    }
}
