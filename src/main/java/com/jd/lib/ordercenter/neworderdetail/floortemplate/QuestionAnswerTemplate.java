/*
 * Builds the "orderQuestionAnswer" floor from an icon, a title, an optional coloured subtitle, a
 * list of question-answer items, a rotation interval and buttons, all gathered into a nested Data.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ButtonData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.QuestionAnswerItemData;

import java.util.List;

/**
 * 问答楼层：图标、标题、副标题（可带颜色）、轮播的问答（间隔 intervalTime 秒）与按钮
 */
public class QuestionAnswerTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public QuestionAnswerTemplate() {
        super("orderQuestionAnswer");
    }

    public QuestionAnswerTemplate(String icon, String title, String subTitle, String subTitleColor,
                                  List<QuestionAnswerItemData> qaList, int intervalTime, List<ButtonData> btnList) {
        this();
        data = new Data();
        data.icon = icon;
        data.title = title;
        data.subTitle = subTitle;
        data.subTitleColor = subTitleColor;
        data.qaList = qaList;
        data.intervalTime = intervalTime;
        data.btnList = btnList;
    }

    /**
     * Unlike most floors, this one fails when qaList is null or empty, even if every other field
     * is set.
     */
    @Override
    public boolean checkFloorData() {
        return data != null && data.qaList != null && !data.qaList.isEmpty();
    }

    public static class Data {
        public String icon;
        public String title;
        public String subTitle;
        public String subTitleColor;
        public List<QuestionAnswerItemData> qaList;
        /**
         * Seconds between rotations, stored as passed. No range is enforced, so zero or negative
         * values reach the view unchanged.
         */
        public int intervalTime;
        public List<ButtonData> btnList;
    }
}
