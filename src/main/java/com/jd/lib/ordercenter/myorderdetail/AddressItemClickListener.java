/*
 * Handles a tap in the address picker list by returning the tapped name and its area record to the
 * caller. It reads selectType, areaNames and areaData from the owning SelectOrderAddressActivity,
 * then records a click event and finishes that activity with the result.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.weltetia.jdsdk.mta.JDMtaUtils;

final class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final SelectOrderAddressActivity activity;

	AddressItemClickListener(SelectOrderAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes areaNames and areaData in parallel, so areaData, when present, must
		// be at least as long as areaNames and in the same order.
		String str = activity.areaNames.get(position);
		OrderModifyArea data = null;
		if (activity.areaData != null) {
			data = activity.areaData.get(position);
		}
		Bundle bundle;
		// Type 1 returns the name under "county_name" and type 2 under "street_name"; any other
		// type does nothing and leaves the list open.
		switch (activity.selectType) {
			case 1:
				JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_PickL3", activity.getClass().getName(), "OrderCenter_Revise3");
				bundle = new Bundle();
				bundle.putString("county_name", str);
				bundle.putSerializable("area_data", data);
				SelectOrderAddressActivity.finishWithResult(activity, bundle);
				break;
			case 2:
				JDMtaUtils.onClickWithPageId(activity.getBaseContext(), "OrderdetailEdit_PickL4", activity.getClass().getName(), "OrderCenter_Revise4");
				bundle = new Bundle();
				bundle.putString("street_name", str);
				bundle.putSerializable("area_data", data);
				SelectOrderAddressActivity.finishWithResult(activity, bundle);
				break;
		}
	}
}
