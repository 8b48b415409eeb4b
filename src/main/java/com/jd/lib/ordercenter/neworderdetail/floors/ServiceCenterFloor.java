/*
 * Fills a service-center strip with one entrance per ServicePoint. doBusiness stops early when the
 * list is missing or empty, reports a floor exposure when flEvent is present, asks the
 * ServiceCenterView to build entrances for the list size, and then binds point i to entrance i.
 * Each bound entrance gets an icon, a title and an optional subtitle, and gets a click action only
 * when a jump URL exists and the network is up at bind time.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.ServiceCenterView;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ServicePoint;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ServiceCenterTemplate;
import com.weltetia.corelib.utils.Log;

import java.util.List;

/**
 * 服务中心
 */
public class ServiceCenterFloor extends AbstractOrderDetailFloor<ServiceCenterTemplate> {

    public ServiceCenterFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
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
        return inflate(R.layout.service_center_floor, viewGroup);
    }

    @Override
    public void showData(ServiceCenterTemplate serviceCenterTemplate) {
        if (serviceCenterTemplate != null) {
            doBusiness(serviceCenterTemplate);
        }
    }

    public void doBusiness(ServiceCenterTemplate serviceCenterTemplate) {
        // A null template, data or list returns before any view is touched, so entrances bound
        // earlier stay as they were.
        if (serviceCenterTemplate == null || serviceCenterTemplate.data == null
                || serviceCenterTemplate.data.serviceList == null) {
            return;
        }
        List<ServicePoint> servicePoints = serviceCenterTemplate.data.serviceList;
        if (null == mBindHelper || servicePoints.isEmpty()){
            return;
        }
        if (serviceCenterTemplate.data.flEvent!=null && mExpoMtaManager!=null) {
            floorExpoMta(serviceCenterTemplate.data.flEvent, mExpoMtaManager);
        }

        ServiceCenterView serviceCenterView = (ServiceCenterView) mBindHelper
                .findView(mRootView, R.id.service_center_floor);
        // The entrance list is read back after initEntrances rather than assumed to match the
        // number of points.
        serviceCenterView.initEntrances(servicePoints.size());
        List<ServiceCenterView.Entrance> entrances = serviceCenterView.getEntrances();
        if(Log.D){
            Log.d("ServiceCenterView", "bindServiceCenter -->> entrances.size: "+entrances.size() + " servicePoints.size: "+servicePoints.size());
        }
        // Only indexes present in both lists are bound; for example, with 5 points and 4
        // entrances, i runs from 0 to 3 and the fifth point is not shown.
        int size = Math.min(entrances.size(), servicePoints.size());
        for(int i=0; i<size; i++) {
            ServiceCenterView.Entrance entrance = entrances.get(i);
            ServicePoint servicePoint = servicePoints.get(i);
            // A null on either side skips only that slot and leaves its entrance at whatever
            // visibility it already had.
            if(entrance == null || servicePoint == null) {
                continue;
            }
            entrance.root.setVisibility(View.VISIBLE);
            mBindHelper.displayImage(entrance.icon, servicePoint.imgUrl, false);
            entrance.title.setText(servicePoint.title);
            TextStyler.setStyle(entrance.title, (byte) 1);
            if (entrance.subTitle != null) {
                entrance.subTitle.setText(servicePoint.subTitle);
            }
            // The network is checked once, at bind time, so an entrance bound while offline gets
            // no click action until the floor is bound again.
            if (!TextUtils.isEmpty(servicePoint.jumpUrl) && NetworkUtils.isNetworkAvailable(mBaseActivity)) {
                mBindHelper.setActionClick((Context) mBaseActivity, entrance.root, servicePoint.opType, servicePoint.jumpUrl, (OrderDetailEvent) null, servicePoint.clickPoint, servicePoint.clickParam,mCommonParam.getOrderId());
            }
        }
    }

}
