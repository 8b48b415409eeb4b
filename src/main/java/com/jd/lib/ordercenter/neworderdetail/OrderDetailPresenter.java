/*
 * Drives the order detail page. It reads the order id from the launching intent, fires a platform
 * request and a detail request that share one OrderDetailContext, and builds the floor list once
 * both have reported back through OrderDetailEvent. All page state lives in the context from
 * getState(), which belongs to the NewOrderDetailPresenter interactor made by createState; the
 * view is reached only through getUI(). Bus events then drive the navigation, cancel, refund,
 * delete, stock and invoice flows, and bindBottomButtons lays out the bottom action bar.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.bean.PayBusinessEntity;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderPresenter;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.WareStockHelper;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.builder.NewOrderDetailFloorManager;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailOtherEntity;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NoticeBarViewTemplate;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailRequestEvent;
import com.jd.lib.ordercenter.neworderdetail.event.OrderDetailPlatformEvent;
import com.jd.lib.ordercenter.request.LgOrderDetailRequest;
import com.jd.lib.ordercenter.request.OrderDetailPlatformRequest;
import com.jd.lib.ordercenter.request.OrderDetailPlatformTask;
import com.jd.lib.ordercenter.request.OrderDetailTask;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.utils.ABTestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 订单详情
 */
public final class OrderDetailPresenter extends BaseOrderPresenter {
	// 当前第一个可见层次位置
	private int firstVisiblePosition = -1;
	/**
	 * The two request objects and their reusable parameter events are made once and refilled on
	 * every reload, so each load sends the current order id and engine.
	 */
	private OrderDetailPlatformRequest platformRequest;
	private OrderDetailPlatformEvent platformParam = new OrderDetailPlatformEvent();
	private LgOrderDetailRequest detailRequest;
	private OrderDetailRequestEvent detailParam = new OrderDetailRequestEvent();

	/**
	 * The view is passed to the base class as the activity. Both request events also keep a
	 * reference to that activity when the view is a NewOrderDetailActivity.
	 */
	public OrderDetailPresenter(NewOrderDetailView newOrderDetailView) {
		super((NewOrderDetailActivity) newOrderDetailView);
		if (newOrderDetailView instanceof NewOrderDetailActivity) {
			platformParam.setActivity((NewOrderDetailActivity) newOrderDetailView);
			detailParam.setActivity((NewOrderDetailActivity) newOrderDetailView);
		}
		platformRequest = new OrderDetailPlatformTask();
		detailRequest = new OrderDetailTask();
	}

	/**
	 * Gives the base presenter a NullOrderDetailView, whose methods all do nothing and return
	 * false or null.
	 */
	protected IBaseUI createNullObject() {
		return new NullOrderDetailView();
	}

	public OrderDetailContext getState() {
		// This cast relies on createState having made the interactor a NewOrderDetailPresenter.
		// Every read and write of page state in this class goes through the engine returned here.
		return (OrderDetailContext) ((NewOrderDetailPresenter) mInteractor).getEngine();
	}

	@Override
	protected BaseOrderInteractor createState() {
		return new NewOrderDetailPresenter(mActivity);
	}

	@Override
	public boolean handleIntent(Intent intent) {
		// Returns false before touching state when there is no intent or no interactor.
		if (intent == null || mInteractor == null) {
			return false;
		}
		// Missing extras default to "", so orderId is never null after this. onEventMainThread
		// relies on that when it calls equals on it.
		getState().orderId = NetworkUtils.getStringExtra(intent, "orderId", "");
		getState().function = NetworkUtils.getStringExtra(intent, "function", "");
		// commonParam and pageId are both set to the same order id string.
		getState().commonParam = getState().orderId;
		getState().pageId = getState().orderId;
		return super.handleIntent(intent);
	}

	public void reload() {
		// The old state and floors are cleared before the requests go out, so results from this
		// load are not merged with the previous page's floors.
		getState().clearState(1);
		NewOrderDetailFloorManager.getInstance().resetFloors();
		// The platform request and the detail request run independently and share the same engine.
		// showFloors waits for both of their completion events, as handled in onEventMainThread
		// below.
		if (platformRequest != null && platformParam != null) {
			platformParam.orderId = getState().orderId;
			platformParam.mainSwitch = ABTestUtils.is800UIStyle();
			platformParam.engine = getState();
			platformRequest.execute(platformParam);
		}
		if (detailRequest != null && detailParam != null) {
			detailParam.engine = getState();
			detailParam.orderId = getState().orderId;
			detailParam.from = getState().function;
			detailRequest.load(detailParam);
		}
	}

