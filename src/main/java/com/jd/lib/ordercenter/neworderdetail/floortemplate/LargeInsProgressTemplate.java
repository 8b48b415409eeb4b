/*
 * Packs an icon, an installation message and a status string into a nested Data for the
 * "orderBigInstall" floor.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

/**
 * 大件安装进度楼层：图标、安装进度文案与状态
 */
public class LargeInsProgressTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public LargeInsProgressTemplate() {
        super("orderBigInstall");
    }

    /**
     * All three strings are stored as given, nulls included. The floor is valid as soon as Data
     * exists, even if every field is null.
     */
    public LargeInsProgressTemplate(String icon, String installationMessage, String largeInsStatus) {
        this();
        data = new Data();
        data.icon = icon;
        data.installationMessage = installationMessage;
        data.largeInsStatus = largeInsStatus;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public String icon;
        public String installationMessage;
        public String largeInsStatus;
    }
}
