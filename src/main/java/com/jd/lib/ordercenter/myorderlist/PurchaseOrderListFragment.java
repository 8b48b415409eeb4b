/*
 * Shows a paged list of purchase orders in a pull-to-refresh RecyclerView, while
 * ListFragmentPresenter fetches the data and calls back through the ListFragmentUi methods to show
 * the list, an empty state, an error state or footers. onCreateView passes the tab's function id
 * and state from the arguments to the presenter and attaches itself, then builds views and
 * listeners. Loading starts from initData, either at creation if the tab is already visible or
 * later from setUserVisibleHint. The isRefresh flag links a started load (initData, refreshPage or
 * the pull gesture) to pullDownRefreshComplete, which ends the refresh animation once after a
 * list, empty or error result. showProgress and hideProgress share the ldvRealOrder container and
 * the mLoadingView it holds.
 */
package com.jd.lib.ordercenter.myorderlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import android.arch.lifecycle.Observer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.navigator.MyOrderListNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.AdapterListener;
import com.jd.lib.ordercenter.utils.PopWindowUtil;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.dark.ApolloDark;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;

public class PurchaseOrderListFragment extends MvpBaseFragment<ListFragmentPresenter, MyOrderListNavigator> implements ListFragmentUi {
    private static final String TAG = "PurchaseOrderListFragment";
    protected View rootView;
    private RelativeLayout listContainer;
    private View errorView;
    private View emptyView;
    private View footerView;
    private PullToRefreshRecyclerView pullToRefreshLoadMoreListView;
    private RecyclerView recycleView;
    private RelativeLayout ldvRealOrder;
    private View mLoadingView;
    private boolean isRefresh = false;
    /**
     * Set to 1 when the empty view is shown, by showOrderEmpty or by the adapter's onShowEmpty
     * callback, and back to 0 by showOrderList.
     */
    private int isEmpty = 0;
    private LinearLayoutManager mLayoutManager;
    private Button backToTopBtn;
    private CompactBaseActivity mActivity;
    /**
     * Passed to the presenter each time the adapter is built, updated or appended to; its callback
     * shows the empty view and sets isEmpty to 1 without touching the error view.
     */
    private AdapterListener adapterListener = new AdapterListener() {
        @Override
        public void onShowEmpty() {
            isEmpty = 1;
            emptyView.setVisibility(View.VISIBLE);
        }
    };

