/*
 * Builds a panel of grouped filter buttons inside a scroll view. bindFilters is the entry point:
 * it records the order type, asks OrderPrefs whether a version changed to decide on highlighting,
 * and for each group adds a title row (except the order-status group) and then rows of three
 * buttons through addStatusButtons. Each button click goes to a FilterItemClickListener holding
 * this view and its state. setListener stores the OrderFilterListener in a package-visible field.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OrderFilterState;
import com.jd.lib.ordercenter.mygoodsorderlist.listener.OrderFilterListener;
import com.jd.lib.ordercenter.utils.OrderPrefs;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class OrderFilterView extends LinearLayout {

    private LayoutInflater inflater;
    private LinearLayout container;
    ScrollView scrollView;
    int selectedIndex = 0;

    public OrderFilterView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.order_filter_layout, this, true);
        scrollView = (ScrollView)this.findViewById(R.id.order_filter_scroll);
        container = (LinearLayout) findViewById(R.id.order_filter_container);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // halfHeight is recomputed every time layout params are set; for example a height of 601
        // gives 300.5.
        halfHeight = params.height/2.0f;
    }

    float halfHeight;
    String orderType;

    /**
     * orderType is stored even when the list is null or empty; in that case no views are added and
     * no version is saved. Views are appended to container, so each call adds to what earlier
     * calls built.
     */
    public final void bindFilters(String orderType,ArrayList<FilterOrder> filterOrders, String pin) {
        this.orderType = orderType;
		if (filterOrders == null || filterOrders.size() <= 0) {
            return;
        }
        // Computed before the loop because addStatusButtons reads this field to decide whether to
        // show new icons.
        highLight = OrderPrefs.isVersionChanged("order_filter_high_light_key", pin);

        for (FilterOrder filterOrder : filterOrders) {
            // An exception while building one group is printed and the loop moves on to the next
            // group.
            try {
               if(filterOrder != null){
                   // The order-status group gets no title row; its first button row gets a larger
                   // top margin instead.
                   if (!"订单状态".equals(filterOrder.functionName)) {
                       View groupTitle = inflater.inflate(R.layout.order_filter_group_title, null);
                       TextView title = (TextView) groupTitle.findViewById(R.id.order_filter_title_text);
                       title.setText(filterOrder.functionName);
                       LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                       params.topMargin = DPIUtil.dip2px(19);
                       container.addView(groupTitle, params);
                   }
                   addStatusButtons(filterOrder);
               }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (highLight) {
            if(Log.D){
                Log.d("filter", "update bubble & high light version.");
            }
            OrderPrefs.saveVersion("order_filter_high_light_key", pin);
            OrderPrefs.saveVersion("order_filter_bubble_key", pin);
        }
    }

    private boolean highLight;

    private void addStatusButtons(FilterOrder filterOrder) {

        if(filterOrder == null){
            return;
        }
        ArrayList<OrderFilterState> states = filterOrder.orderStatList;
        LinearLayout line = null;
        // Buttons go three per row, so a new horizontal row starts at indices 0, 3, 6 and so on;
        // the null check on states sits in the loop condition, so a null list adds nothing.
        for (int i = 0; states != null && i < states.size(); i++) {
            if (i % 3 == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(HORIZONTAL);
                line.setGravity(Gravity.CENTER_VERTICAL);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Row top margin is 23dp for the first row of the order-status group, 12dp for the
                // first row of other groups and 9dp between later rows.
                if ("订单状态".equals(filterOrder.functionName) && i == 0) {
                    params.topMargin = DPIUtil.dip2px(23);
                } else if (i == 0) {
                    params.topMargin = DPIUtil.dip2px(12);
                } else {
                    params.topMargin = DPIUtil.dip2px(9);
                }
                container.addView(line, params);
            }
            if (line == null) {
                continue;
            }
            // A null state throws on the next lines; bindFilters catches it, and the rest of that
            // group is not built.
            final OrderFilterState state = states.get(i);
            View button = inflater.inflate(R.layout.my_order_filter_button, null);
            ((TextView) button.findViewById(R.id.filter_text)).setText(state.name);

            button.setOnClickListener(new FilterItemClickListener(this, state));

            // 按当前订单类型预先选中对应的按钮
            if (("newUserAllOrderList".equals(orderType) && "allOrder".equals(state.type))
                    || ("canceledOrderList".equals(orderType) && "cancle".equals(state.type))
                    ||("userCompletedOrderList".equals(orderType) && "completed".equals(state.type))) {
                // Preselects allOrder for newUserAllOrderList, cancle for canceledOrderList and
                // completed for userCompletedOrderList.
                button.setSelected(true);
            }

            LinearLayout.LayoutParams buttonParams ;
            // Buttons in full rows share the width by equal weight. Buttons in a trailing partial
            // row get a fixed third of the screen width minus 15dp padding on each side and two
            // 9dp gaps, so they line up with the columns above. With 7 states, indices 0 to 5 are
            // weighted and index 6 is fixed.
            if(states.size()%3 == 0 || i < (states.size()-(states.size()%3))) {
                buttonParams = new LayoutParams(0, DPIUtil.dip2px(35), 1);
            } else {
                int allwidth = (DPIUtil.getWidth() - DPIUtil.dip2px(15)*2 - DPIUtil.dip2px(9)*2)/3;
                buttonParams = new LayoutParams(allwidth, DPIUtil.dip2px(35));
            }
            // Every button but the first in its row gets a 9dp left gap, matching the two gaps
            // assumed in the fixed-width calculation.
            if (i % 3 != 0) {
                buttonParams.leftMargin = DPIUtil.dip2px(9);
            }

            // The new icon and runnable appear only when the version changed and the state carries
            // highLight 1; post runs the runnable later on the view's message queue, after this
            // button has been added to its row.
            if (highLight && state.highLight == 1) {
                button.findViewById(R.id.filter_new_icon).setVisibility(VISIBLE);
                FilterHighLightRunnable runnable = new FilterHighLightRunnable(this, line, state);
                post(runnable);
            }
            line.addView(button, buttonParams);
        }
    }

    OrderFilterListener listener;

    public final void setListener(OrderFilterListener listener) {
        this.listener = listener;
    }

}
