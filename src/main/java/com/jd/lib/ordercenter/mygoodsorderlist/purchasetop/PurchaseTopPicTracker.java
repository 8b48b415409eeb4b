/*
 * Sends statistics for the frequently-bought entrance at the top of the order list. The
 * exposureKey field has the form entrance type_image count. trackPurchaseTopPicExpo or
 * setExposureKey sets it, and the switch exposures and the click label reuse it, so a click
 * reports the last key set. trackSwitchStyle is static and uses none of this state.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.purchasetop;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.model.OftenBuyEntrance;
import com.jd.lib.ordercenter.core.report.BaseReporter;

/**
 * 订单列表，常购入口埋点
 */
public final class PurchaseTopPicTracker extends BaseReporter {

    /**
     * 常购入口的展现，根据常购的商品数据不一样来处理
     */
    public final void trackPurchaseTopPicExpo(Context context, int style, OftenBuyEntrance data, String param) {
        if (null != data) {
            // With type 2 and three images the key is 2_3; a null image list counts as 0.
            exposureKey = data.type + "_" + (data.wareImages == null ? 0 : data.wareImages.size());
            reportExposure(context, style, "OrderList_PurchaseTopPicExpo", exposureKey);
        }

        //常购入口切换曝光
        if (!TextUtils.isEmpty(exposureKey)) {
            MtaStats.sendExposureWithLabel(
                    context,
                    style,
                    "OrderList_PurchaseTopPicSwitchExpo",
                    param + "_" + exposureKey
            );
        }
    }

    /**
     * 常购入口消失
     */
    public final void trackNoPurchaseTopPicAuto(Context context, int style,  String param) {
        // The disappearance event always goes out with an empty label; the switch exposure below
        // reuses the last key.
        MtaStats.sendExposureWithLabel(
                context,
                style,
                "OrderList_NoPurchaseTopPicAuto",
                ""
        );

        //常购入口切换曝光
        if (!TextUtils.isEmpty(exposureKey)) {
            MtaStats.sendExposureWithLabel(
                    context,
                    style,
                    "OrderList_PurchaseTopPicSwitchExpo",
                    param + "_" + exposureKey
            );
        }
    }

    /**
     * With param p, key 2_3, four images and position 1 the label is p_2_3_4_1; a key that was
     * never set appears as null in the label.
     */
    public final void trackPurchaseTopPic(Context context, String param, int style, int imageCount, int  position){
        MtaStats.sendClick(
                context,
                style,
                "OrderList_PurchaseTopPic",
                param + "_" + exposureKey + "_" + imageCount + "_" + position
        );
    }

    public final void setExposureKey(String key) {
        exposureKey = key;
    }

    //**************************************************************点击切换Start*******************************************************************//

    public static void  trackSwitchStyle(Context context,int style, boolean isCommon, int imageCount,  String param) {
        // The label is 2 for the common style and 1 otherwise, followed by the image count, for
        // example 2_4; param is sent as its own argument.
        MtaStats.sendClickWithLabel(
                context,
                style,
                "OrderList_SwitchStyle",
                ((isCommon ? "2" : "1") + "_" + imageCount),
                param
        );
    }
    //**************************************************************点击切换End*******************************************************************//
    //曝光标识：入口类型_商品图片数
    private String exposureKey;
}
