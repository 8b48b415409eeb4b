/*
 * RecyclerView adapter for the barrage history list. It binds each Barrage's time and data strings
 * into the two text views of the given row layout.
 */
package com.jd.lib.ordercenter.barragehistory;

import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.barragehistory.bean.Barrage;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.BaseViewHolder;

import java.util.List;

/**
 * 弹幕历史列表: 时间与内容
 */
public class BarrageHistoryAdapter extends BaseQuickAdapter<Barrage, BaseViewHolder> {

    /**
     * layoutResId must be a layout that has barrage_history_time and barrage_history_data views.
     */
    public BarrageHistoryAdapter(int layoutResId, List<Barrage> data) {
        super(layoutResId, data);
    }

    /**
     * Called per row by BaseQuickAdapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, Barrage item) {
        ((TextView) helper.getView(R.id.barrage_history_time)).setText(item.time);
        ((TextView) helper.getView(R.id.barrage_history_data)).setText(item.data);
    }
}