	public void onEvent(BaseEvent event) {
	}

	public void onEventMainThread(BaseEvent event) {
	}

	public void onEventMainThread(OrderDetailEvent event) {
		// Events for a different order are dropped. Many cases below also compare the state tag
		// with event.tag, so they respond only to events that carry this page's tag.
		if (!getState().orderId.equals(event.orderId)) {
			return;
		}
		switch (event.type) {
			case "od_jump_to_logistics_track":
				// The jump cases navigate only while isShow() is true, so an event that arrives
				// while the page is not shown does nothing.
				if (isShow()) {
					OrderJumpHelper.openTrace(mActivity, getState().orderId, "OrderDetailNew");
				}
				break;
			case "od_jump_to_cancel_progress":
				if (isShow()) {
					OrderJumpHelper.openCancelProgressResult(mActivity, getState().orderId, "OrderDetailNew");
				}
				break;
			case "od_jump_to_product_detail":
				if (isShow()) {
					DeeplinkProductDetailHelper.startProductDetail(mActivity, event.extras.getLong("wareId"), event.extras.getString("wareName"), event.extras.getString("wareImg"), "", new SourceEntity("oderMessage", null));
				}
				break;
			case "od_jump_to_im":
				if (isShow()) {
					DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
					if (builder != null) {
						builder.addFrom("com.jd.start.dd.orderask").addOrderID(getState().orderId);
						if (!TextUtils.isEmpty(event.skuId)) {
							builder.addSkuID(event.skuId);
						}
						builder.addVenderID(event.venderId);
						// A vendor id of exactly "0" selects customer type 0, and every other
						// vendor id selects type 1.
						if (TextUtils.equals(event.venderId, "0")) {
							builder.addCustomeType(0);
						} else {
							builder.addCustomeType(1);
						}
						ActivityJumpUtil.jumpToDongDong(mActivity, event.venderId, builder.getBundle());
					}
				}
				break;
			case "add_invoice_wechat_fail":
			case "new_fail":
				((NewOrderDetailView) getUI()).showWechatInvoiceResult((byte) 1, event);
				break;
			case "add_invoice_wechat_success":
				((NewOrderDetailView) getUI()).showWechatInvoiceResult((byte) 2, event);
				// 成功重新拉取详情
				reload();
				break;
			case "query_invoice_authurl_success":
				ActivityJumpUtil.openWeixinWebview(event.message);
				break;
			case "od_need_refresh":
				((NewOrderDetailView) getUI()).setNeedRefresh(event.extras.getBoolean("refresh", false));
				break;
			case "new_order_detail_expand_floor":
				// Before expanding, the first visible row is saved. The expanded list is then
				// drawn with -1, and the collapse case below scrolls back to the saved row. If no
				// expand has saved a row, firstVisiblePosition is still -1.
				if (TextUtils.equals(getState().tag, event.tag)) {
					((NewOrderDetailPresenter) mInteractor).getFloorProcessor().expandFloor(getState().getFloors());
					LinearLayoutManager layoutManager = ((NewOrderDetailView) getUI()).getLayoutManager();
					if (layoutManager != null) {
						firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
					}
					((NewOrderDetailView) getUI()).showFloorsAndScroll(getState().getFloors(), -1);
				}
				break;
			case "new_order_detail_collapse_floor":
				if (TextUtils.equals(getState().tag, event.tag)) {
					((NewOrderDetailPresenter) mInteractor).getFloorProcessor().collapseFloor(getState().getFloors());
					((NewOrderDetailView) getUI()).showFloorsAndScroll(getState().getFloors(), firstVisiblePosition);
				}
				break;
			case "od_cancel_on_error":
				((NewOrderDetailView) getUI()).showToast(mActivity.getString(R.string.order_detail_cancle_error));
				break;
			case "od_edit_enable":
				// If extras are missing, both flags stay false, so the event is treated as
				// disabled. That shows event.message and schedules a refresh after 2000 ms.
				if (event != null) {
					boolean enable = false;
					boolean isNew = false;

					if (event.extras != null) {
						enable = event.extras.getBoolean("flag");
						isNew = event.extras.getBoolean("isNew");
					}
					if (!enable) {
						((NewOrderDetailView) getUI()).showToast(event.message);
						((NewOrderDetailView) getUI()).refreshAfterDelay(2000);
					}
					if (enable) {
						if (isShow()) {
							((NewOrderDetailView) getUI()).openOrderCancel(isNew);
						}
					}
				}
				break;
			case "od_custom_cancel":
				// The instanceof test also rejects a missing key, because null is never an
				// instance of the type.
				if (event.extras != null && event.extras.getSerializable("applyForRefundBusiness") instanceof ApplyForRefundBusinessEntity) {
					ApplyForRefundBusinessEntity applyForRefundBusiness = (ApplyForRefundBusinessEntity) event.extras.getSerializable("applyForRefundBusiness");
					if (applyForRefundBusiness != null) {
						((NewOrderDetailPresenter) mInteractor).cancelProgress(applyForRefundBusiness.isDuoBaoDao);
					}
				}
				break;
			// After a cancel ends, the message is shown and the page refreshes 3000 ms later,
			// giving a longer delay than the disabled-edit case.
			case "od_cancel_on_end":
				((NewOrderDetailView) getUI()).showToast(event.message);
				((NewOrderDetailView) getUI()).refreshAfterDelay(3000);
				break;
			case "od_pre_cancel":
				((NewOrderDetailView) getUI()).showCancelBottomDialog(getState().applyForRefundEntity);
				break;
			case "od_custom_go_refund":
				if (isShow() && event.extras != null && event.extras.getSerializable("applyForRefundBusiness") instanceof ApplyForRefundBusinessEntity) {
					ApplyForRefundBusinessEntity applyForRefundBusiness = (ApplyForRefundBusinessEntity) event.extras.getSerializable("applyForRefundBusiness");
					if (applyForRefundBusiness != null) {
						((NewOrderDetailView) getUI()).openApplyRefund(applyForRefundBusiness);
					}
				}
				break;
			case "od_custom_cant_cancel":
				// interceptFlag defaults to 0 when extras are absent or lack the key.
				int interceptFlag = 0;
				if (event.extras != null) {
					interceptFlag = event.extras.getInt("interceptFlag", 0);
				}
				((NewOrderDetailView) getUI()).showConfirmDialog(event.message, interceptFlag);
				break;
			case "order_pop_delayed_success":
				if (event.extras != null) {
					((NewOrderDetailView) getUI()).showDelayedDialog(event.message, event.extras.getString("delayReceiptType"));
				}
				break;
			case "order_pop_delayed_failed":
				((NewOrderDetailView) getUI()).showWechatInvoiceResult((byte) 1, event);
				break;
			case "od_in_stock":
				((NewOrderDetailView) getUI()).showStockDialog(getState().availableStockText, getState().noAvailableStockText, getState().availableStockList, getState().noAvailableStockList, event.message);
				break;
			case "od_in_stock_on_error":
				((NewOrderDetailView) getUI()).showStockDialog("", "", null, null, mActivity.getResources().getString(R.string.order_detail_in_stock_error));
				break;
			case "od_delete_success":
				boolean flag = false;
				if (event.extras != null) {
					flag = event.extras.getBoolean("flag");
				}
				((NewOrderDetailPresenter) mInteractor).resetClickGuard();
				if (flag) {
					applyOrderStatus(0);
					if (mActivity instanceof NewOrderDetailActivity) {
						((NewOrderDetailActivity) mActivity).finish();
					}
				} else {
					((NewOrderDetailView) getUI()).showToast(mActivity.getString(R.string.order_list_message_delete_failed));
				}
				break;
			case "od_delete_error":
				((NewOrderDetailPresenter) mInteractor).resetClickGuard();
				((NewOrderDetailView) getUI()).showToast(mActivity.getString(R.string.order_list_message_delete_failed));
				break;
			case "od_apply_stock_success":
				// A successful stock application sets status 5 and closes the page. The failure
				// case below reloads instead.
				getState().applyOrderStatus(5);
				((NewOrderDetailView) getUI()).showWechatInvoiceResult((byte) 2, event);
				if (mActivity instanceof NewOrderDetailActivity) {
					((NewOrderDetailActivity) mActivity).finish();
				}
				break;
			case "od_apply_stock_failed":
				((NewOrderDetailView) getUI()).showWechatInvoiceResult((byte) 1, event);
				reload();
				break;
			case "od_show_order_detail":
			case "od_get_order_info_failed":
				// This is a two-part gate. Whichever of the detail event and the platform success
				// event arrives second calls showFloors. For example, if platform success comes
				// first, it only sets platformLoaded, and the later detail event sees that flag
				// and builds the floors. A detail failure also opens the gate, and showFloors then
				// picks its error branch from the state.
				if (TextUtils.equals(getState().tag, event.tag)) {
					if (getState().platformLoaded) {
						showFloors();
					}
					getState().orderDetailLoaded = true;
				}
				break;
			case "od_handle_order_detail_platform_suc":
				if (TextUtils.equals(getState().tag, event.tag)) {
					if (getState().orderDetailLoaded) {
						showFloors();
					}
					getState().platformLoaded = true;
				}
				break;
			case "od_handle_order_detail_platform_failed":
				if (TextUtils.equals(getState().tag, event.tag)) {
					((NewOrderDetailView) getUI()).showNoOrderDialog();
				}
				break;
			case "od_handle_update_order_detail":
				((NewOrderDetailView) getUI()).showFloorsAndScroll(getState().getFloors(), -1);
				break;

		}
	}

