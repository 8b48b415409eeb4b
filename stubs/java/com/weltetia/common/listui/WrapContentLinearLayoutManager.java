// Stand-in for the platform's LinearLayoutManager for lists whose data change under a running layout:
// an inconsistency between adapter and layout during onLayoutChildren is logged instead of crashing.
package com.weltetia.common.listui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayoutManager", "layout inconsistency: " + e.getMessage());
        }
    }
}
