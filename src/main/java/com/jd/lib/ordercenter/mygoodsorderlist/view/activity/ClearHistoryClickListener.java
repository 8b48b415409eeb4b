/*
 * Clears the order search history. It deletes every stored entry from OrderSearchHistoryTable,
 * empties the in-memory list and refreshes its adapter, then reports the clear event and hides the
 * history panel.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.weltetia.common.database.table.OrderSearchHistoryTable;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class ClearHistoryClickListener implements View.OnClickListener {
    final SearchOrderListActivity activity;

    ClearHistoryClickListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(View v) {
        OrderSearchHistoryTable.deleteAllHistory();
        // The null checks let a clear run before the in-memory list or its adapter exist; the
        // stored table is cleared regardless.
        if (activity.searchHistory != null) {
            activity.searchHistory.clear();
        }
        if (activity.historyAdapter != null) {
            activity.historyAdapter.notifyDataSetChanged();
        }
        JDMtaUtils.sendCommonData(activity.getThisActivity(),
                "OrderListSearch_ClearSearch",
                "",
                "",
                activity.getThisActivity().getClass().getName(), "", "", "", "OrderCenter_Search", "");
        activity.hideHistory();
    }
}
