/*
 * Shows one tab's order list as a pull-to-refresh RecyclerView, while the presenter fetches
 * orders, builds the adapter and calls back through the ListFragmentUi methods (list, next page,
 * empty, error, footer, toast). onCreateView hands the tab's function id and state to the
 * presenter, attaches this fragment, and wires the views and listeners. Loading starts when the
 * tab is visible, on a pull, or through refreshPage. The isRefresh flag is shared across these
 * paths: it is set before a fetch and cleared by pullDownRefreshComplete once a result or error
 * arrives. The ldvRealOrder container holds the loading animation between showProgress and
 * hideProgress.
 */
package com.jd.lib.ordercenter.myorderlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.dark.ApolloDark;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;

public class MyOrderListFragment extends MvpBaseFragment<ListFragmentPresenter, MyOrderListNavigator> implements ListFragmentUi{

    private static final String TAG = "MyOrderListFragment";
    private RecyclerView recycleView;
    protected View rootView;
    private LinearLayoutManager mLayoutManager;
    private CompactBaseActivity mActivity;
    /**
     * True from the start of a fetch that should end a pull-to-refresh until
     * pullDownRefreshComplete has stopped the refresh animation for that result.
     */
    private boolean isRefresh = false;
    /**
     * Set to 1 when the empty state is shown and back to 0 when a list is shown.
     */
    private int isEmpty = 0;
    private RelativeLayout listContainer;
    private RelativeLayout ldvRealOrder;
    private View mLoadingView;
    private PullToRefreshRecyclerView pullToRefreshLoadMoreListView;
    private Button backToTopBtn;
    private View footerView;
    private View errorView;
    private View emptyView;

