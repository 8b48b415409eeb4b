package com.jd.lib.ordercenter.core.ui.address;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.ui.address.dialog.AddressDialog;
import com.jd.lib.ordercenter.core.ui.address.dialog.WheelPicker;

import java.util.List;

/**
 * 地址选择器
 */
public final class AddressPicker {
    /**
     * Created, with the wheel, on the first show() and reused by later calls until dismiss().
     * The Context passed first stays in use until then.
     */
    private AddressDialog dialog;
    WheelPicker wheelPicker;
    SelectionListener listener;

    /**
     * Prepares content and data but does not display anything; call showDialog() afterwards.
     */
    public final void show(Context context, List<OrderModifyArea> areas, int selectedId) {
        // 初始化选择器
        if (wheelPicker == null) {
            wheelPicker = new WheelPicker(context);
        }

        // 初始化对话框
        if (dialog == null) {
            dialog = new AddressDialog(context);
            dialog.createDialog();
        }

        // 设置数据
        dialog.setContent(wheelPicker);
        // A null or empty list leaves the previous items and selection unchanged.
        wheelPicker.selectArea(areas, selectedId);
        // Replaced on every call, so only the latest PickerListener is active.
        dialog.setConfirmListener(new PickerListener(this));
    }

    /**
     * Does nothing until show() has created the dialog.
     */
    public final void showDialog(FragmentActivity mActivity) {
        if (dialog != null) {
            dialog.show(mActivity);
        }
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // A dismissed AddressDialog shows nothing again, so the next show() builds a new one
            // around a new wheel (the old wheel stays in the old dialog's container).
            dialog = null;
            wheelPicker = null;
        }
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelected(OrderModifyArea area);
    }
}
