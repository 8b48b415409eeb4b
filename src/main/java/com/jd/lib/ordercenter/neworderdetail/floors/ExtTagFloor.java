/*
 * Binds a simple link row: an optional exposure report, a title with an icon, a subtitle, a tap
 * target and a trailing arrow on the subtitle. showData passes the whole template to doBusiness,
 * which reads every field straight from it.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ExtTagTemplate;

public class ExtTagFloor extends AbstractOrderDetailFloor<ExtTagTemplate> {

    public ExtTagFloor(Context context, OrderDetailFloorData orderData, String functionId, ViewGroup container) {
        super(context, orderData, functionId, container);
    }

    @Override
    public void showData(ExtTagTemplate model) {
        if(model == null){
            return;
        }
        doBusiness(model);
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.global_order_bill_floor, container);
    }

    public void doBusiness(ExtTagTemplate data){
        if(mBindHelper == null || data == null){
            return;
        }
        // Exposure is sent only when the template names an exposure point; exposureParam goes
        // along as it is.
        if (!TextUtils.isEmpty(data.exposurePoint)) {
            if (mExpoMtaManager != null){
                mExpoMtaManager.sendExposure(mBaseActivity,data.exposurePoint, data.exposureParam);
            }
        }
        mBindHelper.setDrawables(mRootView, R.id.global_bill_title, data.icon, "")
                .setText(mRootView, R.id.global_bill_title, data.title)
                .setText(mRootView, R.id.global_bill_sub_title, data.subTitle);

        // The tracked link is attached only if the network is up at bind time; a row bound offline
        // stays without it until it is bound again.
        if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
            mBindHelper.setLinkWithTrack(mBaseActivity, mRootView, R.id.global_bill_item, data.url, data.clickPoint, data.param);
        }

        TextView subTxtView = (TextView)mBindHelper.findView(mRootView,R.id.global_bill_sub_title);
        // The arrow follows the url alone, not the network state, so a row bound offline with a
        // url still shows the arrow.
        if (TextUtils.isEmpty(data.url)){
            subTxtView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }else{
            subTxtView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.fill_order_index_icon,0);
        }
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }
}
