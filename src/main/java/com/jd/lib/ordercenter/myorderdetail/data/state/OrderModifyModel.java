/*
 * Holds the mutable state of the order-modify screen: the loaded edit info, four area levels, the
 * pickup site, and the delivery and install calendars. Public string fields hold the current date
 * selections; resetCalendars clears them and leaves the fetched calendar lists alone. Several
 * accessors are aliases: isCarrierEditable and isInstallEnabled return the same flags as isCanEdit
 * and canEditCalendar, getSelectedStreet returns areaLevel, and getReserveDays returns the list
 * given to setCalendarDays. The display getters turn the stored objects into text for the page.
 */
package com.jd.lib.ordercenter.myorderdetail.data.state;

import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.EditInfo;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.model.PickSiteInfo;
import com.weltetia.cleanmvp.engine.BaseState;
import com.weltetia.common.entity.Hour;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改订单页状态：编辑信息、省市区街道、自提站点与配送/安装日历
 */
public class OrderModifyModel extends BaseState {

    /**
     * Public fields that callers write directly; the last four hold the current date and batch
     * selection and are cleared together by resetCalendars.
     */
    public String isRiskInfoEncrypt;
    public String sendPay;
    public String errorMsg;
    public String reservingDateOffset;
    public String installDate;
    public String installDateOffset;
    public String batchId;

    /**
     * Private fields, reachable only through the accessors below; each setter stores the given
     * reference as is.
     */
    private EditInfo editInfo;
    private boolean canEdit;
    private boolean canEditCalendar;
    private MyPromiseDay originalCalendar;
    private MyPromiseDay originalInstallCalendar;
    private String nameModifyLenLimit;
    private String phoneModifyLenLimit;
    private String addModifyLenLimit;
    private PickSiteInfo pickSiteInfo;

    private Area province;
    private Area city;
    private Area county;
    private Area town;
    // 13：选到区县，14：选到街道
    private int areaLevel;
    private ArrayList<String> countyNames;
    private ArrayList<String> townNames;

    private ArrayList<MyPromiseDay> calendarDays;
    private ArrayList<MyPromiseDay> installDays;
    /**
     * Raw Map with no declared key or value types, so callers must cast whatever they read from
     * it.
     */
    private Map installCalendarMap;

    /**
     * Ignores target and clears nothing, so every field survives a clearState call; resetting goes
     * through resetCalendars or the setters.
     */
    @Override
    public void clearState(int target) {
    }

