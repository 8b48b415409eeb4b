/*
 * Binds a row of service entrances for a floor fixed at type 18, which keeps a list of
 * ServicePoint entries and exposure tracking data. doBusiness reports exposure, sizes the
 * ServiceCenterView to the list, then fills each entrance with the matching point's image, title,
 * subtitle and jump target.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.ServiceCenterView;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ServicePoint;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;

public class ServiceCenterFloor extends BaseFloorView<CommonParam> {

    public ArrayList<ServicePoint> servicePoints;
    public FloorMta floorMta;

    public ServiceCenterFloor(ArrayList<ServicePoint> servicePoints, FloorMta floorMta) {
        super(18);
        this.servicePoints = servicePoints;
        this.floorMta = floorMta;
    }

    @Override
    public void doBusiness(DetailEngine detailEngine, CommonParam commonParam) {
        // Nothing is bound or reported when commonParam is null or the list is null or empty.
        if (commonParam != null && servicePoints != null && !servicePoints.isEmpty()){
            Context context = detailEngine.getConvertView().getContext();

            floorExpoMta(context, floorMta, commonParam.getExpoMtaManager());

            ServiceCenterView serviceCenterView = (ServiceCenterView) detailEngine.getView(R.id.service_center_floor);
            serviceCenterView.initEntrances(servicePoints.size());

            ArrayList<ServiceCenterView.Entrance> entrances = serviceCenterView.getEntrances();
            if (Log.D) {
                Log.d(ServiceCenterView.class.getSimpleName(), "bindServiceCenter -->> entrances.size: " + entrances.size() + " servicePoints.size: " + servicePoints.size());
            }
            // The loop runs over the smaller of the entrance and point counts, so 3 entrances and
            // 5 points bind only the first 3.
            int count = Math.min(entrances.size(), servicePoints.size());
            for (int i = 0; i < count; i++) {
                ServiceCenterView.Entrance entrance = entrances.get(i);
                ServicePoint servicePoint = servicePoints.get(i);
                // A null entrance or point skips only that index; later pairs are still bound.
                if (entrance == null || servicePoint == null) {
                    continue;
                }

                entrance.root.setVisibility(View.VISIBLE);
                detailEngine.displayImage(entrance.icon, servicePoint.imgUrl, false);
                entrance.title.setText(servicePoint.title);
                // subTitle is written only when the entrance has one, while icon and title are
                // used without checks.
                if (entrance.subTitle != null) {
                    entrance.subTitle.setText(servicePoint.subTitle);
                }

                // A click jump is wired only for a non-empty jumpUrl, passing the point's op type,
                // click tracking data and the order id.
                if (!TextUtils.isEmpty(servicePoint.jumpUrl)) {
                    detailEngine.setJumpClick(context, entrance.root,
                            servicePoint.opType, servicePoint.jumpUrl, null,
                            servicePoint.clickPoint, servicePoint.clickParam, commonParam.getOrderId());
                }
            }
        }
    }
}
