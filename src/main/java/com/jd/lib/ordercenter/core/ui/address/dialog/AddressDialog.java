/*
 * Builds and owns a dialog pinned to the bottom of the screen, whose middle area hosts one
 * caller-supplied view between cancel and confirm buttons. Callers construct it, call createDialog
 * once, then setContent and setConfirmListener, then show it. Confirm runs the listener and then
 * hides the dialog; cancel only hides it. dismiss() drops the Dialog, and after that show does
 * nothing.
 */
package com.jd.lib.ordercenter.core.ui.address.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.weltetia.sdk.utils.DPIUtil;

public final class AddressDialog {
    private Context context;
    private View rootView;
    private LinearLayout container;
    private TextView cancelButton;
    private TextView confirmButton;
    ConfirmListener confirmListener;
    Dialog dialog;

    public AddressDialog(@NonNull Context context) {
        this.context = context;
    }

    public final void createDialog() {
        // Without a context nothing is built, so the fields stay null and setContent, show and
        // dismiss all do nothing.
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.order_modify_bottom_window_root, null);
        container = (LinearLayout) rootView.findViewById(R.id.address_select_view);
        dialog = new Dialog(context, R.style.modify_order_address_selector_theme);
        dialog.setCanceledOnTouchOutside(true);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DPIUtil.getWidth(context.getApplicationContext());
        // Full width and 30% of the height DPIUtil reports; for example, 1920 gives 576, and the
        // int cast truncates any fraction.
        params.height = (int) (DPIUtil.getHeight(context.getApplicationContext()) * 0.3);
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(com.weltetia.common.R.style.AddressBottomToTopAnim);
        window.setAttributes(params);
        cancelButton = (TextView) rootView.findViewById(R.id.address_select_root_cancel);
        confirmButton = (TextView) rootView.findViewById(R.id.address_select_root_confirm);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public final void setContent(View view) {
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            // Old content is removed first, so repeated calls replace the view instead of stacking
            // it; the new view fills the container.
            container.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            container.addView(view, params);
        }
    }


    public final void show(FragmentActivity mActivity) {
        // Skipped when the Dialog was never built or has been dismissed, or when
        // NetworkUtils.isActivityValid rejects the activity. A dialog already on screen is closed
        // and then shown again.
        if (dialog != null && NetworkUtils.isActivityValid(mActivity)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
    }

    public final void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes later show calls on this instance do nothing. The
            // button handlers only hide the Dialog and keep it.
            dialog = null;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
