/*
 * Shows a tip row: doBusiness loads the template's iconUrl into the icon view and writes its tip
 * text, and does nothing when mBindHelper or the template is null.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.TipTemplate;

/**
 * 提示楼层
 */
public class TipFloor extends AbstractOrderDetailFloor<TipTemplate> {

    public TipFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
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
        return inflate(R.layout.order_tip_sub_floor, viewGroup);
    }

    @Override
    public void showData(TipTemplate tipTpl) {
        if (tipTpl != null) {
            doBusiness(tipTpl);
        }
    }

    public void doBusiness(TipTemplate tipTpl) {
        if (mBindHelper == null || tipTpl == null) {
            return;
        }

        // Both values go straight to the views, and the row's visibility is not changed here.
        mBindHelper.setImageIcon(mRootView, R.id.tip_icon, tipTpl.iconUrl)
                .setText((View) mRootView, R.id.tip_content, (CharSequence) tipTpl.tip);
    }
}
