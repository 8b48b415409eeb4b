/*
 * Handles long presses on always-buy grid items. It reports the press when the item carries an
 * AlwaysBuySku. It then has the navigator bind actions whose result reaches the presenter through
 * DeleteResultCallback.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;

final class AlwaysBuyLongClickListener implements View.OnLongClickListener {
    final AlwaysBuyActivity activity;

    AlwaysBuyLongClickListener(AlwaysBuyActivity act) {
        activity = act;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (v.getId() == R.id.always_buy_grid_item_root) {
            Object cardInfo = v.getTag();
            if (cardInfo instanceof AlwaysBuySku) {
                activity.tracker.reportLongPress((AlwaysBuySku)cardInfo, ((AlwaysBuyPresenter) activity.getPresenter()).hasSingleRecommend());
            }
            // Actions are bound even when the tag is not an AlwaysBuySku; the delete message comes
            // from the current always-buy data.
            activity.getNavigator().bindActions(activity, v, new DeleteResultCallback(this), activity.tracker, (((AlwaysBuyPresenter) activity.getPresenter()).getAlwaysBuyData()).getAlwaysBuy().deleteMsg);
        }
        // Returning true consumes every long press, so a normal click is not fired as well.
        return true;
    }
}
