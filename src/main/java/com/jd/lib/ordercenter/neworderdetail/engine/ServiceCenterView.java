/*
 * Builds a horizontal row of equal-width entrance cells. Each cell is a vertical column holding a
 * 72x72 pixel icon, a 12sp title and a 10sp subtitle. The constructor builds four cells, and
 * initEntrances can rebuild the row with any count. getEntrances exposes the live list, so a
 * caller binds each Entrance's views and makes its root visible.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 服务中心楼层的入口行：四个等宽入口（图标、标题、副标题），先隐藏，按服务点逐个显示
 */
public class ServiceCenterView extends LinearLayout {
    private static final int ENTRANCE_COUNT = 4;
    private final ArrayList<Entrance> entrances = new ArrayList<>();

    public ServiceCenterView(Context context) {
        this(context, null);
    }

    public ServiceCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        initEntrances(ENTRANCE_COUNT);
    }

    /**
     * 重建 count 个等宽入口（少于 1 时按 1 个）
     */
    public void initEntrances(int count) {
        // Clearing the child views and the list together keeps entrances index-aligned with the
        // cells on screen.
        removeAllViews();
        entrances.clear();
        Context context = getContext();
        // A count of zero or less still yields one cell; for example, initEntrances(0) builds
        // exactly one.
        for (int i = 0; i < Math.max(count, 1); i++) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(context);
            // LayoutParams here resolves to LinearLayout.LayoutParams, and the 72 is in raw
            // pixels.
            root.addView(icon, new LayoutParams(72, 72));
            TextView title = new TextView(context);
            title.setTextSize(12);
            title.setTextColor(0xFF262626);
            root.addView(title);
            TextView subTitle = new TextView(context);
            subTitle.setTextSize(10);
            subTitle.setTextColor(0xFF999999);
            root.addView(subTitle);
            // INVISIBLE rather than GONE, so a hidden cell keeps its share of the width and the
            // shown cells stay in place.
            root.setVisibility(View.INVISIBLE);
            // Width 0 with weight 1 splits the row evenly: with four cells, each gets a quarter.
            addView(root, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            entrances.add(new Entrance(root, icon, title, subTitle));
        }
    }

    public ArrayList<Entrance> getEntrances() {
        return entrances;
    }

    /**
     * 一个入口的视图
     */
    public static class Entrance {
        public final View root;
        public final ImageView icon;
        public final TextView title;
        public final TextView subTitle;

        Entrance(View root, ImageView icon, TextView title, TextView subTitle) {
            this.root = root;
            this.icon = icon;
            this.title = title;
            this.subTitle = subTitle;
        }
    }
}
