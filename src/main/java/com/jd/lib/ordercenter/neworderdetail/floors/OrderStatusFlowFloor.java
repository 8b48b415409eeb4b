/*
 * Shows the order's process steps as a horizontal progress row in a RecyclerView, plus a tip line.
 * showData passes the template to doBusiness, which hides the floor when there are no steps.
 * Otherwise doBusiness builds the adapter over the step list and shows the first non-empty process
 * message as the tip. The adapter draws each step as a dot with a left and right connector,
 * coloured by whether that step and the next one are hit. The inner holder caches the four child
 * views of each item.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderStatusFlowEntity;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderStatusFlowTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.OrderStatusFlowFloorData;

import java.util.ArrayList;

public class OrderStatusFlowFloor  extends AbstractOrderDetailFloor<OrderStatusFlowTemplate>{

    private RecyclerView rvOrderStatusFlow;
    private OrderStatusFlowAdater mAdapter;
    private TextView mOrderStatusFlowTip;
    private OrderDetailFloorData data;


    public OrderStatusFlowFloor(Context context, OrderDetailFloorData floorData, String type, ViewGroup rootView) {
        super(context, floorData, type, rootView);
        data = floorData;
    }

    @Override
    public void showData(OrderStatusFlowTemplate template) {
        if(template!=null) {
            doBusiness(template);
        }
    }

    private void doBusiness(OrderStatusFlowTemplate template) {
        OrderStatusFlowFloorData data = template.data;
        // A null data block is replaced with an empty one, so the next check hides the floor
        // instead of failing on null.
        if (data == null) {
            data = new OrderStatusFlowFloorData();
        }
        if (data == null || data.tobOrderProcessInfoItemDTOList == null || data.tobOrderProcessInfoItemDTOList.size() <= 0) {
            hideFloor();
            return;
        }
        // The step list is cast to ArrayList for the adapter, which keeps this reference rather
        // than a copy.
        mAdapter = new OrderStatusFlowFloor.OrderStatusFlowAdater((ArrayList<OrderStatusFlowEntity>) data.tobOrderProcessInfoItemDTOList);
        rvOrderStatusFlow.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Only the first step with a non-empty processMsg sets the tip; if none has one, the tip
        // keeps its previous text.
        for (int i = 0; i < data.tobOrderProcessInfoItemDTOList.size(); i++) {
            OrderStatusFlowEntity datum = data.tobOrderProcessInfoItemDTOList.get(i);
            String processMsg = datum.processMsg;
            if (!TextUtils.isEmpty(processMsg)) {
                mOrderStatusFlowTip.setText(TextUtils.isEmpty(processMsg) ? "" : processMsg);
                return;
            }
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return (ViewGroup) inflate(R.layout.order_status_flow_floor, parent);
    }

    @Override
    protected void initView() {
        mOrderStatusFlowTip = (TextView) findViewById(R.id.order_pickup_code_reverse_tip);
        rvOrderStatusFlow = (RecyclerView) findViewById(R.id.order_status_flow_list);
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void onDestroyView() {

    }

    /**
     * Binds each step by position and looks one item ahead to colour the connector that joins it
     * to the next step.
     */
    class OrderStatusFlowAdater extends RecyclerView.Adapter<OrderStatusFlowHoder> {


        private ArrayList<OrderStatusFlowEntity> flowDatas;

        public OrderStatusFlowAdater(ArrayList<OrderStatusFlowEntity> flowDatas) {
            this.flowDatas = flowDatas;
        }

        @NonNull
        @Override
        public OrderStatusFlowHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lib_order_status_flow_item, parent, false);
            return new OrderStatusFlowHoder(itemView);
        }


        @Override
        public void onBindViewHolder(@NonNull OrderStatusFlowHoder holder, int position) {
            OrderStatusFlowEntity flowData = flowDatas.get(position);
            if (flowData == null || holder == null || !(holder instanceof OrderStatusFlowHoder)) {
                return;
            }
            // The first item's left line is INVISIBLE, not GONE, so it still takes up space and
            // dots stay aligned; the last item's right line is removed with GONE.
            holder.orderStatusItemLineLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.orderStatusItemLineRight.setVisibility(position == flowDatas.size() - 1 ? View.GONE : View.VISIBLE);
            holder.orderStatusItemName.setText(TextUtils.isEmpty(flowData.processName) ? "" : flowData.processName);
            // Hit steps get the dark text colour and finished dot; other steps get grey and the
            // unfinished dot.
            int color = getResources().getColor(flowData.isHit ? R.color.order_FF262626 : R.color.order_999999);
            holder.orderStatusItemName.setTextColor(color);
            holder.orderStatusItemDot.setImageResource(flowData.isHit ? R.drawable.lib_order_detail_pickup_code_progress_finish_dot : R.drawable.lib_order_detail_pickup_code_progress_unfinish_dot);
            holder.orderStatusItemLineLeft.setImageResource(flowData.isHit ? R.drawable.lib_order_detail_pickup_code_progress_finish_line : R.drawable.lib_order_detail_pickup_code_progress_unfinish_line);
            // The right connector is finished only when this step and the next are both hit. For
            // example, with hits [true, true, false], item 0 gets a finished line, item 1 an
            // unfinished one, and item 2 has no right line.
            if (position < flowDatas.size() - 1) {
                if (flowData.isHit) {
                    OrderStatusFlowEntity flowDataNext = flowDatas.get(position + 1);
                    if (flowDataNext.isHit) {
                        holder.orderStatusItemLineRight.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_finish_line);
                    } else {
                        holder.orderStatusItemLineRight.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_line);
                    }
                } else {
                    holder.orderStatusItemLineRight.setImageResource(R.drawable.lib_order_detail_pickup_code_progress_unfinish_line);
                }
            }
        }


        @Override
        public int getItemCount() {
            // A null or empty list yields zero items.
            return flowDatas != null && flowDatas.size() > 0 ? flowDatas.size() : 0;
        }
    }


    class OrderStatusFlowHoder extends RecyclerView.ViewHolder {

        ImageView orderStatusItemDot;
        ImageView orderStatusItemLineLeft;
        ImageView orderStatusItemLineRight;
        TextView orderStatusItemName;

        public OrderStatusFlowHoder(@NonNull View itemView) {
            super(itemView);
            orderStatusItemDot = itemView.findViewById(R.id.order_status_flow_dot);
            orderStatusItemLineLeft = itemView.findViewById(R.id.order_status_flow_line_left);
            orderStatusItemLineRight = itemView.findViewById(R.id.order_status_flow_line_right);
            orderStatusItemName = itemView.findViewById(R.id.order_status_flow_item_name);
        }
    }
}
