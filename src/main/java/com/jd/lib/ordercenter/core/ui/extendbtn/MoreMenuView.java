/*
 * Vertical list of MoreItemView rows built from order button entities, which ExtendedPopup places
 * inside its popup. setMenuItems rebuilds the rows on each call and gives all of them one shared
 * click listener, which tells rows apart by their tag.
 */
package com.jd.lib.ordercenter.core.ui.extendbtn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;

import java.util.List;

/**
 * 订单更多按钮菜单
 */

public class MoreMenuView extends FrameLayout {

    private LinearLayout menuLayout;

    public MoreMenuView(Context context) {
        super(context);
        initViews();
    }

    public MoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MoreMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        if (context != null) {
            LayoutInflater.from(context.getApplicationContext())
                    .inflate(R.layout.lib_order_more_botton_layout, this, true);
            menuLayout = (LinearLayout) findViewById(R.id.more_menu_layout);
        }
    }

    public final void setMenuItems(List<OrderButtonEntity> list, View.OnClickListener listener) {
        // Cleared even for a null or empty list, which leaves an empty menu.
        menuLayout.removeAllViews();
        if (list != null && !list.isEmpty()) {
            // Walks the list backwards, so the last entity becomes the top row: [A, B, C] gives C,
            // B, A from top to bottom.
            for (int i = list.size() - 1; i >= 0; i--) {
                OrderButtonEntity button = list.get(i);
                if (button != null) {
                    MoreItemView menuItem = null;
                    String shownName = button.showLabel;
                    // Entities with a null or empty showLabel get no row, but later rows keep
                    // their indices, so tags can have gaps.
                    if (!TextUtils.isEmpty(shownName)) {
                        menuItem = new MoreItemView(getContext());
                        menuItem.setLayoutParams(new LinearLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                        menuItem.setLabel(shownName);
                    }
                    if (menuItem != null) {
                        // Index 0 is added last and sits at the bottom, so only it hides its
                        // divider.
                        if (i != 0) {
                            menuItem.setDividerVisibility(View.VISIBLE);
                        } else {
                            menuItem.setDividerVisibility(View.GONE);
                        }
                        // The tag is the entity's position in the given list, letting the listener
                        // find the entity again.
                        menuItem.setTag(i);
                        menuItem.setOnClickListener(listener);
                        menuLayout.addView(menuItem);
                    }
                }
            }
            menuLayout.requestLayout();
        }
    }
}