    public EditInfo getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(EditInfo editInfo) {
        this.editInfo = editInfo;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean canEditCalendar() {
        return canEditCalendar;
    }

    public void setCanEditCalendar(boolean canEditCalendar) {
        this.canEditCalendar = canEditCalendar;
    }

    /**
     * 地址可编辑时整页可编辑
     */
    public boolean isCarrierEditable() {
        // Same flag that isCanEdit returns, so setCanEdit changes both answers.
        return canEdit;
    }

    /**
     * 地址选到的级别（13 区县，14 街道）
     */
    public int getSelectedStreet() {
        // Same value as getAreaLevel, despite the different name.
        return areaLevel;
    }

    /**
     * 日历可修改时，配送、安装时间可选
     */
    public boolean isInstallEnabled() {
        // Same flag that canEditCalendar returns; setCanEditCalendar drives both.
        return canEditCalendar;
    }

    public MyPromiseDay getOriginalCalendar() {
        return originalCalendar;
    }

    public void setOriginalCalendar(MyPromiseDay originalCalendar) {
        this.originalCalendar = originalCalendar;
    }

    public MyPromiseDay getOriginalInstallCalendar() {
        return originalInstallCalendar;
    }

    public void setOriginalInstallCalendar(MyPromiseDay originalInstallCalendar) {
        this.originalInstallCalendar = originalInstallCalendar;
    }

    public String getNameModifyLenLimit() {
        return nameModifyLenLimit;
    }

    public String getPhoneModifyLenLimit() {
        return phoneModifyLenLimit;
    }

    public String getAddModifyLenLimit() {
        return addModifyLenLimit;
    }

    public void setNameModifyLenLimit(String nameModifyLenLimit) {
        this.nameModifyLenLimit = nameModifyLenLimit;
    }

    public void setPhoneModifyLenLimit(String phoneModifyLenLimit) {
        this.phoneModifyLenLimit = phoneModifyLenLimit;
    }

    public void setAddModifyLenLimit(String addModifyLenLimit) {
        this.addModifyLenLimit = addModifyLenLimit;
    }

    public PickSiteInfo getPickSiteInfo() {
        return pickSiteInfo;
    }

    public void setPickSiteInfo(PickSiteInfo pickSiteInfo) {
        this.pickSiteInfo = pickSiteInfo;
    }

    public Area getProvince() {
        return province;
    }

    public void setProvince(Area province) {
        this.province = province;
    }

    public Area getCity() {
        return city;
    }

    public void setCity(Area city) {
        this.city = city;
    }

    public Area getCounty() {
        return county;
    }

    public void setCounty(Area county) {
        this.county = county;
    }

    public Area getTown() {
        return town;
    }

    public void setTown(Area town) {
        this.town = town;
    }

    public int getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(int areaLevel) {
        this.areaLevel = areaLevel;
    }

    public ArrayList<String> getCountyNames() {
        return countyNames;
    }

    public void setCountyNames(ArrayList<String> countyNames) {
        this.countyNames = countyNames;
    }

    public ArrayList<String> getTownNames() {
        return townNames;
    }

    public void setTownNames(ArrayList<String> townNames) {
        this.townNames = townNames;
    }

    public void setCalendarDays(ArrayList<MyPromiseDay> calendarDays) {
        this.calendarDays = calendarDays;
    }

    public ArrayList<MyPromiseDay> getReserveDays() {
        // Returns the list passed to setCalendarDays; the getter and setter names differ, but both
        // use calendarDays.
        return calendarDays;
    }

    public ArrayList<MyPromiseDay> getInstallDays() {
        return installDays;
    }

    public void setInstallDays(ArrayList<MyPromiseDay> installDays) {
        this.installDays = installDays;
    }

    public Map getInstallCalendarMap() {
        return installCalendarMap;
    }

    public void setInstallCalendarMap(Map installCalendarMap) {
        this.installCalendarMap = installCalendarMap;
    }

    /**
     * 新数据到达后之前选的日期作废（刚取到的日历保留）
     */
    public void resetCalendars() {
        // Only these four selection fields are nulled; sendPay, errorMsg, isRiskInfoEncrypt,
        // editInfo, the area fields and every calendar field keep their values.
        reservingDateOffset = null;
        installDate = null;
        installDateOffset = null;
        batchId = null;
    }

    public ArrayList<String> getReserveTimeRanges() {
        // Takes its ranges from the single stored original delivery day, not from the reserve days
        // list; the result is empty when originalCalendar is null.
        return timeRangesOf(originalCalendar);
    }

    public ArrayList<String> getInstallTimeRanges() {
        // Same as the delivery ranges, but read from originalInstallCalendar.
        return timeRangesOf(originalInstallCalendar);
    }

    private static ArrayList<String> timeRangesOf(MyPromiseDay day) {
        // Builds a new list on every call, so callers may change it freely without touching the
        // stored day.
        ArrayList<String> ranges = new ArrayList<String>();
        // A null day or a null hours list gives an empty list rather than null.
        if (day != null && day.getHours() != null) {
            List hours = day.getHours();
            for (int i = 0; i < hours.size(); i++) {
                // Each element is cast to Hour, so a hours list holding any other type throws
                // ClassCastException. Example: hours with ranges "9-12" and "14-18" give ["9-12",
                // "14-18"] in list order; a null range is added as null.
                ranges.add(((Hour) hours.get(i)).promiseTimeRange);
            }
        }
        return ranges;
    }

    public String getDisplayName() {
        // Returns customerName exactly as stored, which may itself be null; only a missing
        // editInfo gives the empty string.
        return editInfo != null ? editInfo.customerName : "";
    }

    public String getDisplayPhone() {
        return editInfo != null ? editInfo.phone : "";
    }

    public String getDisplayAddress() {
        // Joins the parts with no separators and never returns null. Example: province "P", city
        // null, county "C", town "T", detail "D" gives "PCTD"; with everything null the result is
        // "".
        StringBuilder sb = new StringBuilder();
        // The order is fixed as province, city, county, town; null areas or null names are
        // skipped, so an address chosen only to county level simply leaves out the town.
        Area[] areas = {province, city, county, town};
        for (Area a : areas) {
            if (a != null && a.name != null) {
                sb.append(a.name);
            }
        }
        if (editInfo != null && editInfo.addressDetail != null) {
            sb.append(editInfo.addressDetail);
        }
        return sb.toString();
    }
}
