/*
 * Base for the order list floors. The untyped showData makes the root view visible and passes the
 * template on to the subclass's typed showData. A null template hides the floor, as does a
 * template of the wrong type or any exception thrown while binding, so one bad floor never breaks
 * the list.
 */
package com.jd.lib.ordercenter.neworderlist.floor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.platform.BasePlatformFloor;
import com.jd.lib.ordercenter.neworderdetail.helper.ViewBindHelper;
import com.jd.lib.ordercenter.neworderlist.floordata.OrderListFloorData;
import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 楼层订单列表的楼层基类：把模板转成子类的模板类型再绑定，出错时隐藏楼层
 */
public abstract class AbstractOrderListFloor<TemplateEntity extends BaseOrderListTemplate> extends BasePlatformFloor<OrderListFloorData> {

    /**
     * Null when the floor was built with null floor data, so subclasses must check it before use.
     */
    public ViewBindHelper mBindHelper;

    public AbstractOrderListFloor(Context context, OrderListFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
        if (floorData != null) {
            mBindHelper = new ViewBindHelper(floorData.mBaseActivity);
        }
    }

    @Override
    public void showData(BaseTemplateEntity baseTemplateEntity) {
        try {
            if (baseTemplateEntity != null) {
                mRootView.setVisibility(View.VISIBLE);
                // A mismatched type throws ClassCastException, either here or in the subclass's
                // bridge method, and the catch below handles it.
                this.showData((TemplateEntity) baseTemplateEntity);
            } else {
                hideFloor();
            }
        } catch (Exception e) {
            hideFloor();
            // Stack traces are printed only when OKLog.D is set; otherwise the failure just hides
            // the floor.
            if (OKLog.D) {
                e.printStackTrace();
            }
        }
    }

    public abstract void showData(TemplateEntity templateEntity);
}
