/*
 * Shows the frequently bought list screen and hands adding a SKU to the cart to OrderActionUtil.
 * onCreate sets up the pull-to-refresh RecyclerView, title bar, cart button and listeners, then
 * asks AlwaysBuyPresenter for data. The presenter answers through showAlwaysBuy or
 * showAlwaysBuyError. showAlwaysBuy creates the AlwaysBuyAdapter once, then loads or clears
 * recommendations and reports exposure through PurchaseReporter. showProgress adds a loading view,
 * and hideProgress or onDestroy removes it. The theme listener registered in onCreate is removed
 * in onDestroy.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.AlwaysBuyAdapter;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.SkuActionNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.AlwaysBuyPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.events.PurchaseReporter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.AlwaysBuyView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseApplication;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.ui.LottieLoadingView;
import com.weltetia.common.unification.title.theme.IThemeChangeListener;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.unification.title.theme.ThemeTitleHelper;
import com.weltetia.corelib.utils.Log;

import java.util.List;

/**
 * 常购清单页面
 */
public class AlwaysBuyActivity extends
        MvpBaseActivity<AlwaysBuyPresenter, SkuActionNavigator> implements AlwaysBuyView,
        IThemeChangeListener {
    private RecyclerView recyclerView;
    private PullToRefreshLoadMoreRecyclerView refreshLayout;
    LinearLayoutManager layoutManager;

    AlwaysBuyAdapter adapter;
    boolean isLoading = false;
    int floorIndex = -1;

    private JdThemeTitle titleBar;
    SimpleDraweeView cartButton;
    TextView cartCountView;
    Button backToTopButton;
    RecommendProductManager recommendManager;
    boolean isRecommendShown = false;

    final Runnable refreshRunnable = new AlwaysBuyRefreshTask(this);

    /**
     * One click listener instance serves both the cart button and the adapter, which receives it
     * in showAlwaysBuy. Both paths therefore run through the same handler. The long-click listener
     * goes only to the adapter.
     */
    private final View.OnClickListener cartClickListener = new AlwaysBuyClickListener(
            this);
    private final View.OnLongClickListener cartLongClickListener = new AlwaysBuyLongClickListener(
            this);

    private RelativeLayout loadingView;
    private View loadingProgressView;

    PurchaseReporter tracker;

    @Override
    protected BaseNavigator createNavigator() {
        return new SkuActionNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is built around this activity. attachUI in onCreate must still run before
        // any request so that its callbacks reach this view.
        return new AlwaysBuyPresenter(getThisActivity());
    }

    // 供内部监听回调调用
    static void handleSkuAction(AlwaysBuyActivity activity, long skuId, String text, View view) {
        // The numeric skuId is sent as a decimal string. ShopCountCallback gets the activity, the
        // pressed view and the text so it can act on the add-to-cart result.
        OrderActionUtil.addSkuToCart(String.valueOf(skuId), activity, new ShopCountCallback(activity, view, text));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before the content view is installed. These calls and
        // the status bar flag therefore come before super.onCreate, and the findViewById calls
        // below depend on that layout.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        statusBarTransparentEnable = true;
        super.onCreate(bundle);
        getPresenter().attachUI(this);
        getPresenter().setFromPage(getIntent());
        loadingView = findViewById(R.id.always_buy_loading_view);
        refreshLayout = findViewById(R.id.lib_order_center_always_buy_list);
        // The pull-to-refresh widget wraps the real RecyclerView. The layout manager, adapter and
        // scroll listener all go on the inner view.
        recyclerView = refreshLayout.getRefreshableView();
        layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        titleBar = findViewById(R.id.order_always_buy_title);
        titleBar.getTitleTextView().setText(R.string.always_purchase_title);
        setTitleBack(titleBar.getLeft1ImageView());
        ThemeTitleHelper.setThemeTitleChangeListener("ORDER", this);
        // init View
        cartButton = findViewById(R.id.lib_order_center_always_buy_cart_btn);
        cartCountView = findViewById(R.id.lib_order_center_always_buy_cart_count);
        backToTopButton = findViewById(R.id.back_to_top);
        //绑定监听
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        cartButton.setOnClickListener(cartClickListener);
        backToTopButton.setOnClickListener(new ScrollToTopClickListener(this));
        recyclerView.addOnScrollListener(new AlwaysBuyScrollListener(this));
        // The manager is only created when none exists, so one that is already set is kept.
        if (recommendManager == null) {
            recommendManager = new AlwaysBuyRecommendManager(this, this);
        }
        tracker = new PurchaseReporter(this);
        // The request is issued last because showAlwaysBuy dereferences recommendManager and
        // checks tracker. Both must exist before the presenter can answer.
        getPresenter().requestAlwaysBuy();
        setPageId("OrderCenter_MyPurchase");
    }

    @Override
    public void onThemeChange(boolean resetView, String newIni) {
        if (Log.D) {
            Log.d("AlwaysBuyActivity", "the theme title is changed");
        }
        if (titleBar != null) {
            titleBar.notifyChange();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().setIsShow(true);
        // The badge count is refreshed only while the cart button is shown. Otherwise a visible
        // count is hidden so it can't show a stale number.
        if (cartButton.getVisibility() == View.VISIBLE) {
            OrderActionUtil.setBadgeCount(cartCountView, ShoppingBaseController.getProductCount());
        } else if (cartCountView.getVisibility() == View.VISIBLE){
            cartCountView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int createLayout() {
        return R.layout.new_always_buy_layout;
    }

    @Override
    public void showProgress() {
        // The GONE check makes repeated calls add only one loading view. The field keeps that view
        // so onDestroy can free it.
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
            loadingProgressView = BaseApplication.getLottieLoadingView();
            loadingView.addView(loadingProgressView);
        }
    }

    @Override
    public void hideProgress() {
        if (loadingView != null) {
            // Clearing the field tells onDestroy that no loading view is left to release.
            loadingView.removeAllViews();
            loadingView.setVisibility(View.GONE);
            loadingProgressView = null;
        }
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    /**
     * Presenter中获取到常购列表之后的回调
     *
     * @param pans 要展示的楼层列表
     * @param hasMore 为true且需要展示推荐时加载推荐商品
     */
    @Override
    public final void showAlwaysBuy(List<BaseFloorView> pans, boolean hasMore) {
        // 创建Adapter
        if (adapter == null) {
            // The adapter is built on the first callback with that call's list. Later calls don't
            // hand the new pans over and only call notifyDataSetChanged.
            adapter = new AlwaysBuyAdapter(pans, this, recommendManager.getRecommendUtil(), cartLongClickListener, cartClickListener,
                    new AlwaysBuyTrackerCallback(this));
            adapter.setTracker(tracker);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        //初始化请求推荐商品
        if (getPresenter().isShowRecommend() && hasMore) {
            recommendManager.loadRecommendData();
            if (Log.D) {
                Log.d("AlwaysBuyActivity", "on loading recommend");
            }
        } else if (!getPresenter().isShowRecommend()) {
            recommendManager.getRecommendUtil().clearRecommendData();
        }

        if (tracker != null) {
            // Every report reads from the presenter's getAlwaysBuyData, not from pans. The
            // exception is the blank page report, which checks the floors that were just shown.
            tracker.setPageTag(getPresenter().getAlwaysBuyData().getAlwaysBuy().project);
            tracker.userPin = getPresenter().getFromPage();
            tracker.reportPv(getPresenter().getAlwaysBuyData());
            tracker.reportRecommendExpo(getPresenter().getAlwaysBuyData().getAlwaysBuy().recommendSkus);
            tracker.reportBlankPage(pans);
            tracker.reportViewMoreExpo(
                    getPresenter().getAlwaysBuyData().getAlwaysBuy().mayBuy, getPresenter().hasAlwaysBuyItems());
            tracker.reportFloorExpo(getPresenter().getAlwaysBuyData());
        }
        // The pull indicator is stopped after every successful load, whether it was the first load
        // or a pull-to-refresh.
        refreshLayout.onRefreshComplete();
    }

    /**
     * Presenter中加载列表失败之后的回调
     */
    @Override
    public final void showAlwaysBuyError() {// 列表报错时显示弹窗
        // On failure, only the home page view is reported. The dialog's button listener receives
        // both the activity and the dialog it must dismiss.
        if (tracker != null) {
            tracker.reportHomePv();
        }
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(
                this,
                getResources().getString(R.string.lib_order_center_always_error_msg),
                getResources().getString(R.string.lib_oc_ok));
        dialog.setOnLeftButtonClickListener(new DialogDismissFinishListener(this, dialog));
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Each ACTION_DOWN closes the navigator menu and hides the adapter's guide view. The event
        // is then dispatched normally, so taps still reach their targets.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getNavigator().toggleMenu(this, true);
            if (adapter != null) {
                getNavigator().hideView(adapter.getGuideView());
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit, including the error dialog path and the back action.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tracker != null) {
            tracker.resetExpoFilter();
        }
        // The Lottie resources are freed here only when hideProgress has not already removed the
        // view. A failure is only logged, so the theme listener is still removed afterwards.
        if (loadingProgressView != null) {
            try {
                if (loadingProgressView != null && loadingProgressView instanceof LottieLoadingView) {
                    ((LottieLoadingView) loadingProgressView).freeResource();
                }
                if (loadingView != null) {
                    loadingView.removeAllViews();
                }
                loadingProgressView = null;
            } catch (Exception e) {
                if (Log.D) {
                    Log.d("AlwaysBuyActivity", "free lottie res in exception" + e.getMessage());
                }
            }
        }
        ThemeTitleHelper.removeThemeTitleChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (recommendManager != null) {
            // Exposure data is sent each time the page stops, not only when it is destroyed.
            recommendManager.sendExposureMta();
        }
        if (tracker != null) {
            tracker.flushSkuExpo();
        }
    }

    public interface AlwaysBuyCallback {
        void onActionStart();
        void onActionEnd();
    }
}
