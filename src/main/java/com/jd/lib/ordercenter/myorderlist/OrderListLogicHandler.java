/*
 * Manages two RecyclerView adapters for an order list screen: one for regular orders and one for
 * purchase orders, each created on first use. The init methods build an adapter on their first
 * call and hook its load-more callback to the presenter's next-page request. On later calls they
 * replace the adapter's data when the presenter is on page 1, and otherwise only notify.
 * setFooterState reports the paging result to whichever adapters exist. Resume, destroy,
 * single-item refresh and activity-result handling act only on the regular-order adapter,
 * refreshing, removing or reloading rows based on request codes and intent extras.
 */
package com.jd.lib.ordercenter.myorderlist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.OrderListOfMineAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderListBaseAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.adapter.PurchaseOrderListOfMineAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.weltetia.common.baseRecycleAdapter.BaseQuickAdapter;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;

import java.util.List;

public class OrderListLogicHandler {
    /**
     * 全部订单列表、待付款、待收货、待评价的Adapter
     */
    private OrderListOfMineAdapter mAdapter;
    /**
     * Adapter for the purchase-order list; it stays null until createPurchaseAdapter runs with a
     * non-null presenter.
     */
    private PurchaseOrderListOfMineAdapter mPurchaseOrderListOfMineAdapter;

    public void setIsFirstShowUrgeOrder(boolean isFirstShowUrgeOrder) {
        // Has no effect before the regular adapter exists, and the flag is not stored here to
        // apply to an adapter created later.
        if (mAdapter != null)
            mAdapter.setIsFirstShowUrgeOrder(isFirstShowUrgeOrder);
    }

