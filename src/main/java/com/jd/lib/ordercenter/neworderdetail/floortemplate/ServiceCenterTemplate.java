/*
 * Holds a list of ServicePoint entries and a FloorMta exposure event in a nested Data for the
 * "orderServiceCenter" floor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ServicePoint;

import java.util.List;

/**
 * 服务中心楼层：服务点列表与曝光埋点
 */
public class ServiceCenterTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public ServiceCenterTemplate() {
        super("orderServiceCenter");
    }

    /**
     * The list is kept by reference, not copied.
     */
    public ServiceCenterTemplate(List<ServicePoint> serviceList, FloorMta flEvent) {
        this();
        data = new Data();
        data.serviceList = serviceList;
        data.flEvent = flEvent;
    }

    /**
     * Only checks that Data exists, so a null or empty serviceList still passes.
     */
    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public List<ServicePoint> serviceList;
        public FloorMta flEvent;
    }
}
