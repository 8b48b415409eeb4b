/*
 * Handles a click on a floor's action view, picked by a numeric action type fixed when the
 * listener is built. On each click it first logs the click point if one is set. Then it may post a
 * page refresh, and then it opens the URI as a web page, jumps by URI or posts the stored event.
 */
package com.jd.lib.ordercenter.neworderdetail.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;

/**
 * Built only by FloorViewBinder.setActionClick, which holds all the values for the life of the
 * view's listener; the binder reference is stored but not read here.
 */
final class ActionClickListener implements View.OnClickListener {
    final FloorViewBinder binder;
    final String srcClickPoint;
    final Context c;
    final String srcClickParam;
    final int actionType;
    final OrderDetailEvent event;
    final String pageTag;
    final String uri;

    ActionClickListener(FloorViewBinder binder, String srcClickPoint, Context c, String srcClickParam, int actionType, OrderDetailEvent event, String pageTag, String uri) {
        this.binder = binder;
        this.srcClickPoint = srcClickPoint;
        this.c = c;
        this.srcClickParam = srcClickParam;
        this.actionType = actionType;
        this.event = event;
        this.pageTag = pageTag;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(srcClickPoint)) {
            MtaTracker.trackClick(c, srcClickPoint, srcClickParam, "OrderCenter_Detail_New");
        }

        // Types 3 and 5 always request a refresh, and type 4 does so only when an event exists.
        // The refresh is posted before navigating, so the page is already marked for reload when
        // the user comes back. Example: type 5 posts refresh=true for pageTag, then calls
        // jumpByUri.
        boolean refresh = 3 == actionType || 5 == actionType || (4 == actionType && event != null);
        if (refresh) {
            FloorViewBinder.postRefreshEvent(true, pageTag);
        }

        // Type 0 is a plain web open and type 3 is a web open with a refresh.
        if (actionType == 0 || 3 == actionType) {
            DeepLinkMHelper.startWebActivity(c, uri);

        } else if (2 == actionType || 5 == actionType) {
            OrderJumpHelper.jumpByUri(c, uri);

        } else if ((1 == actionType || 4 == actionType) && event != null) {
            // Types 1 and 4 with a null event do nothing, so a view bound through setActionLink,
            // which passes no event, is inert for these types.
            OrderEventBus.getInstance().post(event);
        }
    }
}
