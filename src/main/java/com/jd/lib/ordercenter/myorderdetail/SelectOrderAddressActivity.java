/*
 * Shows a list of county or street names passed in the intent, and returns the tapped entry to the
 * caller through AddressItemClickListener and finishWithResult. The list comes from "area_list"
 * when present, otherwise from the names of the "area_lists" records.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.weltetia.common.BaseActivity;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;

public class SelectOrderAddressActivity extends BaseActivity {
	private ArrayAdapter<String> adapter;					  //区域适配器
	private ListView listView = null;				  //地址列表
	/**
	 * Stays -1 when the intent has no extras; only 1 and 2 produce a result on tap.
	 */
	int selectType = -1;						 				  //1：区县 2：街道
	ArrayList<String> areaNames;				  //区县地址列表
	/**
	 * May be null; when areaNames had to be built from it, the two lists line up index for index.
	 */
	ArrayList<OrderModifyArea> areaData;		//区域数据

	// 返回选择结果并关闭页面
	static void finishWithResult(SelectOrderAddressActivity activity, Bundle bundle) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// The caller receives RESULT_OK together with the tapped item's bundle.
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_county_address);
		//set back button
		setTitleBack((ImageView) findViewById(com.weltetia.common.R.id.title_back));
		//set text
		((TextView) findViewById(com.weltetia.common.R.id.titleText)).setText(getString(R.string.fill_order_select_address));
		//set listview
		listView = (ListView) findViewById(R.id.select_address_list);
		//get bundles
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			selectType = bundle.getInt("select_type", -1);
			areaNames = bundle.getStringArrayList("area_list");
			areaData = (ArrayList<OrderModifyArea>) bundle.getSerializable("area_lists");
		}
		// Any type other than 1, including the default -1, gets the street page id.
		setPageId(selectType==1?"OrderCenter_Revise3":"OrderCenter_Revise4");
		// The ready-made name list takes priority; it is bound even when empty.
		if (areaNames != null) {
			if (Log.D) {
				Log.d("SelectOrderAddressActivity", "areaListData -->> " + areaNames.toString());
			}
			adapter = new ArrayAdapter<>(this, R.layout.select_address_item, areaNames);
			bindList();
		} else if(areaData!=null){
			areaNames = new ArrayList<String>();
			for(OrderModifyArea area : areaData){
				areaNames.add(area.name);
			}
			// An empty derived list leaves the ListView with no adapter or click listener.
			if(areaNames!=null&&areaNames.size()>0){
				adapter = new ArrayAdapter<>(this, R.layout.select_address_item, areaNames);
				bindList();
			}
		}
	}

	private void bindList() {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
	}
}
