/*
 * A popup with two wheels for choosing a promise day and a time range on that day. initView fills
 * the day wheel from the given days, matches the initial strings to pick the starting day and
 * hour, and attaches four listeners. Those listeners write the current day, hour index and labels
 * back into the package-visible fields here. The finish button passes the chosen day and hour
 * index to the DaySelectListener and dismisses the popup.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.weltetia.common.entity.Hour;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.weltetia.common.entity.Promise311Day;

import java.util.ArrayList;
import java.util.List;

public final class PromiseDayPickerPopup extends PopupWindow implements View.OnClickListener {
    private String initialHour;
    private ArrayList<MyPromiseDay> days;
    private Context context;
    private String initialDate;
    private DaySelectListener listener;
    TextView selectedSecTimeView;
    String selectedHourText;
    TextView selectedTimeView;
    /**
     * Index into hourLabels, which holds only selectable hours, so it is not an index into the
     * day's full hour list.
     */
    int selectedHourIndex;
    int selectedDayIndex;
    String selectedDayText;
    MyPromiseDay selectedDay;
    /**
     * Display text of each day in the same order as days, so one index serves both lists.
     */
    public ArrayList<String> dayLabels;
    ArrayList<String> hourLabels;

    public PromiseDayPickerPopup(Context context, ArrayList<MyPromiseDay> days, String initialDate, String initialHour, DaySelectListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.date_item_select_layout, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        dayLabels = new ArrayList<String>();
        selectedDayText = "";
        selectedHourText = "";
        this.initialDate = "";
        this.initialHour = "";
        this.context = context;
        this.initialDate = initialDate;
        this.initialHour = initialHour;
        this.days = days;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View pickerView = View.inflate(context, R.layout.date_item_select_layout, null);

        WheelView dayWheel = (WheelView) pickerView.findViewById(R.id.firstWheel);
        WheelView hourWheel = (WheelView) pickerView.findViewById(R.id.secWheel);

        selectedTimeView = (TextView) pickerView.findViewById(R.id.tv_selected_time);
        selectedSecTimeView = (TextView) pickerView.findViewById(R.id.tv_selected_sec_time);
        selectedSecTimeView.setVisibility(View.VISIBLE);

        pickerView.findViewById(R.id.btn_select_finish).setOnClickListener(this);
        ArrayList<MyPromiseDay> days = this.days;
        // With null or empty days, the wheels get no adapters or listeners and selectedDay stays
        // null, so finish reports null with hour index 0.
        if (days != null && !days.isEmpty()) {
            dayLabels.clear();
            for (Promise311Day day : days) {
                dayLabels.add(day.getDateWeek());
            }
            dayWheel.setViewAdapter(new WheelStringAdapter(context, dayLabels));

            if (!TextUtils.isEmpty(initialDate)) {
                // The loop keeps the last match; if nothing matches, the index keeps its earlier
                // value, 0 on a new popup.
                for (int i = 0; i < dayLabels.size(); i++) {
                    if (dayLabels.get(i).equals(initialDate)) {
                        selectedDayIndex = i;
                    }
                }
            } else {
                selectedDayIndex = 0;
            }
            dayWheel.setCurrentItem(selectedDayIndex);
            selectedDay = days.get(selectedDayIndex);
            selectedDayText = dayLabels.get(selectedDayIndex);
            selectedTimeView.setText(selectedDayText);

            // changing the day reloads the hour wheel
            dayWheel.addSelectListener(new DayScrollListener(this, dayWheel, hourWheel, days));

            // A settle listener and a change listener both update the same state, so either path
            // keeps the hour wheel matched to the day.
            dayWheel.addChangedListener(new DayWheelSelectListener(this, dayWheel, hourWheel, days));

            // Example: a day with hours A (selectable), B (not) and C (selectable) yields labels
            // [A, C]; an initialHour of C gives selectedHourIndex 1.
            hourLabels = getHoursForDay(selectedDayIndex);
            if (hourLabels != null && hourLabels.size() > 0) {
                if (!TextUtils.isEmpty(initialHour)) {
                    for (int j = 0; j < hourLabels.size(); j++) {
                        if (hourLabels.get(j).equals(initialHour)) {
                            selectedHourIndex = j;
                        }
                    }
                } else {
                    selectedHourIndex = 0;
                }
                selectedHourText = hourLabels.get(selectedHourIndex);
            }
            // Runs even when there are no selectable hours, which gives the hour wheel an empty
            // adapter.
            updateHourWheel(hourWheel, hourLabels);

            hourWheel.addSelectListener(new HourScrollListener(this, hourWheel));

            hourWheel.addChangedListener(new HourWheelSelectListener(this, hourWheel));
        }

        setContentView(pickerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.pop_dark_black));
        setTouchable(true);
        setFocusable(true);
    }

    /**
     * Builds the labels of a day's selectable hours in order and skips null entries. A day whose
     * hour list is null gives an empty list, never null; day must be a valid index into days.
     */
    final ArrayList<String> getHoursForDay(int day) {
        ArrayList<String> labels = new ArrayList<>();
        List<Hour> hours = days.get(day).getHours();
        if (hours != null) {
            for (Hour hour : hours) {
                if (hour != null && hour.isCanSelected) {
                    labels.add(hour.promiseTimeRange);
                }
            }
        }
        return labels;
    }

    /**
     * Replaces the wheel's adapter and then restores the stored hour index and text, so callers
     * set selectedHourIndex before calling.
     */
    final void updateHourWheel(WheelView hourWheel, ArrayList<String> labels) {
        hourWheel.setViewAdapter(new WheelStringAdapter(context, labels));
        hourWheel.setCurrentItem(selectedHourIndex);
        selectedSecTimeView.setText(selectedHourText);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select_finish) {
            if (listener != null) {
                listener.onDaySelected(selectedDay, selectedHourIndex);
            }
            dismiss();
        }
    }

    public interface DaySelectListener {
        public void onDaySelected(MyPromiseDay day, int hourIndex);
    }
}
