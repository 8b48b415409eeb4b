/*
 * Forwards the start and end of a user action to the activity's tracker as once-only slide
 * reports; activity.tracker must be set before either callback fires.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

final class AlwaysBuyTrackerCallback implements AlwaysBuyActivity.AlwaysBuyCallback {
    final AlwaysBuyActivity activity;

    AlwaysBuyTrackerCallback(AlwaysBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionStart() {
        activity.tracker.reportSlideOnce(activity);
    }

    @Override
    public final void onActionEnd() {
        activity.tracker.reportSlideToEndOnce(activity);
    }
}
