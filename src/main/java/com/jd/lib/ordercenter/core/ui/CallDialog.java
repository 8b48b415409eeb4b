/*
 * Strips the tel: prefix once in the constructor and shares that number between the message and
 * the confirm button's dial call.
 */
package com.jd.lib.ordercenter.core.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;

/**
 * 拨号确认框：显示号码，确定后打开拨号盘（url 形如 "tel:10086"）
 */
public class CallDialog extends AlertDialog {

    public CallDialog(Context context, String url) {
        super(context);
        final String phone = url == null ? "" : url.replaceFirst("^tel:(//)?", "");
        setMessage(phone);
        // A null listener means the cancel button only closes the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.lib_oc_cancel), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.lib_oc_ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderJumpHelper.dialPhone(getContext(), phone);
            }
        });
    }
}
