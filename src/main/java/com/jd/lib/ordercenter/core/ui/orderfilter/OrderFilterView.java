/*
 * Filter panel for the order list: a scrolling column of groups, each an optional title and rows
 * of up to three filter buttons. setFilterData stores the list type, decides whether highlighting
 * is on and builds each group through addFilterButtons. Every button's FilterClickListener reads
 * currentListType and listener back from this view, so the listener must be set before a tap.
 * Highlighted buttons post a ScrollToRowTask that reads halfHeight, set in setLayoutParams, and
 * writes scrollOffset.
 */
package com.jd.lib.ordercenter.core.ui.orderfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OrderFilterState;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

// 订单筛选栏

public class OrderFilterView extends LinearLayout {

    ScrollView scrollView;
    private LinearLayout container;
    private LayoutInflater inflater;
    // listType
    String currentListType;
    // 高亮
    private boolean highLightEnabled;
    // filter 浮层 一半的高度，计算滚动位置用
    float halfHeight;
    // 回调
    FilterListener listener;

    /**
     * Last offset computed by a ScrollToRowTask; stays 0 until one runs.
     */
    int scrollOffset = 0;

    public OrderFilterView(Context context) {
        super(context);
        init(context);
    }

    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.order_filter_layout, this, true);
        scrollView = (ScrollView) findViewById(R.id.order_filter_scroll);
        container = (LinearLayout) findViewById(R.id.order_filter_container);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Only meaningful when params.height is an exact pixel size: 800 gives 400, while
        // MATCH_PARENT (-1) gives -0.5.
        halfHeight = params.height / 2.0f;
    }

    public final void setFilterData(String listType, List<FilterOrder> list, String version) {
        // Stored even for an empty list, and before buttons are built, since the selection check
        // reads it.
        currentListType = listType;
        if(list != null && list.size()>0) {
            // On when OrderHelper.isVersionChanged reports a change for this key and version; a
            // null or empty list leaves the previous value.
            highLightEnabled = OrderHelper.isVersionChanged("order_filter_high_light_key", version);

            // Views are appended; nothing is cleared, so each call adds its groups after earlier
            // ones.
            for(FilterOrder filterOrder : list) {
                try {
                    if (filterOrder != null) {
                        // The group whose functionName equals this literal gets no title; its
                        // first button row takes a larger top margin instead.
                        if (!"订单状态".equals(filterOrder.functionName)) {
                            View view = null;
                            view = inflater.inflate(R.layout.order_filter_group_title, null);
                            ((TextView) view.findViewById(R.id.order_filter_title_text)).setText(filterOrder.functionName);
                            LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = DPIUtil.dip2px(19.0f);
                            container.addView(view, layoutParams);
                        }
                        addFilterButtons(filterOrder);
                    }
                } catch (Exception e) {
                    // A failure in one group is printed and skipped so later groups are still
                    // built; views already added stay.
                    e.printStackTrace();
                }

            }
            if(highLightEnabled) {
                if(Log.D) {
                    Log.d("filter","update bubble & high light version.");
                }
                // Both keys are stored only when this build ran with highlighting on.
                OrderHelper.saveVersion("order_filter_high_light_key", version);
                OrderHelper.saveVersion("order_filter_bubble_key", version);
            }
        }
    }

    private void addFilterButtons(FilterOrder filterOrder){
        if(filterOrder!=null) {
            ArrayList<OrderFilterState> orderFilterStates = filterOrder.orderStatList;

            LinearLayout rowLayout = null;
            for (int i = 0; orderFilterStates != null && i < orderFilterStates.size(); i++) {
                // A row starts at indices 0, 3, 6 and so on; its top margin is 23dp for the status
                // group's first row, 12dp for other first rows, 9dp between rows.
                if (i%3 == 0) {
                    rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams linearLayoutParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if ("订单状态".equals(filterOrder.functionName) && i == 0) {
                        linearLayoutParams.topMargin = DPIUtil.dip2px(23.0f);
                    }else if(i == 0){
                        linearLayoutParams.topMargin = DPIUtil.dip2px(12.0f);
                    } else {
                        linearLayoutParams.topMargin = DPIUtil.dip2px(9.0f);
                    }
                    container.addView(rowLayout,linearLayoutParams);
                }

                if (rowLayout != null) {
                    View view = inflater.inflate(R.layout.my_order_filter_button, null);
                    OrderFilterState orderFilterState = orderFilterStates.get(i);

                    // A null state still gets a blank button with no click handler, keeping the
                    // three-column spacing.
                    if (orderFilterState != null) {
                        ((TextView) view.findViewById(R.id.filter_text)).setText(orderFilterState.name);
                        view.setOnClickListener(new FilterClickListener(this,orderFilterState));
                        // 判断是否在此筛选项下,选中
                        boolean select = false;
                        // Same three list-type and state-type pairs that FilterClickListener
                        // treats as already selected.
                        if("newUserAllOrderList".equals(currentListType) && "allOrder".equals(orderFilterState.type)){
                            select = true;
                        }else if("canceledOrderList".equals(currentListType) && "cancle".equals(orderFilterState.type)){
                            select = true;
                        }else if("userCompletedOrderList".equals(currentListType) && "completed".equals(orderFilterState.type)){
                            select = true;
                        }

                        if(select){
                            view.setSelected(true);
                        }

                        // highLight
                        if(highLightEnabled &&orderFilterState.highLight == 1){
                            view.findViewById(R.id.filter_new_icon).setVisibility(View.VISIBLE);
                            // Posted so it runs after layout, when the row's y is known; with
                            // several highlighted buttons the tasks run in order and the last one
                            // sets the scroll.
                            post(new ScrollToRowTask(this, rowLayout));
                        }
                    }
                    LinearLayout.LayoutParams layoutParams;
                    // Buttons in a trailing partial row get a fixed width matching a third of a
                    // full row; 7 states leave index 6 alone, and a 1080px screen at density 3
                    // gives (1080 − 90 − 54) / 3 = 312px.
                    if(orderFilterStates.size()%3 != 0 && i >= (orderFilterStates.size() - orderFilterStates.size()%3)){
                        final int eachWidth = (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(15.0f) * 2 - DPIUtil.dip2px(9.0f) * 2) / 3;
                        layoutParams =
                                new LinearLayout.LayoutParams(eachWidth,DPIUtil.dip2px(35.0f));
                    }else{
                        layoutParams =
                                new LinearLayout.LayoutParams(0, DPIUtil.dip2px(35.0f),1.0f);
                    }

                    // Second and third buttons in a row get a 9dp gap on their left.
                    if(i%3 != 0) {
                        layoutParams.leftMargin = DPIUtil.dip2px(9.0f);
                    }

                    rowLayout.addView(view,layoutParams);
                }
            }
        }
    }
    public final void setFilterListener(FilterListener listener){
        this.listener = listener;
    }
}
