/*
 * A grid of order tabs, three to a row, with one highlighted tab. setTabs builds a TextView per
 * tab and records it in tabViews under its list index. TabClickListener reads tabViews and
 * selectedPosition to move the highlight before calling the subclass's onTabSelected. The layout
 * must be inflated in the constructor before setTabs runs, because setTabs adds rows to
 * itemContainer.
 */
package com.jd.lib.ordercenter.core.ui.tabexpander;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.util.SparseArrayCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public abstract class AbstractTabExpandView extends LinearLayout {
    private LayoutInflater inflater;
    private LinearLayout itemContainer;

    /**
     * Tab cells keyed by list index, shared with TabClickListener, which looks them up by
     * position.
     */
    SparseArrayCompat<TextView> tabViews = new SparseArrayCompat<>();
    /**
     * Index of the tab drawn as selected when setTabs runs; the attribute-set constructor leaves
     * it at 0.
     */
    int selectedPosition;

    public AbstractTabExpandView(Context context, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
        initViews(context);
    }

    public AbstractTabExpandView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        // Attaches the expand layout to this view; itemContainer then comes from that inflated
        // hierarchy.
        inflater.inflate(R.layout.order_tab_expand_layout, this, true);
        itemContainer = (LinearLayout) findViewById(R.id.order_tab_item_container);
    }

    /**
     * 设置tab 数据
     *
     * @param tabList 子类可以传入不同的数据，但是tab的显示样式还是一样的
     */
    public final void setTabs(List<OrderTab> tabList) {
        if (tabList != null && tabList.size() > 0) {
            try {
                LinearLayout itemRowLayout = null;
                // Rows are appended to itemContainer without removing any earlier ones, and
                // tabViews keys are overwritten by index.
                for (int i = 0; tabList != null && i < tabList.size(); i++) {
                    //添加tab item时 每一行放置3个 数据的间隔由每一行的linearLayout进行控制 每一行之间的间隔在这里进行控制
                    if (i % 3 == 0) {
                        // A new horizontal row starts at indices 0, 3, 6 and so on. Only rows
                        // after the first get an 18dp top margin, which spaces the rows apart.
                        itemRowLayout = new LinearLayout(getContext());
                        itemRowLayout.setOrientation(HORIZONTAL);
                        itemRowLayout.setGravity(Gravity.CENTER_VERTICAL);
                        LayoutParams rowLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        if (i != 0) {
                            rowLayoutParam.topMargin = DPIUtil.dip2px(18.0f);
                        }
                        itemContainer.addView(itemRowLayout, rowLayoutParam);
                    }

                    if (itemRowLayout != null) {
                        // The item layout is inflated without a parent. Adding contentTxt to the
                        // row then requires the cell TextView to have no parent, so it must be the
                        // root of that layout.
                        View tabItemView = inflater.inflate(R.layout.lib_order_expand_tab_item, null);
                        OrderTab tab = tabList.get(i);
                        TextView contentTxt = (TextView) tabItemView.findViewById(R.id.lib_order_expand_cell);
                        // A null tab still gets a cell, which is styled and indexed but has no
                        // text and no click listener.
                        if (tab != null) {
                            contentTxt.setText(tab.name);
                            contentTxt.setOnClickListener(new TabClickListener(this, tab));
                        }
                        LayoutParams itemLayoutParam;
                        //如果最后一行不满3个item 才进行如下处理
                        if (tabList.size() % 3 != 0 && i >= (tabList.size() - tabList.size() % 3)) {
                            // In a short last row the cells get a fixed width equal to a third of
                            // the screen minus 18dp on each side and two 12dp gaps, so they match
                            // the weighted cells above. For example, with 7 tabs the last row
                            // starts at index 7 - 7 % 3 = 6. On a 1080px screen where 18dp is 54px
                            // and 12dp is 36px, the width is (1080 - 108 - 72) / 3 = 300px.
                            int itemWidth = (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(18f) * 2 - DPIUtil.dip2px(12f) * 2) / 3;
                            itemLayoutParam = new LayoutParams(itemWidth, DPIUtil.dip2px(30f));
                        } else {
                            // Cells in a full row take zero width and weight 1, so the three share
                            // the row's width equally.
                            itemLayoutParam = new LayoutParams(0, DPIUtil.dip2px(30f), 1);
                        }

                        //每一行中的item 之间的间距为12dp
                        if (i % 3 != 0) {
                            itemLayoutParam.leftMargin = DPIUtil.dip2px(12.0f);
                        }
                        //初始化显示tab选择的状态
                        if (i == this.selectedPosition) {
                            contentTxt.setBackgroundResource(R.drawable.expand_tab_selected_shape);
                            contentTxt.setTextColor(Color.parseColor("#F2270C"));
                            contentTxt.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            contentTxt.setBackgroundResource(R.drawable.expand_tab_unselected_shape);
                            contentTxt.setTextColor(Color.parseColor("#262626"));
                            contentTxt.setTypeface(Typeface.DEFAULT);
                        }

                        // Adding the cell to the row rather than to itemContainer lets the row's
                        // margins and weights lay it out.
                        itemRowLayout.addView(contentTxt, itemLayoutParam);
                        // The key is the list index; TabClickListener finds the clicked cell at
                        // listId - 1, so each tab's listId must be its index plus one.
                        tabViews.put(i, contentTxt);
                    }
                }
            } catch (Exception e) {
                // Any failure stops the loop. Rows and cells added before it stay on screen, and
                // the exception is only printed.
                e.printStackTrace();
            }
        }
    }


    /**
     * 外部传过来的tab选择监听
     *
     * @param tab
     */
    public abstract void onTabSelected(OrderTab tab);
}
