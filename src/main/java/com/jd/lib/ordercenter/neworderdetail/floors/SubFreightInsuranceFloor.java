/*
 * Binds one shop's freight-insurance line: the shop name and cost text, bottom padding taken from
 * the template, an optional tracked link on the whole row, and a trailing arrow on the cost only
 * when a jump URL exists. Nothing happens unless mBindHelper, mCommonParam and the template are
 * all non-null.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.SubFreightInsuranceTemplate;

public class SubFreightInsuranceFloor extends AbstractOrderDetailFloor<SubFreightInsuranceTemplate> {

    public SubFreightInsuranceFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
        super(context, rootData, floorId, viewGroup);
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.freight_insurance_sub_floor, viewGroup);
    }

    @Override
    public void showData(SubFreightInsuranceTemplate subFridTplEntity) {
        if(subFridTplEntity != null){
            doBusiness(subFridTplEntity);
        }
    }

    public void doBusiness(final SubFreightInsuranceTemplate subFridTplEntity) {
        if(mBindHelper == null || mCommonParam==null || subFridTplEntity == null){
            return;
        }
        mBindHelper.findView(mRootView, R.id.freight_insurance_sub_floor).setPadding(FloorManager.dipSpacingMedium, 0, FloorManager.dipSpacingMedium, subFridTplEntity.getPaddingBottom());
        mBindHelper.setText((View) mRootView, R.id.shop_name, (CharSequence) subFridTplEntity.shopName)
                .setText((View) mRootView, R.id.shop_cost, (CharSequence) subFridTplEntity.shopCost)
                .setTextStyle(mRootView, R.id.shop_cost, (byte) 3);
        // The link depends on the network at bind time, while the arrow below depends only on
        // jumpUrl.
        if(NetworkUtils.isNetworkAvailable(mBaseActivity)){
            mBindHelper.setLinkWithTrack(mBaseActivity, mRootView, R.id.freight_insurance_sub_floor, subFridTplEntity.jumpUrl, subFridTplEntity.clickPoint, subFridTplEntity.clickParam);
        }

        TextView rightIcon = (TextView) mBindHelper.findView(mRootView, R.id.shop_cost);
        // Both branches set the drawables, so a reused view drops an arrow left by an earlier
        // bind; a 0 means no drawable on that side.
        if (TextUtils.isEmpty(subFridTplEntity.jumpUrl)) {
            rightIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            rightIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fill_order_index_icon, 0);
        }
    }
}