    /**
     * Handed to the presenter with every adapter build, so the adapter side can switch the page to
     * the empty view without a new fetch.
     */
    private AdapterListener adapterListener = new AdapterListener() {
        @Override
        public void onShowEmpty() {
            isEmpty = 1;
            emptyView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.purchase_order_list_fragment, container, false);
        mActivity = (CompactBaseActivity) getActivity();
        Bundle mBundle = getArguments();
        // The fragment must be created with arguments, because without them mBundle is null and
        // this line throws.
        String functionId =  mBundle.getString("tab_functionid");
        String state = mBundle.getString("tab_state");
        getPresenter().setFunctionId(functionId);
        getPresenter().setState(state);
        // The presenter gets the tab's function id and state before it is attached and before any
        // getOrderList call can run.
        getPresenter().attachUI(this);
        getPresenter().setSourceType();
        getPresenter().setCurrentTime(System.currentTimeMillis());
        setIsUseBasePV(false);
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists, so a hint that arrives before onCreateView
        // does not load here; the getUserVisibleHint check in onCreateView covers that case. Every
        // later return to this tab reloads from the top.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }

    private void initDarkModeObserver() {
        ApolloDark.getInstance().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer uiMode) {
                if (OKLog.D) OKLog.d("TEST", "initDarkModeObserver --> uiMode : " + uiMode);
                if (uiMode == null) return;
                boolean isDarkMode = ApolloDark.getInstance().isDarkMode();
                if (OKLog.D) OKLog.d("TEST", "initDarkModeObserver --> isDarkMode : " + isDarkMode);
            }
        });

    }

    /**
     * Runs the same steps as a pull-to-refresh, so callers outside the fragment can force a reload
     * with the overlay shown.
     */
    public void refreshPage() {
        isRefresh = true;
        showProgress();
        getPresenter().setIsFirstShowUrgeOrder();
        getPresenter().getOrderList();
    }

    private void initListener() {
        pullToRefreshLoadMoreListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>(){

            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                showProgress();
                getPresenter().setIsFirstShowUrgeOrder();
                getPresenter().getOrderList();
            }
        });

        backToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once, and onScrolled keeps it hidden while the first
                // visible position stays at 5 or lower.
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
                // For example, a first visible position of 6 shows the button and 5 hides it. The
                // cast relies on the LinearLayoutManager set in initView.
                if(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 5){
                    backToTopBtn.setVisibility(View.VISIBLE);
                }else {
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
        // The reload button fetches without showProgress or setting isRefresh, so the result shows
        // no overlay and does not touch the pull state.
        rootView.findViewById(R.id.order_list_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getOrderList();
            }
        });
        // Giving the error view a click listener makes it clickable, so taps on it are consumed
        // instead of reaching the list underneath.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络错误页点击页面不响应
            }
        });
        // The footer is inflated once, with the application context and no parent, and kept so the
        // presenter can attach it when the last page is reached; its link opens the older-orders
        // screen.
        footerView = InflateUtil.inflate(JdSdk.getInstance().getApplication(),R.layout.lib_order_list_history_footer_layout,null);
        footerView.findViewById(R.id.lib_order_look_history_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNavigator().jumpToOldActivity(mActivity);
            }
        });

        recycleView = pullToRefreshLoadMoreListView.getRefreshableView();
        mLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
    }

    /**
     * Scrolls to the top before fetching, so a tab that reloads on becoming visible starts at its
     * first order.
     */
    public void initData() {
        isRefresh = true;
        showProgress();
        backToTop();
        getPresenter().getOrderList();
    }

    private void pullDownRefreshComplete(){
        // Results that were not started with isRefresh set, such as a reload-button fetch, leave
        // the pull widget alone.
        if(pullToRefreshLoadMoreListView != null && isRefresh) {
            pullToRefreshLoadMoreListView.onRefreshComplete();
            isRefresh = false;
        }
    }

    @Override
    public void showOrderList() {
        isEmpty = 0;
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (OKLog.D) OKLog.d("ListFragmentPresenter", "showOrderList -- > 6 ");
        if (OKLog.D) OKLog.d("ListFragmentPresenter", "showOrderList -- > isRefresh " + isRefresh);
        // The presenter either builds the adapter the first time or updates the existing one with
        // the new data.
        getPresenter().initAdapterOrUpdate(recycleView,mActivity,adapterListener, this);
        pullDownRefreshComplete();
    }

    @Override
    public void showNextPageList() {
        //第二页
        getPresenter().initAdapterOrAppend(recycleView,mActivity,adapterListener);
    }

    @Override
    public void backToTop() {
        if (recycleView != null) {
            recycleView.scrollToPosition(0);
        }
    }

    @Override
    public void showCancelPurchaseOrderDialog(String index) {
    }

    @Override
    public void showLongToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToastInCenter(mActivity,msg,Toast.LENGTH_LONG);
        }
    }

    @Override
    public void setFinalFooterView() {
        post(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the posted task, so the footer is read when the task
                // runs rather than when it is queued.
                if(footerView!=null) {
                    getPresenter().setFinalFooterView(footerView);
                }
            }
        });
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setFooterState(final String state, int times) {
        // times is passed to post together with the task, and the footer state is applied by the
        // presenter when the task runs.
        post(new Runnable() {
            @Override
            public void run() {
                getPresenter().setFooterState(state);
            }
        },times);

    }

    @Override
    public void showError() {
        // The empty view is hidden first, so at most one of the error and empty views is visible
        // at a time.
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        pullDownRefreshComplete();
    }

    @Override
    public void showOrderEmpty() {
        //订单列表为空
        isEmpty = 1;
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The adapter is still built or updated even with no orders, and the empty exposure is
        // then reported with zero for both numeric arguments.
        getPresenter().initAdapterOrUpdate(recycleView,mActivity,adapterListener, this);
        getPresenter().expoShowEmptyMta(mActivity,0,0);
        pullDownRefreshComplete();
    }

    public boolean isRetain() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void hideProgress() {
        // The container is set back to GONE because showProgress only adds a new loading view when
        // it finds the container GONE.
        if (ldvRealOrder != null) {
           ldvRealOrder.removeAllViews();
           mLoadingView = null;
           ldvRealOrder.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        // The GONE check stops a second loading view from being stacked when a load starts while
        // one is already showing, for example a pull during the first load.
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
        getPresenter().onResume();
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs after the base teardown, and the shared popup window is destroyed
        // only if one currently exists.
        super.onDestroy();
        getPresenter().clearMta();
        getPresenter().onDestroy();
        onReleaseLottie();
        if (PopWindowUtil.getMorePopWindow()!=null) {
            PopWindowUtil.destroyPopupWindow();
        }
    }

    /**
     * Drops the loading animation view and its reference, and any exception thrown while removing
     * it is only logged.
     */
    private void onReleaseLottie() {
        try {
            if (ldvRealOrder != null) {
                ldvRealOrder.removeAllViews();
            }
            mLoadingView = null;
        } catch (Exception e) {
            if (OKLog.D) OKLog.d(TAG, "free lottie res in exception" + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the result first, and the base class sees it only when the presenter
        // returns false.
        if(!getPresenter().onActivityResult(requestCode,resultCode,data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
