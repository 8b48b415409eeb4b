/*
 * Carries an event category with a count and, optionally, a selected flag; the two-argument
 * constructor leaves selected at false.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class ItemEvent extends BaseEvent {

    private long count;
    private boolean selected;

    public ItemEvent(String category, long count) {
        super(category);
        this.count = count;
    }

    public ItemEvent(String category, long count, boolean selected) {
        super(category);
        this.count = count;
        this.selected = selected;
    }

    public long getCount() {
        return this.count;
    }

    /**
     * 返回选择项的选中状态
     *
     * @return 是否选中
     */
    public boolean isSelected() {
        return this.selected;
    }
}
