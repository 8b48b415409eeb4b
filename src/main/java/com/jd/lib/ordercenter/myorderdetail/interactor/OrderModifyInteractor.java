/*
 * Drives an order-modification flow in which each request method sends one server call with a
 * listener. That listener parses the reply into the shared OrderModifyModel and posts a
 * ModifyOrderEvent. Area lists arrive as JSON arrays placed in lastAreas, and getLastAreaNames
 * turns them into name lists while caching each name's id for resolveProvince and resolveCity to
 * look up later. Delivery and install calendars share one selection rule: the selected day is
 * announced by an event, or the first day is announced when none is selected.
 */
package com.jd.lib.ordercenter.myorderdetail.interactor;

import android.content.Context;
import android.os.Bundle;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.modifyorder.ModifyOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.data.state.OrderModifyModel;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 修改订单
 */

public final class OrderModifyInteractor extends BaseOrderInteractor {


    /**
     * Every cast of state to OrderModifyModel in this class and its listeners depends on this
     * factory returning that type.
     */
    @Override
    protected final BaseState createState() {
        return new OrderModifyModel();
    }

    public OrderModifyInteractor(Context ctx) {
        super(ctx);
    }

    /**
     * Builds an Area from the name and its cached id, or -1 if the name was never cached, and
     * stores it as the model's county. The lookup only finds names cached earlier by parseAreas or
     * getLastAreaNames.
     */
    public final Area resolveProvince(String name) {
        Area a = new Area(getAreaId(name), name);
        ((OrderModifyModel) state).setCounty(a);
        return a;
    }

    /**
     * Uses the same lookup as resolveProvince, but stores the Area as the model's town.
     */
    public final Area resolveCity(String name) {
        Area a = new Area(getAreaId(name), name);
        ((OrderModifyModel) state).setTown(a);

        return a;
    }

    //------------------------区域信息处理------------------------------------------
    private HashMap<String, Integer> areaIdMap = new HashMap<String, Integer>();

    /**
     * Caches name to id in areaIdMap, and null areas are skipped. The first id seen for a name
     * wins, so a later area with the same name but another id is ignored.
     */
    private void rememberArea(Area area) {
        if (area != null && !areaIdMap.containsKey(area.name)) {
            areaIdMap.put(area.name, area.id);
        }
    }

    /**
     * Returns -1 for names that are not cached; containsKey is checked first because unboxing a
     * missing entry would throw.
     */
    private int getAreaId(String name) {
        if (areaIdMap.containsKey(name)) {
            return areaIdMap.get(name);
        } else {
            return -1;
        }
    }

    /**
     * Holds the area array most recently received; listeners assign it and then call
     * getLastAreaNames, so the two must run in that order.
     */
    JDJSONArray lastAreas;

    /**
     * Returns null rather than an empty list when no areas are held. Otherwise each entry becomes
     * an Area whose name is collected in order and whose id is cached for later name lookups.
     */
    final ArrayList<String> getLastAreaNames() {
        ArrayList<String> an = new ArrayList<String>();
        if (lastAreas == null) return null;
        if (Log.D)
            Log.d("OrderModifyInteractor", "jsonLastAreas -->> " + lastAreas.toString() + " -->> lastAreas length:" + lastAreas.size());
        for (int i = 0; i < lastAreas.size(); i++) {
            Area a = new Area(lastAreas.getJSONObject(i));
            an.add(a.name);
            this.rememberArea(a);
        }
        return an;
    }

    /**
     * 解析省市区镇及同级区域列表
     */
    void parseAreas(JDJSONObject areaJson) {
        ((OrderModifyModel) state).setProvince(new Area(areaJson.getJSONObject("province")));
        // Province and city ids are cached unconditionally, while county and town below are cached
        // only when their id is positive.
        rememberArea(((OrderModifyModel) state).getProvince());
        ((OrderModifyModel) state).setCity(new Area(areaJson.getJSONObject("city")));
        rememberArea(((OrderModifyModel) state).getCity());
        ((OrderModifyModel) state).setCounty(new Area(areaJson.getJSONObject("county")));
        if (((OrderModifyModel) state).getCounty() != null && ((OrderModifyModel) state).getCounty().id > 0) {
            rememberArea(((OrderModifyModel) state).getCounty());
            ((OrderModifyModel) state).setAreaLevel(13);
        }
        ((OrderModifyModel) state).setTown(new Area(areaJson.getJSONObject("town")));
        // This check comes after the county check, so when both have positive ids the level ends
        // as 14. With neither, the level keeps its previous value.
        if (((OrderModifyModel) state).getTown() != null && ((OrderModifyModel) state).getTown().id > 0) {
            rememberArea(((OrderModifyModel) state).getTown());
            ((OrderModifyModel) state).setAreaLevel(14);
        }
        // Names from lastAreas fill the county list at level 13 or the town list at level 14; any
        // other level leaves both lists untouched.
        lastAreas = areaJson.getJSONArray("lastAreas");
        if (((OrderModifyModel) state).getAreaLevel() == 13) {
            ((OrderModifyModel) state).setCountyNames(getLastAreaNames());
        } else if (((OrderModifyModel) state).getAreaLevel() == 14) {
            ((OrderModifyModel) state).setTownNames(getLastAreaNames());
        }
    }


    /**
     * Each request method calls prepareRequest first, then sends the named function with its
     * parameters and a new listener bound to this interactor.
     */
    public final void commitOrderEdit(JSONObject param) {
        prepareRequest();
        requestWithParam("orderEditCommit", true, true, param, new EditCommitListener(this));
    }

    public final void requestAreaInfo(JSONObject param) {
        prepareRequest();
        requestWithParam("areaInfo", true, true, param, new AreaInfoListener(this));
    }

