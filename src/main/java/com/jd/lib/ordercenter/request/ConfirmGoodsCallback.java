/*
 * Handles the reply to a confirm-receipt request. On code 3 with a true flag, the refund screen
 * sends an exposure stat and posts a refresh event carrying the server message. Any other screen
 * instead opens the receiving-success screen for the order and waits for its result. A false flag,
 * or code 4, shows an error toast. That toast uses the server message when there is one and the
 * stock failure text otherwise.
 */
package com.jd.lib.ordercenter.request;

import android.content.Intent;
import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.success.receiving.view.AffirmReceivingSuccessActivity;
import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.ConfirmGoodsEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.param.ConfirmGoodsParam;
import com.jd.lib.ordercenter.myorderdetail.event.RefreshOrderEvent;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.jdsdk.widget.JDToast;

final class ConfirmGoodsCallback implements ResultCallback {
	final ConfirmGoodsParam param;
	final ConfirmGoodsTask task;

	ConfirmGoodsCallback(ConfirmGoodsTask task, ConfirmGoodsParam param) {
		this.task = task;
		this.param = param;
	}

	@Override
	public final void onResult(Object result) {
		ConfirmGoodsEntity confirmGoodsEntity = (ConfirmGoodsEntity) result;
		// The activity and the order id both come from the parameter, so without it nothing is
		// shown.
		if (this.param != null) {

			switch (confirmGoodsEntity.getResultCode()) {
				case 3:

					if (confirmGoodsEntity.flag) {
						/*
						 * 确认收货成功相关逻辑
						 * */
						BaseActivity baseActivity = this.param.getActivity();
						String orderId = this.param.getOrderId();

						if (baseActivity != null) {
							// The type of the calling activity, not any field of the reply, picks
							// the success flow.
							if (baseActivity instanceof ApplyForRefundActivity) {
								/*
								 * 从发起维权过来的界面流程
								 * */
								String message = confirmGoodsEntity.message;
								MtaStats.sendExposure(baseActivity, 15, "OrderRefund_ReturnsExpo");
								// The refresh event carries the server message under the
								// REPAIR_REFUND_CONFIRM_GOODS_SUCCESS key.
								RefreshOrderEvent refreshOrderEvent = new RefreshOrderEvent("REPAIR_REFUND_CONFIRM_GOODS_SUCCESS", message);
								OrderEventBus.getDefault().post(refreshOrderEvent);
							} else {
								/*
								 * 其他界面的流程，跳转到确认收货成功界面
								 * */
								Intent intent = new Intent(baseActivity, AffirmReceivingSuccessActivity.class);
								intent.putExtra("orderId", orderId);
								if (baseActivity != null && baseActivity instanceof BaseActivity) {
									// Started for result with REQUEST_CODE_RECEIVING_SUCCESS, so
									// the launching activity gets the success screen's result back
									// under that code.
									baseActivity.startActivityForResult(intent, OrderHelper.REQUEST_CODE_RECEIVING_SUCCESS);
								}
							}
						}
					} else {
						/*
						 * 确认收货失败相关逻辑
						 * */
						BaseActivity baseActivity = this.param.getActivity();
						String message = confirmGoodsEntity.message;
						if (baseActivity != null) {
							// The toast is built with style byte 1 and image byte 2, the same pair
							// used in the code 4 branch.
							JDToast jdToast = new JDToast(baseActivity, (byte) 1);
							jdToast.setImage((byte) 2);
							// A null or empty server message falls back to
							// pg_my_order_receive_goods_failed; a message such as "x" is shown as
							// is.
							jdToast.setText(TextUtils.isEmpty(message) ? StringUtil.getString(R.string.pg_my_order_receive_goods_failed) : message);
							jdToast.show();
						}
					}

					break;

				case 4:
					/*
					 * 确认收货请求失败相关逻辑
					 * */
					BaseActivity baseActivity = this.param.getActivity();
					// Code 4 never uses a server message; the toast always shows the stock failure
					// text.
					String toastContent = StringUtil.getString(R.string.pg_my_order_receive_goods_failed);
					if (baseActivity != null) {
						JDToast jdToast = new JDToast(baseActivity, (byte) 1);
						jdToast.setImage((byte) 2);
						jdToast.setText(TextUtils.isEmpty(toastContent) ? StringUtil.getString(R.string.pg_my_order_receive_goods_failed) : toastContent);
						jdToast.show();
					}
					break;

				default:
					break;
			}
		}
	}
}
