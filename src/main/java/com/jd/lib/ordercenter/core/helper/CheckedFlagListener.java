/*
 * Mirrors a compound button's checked state into a shared one-element int array, writing 1 when
 * checked and 0 otherwise.
 */
package com.jd.lib.ordercenter.core.helper;

import android.widget.CompoundButton;

final class CheckedFlagListener implements CompoundButton.OnCheckedChangeListener {
    final int[] flag;

    CheckedFlagListener(int[] flag) {
        this.flag = flag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) flag[0] = 1;
        else flag[0] = 0;
    }
}
