/*
 * Shows a dialog that displays a single image loaded from a URL. The window is made square, with
 * both width and height set to the value DpiUtil.getWidth returns. A touch outside the dialog
 * closes it.
 */
package com.jd.lib.ordercenter.utils;

import android.content.Context;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.weltetia.common.DpiUtil;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.utils.JDImageUtils;

/**
 * Dialog
 */
public class OrderDialogUtils {

    public static void showBigPicDialog(Context context,String url){
        JDDialog commonDialog = new JDDialog(context);
        commonDialog.setContentView(R.layout.lib_big_pic_view);
        SimpleDraweeView orderDetailDeliveryIvBg = commonDialog.findViewById(R.id.order_detail_delivery_big_bg_icon);

        // The window attributes are edited and written back before show(), so the square size
        // applies when the dialog first appears.
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        params.width = DpiUtil.getWidth(context);
        params.height = DpiUtil.getWidth(context);
        JDImageUtils.displayImage(url,orderDetailDeliveryIvBg);
        commonDialog.getWindow().setAttributes(params);
        commonDialog.setCanceledOnTouchOutside(true);
        commonDialog.show();
    }
}
