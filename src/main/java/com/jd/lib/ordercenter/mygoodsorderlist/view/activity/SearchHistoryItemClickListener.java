/*
 * Reruns a past search when a history row is tapped. The chosen entry's word is put into the
 * search box, the search is performed and the history click is reported.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.weltetia.common.entity.show.OrderSearchHistory;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchOrderListActivity activity;

    SearchHistoryItemClickListener(SearchOrderListActivity act) {
        activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Positions the list does not cover are ignored, e.g. position 5 with 5 entries, as is a
        // null list, so no search or report happens then.
        if (activity.searchHistory != null && position < activity.searchHistory.size()) {
            OrderSearchHistory item = activity.searchHistory.get(position);
            activity.searchText.setText(item.getWord());
            activity.performSearch();
            JDMtaUtils.sendCommonData(activity.getThisActivity(),
                    "OrderListSearch_SearchHistory",
                    "",
                    "",
                    activity.getThisActivity().getClass().getName(), "", "", "", "OrderCenter_Search", "");
        }
    }
}