    public final void updateSelfPick(JSONObject param) {
        prepareRequest();
        requestWithParam("selfPickUpdate", true, true, param, new SelfPickUpdateListener(this));
    }

    public final void requestCalendarList(JSONObject param) {

        prepareRequest();

        requestWithParam("orderCalendarList", true, true, param, new CalendarListListener(this));
    }


    /**
     * Unlike the others, this request sends no parameters; the url is handed to
     * OrderEditInfoListener.
     */
    public final void requestOrderEditInfo(String url) {
        prepareRequest();
        request("orderEditInfo", true, true, new OrderEditInfoListener(this, url));

    }

    /**
     * 解析取到的日期列表
     */
    ArrayList<MyPromiseDay> parseCalendarDays(JDJSONArray calendars) {
        // Posts ORDER_MODIFY_SHOW_SELECTED_DAY once for every selected day and returns the kept
        // days; with editType 0, only days that have hours are kept. Example: for three days, none
        // selected, editType 0 and only the second with hours, the result is [second], while the
        // fallback event carries the first day, which was itself dropped.
        ArrayList<MyPromiseDay> resultDays = new ArrayList<MyPromiseDay>();
        boolean selectedok = false;
        if (calendars != null && calendars.size() != 0) {
            for (int i = 0; i < calendars.size(); i++) {

                JDJSONObject json = calendars.getJSONObject(i);
                if (json != null) {
                    MyPromiseDay day = new MyPromiseDay(json);
                    if (day.isSelected) {
                        selectedok = true;
                        ModifyOrderEvent selectedday = new ModifyOrderEvent("ORDER_MODIFY_SHOW_SELECTED_DAY");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("selectedDay", day);
                        selectedday.setBundle(bundle);
                        postEvent(selectedday);
                    }
                    // If editInfo is null, every day is kept.
                    if (((OrderModifyModel) state).getEditInfo() != null && ((OrderModifyModel) state).getEditInfo().editType == 0) {
                        //只保留有时间段的
                        if (day.getHours() != null && !day.getHours().isEmpty()) {
                            resultDays.add(day);
                        }
                    } else {
                        //全部保留
                        resultDays.add(day);
                    }
                }
            }
            // Rebuilds the first raw entry rather than reusing a kept day; if that entry is null,
            // no day is shown.
            if (!selectedok) {
                //	（特殊状况）默认显示第一个
                JDJSONObject json = calendars.getJSONObject(0);
                if (json != null) {
                    MyPromiseDay day = new MyPromiseDay(json);
                    ModifyOrderEvent selectedday = new ModifyOrderEvent("ORDER_MODIFY_SHOW_SELECTED_DAY");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectedDay", day);
                    selectedday.setBundle(bundle);
                    postEvent(selectedday);
                }
            }
        }
        // Null or empty input gives an empty list and posts no event.
        return resultDays;
    }

    /**
     * 编辑信息中的配送日历
     */
    static void parseReserveCalendars(OrderModifyInteractor interactor, JDJSONObject editInfo) {
        // Absent or empty arrays leave the model's calendar days unchanged.
        JDJSONArray calendars = editInfo.getJSONArray("calendarDays");
        if (calendars != null && calendars.size() > 0) {
            ((OrderModifyModel) interactor.state).setCalendarDays(interactor.parseCalendarDays(calendars));
        }
    }

    /**
     * 编辑信息中的安装日历（按节点分组）
     */
    static void parseInstallCalendars(OrderModifyInteractor interactor, JDJSONObject editInfo) {
        JDJSONObject object = editInfo.getJSONObject("installCalendarDays");
        if (object != null && object.getInnerMap() != null) {
            ((OrderModifyModel) interactor.state).setInstallCalendarMap(object.getInnerMap());
        }
    }

    /**
     * 获取安装日历列表
     */
    public final void loadInstallDays(String nodeId) {
        // Parses like parseCalendarDays, but posts ORDER_MODIFY_SHOW_INSTALL_DAY and keeps every
        // day without filtering by hours.
        ArrayList<MyPromiseDay> resultDays = new ArrayList<MyPromiseDay>();
        if (((OrderModifyModel) state).getInstallCalendarMap() != null) {
            JDJSONArray calendars = ((JDJSONArray) (((OrderModifyModel) state).getInstallCalendarMap().get(nodeId)));
            //解析日历数据
            JDJSONArray days = new JDJSONArray(calendars);
            boolean selectedok = false;
            // Install days are replaced only when the node has days; otherwise the model keeps its
            // previous list and no event is posted.
            if (days.size() != 0) {
                for (int i = 0; i < days.size(); i++) {
                    JDJSONObject json = days.getJSONObject(i);
                    if (json != null) {
                        MyPromiseDay day = new MyPromiseDay(json);
                        if (day.isSelected) {
                            selectedok = true;
                            ModifyOrderEvent selectedday = new ModifyOrderEvent("ORDER_MODIFY_SHOW_INSTALL_DAY");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("selectedDay", day);
                            selectedday.setBundle(bundle);
                            postEvent(selectedday);
                        }
                        resultDays.add(day);
                    }

                }
                if (!selectedok) {
                    //	（特殊状况）默认显示第一个
                    JDJSONObject json = days.getJSONObject(0);
                    if (json != null) {
                        MyPromiseDay day = new MyPromiseDay(json);
                        ModifyOrderEvent selectedday = new ModifyOrderEvent("ORDER_MODIFY_SHOW_INSTALL_DAY");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("selectedDay", day);
                        selectedday.setBundle(bundle);
                        postEvent(selectedday);
                    }
                }
                ((OrderModifyModel) state).setInstallDays(resultDays);
            }
        }

    }

}
