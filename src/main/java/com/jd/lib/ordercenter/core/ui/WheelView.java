/*
 * ListView that tracks one current index. Clicks and scroll stops go through setCurrentItem, which
 * clamps the index, marks the row checked, scrolls to it and tells change listeners.
 * notifySelected then tells select listeners.
 */
package com.jd.lib.ordercenter.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直列表，当前项为选中（activated）状态。
 * 点击某项或滚动停下时，停在中间的一项成为当前项，并通知选中监听；当前项变化时通知变化监听。
 */
public class WheelView extends ListView {

    /** 滚动停下或点击后选中的回调；实现者覆盖其中任意一个名字即可 */
    public interface OnWheelSelectListener {
        /**
         * notifySelected only calls this method. Each default forwards to the next name, so
         * overriding any one of the three receives the call; overriding onWheelSelected cuts off
         * the other two.
         */
        default void onWheelSelected(WheelView wheelView) {
            onSelected(wheelView);
        }

        default void onSelected(WheelView wheelView) {
            onItemSelected(wheelView);
        }

        default void onItemSelected(WheelView wheelView) {
        }
    }

    /** 当前项变化的回调 */
    public interface OnWheelChangedListener {
        void onWheelChanged(int newIndex);
    }

    private final List<OnWheelSelectListener> selectListeners = new ArrayList<>();
    private final List<OnWheelChangedListener> changedListeners = new ArrayList<>();
    private int currentItem;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Single choice mode is what lets setItemChecked mark exactly one row.
        setChoiceMode(CHOICE_MODE_SINGLE);
        setVerticalScrollBarEnabled(false);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentItem(position);
                // Fires even when the clicked row is already current, unlike the scroll path.
                notifySelected();
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    // The middle visible row wins: first visible 4 with 5 children gives 4 + 5/2 =
                    // 6.
                    int middle = getFirstVisiblePosition() + getChildCount() / 2;
                    if (middle != currentItem) {
                        setCurrentItem(middle);
                        notifySelected();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Overloads rather than overrides ListView.setAdapter, so only calls with a WheelAdapter
     * argument reset currentItem to 0 and check row 0. Change listeners are not told.
     */
    public void setAdapter(WheelAdapter adapter) {
        super.setAdapter(adapter);
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            setItemChecked(0, true);
        }
    }

    public void setViewAdapter(WheelAdapter adapter) {
        setAdapter(adapter);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count == 0) {
            // An empty or missing adapter resets to 0 without notifying anyone.
            currentItem = 0;
            return;
        }
        // Clamped into range: with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        boolean changed = index != currentItem;
        currentItem = index;
        // Checking and scrolling run even when the index is unchanged, but change listeners fire
        // only on a real change.
        setItemChecked(index, true);
        setSelection(index);
        if (changed) {
            // Iterating a copy lets a listener add listeners during the callback without
            // disturbing this loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changedListeners)) {
                listener.onWheelChanged(index);
            }
        }
    }

    /** 只保留这一个选中监听 */
    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        selectListeners.clear();
        if (listener != null) {
            selectListeners.add(listener);
        }
    }

    public void addSelectListener(OnWheelSelectListener listener) {
        if (listener != null) {
            selectListeners.add(listener);
        }
    }

    public void addChangedListener(OnWheelChangedListener listener) {
        if (listener != null) {
            changedListeners.add(listener);
        }
    }

    private void notifySelected() {
        for (OnWheelSelectListener listener : new ArrayList<>(selectListeners)) {
            listener.onWheelSelected(this);
        }
    }
}
