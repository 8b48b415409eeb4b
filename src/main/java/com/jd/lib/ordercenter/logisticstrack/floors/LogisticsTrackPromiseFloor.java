/*
 * Shows the delivery promise line on the logistics track page. showData ignores a null template.
 * Otherwise bindPromise hides the promise container when the text is empty, and when there is text
 * it shows the container with the text set and styled. initView must have looked up both views
 * before showData runs.
 */
package com.jd.lib.ordercenter.logisticstrack.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackPromiseTemplate;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;

public class LogisticsTrackPromiseFloor extends AbstractLogisticsTrackFloor<LogisticsTrackPromiseTemplate> {

    private LinearLayout mPromiseView;
    private TextView mPromiseText;

    public LogisticsTrackPromiseFloor(Context context, LogisticsTrackFloorData model, String pageName, ViewGroup rootView) {
        super(context, model, pageName, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup rootView) {
        return inflate(R.layout.order_logistics_track_promise_floor, rootView);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(LogisticsTrackPromiseTemplate template) {
        // A null template leaves the views unchanged instead of hiding them.
        if (template != null) {
            bindPromise(template);
        }
    }


    protected void initView() {
        mPromiseView = (LinearLayout) findViewById(R.id.promise_view);
        mPromiseText = (TextView) findViewById(R.id.promise_text);

    }

    private void bindPromise(LogisticsTrackPromiseTemplate template) {
        // The visibility is set in both branches, so rebinding with empty text hides a container
        // that was shown before.
        if (TextUtils.isEmpty(template.getPromiseText())) {
            mPromiseView.setVisibility(View.GONE);
        } else {
            mPromiseView.setVisibility(View.VISIBLE);
            mPromiseText.setText(template.getPromiseText());
            TextStyler.applyStyle(mPromiseText, (byte) 3);
        }
    }
}