	/**
	 * Chooses one of three outcomes from the state. With other-entity data that does not use only
	 * Bp and a state that is not loaded, it shows the no-order dialog. On an error or an empty
	 * order, it shows the empty view. Otherwise it rebuilds the floor list and hands it to the
	 * view.
	 */
	private void showFloors() {
		OrderDetailOtherEntity otherEntity = getState().others;
		if (otherEntity != null && !otherEntity.onlyUseBp() && !getState().loaded) {
			((NewOrderDetailView) getUI()).showNoOrderDialog();
		} else if (getState().hasError || getState().isEmptyOrder) {
			((NewOrderDetailView) getUI()).showEmptyView();
		} else {
			// The list is cleared first because both builders below add into it. Without this,
			// each rebuild would duplicate floors.
			getState().getFloors().clear();
			if (otherEntity != null && otherEntity.onlyUseBp()) {
				// The onlyUseBp flag chooses the source of the floors: the template cache when
				// set, otherwise FloorManager's filter.
				NewOrderDetailFloorManager.getInstance().getTemplateCache().processFloorTemplates(getState());
			} else {
				FloorManager.getInstance().filterFloors(getState());
			}
			NewOrderDetailFloorManager.getInstance().removeEmptyTemplates(getState());
			// Sorting follows the templates' natural order. A missing notice bar is inserted at
			// index 0 after the sort, so it always ends up first no matter how it would compare.
			Collections.sort(getState().getFloors());
			// 样式对齐NoticeBarViewTemplate为空默认头部位置将它在头部加载控件
			if (!getState().hasNoticeBar()) {
				NoticeBarViewTemplate noticeBarViewTemplate = new NoticeBarViewTemplate();
				noticeBarViewTemplate.addToFloor(false);
				getState().getFloors().add(0, noticeBarViewTemplate);
			}
			((NewOrderDetailPresenter) mInteractor).getFloorProcessor().parseFloors(getState());
			((NewOrderDetailView) getUI()).showFloors(getState().getFloors());
			((NewOrderDetailView) getUI()).showLoading();
		}
	}