    public boolean isRetain() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.purchase_order_list_fragment, container, false);
        mActivity = (CompactBaseActivity) getActivity();

        Bundle bundle = getArguments();
        // The bundle is used directly, so the fragment must be created with arguments; if a key is
        // absent, the presenter receives null for it.
        String function_id = bundle.getString("tab_functionid");
        String tab_state = bundle.getString("tab_state");

        getPresenter().setFunctionId(function_id);
        getPresenter().setState(tab_state);
        // The presenter is configured and attached before initView and initData run, so any load
        // started below already has the tab's function id, state and creation timestamp.
        getPresenter().attachUI(this);
        getPresenter().setSourceType();
        getPresenter().setPurchaseCurrentTime(System.currentTimeMillis());
        setIsUseBasePV(false);

        // initView must run before initListener, because the listeners are set on views that
        // initView looks up.
        initView();
        initListener();
        initDarkModeObserver();
        // 首个可见 tab 的页面在 ViewPager 首次布局时才创建，此时才能加载
        if (getUserVisibleHint()) {
            initData();
        }

        return rootView;
    }

    @Override
    protected MyOrderListNavigator createNavigator() {
        return new MyOrderListNavigator();
    }

    /**
     * Returns false so the key event is not consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the view exists, so a hint that arrives before onCreateView
        // does not load; that case is covered by the getUserVisibleHint check there. Each time the
        // tab becomes visible with its view present, the list is reloaded from the top.
        if (isVisibleToUser && isVisible()) {
            initData();
        }

    }

    private void initDarkModeObserver() {
        // Observes the dark-mode value with this fragment as lifecycle owner; the callback returns
        // early on null and otherwise only logs, changing no views.
        ApolloDark.getInstance().observe(this, (Observer<Integer>) uiMode -> {
            if (OKLog.D) {
                OKLog.d("TEST", "initDarkModeObserver --> uiMode : " + uiMode);
            }

            if (uiMode == null) {
                return;
            }

            boolean isDarkMode = ApolloDark.getInstance().isDarkMode();

            if (OKLog.D) {
                OKLog.d("TEST", "initDarkModeObserver --> isDarkMode : " + isDarkMode);
            }
        });
    }

    /**
     * Same steps as the pull-to-refresh listener: isRefresh is set so the result callback closes
     * the refresh, the loading view is shown, setIsFirstShowUrgeOrder is called, and the list is
     * reloaded.
     */
    public void refreshPage() {
        isRefresh = true;
        showProgress();
        getPresenter().setIsFirstShowUrgeOrder();
        getPresenter().getPurchaseOrderList();
    }

    private void initListener() {

        pullToRefreshLoadMoreListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                showProgress();
                getPresenter().setIsFirstShowUrgeOrder();
                getPresenter().getPurchaseOrderList();
            }
        });

        backToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps instead of smooth-scrolling and hides the button at once; the scroll
                // listener below keeps it hidden while the first visible position is 5 or less.
                recycleView.scrollToPosition(0);
                backToTopBtn.setVisibility(View.INVISIBLE);
            }
        });
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取第一个可见条目的索引
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: once item 6 is the first visible item, 6 > 5 and the button appears;
                // scrolling back until item 5 is first hides it again. The cast relies on the
                // LinearLayoutManager set in initView.
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition > 5) { //已经滑动一页 触发返回到顶部功能出现
                    backToTopBtn.setVisibility(View.VISIBLE);
                } else {
                    backToTopBtn.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void initView() {
        listContainer = rootView.findViewById(R.id.list_fragment_list_container);
        ldvRealOrder = rootView.findViewById(R.id.ldvRealOrder);
        errorView = rootView.findViewById(R.id.order_net_error);
        emptyView = rootView.findViewById(R.id.order_list_empty);
        pullToRefreshLoadMoreListView = rootView.findViewById(R.id.recycleview_real_order);
        backToTopBtn = rootView.findViewById(R.id.back_to_top_btn);

        rootView.findViewById(R.id.order_list_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This retry reloads without setting isRefresh or showing progress, so
                // pullDownRefreshComplete does not call onRefreshComplete for this load.
                getPresenter().getPurchaseOrderList();
            }
        });

        // consume clicks so they don't reach views underneath the error view
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The footer is inflated once with the application context and no parent;
        // setFinalFooterView later hands this same view to the presenter.
        footerView = InflateUtil.inflate(JdSdk.getInstance().getApplication(), R.layout.lib_order_list_history_footer_layout, null);
        footerView.findViewById(R.id.lib_order_look_history_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigator().jumpToOldActivity(mActivity);
            }
        });

        recycleView = pullToRefreshLoadMoreListView.getRefreshableView();
        mLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
    }

    /**
     * Unlike refreshPage, this scrolls back to the top before loading and does not call
     * setIsFirstShowUrgeOrder.
     */
    public void initData() {
        isRefresh = true;
        showProgress();
        backToTop();
        getPresenter().getPurchaseOrderList();
    }

    private void pullDownRefreshComplete() {
        // isRefresh limits onRefreshComplete to one call per started load, and the flag is cleared
        // so a later callback without a new load does nothing.
        if (pullToRefreshLoadMoreListView != null && isRefresh) {
            pullToRefreshLoadMoreListView.onRefreshComplete();
            isRefresh = false;
        }
    }

    @Override
    public void showOrderList() {
        isEmpty = 0;
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (OKLog.D) {
            OKLog.d("ListFragmentPresenter", "showOrderList -- > 6 ");
            OKLog.d("ListFragmentPresenter", "showOrderList -- > isRefresh " + isRefresh);
        }
        // The presenter creates the adapter on first use or updates it, and the refresh indicator
        // is closed only after that.
        getPresenter().initPurchaseAdapterOrUpdate(recycleView, mActivity, adapterListener);
        pullDownRefreshComplete();
    }

    @Override
    public void showNextPageList() {
        // Next pages are appended without changing isRefresh or the empty and error views.
        getPresenter().initPurchaseAdapterOrAppend(recycleView, mActivity, adapterListener);
    }

    @Override
    public void backToTop() {
        if (recycleView != null) {
            recycleView.scrollToPosition(0);
        }
    }

    @Override
    public void showLongToast(String toast) {
        ToastUtils.showToastInCenter(mActivity, toast, Toast.LENGTH_LONG);
    }

    @Override
    public void setFinalFooterView() {
        post(new Runnable() {// 延迟在加载footerview
            @Override
            public void run() {
                // The null check means nothing is set if the footer was never inflated.
                if (footerView != null) {
                    getPresenter().setFinalFooterView(footerView);
                }
            }
        });
    }

    @Override
    public void showCancelPurchaseOrderDialog(String btoId) {
        // The dialog takes the title, the message, then the left (wait) and right (confirm) button
        // texts, in that order.
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(thisActivity, getResources().getString(R.string.cancel_purchase_order_sure), getResources().getString(R.string.cancel_purchase_order_msg), getResources().getString(R.string.cancel_purchase_order_wait), getResources().getString(R.string.cancel_purchase_order_confirm));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button asks the presenter to cancel order btoId; both buttons
                // dismiss the dialog.
                getPresenter().confirmCancelPurchaeOrder(btoId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View getRootView() {
        return rootView;
    }


    @Override
    public void setFooterState(final String type, int delayTime) {
        // The state change is applied after delayTime. For reach_end_invisible, setFinalFooterView
        // then posts again, so the history footer is set after the footer state.
        post(new Runnable() {
            @Override
            public void run() {
                getPresenter().setFooterState(type);
                // 列表到底后显示查看历史订单
                if ("reach_end_invisible".equals(type)) {
                    setFinalFooterView();
                }
            }
        }, delayTime);
    }

    @Override
    public void showError() {
        // The empty view is hidden first so that error and empty never show together; the list
        // adapter is left unchanged.
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        pullDownRefreshComplete();
    }


    @Override
    public void showOrderEmpty() {
        isEmpty = 1;
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The adapter is still built or updated for an empty result, and expoShowEmptyMta is
        // called with 0 and 0 before the refresh indicator is closed.
        getPresenter().initPurchaseAdapterOrUpdate(recycleView, mActivity, adapterListener);
        getPresenter().expoShowEmptyMta(mActivity, 0, 0);
        pullDownRefreshComplete();
    }

    @Override
    public void hideProgress() {
        if (ldvRealOrder != null) {
            // Removing the child and clearing mLoadingView before hiding lets showProgress, which
            // only acts when the container is GONE, add a fresh loading view next time.
            ldvRealOrder.removeAllViews();
            mLoadingView = null;
            ldvRealOrder.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        // The GONE check stops repeated calls from adding a second loading view while one is
        // already shown.
        if (ldvRealOrder != null && ldvRealOrder.getVisibility() == View.GONE) {
            ldvRealOrder.setVisibility(View.VISIBLE);
            mLoadingView = OpenApiHelper.getiLoadingView().getLoadingView();
            ldvRealOrder.addView(mLoadingView);
        }
    }


    @Override
    protected ListFragmentPresenter createPresenter() {
        return new ListFragmentPresenter();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the presenter after the base class handles it.
        getPresenter().onResume();
    }

    @Override
    public void showToast(String toast) {
        super.showToast(toast);
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs after super.onDestroy, then the loading container is emptied and
        // the shared popup window in PopWindowUtil is destroyed if one exists.
        super.onDestroy();
        getPresenter().clearMta();
        getPresenter().onDestroy();
        //释放lottie资源
        onReleaseLottie();
        if (PopWindowUtil.getMorePopWindow() != null) {
            PopWindowUtil.destroyPopupWindow();
        }
    }

    private void onReleaseLottie(){
        // Any exception while removing the views is logged when OKLog.D is set and is otherwise
        // ignored, so onDestroy continues to the popup cleanup.
        try {
            if (ldvRealOrder != null) {
                ldvRealOrder.removeAllViews();
            }
            mLoadingView = null;
        }catch (Exception e) {
            if (OKLog.D) {
                OKLog.d("PurchaseOrderListFragment", "free lottie res in exception" + e.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result first; the base class handles it only when the presenter
        // returns false.
        if (!getPresenter().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
