/*
 * Flattens per-date order image data into the row list that the drawable order list shows.
 * buildItems reads the outer SparseArray by keys 0 up to its size minus one. For each entry that
 * has a date and at least one image group, it emits a section start, the date row, the image
 * groups separated by gap rows, and a section end, with spacer rows around the sections. The
 * builder holds no state; getInstance only supplies a shared instance through which the static
 * buildItems is called.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareData;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.OrderListDrawableData;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DateItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableGroup;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableListItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.ImageGapItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.SectionEndItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.SectionStartItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.SpacerItem;

import java.util.ArrayList;
import java.util.List;

public class DrawableItemBuilder {
    /**
     * Volatile so that the double-checked null test in getInstance sees a fully constructed
     * instance when called from other threads.
     */
    private static volatile DrawableItemBuilder instance;

    private DrawableItemBuilder() {}

    public static DrawableItemBuilder getInstance() {
        if (instance == null) {
            synchronized (DrawableItemBuilder.class) {
                if (instance == null) {
                    instance = new DrawableItemBuilder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new list, which is empty when the input is null or has no entries. Example: key 0
     * with a date and three non-empty groups yields Spacer, SectionStart, Date, Group(0), Gap,
     * Group(1), Gap, Group(2), SectionEnd, Spacer.
     */
    public static List<DrawableListItem> buildItems(SparseArray<OrderListDrawableData> sparseArray) {
        List<DrawableListItem> items = new ArrayList<>();
        if (sparseArray == null || sparseArray.size() == 0) {
            return items;
        }

        for (int i = 0; i < sparseArray.size(); i++) {
            OrderListDrawableData orderListDrawableData = sparseArray.get(i);
            if (orderListDrawableData != null) {
                SparseArray<DrawableSquareData> imageDrawables = orderListDrawableData.getImageDrawables();
                if (!TextUtils.isEmpty(orderListDrawableData.getDate())
                        && imageDrawables != null && imageDrawables.size() != 0) {
                    // Only key 0 gets a leading spacer, so the list opens with space above the
                    // first section.
                    if (i == 0) {
                        items.add(new SpacerItem());
                    }
                    items.add(new SectionStartItem());

                    items.add(new DateItem(orderListDrawableData.getDate()));
                    for (int j = 0; j < imageDrawables.size(); j++) {
                        DrawableSquareData imageDrawable = imageDrawables.get(j);
                        if (imageDrawable != null && imageDrawable.getDrawables().size() != 0) {
                            // 0 = first group, 2 = last group, 1 = groups in between
                            if (j == 0) {
                                items.add(new DrawableGroup(0, imageDrawable));
                            } else if (j == imageDrawables.size() - 1) {
                                items.add(new DrawableGroup(2, imageDrawable));
                            } else {
                                items.add(new DrawableGroup(1, imageDrawable));
                            }
                            if (j != imageDrawables.size() - 1) {
                                items.add(new ImageGapItem());
                            }
                        }
                    }

                    items.add(new SectionEndItem());
                }
            }

            // Added for every key, even when the entry was null or skipped, so a skipped date
            // still leaves one spacer row.
            items.add(new SpacerItem());
        }

        return items;
    }

}
