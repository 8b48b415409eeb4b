/*
 * Holds the cancel-progress icon, text and status in a nested Data. The three-argument constructor
 * fills them and leaves firstProgressText null. The no-arg constructor leaves data null, so
 * checkFloorData fails.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 取消进度楼层：图标、进度文案与状态
 */
public class CancelProgressTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public CancelProgressTemplate() {
        super("cancelStep");
    }

    public CancelProgressTemplate(String icon, String cancelProgressText, String cancelProgressStatus) {
        this();
        data = new Data();
        data.icon = icon;
        data.cancelProgressText = cancelProgressText;
        data.cancelProgressStatus = cancelProgressStatus;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public String icon;
        public String cancelProgressText;
        public String cancelProgressStatus;
        public String firstProgressText;
    }
}
