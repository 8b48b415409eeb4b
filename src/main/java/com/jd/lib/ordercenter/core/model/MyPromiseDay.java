/*
 * Builds one selectable delivery day from a JSON object. The constructor sets the date, a
 * bracketed weekday or today label, their joined date string, a message and an offset. It then
 * turns timeList into the inherited hour list, keeping only enabled slots, while isSelected and
 * selectHourIndex record a slot flagged selected. getHour reads the stored hours by position.
 */
package com.jd.lib.ordercenter.core.model;

import com.weltetia.common.entity.Hour;
import com.weltetia.common.entity.Promise311Day;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPromiseDay extends Promise311Day implements Serializable {

    public boolean isSelected;// timeList中有被标记为selected的时间段时为true
    public int selectHourIndex;// 被选中的时间段在timeList中的下标
    public String message;
    public int weekId;
    public boolean isToday;
    /** 安装日历节点 id，选中后按它加载安装日期 */
    public String offset;

    public MyPromiseDay(JSONObjectProxy day) {
        isSelected = false;
        setDate(day.optString("dateStr"));
        weekId = day.optInt("week");
        isToday = day.optBoolean("today");
        // setWeek must run before dateWeek is built, since dateWeek joins the date and the week
        // label with a space, for example the date followed by (今天) on today.
        setWeek(getWeek(weekId, isToday));
        String dateWeek = getDate() + " " + getWeek();
        setDateWeek(dateWeek);
        message = day.optString("message");
        offset = day.optString("offset");


        // setHours is not called at all when timeList is absent or empty.
        JSONArrayPoxy hours = day.getJSONArrayOrNull("timeList");
        if (hours != null && hours.length() > 0) {
            List<Hour> hourList = new ArrayList<Hour>();
            for (int i = 0; i < hours.length(); i++) {
                JSONObjectProxy hourObject = hours.getJSONObjectOrNull(i);
                if (hourObject != null) {
                    Hour hour = new Hour();
                    hour.promiseTimeRange = hourObject.optString("timeRange");
                    hour.isCanSelected = hourObject.optBoolean("enable");
                    hour.promiseSendPay = hourObject.optString("sendpay");
                    hour.batchId = hourObject.optString("batchId");
                    // Disabled slots are dropped, so positions in hourList can differ from
                    // positions in timeList.
                    if (hour.isCanSelected) {
                        hourList.add(hour);
                    }
                    // This check also runs for disabled slots, and a later selected slot
                    // overwrites an earlier one, so the last flagged index wins.
                    if (hourObject.optBoolean("selected")) {
                        isSelected = true;
                        selectHourIndex = i;
                    }
                }
            }
            setHours(hourList);
        }
    }

    /**
     * Casts the inherited hours entry at the given position to Hour.
     */
    public Hour getHour(int index) {
        return (Hour) getHours().get(index);
    }

    /**
     * isToday overrides weekId. Values 1 to 7 map to Monday through Sunday, and any other weekId
     * yields an empty label; for example weekId 3 with isToday false gives (周三).
     */
    private String getWeek(int weekId, boolean isToday) {
        String week = "";
        if (isToday) {
            week = "(今天)";
        } else {
            switch (weekId) {
                case 1:
                    week = "(周一)";
                    break;
                case 2:
                    week = "(周二)";
                    break;
                case 3:
                    week = "(周三)";
                    break;
                case 4:
                    week = "(周四)";
                    break;
                case 5:
                    week = "(周五)";
                    break;
                case 6:
                    week = "(周六)";
                    break;
                case 7:
                    week = "(周日)";
                    break;
                default:
                    break;
            }
        }
        return week;
    }
}
