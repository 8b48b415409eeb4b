/*
 * Shows a dialog for a phone-number string that offers to copy it or to open the dialer with it,
 * and closes itself after either choice. The constructor first reduces the input to the number
 * used by both actions and by the dialog title.
 */
package com.jd.lib.ordercenter.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.weltetia.sdk.platform.lib.utils.PhoneStrUtils;

public class CopyOrPhoneDialog extends Dialog implements View.OnClickListener {
    private Context mContext = null;
    private String mStr = null;

    /**
     * str must be non-null. With a colon, only the digits after the first colon are kept, so "Tel:
     * 400-123 456" becomes "400123456"; otherwise PhoneStrUtils cleans it, and the raw text is
     * kept when that returns empty.
     */
    public CopyOrPhoneDialog(Context context, String str) {
        super(context, R.style.logistics_DialogTheme);
        mContext = context;
        if (str.contains(":")) {
            int index = str.indexOf(":");
            StringBuilder sb = new StringBuilder();
            for (int i = index + 1; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            mStr = sb.toString();
        } else {
            mStr = PhoneStrUtils.handlePhoneStr(str);
            if (TextUtils.isEmpty(mStr)) {
                mStr = str;
            }
        }
    }

    /**
     * 功能：点击处理对话框事件
     */
    @Override
    public void onClick(View v) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; a
        // failure to start it, for example when no app handles the intent, is caught and printed.
        if (v.getId() == R.id.lib_oc_call_phone) {
            try {
                if (!TextUtils.isEmpty(mStr)) {
                    //调起电话
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);//设置动作：拨打电话，不会直接打电话
                    intent.setData(Uri.parse("tel:" + mStr));//设置其相关信息
                    mContext.startActivity(intent);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (v.getId() == R.id.lib_oc_copy_text) {
            OrderHelper.copyToClipboard(mContext, mStr, mContext.getResources().getString(R.string.logistics_copytext_tip));
        }

        // Reached on every click, so the dialog closes after copy or dial.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_oc_copyorphone_dialog);
        LinearLayout ll = this.findViewById(R.id.copy_or_phone_linearlayout);
        // Minimum width is 90% of the screen width: a 1080 px screen gives 972 px.
        ll.setMinimumWidth(
                (int) (0.9 * mContext.getResources().getDisplayMetrics().widthPixels));
        setCanceledOnTouchOutside(true);

        initViewAndEvent();
    }

    private void initViewAndEvent() {
        TextView tv1 = this.findViewById(R.id.lib_oc_copy_text);
        tv1.setOnClickListener(this);

        TextView tv2 = this.findViewById(R.id.lib_oc_call_phone);
        tv2.setOnClickListener(this);

        TextView tv3 = this.findViewById(R.id.lib_oc_dialog_title);
        // The title shows the cleaned number, not the raw input.
        tv3.setText(mStr);
    }
}