	public void startPay(PayBusinessEntity payBusiness, int orderType) {
		// A null payBusiness starts no payment. The Order comes from buildPayOrder below.
		if (payBusiness != null) {
			OrderActionUtil.payOrder(mActivity, buildPayOrder(payBusiness, orderType), null);
		}
	}

	public void handleRefund(OrderButtonEntity buttonEntity, ApplyForRefundBusinessEntity applyForRefundBusiness) {
		if (applyForRefundBusiness != null) {
			// When customs info is required, the query runs for any button label. Otherwise only
			// label 1001 opens the refund page, and only while the page is shown. buttonEntity
			// must be non-null whenever applyForRefundBusiness is.
			if (applyForRefundBusiness.isReqCustoms) {
				((NewOrderDetailPresenter) mInteractor).queryCustomsInfo(buttonEntity.showLabelId, applyForRefundBusiness);
			} else if (buttonEntity.showLabelId == 1001 && isShow()) {
				((NewOrderDetailView) getUI()).openApplyRefund(applyForRefundBusiness);
			}
		}
	}

	public void onEventMainThread(WareStockHelper.StockRefreshEvent event) {
		// The event is handled only when it comes from this order while the page is shown, and
		// only type 4 is acted on. Its fromWareList value is passed as the isAllSoldOut argument.
		if (event.sourceId.equals(getState().orderId) && isShow()) {
			if (event.type == 4) {
				((NewOrderDetailView) getUI()).handleBuyAgain(event.fromWareList, event.skuId);
			}
		}
	}

