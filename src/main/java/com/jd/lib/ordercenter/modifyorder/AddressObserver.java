/*
 * A LiveData observer that calls the activity's onAddressUpdated on every address change. The
 * delivered value is ignored, so a null address triggers the same refresh.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.ordercenter.modifyorder.bean.Address;

final class AddressObserver implements Observer<Address> {
    final ModifyOrderActivity activity;

    AddressObserver(ModifyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(@Nullable Address address) {
        activity.onAddressUpdated();
    }
}