    /**
     * 初始化adapter 或者更新adapter数据。
     */
    public void initAdapterOrUpdate(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, List<MultiItemEntity> datas, AdapterListener adapterListener, ListFragmentPresenter presenter, Fragment fragment) {
        // If createAdapter bails out on a null presenter, mAdapter stays null and the next call
        // tries to create it again.
        if (mAdapter == null) {
            createAdapter(recyclerView, compactBaseActivity, adapterListener, presenter, datas, fragment);
        } else {
            if (OKLog.D) {
                OKLog.d("ListFragmentPresenter", "initAdapterOrUpdate -- > 9 ");
            }
            // Page 1 replaces the adapter's list with datas. For later pages, or when presenter is
            // null, datas is ignored and only a full notify is sent, so new rows show only if they
            // are already in the list the adapter holds.
            if (presenter != null && presenter.getCurrentPage() == 1) {
                mAdapter.setNewData(datas);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Purchase-list counterpart of initAdapterOrUpdate, with the same first-call creation and
     * page-1 branching.
     */
    public void initPurchaseAdapterOrUpdate(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, List<MultiItemEntity> datas, AdapterListener adapterListener, ListFragmentPresenter presenter) {
        if (mPurchaseOrderListOfMineAdapter == null) {
            createPurchaseAdapter(recyclerView, compactBaseActivity,adapterListener, presenter, datas);
        } else {
            if (OKLog.D) {
                OKLog.d("ListFragmentPresenter", "initAdapterOrUpdate -- > 9 ");
            }
            if (presenter != null && presenter.getCurrentPage() == 1) {
                mPurchaseOrderListOfMineAdapter.setNewData(datas);
            } else {
                mPurchaseOrderListOfMineAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化adapter 或者 追加数据适配器。
     */
    public void initAdapterOrAppend(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, List<MultiItemEntity> datas, AdapterListener adapterListener, ListFragmentPresenter presenter) {
        // Same branching as initAdapterOrUpdate, but the adapter is created without a fragment and
        // nothing is logged.
        if (mAdapter == null) {
            createAdapter(recyclerView, compactBaseActivity, adapterListener, presenter, datas, null);
        } else {
            if (presenter != null && presenter.getCurrentPage() == 1) {
                mAdapter.setNewData(datas);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same logic as initPurchaseAdapterOrUpdate.
     */
    public void initPurchaseAdapterOrAppend(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, List<MultiItemEntity> datas, AdapterListener adapterListener, ListFragmentPresenter presenter) {
        if (mPurchaseOrderListOfMineAdapter == null) {
            createPurchaseAdapter(recyclerView, compactBaseActivity,adapterListener, presenter, datas);
        } else {
            if (presenter != null && presenter.getCurrentPage() == 1) {
                mPurchaseOrderListOfMineAdapter.setNewData(datas);
            } else {
                mPurchaseOrderListOfMineAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 创建Adapter以及监听
     */
    private void createAdapter(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, AdapterListener adapterListener, ListFragmentPresenter presenter, List<MultiItemEntity> datas, Fragment fragment) {
        // The presenter supplies the constructor arguments and serves the load-more callback, so
        // without it no adapter is made and mAdapter stays null.
        if (presenter == null)
            return;
        mAdapter = new OrderListOfMineAdapter(compactBaseActivity, datas, presenter.getMtaTitle(), presenter.getFunctionId(), presenter.getTestId(), presenter.getState(), fragment);
        mAdapter.setListener(adapterListener);
        // With no item animator, setNewData, notifyDataSetChanged and single-item updates redraw
        // rows without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(mAdapter);
        if (OKLog.D) {
            OKLog.d("ListFragmentPresenter", "createAdapter -- > 7 ");
        }
        // Scrolling to the end asks the presenter for the next page. setFooterState is how that
        // loading state is ended afterwards.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (OKLog.D) {
                    OKLog.d("ListFragmentPresenter", "onLoadMoreRequested -- > 8 ");
                }
                presenter.getNextPageOrderList();
            }
        });
        mAdapter.setEnableLoadMore(true);
    }

    private void createPurchaseAdapter(RecyclerView recyclerView, CompactBaseActivity compactBaseActivity, AdapterListener adapterListener, ListFragmentPresenter presenter, List<MultiItemEntity> datas) {
        if (presenter == null)
            return;
        mPurchaseOrderListOfMineAdapter = new PurchaseOrderListOfMineAdapter(compactBaseActivity, datas, presenter.getMtaTitle(), presenter.getFunctionId(), presenter.getTestId());
        mPurchaseOrderListOfMineAdapter.setListener(adapterListener);
        // Cancel taps in a purchase row are forwarded to the presenter with the string the adapter
        // passes.
        mPurchaseOrderListOfMineAdapter.setCancelListener(new PurchaseOrderListBaseAdapter.OnCancelPurchaseOrderListener() {
            @Override
            public void onCancelPurchaseOrder(String position) {
                presenter.cancelPurchaseOrder(position);
            }
        });
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(mPurchaseOrderListOfMineAdapter);
        if (OKLog.D) {
            OKLog.d("ListFragmentPresenter", "createAdapter -- > 7 ");
        }
        mPurchaseOrderListOfMineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (OKLog.D) {
                    OKLog.d("ListFragmentPresenter", "onLoadMoreRequested -- > 8 ");
                }
                // Requests the next purchase-order page rather than the regular order page.
                presenter.getNextPagePurchaseOrderList();
            }
        });
        mPurchaseOrderListOfMineAdapter.setEnableLoadMore(true);
    }

    /**
     * 设置底部footer状态。
     */
    public void setFooterState(String state) {
        if (OKLog.D) {
            OKLog.d("ListFragmentPresenter", "setFooterState -- > state ：" + state);
        }
        if (mAdapter != null) {
            // Switching on a String throws NullPointerException for a null state, so callers must
            // pass a non-null value. Any unrecognised string is handled like "reach_end_invisible"
            // and ends paging.
            switch (state) {
                case "loading_success":
                    mAdapter.loadMoreComplete();
                    break;
                case "loading_failed":
                    mAdapter.loadMoreFail();
                    break;
                case "reach_end_invisible":
                    mAdapter.loadMoreEnd(true);
                    break;
                default:
                    mAdapter.loadMoreEnd(true);
                    break;
            }
        }

        // Both adapters receive the same state when both exist.
        if (mPurchaseOrderListOfMineAdapter != null) {
            switch (state) {
                case "loading_success":
                    mPurchaseOrderListOfMineAdapter.loadMoreComplete();
                    break;
                case "loading_failed":
                    mPurchaseOrderListOfMineAdapter.loadMoreFail();
                    break;
                case "reach_end_invisible":
                    mPurchaseOrderListOfMineAdapter.loadMoreEnd(true);
                    break;
                default:
                    mPurchaseOrderListOfMineAdapter.loadMoreEnd(true);
                    break;
            }
        }
    }

    /**
     * 刷新单个条目
     */
    public void updateOneItem(String orderId) {
        if (mAdapter != null) {
            mAdapter.updateOneItem(orderId);
        }
    }

    /**
     * 刷新被标记为待刷新的订单条目
     */
    public void doOnResumeLogic() {
        // An empty refresh id means nothing is pending. The id is cleared after the refresh so a
        // later resume does not refresh the same order again.
        if (mAdapter != null && !TextUtils.isEmpty(mAdapter.getRefreshOrderId())) {
            mAdapter.updateOneItem(mAdapter.getRefreshOrderId());
            mAdapter.setRefreshOrderId("");
        }
    }

    /**
     * Releases the regular adapter's timers and dialogs. The purchase adapter gets no cleanup
     * here.
     */
    public void doOnDestroyLogic() {
        if (mAdapter != null) {
            mAdapter.onActivityStopMta();
            mAdapter.releaseTimeCounter();
            mAdapter.setDialogDestroy();
        }
    }

    /**
     * 处理onActivityResult方法回调
     */
    public boolean doOnActivityResultLogic(int requestCode, int resultCode, Intent data, ListFragmentPresenter presenter) {
        // 根据不同的请求码进行刷新处理
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && checkObjectsIsNull(presenter, data)) {
            // Request 0 acts only when the result carries need_update=true. A missing
            // modified_type reads as -1, which hits the no-op default in doNeedUpdateLogic, but
            // the branch still returns true.
            if (data.hasExtra("need_update") && data.getExtras().getBoolean("need_update")) {
                String orderId = OrderUtil.optIntentString(data, "orderId");
                doNeedUpdateLogic(data.getIntExtra("modified_type", -1), orderId, presenter);
            }
            return true;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && checkObjectsIsNull(presenter, data)) {
            boolean resultOkComment = data.getBooleanExtra("result_ok_comment_complement", false);
            String orderId = OrderUtil.optIntentString(data, "orderId");
            if (resultOkComment) {
                if ("wait4Evaluate".equals(presenter.getFunctionId())) {// 待评价移除当前条目
                    mAdapter.removeOneItem(orderId);
                } else {
                    mAdapter.updateOneItem(orderId);
                }
            }
            return true;
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && presenter != null) {
            presenter.getOrderList();
            return true;
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK && checkObjectsIsNull(presenter, data)) {
            String orderId = OrderUtil.optIntentString(data, "orderId");
            // In the wait4Delivery list the order row is removed using the two-argument
            // removeOneItem with false; in other lists it is refreshed.
            if ("wait4Delivery".equals(presenter.getFunctionId())) {
                if (mAdapter != null) {
                    mAdapter.removeOneItem(orderId, false); // 移除条目
                }
            } else {
                mAdapter.updateOneItem(orderId); // 刷新条目
            }
            return true;
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK && checkObjectsIsNull(presenter, data)) {
            presenter.getOrderList();
        }
        return false;
    }

    /**
     * Despite the name, this returns true when the presenter, the data and mAdapter are all
     * non-null. Callers rely on that before they dereference mAdapter.
     */
    private boolean checkObjectsIsNull(ListFragmentPresenter presenter, Intent data) {
        return (presenter != null && data != null && mAdapter != null);
    }

    /**
     * Uses mAdapter without a null check, so callers must have confirmed it exists, as
     * doOnActivityResultLogic does.
     */
    private void doNeedUpdateLogic(int modifiedType, String orderId, ListFragmentPresenter presenter) {
        if (presenter == null)
            return;
        // Types 2, 3 and 4 remove the order only in their matching tab (wait4Payment,
        // wait4Delivery, wait4Evaluate) and refresh it elsewhere. For example, type 3 in the
        // wait4Delivery list removes the row, while in any other list it only updates it.
        switch (modifiedType) {
            case 0:
                mAdapter.removeOneItem(orderId); // 移除条目
                break;
            case 1:
                presenter.getOrderList(); // 整体刷新
                break;
            case 2:
                if ("wait4Payment".equals(presenter.getFunctionId())) {
                    mAdapter.removeOneItem(orderId);
                } else {
                    mAdapter.updateOneItem(orderId); // 刷新条目
                }
                break;
            case 3:
                if ("wait4Delivery".equals(presenter.getFunctionId())) {
                    mAdapter.removeOneItem(orderId);
                } else {
                    mAdapter.updateOneItem(orderId);
                }
                break;
            case 4:
                if ("wait4Evaluate".equals(presenter.getFunctionId())) {
                    mAdapter.removeOneItem(orderId);
                } else {
                    mAdapter.updateOneItem(orderId);
                }
                break;
            case 5: // 整体刷新
                presenter.getOrderList();
                break;
            case 6: // 刷新条目
                mAdapter.updateOneItem(orderId);
                break;
            default:
                break;
        }
    }

    public void setFinalFooterView(View footer) {
        // 重新添加FooterView并刷新其所在位置
        if (mAdapter != null && footer != null) {
            mAdapter.removeFooterView(footer);
            mAdapter.addFooterView(footer);
            // Position = headers + data rows + footers. For example, one header, 20 orders and one
            // footer give position 22.
            mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + mAdapter.getData().size() + mAdapter.getFooterLayoutCount());
        } else if (mPurchaseOrderListOfMineAdapter != null && footer != null) {
            mPurchaseOrderListOfMineAdapter.removeFooterView(footer);
            mPurchaseOrderListOfMineAdapter.addFooterView(footer);
        }
    }

    public void notifyDataSetChanged() {
        // Refreshes only the regular adapter; a purchase adapter, if present, is not notified.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
