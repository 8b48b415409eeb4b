/*
 * Holds a question-and-answer floor: header icon and titles, a question list, an interval time and
 * a button list.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ButtonData;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.QuestionAnswerItemData;

import java.util.List;

public class QuestionAnswerFloor extends BaseFloorView {

    public String icon;
    public String title;
    public String subTitle;
    public String subTitleColor;
    public List<QuestionAnswerItemData> qList;
    public int intervalTime;
    public List<ButtonData> btnList;

    public QuestionAnswerFloor(int floorType) {
        super(floorType);
    }

    /**
     * Delegates to the int constructor with floor type 22, then stores every argument as given.
     * Both lists are kept by reference, and intervalTime is stored without any unit conversion or
     * range check.
     */
    public QuestionAnswerFloor(String icon, String title, String subTitle, String subTitleColor, List<QuestionAnswerItemData> qList, int intervalTime, List<ButtonData> btnList) {
        this(22);
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
        this.qList = qList;
        this.intervalTime = intervalTime;
        this.btnList = btnList;
    }
}