	public void onEventMainThread(OrderDetailLauncher.RefreshEvent event) {
		if (event.isRefresh()) {
			reload();
		}
	}

	/**
	 * 五个及以上按钮时只展示前三个，其余交给更多列表
	 */
	public void bindBottomButtons(List<OrderButtonEntity> buttonEntityList) {
		if (buttonEntityList != null) {
			// With five or more buttons, the view is told the full count, and a copy of the list
			// collects whatever is not laid out directly.
			if (buttonEntityList.size() >= 5) {
				int size = buttonEntityList.size();
				((NewOrderDetailView) getUI()).showBottomButtons(size);
				List<OrderButtonEntity> buttonEntities = new ArrayList<>(5);
				buttonEntities.addAll(buttonEntityList);
				// Indices 2, 1 and 0 are visited in descending order so that remove(i) on the copy
				// never shifts an index still to be removed. With buttons A to F, the view gets C,
				// B, A, and the copy left for the more list is D, E, F.
				for (int i = 2; i >= 0; i--) {
					OrderButtonEntity button = buttonEntityList.get(i);
					// Only index 0 can be highlighted, and it gets an 18 margin while the others
					// get 7. In this branch, delete-type labels are not routed to
					// showDeleteButton.
					if (i == 0) {
						((NewOrderDetailView) getUI()).addOrderButton(button, isSpecialLabel(button.showLabelId), 18);
					} else {
						((NewOrderDetailView) getUI()).addOrderButton(button, false, 7);
					}
					buttonEntities.remove(i);
					((NewOrderDetailView) getUI()).trackButtonClick(button);
				}
				((NewOrderDetailView) getUI()).bindBottomButtons(buttonEntities);
			} else {
				int size = buttonEntityList.size();
				((NewOrderDetailView) getUI()).showBottomButtons(size);
				// With fewer than five buttons, all of them go to the view last-first and null
				// entries are skipped. An empty list only reports a count of 0.
				for (int pos = size - 1; pos >= 0; pos--) {
					OrderButtonEntity button = buttonEntityList.get(pos);
					if (button != null) {
						// Labels 3000 and 1001 go to the separate delete slot instead of the
						// button row.
						if (3000 == button.showLabelId || 1001 == button.showLabelId) {
							((NewOrderDetailView) getUI()).showDeleteButton(button);
						} else {
							if (pos == 0) {
								((NewOrderDetailView) getUI()).addOrderButton(button, isSpecialLabel(button.showLabelId), 12);
							} else {
								((NewOrderDetailView) getUI()).addOrderButton(button, false, 12);
							}
						}
						((NewOrderDetailView) getUI()).trackButtonClick(button);
					}
				}
			}
		}
	}

	private static boolean isSpecialLabel(int labelId) {
		// These labels are highlighted when they come first. OrderDetailMta reports 2000, 5000 and
		// 12000 as pay, buy-again and invite-friends.
		return 5000 == labelId || 2000 == labelId || 4000 == labelId || 12000 == labelId;
	}

	// 拼接支付参数
	public Order buildPayOrder(PayBusinessEntity payBusiness, int orderType) {
		// The order id comes from page state and the rest from the arguments. paySourceId is
		// always "1". payBusiness must be non-null, and startPay checks that before calling here.
		Order order = new Order();
		order.orderId = getState().orderId;
		order.orderType = orderType;
		order.price = payBusiness.shouldPay;
		order.payTypeCode = payBusiness.payTypeCode;
		order.paySourceId = "1";
		return order;
	}

	// 清空订单缓存
	public void clearOrderData() {
		((NewOrderDetailPresenter) mInteractor).modifyOrder();
	}

	public void setDeliveryStatus(int deliveryStatus) {
		// Writes directly into the shared engine state, so the value is lost when reload clears
		// the state.
		getState().deliveryStatus = deliveryStatus;
	}

	public void applyOrderStatus(int flag) {
		// Delegates to the engine. Within this class it is called with 0 after a successful
		// delete, and the stock-success case passes 5 to the engine directly.
		getState().applyOrderStatus(flag);
	}
}
