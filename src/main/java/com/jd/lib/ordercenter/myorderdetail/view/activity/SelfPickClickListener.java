/*
 * Handles clicks in the self-pick site list. A tap on a site row returns that site to the caller,
 * and a tap on the call button dials the number stored in the view's tag.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;

final class SelfPickClickListener implements View.OnClickListener {
    final SelfPickActivity activity;

    SelfPickClickListener(SelfPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.self_pick_main_layout) {
            // Rows carry their SelfPick in the view tag; any other tag, or a site not marked
            // available, leaves the page open.
            if (v.getTag() instanceof SelfPick) {
                SelfPick selfPickData = (SelfPick) v.getTag();
                if (selfPickData != null && selfPickData.selfpickAvailable) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    bundle.putSerializable("sincesites", selfPickData);
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK; the site goes back serialized under the key
                    // "sincesites".
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }
        } else if (v.getId() == R.id.self_pick_call) {
            // The call button's tag holds the phone number; a non-string or empty tag dials
            // nothing.
            if (v.getTag() instanceof String) {
                String mobile = (String) v.getTag();
                if (!TextUtils.isEmpty(mobile)) {
                    OrderJumpHelper.dialPhone(activity, mobile);
                }
            }
        }
    }
}
