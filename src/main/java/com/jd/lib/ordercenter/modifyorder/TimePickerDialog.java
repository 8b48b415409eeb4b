/*
 * Bottom-sheet dialog with a date wheel and an hour wheel, reused for delivery date and time and
 * for install dates. Callers set the data list, the mode and the matching callback, then call
 * showDateWheel or showInstallWheel before show. Wheel listeners write the current pick into
 * package fields such as selectedDate, selectedTime and selectedInstall, and
 * TimeDialogSureListener reads them on confirm according to installMode.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.WheelStringAdapter;
import com.jd.lib.ordercenter.core.ui.WheelView;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarData;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarTime;
import com.jd.lib.ordercenter.modifyorder.bean.InstallCalendar;
import com.weltetia.common.ui.JDBottomDialog;

import java.util.ArrayList;
import java.util.List;

public final class TimePickerDialog extends JDBottomDialog {

    public interface DateTimeCallback {
        void onDateTimeSelected(CalendarData date, CalendarTime time);
    }

    public interface InstallDateCallback {
        void onInstallDateSelected(InstallCalendar install);
    }

    /**
     * Delivery dates; each entry carries its own timeRanges, which feed the hour wheel.
     */
    List<CalendarData> dateCalendars;

    List<InstallCalendar> installCalendars;

    private WheelView dateWheel;

    private WheelView hourWheel;

    /**
     * Decides which callback TimeDialogSureListener invokes; set through setInstallMode.
     */
    boolean installMode;

    CalendarData selectedDate;

    /**
     * Time ranges of selectedDate, refreshed by updateTimeRanges.
     */
    List<CalendarTime> timeRanges;

    CalendarTime selectedTime;

    InstallCalendar selectedInstall;

    DateTimeCallback timeCallback;

    InstallDateCallback installCallback;

    public TimePickerDialog(Context context) {
        super(context);

        //载入视图布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.modify_order_select_time, null);

        view.findViewById(R.id.modify_time_close).setOnClickListener(new TimeDialogCloseListener(this));
        view.findViewById(R.id.modify_time_sure).setOnClickListener(new TimeDialogSureListener(this));
        dateWheel = view.findViewById(R.id.modify_time_data);
        hourWheel = view.findViewById(R.id.modify_time_hour);

        addContentWithHeight(view, "", 0.3f, true);
    }

    public final void showDateWheel() {
        // With no dates, only the date wheel is hidden, so the hour wheel and the selections keep
        // their earlier state.
        if (dateCalendars == null || dateCalendars.size() <= 0) {
            dateWheel.setVisibility(View.GONE);
            return;
        }

        dateWheel.setVisibility(View.VISIBLE);
        ArrayList<String> dateList = new ArrayList<>();
        int index = 0;
        // The last entry marked selected wins, and with none marked index 0 is used; e.g. three
        // dates with the second marked give labels of the form dateStr(week) and index 1.
        for (int i = 0; i < dateCalendars.size(); i++) {
            CalendarData data = dateCalendars.get(i);
            if (data == null) continue;
            dateList.add(data.dateStr + "(" + data.week + ")");
            if (data.selected) {
                index = i;
            }
        }
        WheelStringAdapter adapter = new WheelStringAdapter(mContext, dateList);
        dateWheel.setAdapter(adapter);
        dateWheel.setCurrentItem(index);

        // The hour wheel is filled directly for the initial index; the date listener is attached
        // only afterwards and handles later scrolls.
        updateTimeRanges(index);

        dateWheel.setOnWheelSelectListener(new DateWheelListener(this));
    }

    public final void showInstallWheel() {
        // Hides the same dateWheel that delivery mode uses; the hour wheel's visibility is left as
        // it was.
        if (installCalendars == null || installCalendars.size() <= 0) {
            dateWheel.setVisibility(View.GONE);
            return;
        }

        dateWheel.setVisibility(View.VISIBLE);
        ArrayList<String> dateList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < installCalendars.size(); i++) {
            InstallCalendar data = installCalendars.get(i);
            if (data == null) continue;
            dateList.add(data.installDateStr);
            if (data.selected) {
                index = i;
            }
        }
        WheelStringAdapter adapter = new WheelStringAdapter(mContext, dateList);
        dateWheel.setAdapter(adapter);
        dateWheel.setCurrentItem(index);
        // selectedInstall is set up front, so confirming without scrolling still delivers the
        // marked install date, or the first one.
        selectedInstall = installCalendars.get(index);

        dateWheel.setOnWheelSelectListener(new InstallDateWheelListener(this));

    }

    /**
     * Called from showDateWheel and from DateWheelListener on each date scroll.
     */
    public final void updateTimeRanges(int index) {
        // An index at or past the end leaves selectedDate unchanged.
        if (dateCalendars != null && index < dateCalendars.size()) {
            selectedDate = dateCalendars.get(index);
        }

        if (selectedDate != null) {
            timeRanges = selectedDate.timeRanges;
        }

        // When the date has no ranges, the hour wheel is hidden and selectedTime is cleared.
        if (null == timeRanges || timeRanges.size() <= 0) {
            selectedTime = null;
            hourWheel.setVisibility(View.GONE);
            return;
        }

        ArrayList<String> hourList = new ArrayList<>();
        int selectedIndex = 0;
        // As with dates, the last marked range is preselected, falling back to index 0.
        for (int i = 0; i < timeRanges.size(); i++) {
            CalendarTime time = timeRanges.get(i);
            if (null == time) continue;
            hourList.add(time.timeRange);
            if (time.selected) {
                selectedIndex = i;
            }
        }

        hourWheel.setVisibility(View.VISIBLE);
        WheelStringAdapter adapter = new WheelStringAdapter(mContext, hourList);
        hourWheel.setAdapter(adapter);
        hourWheel.setCurrentItem(selectedIndex);
        // Set right away, so confirming works without touching the hour wheel.
        selectedTime = timeRanges.get(selectedIndex);

        hourWheel.setOnWheelSelectListener(new WheelSelectListener(this));
    }

    public final void setInstallMode(boolean isInstall) {
        installMode = isInstall;
    }

    public final void setTimeCallback(DateTimeCallback callback) {
        timeCallback = callback;
    }

    public final void setInstallCallback(InstallDateCallback callback) {
        installCallback = callback;
    }

}
