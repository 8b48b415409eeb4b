/*
 * Turns a JSON array of trace messages into the detail's message list and shows it in a list view
 * as message/time rows, hiding the empty view. The parsed list is both kept on detail.messageList
 * and bound through a SimpleAdapter.
 */
package com.jd.lib.ordercenter.logistics;

import android.view.View;
import android.widget.SimpleAdapter;

import com.jd.framework.json.JDJSON;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.MessageEntity;
import com.weltetia.common.ui.JDListView;
import com.weltetia.jdsdk.utils.JSONArrayPoxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示物流轨迹消息列表
 */
final class ShowTracesRunnable implements Runnable {
    private final LogisticsOrderDetail detail;
    private final JSONArrayPoxy traces;

    ShowTracesRunnable(LogisticsOrderDetail detail, JSONArrayPoxy traces) {
        this.detail = detail;
        this.traces = traces;
    }

    @Override
    public void run() {
        List<MessageEntity> list = JDJSON.parseArray(traces.toString(), MessageEntity.class);
        // A null parse result becomes an empty list, so the loop and the adapter still run and
        // show an empty list.
        detail.messageList = list == null ? new ArrayList<MessageEntity>() : new ArrayList<MessageEntity>(list);
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (MessageEntity entity : detail.messageList) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("message", entity.message);
            row.put("time", entity.time);
            rows.add(row);
        }
        if (detail.listView == null) {
            // The list view is looked up only on first use and reused after that.
            detail.listView = (JDListView) detail.findViewById(R.id.logistics_list);
        }
        // The key order matches the view ids: message goes to the message text view and time goes
        // to the time text view.
        detail.listView.setAdapter(new SimpleAdapter(detail, rows, R.layout.logistics_message_item,
                new String[]{"message", "time"}, new int[]{R.id.logistics_message_text, R.id.logistics_message_time}));
        detail.listView.setVisibility(View.VISIBLE);
        // The empty view is hidden even when no traces were parsed.
        detail.emptyView.setVisibility(View.GONE);
    }
}
