/*
 * Shows the order list screen as a ViewPager with one MyOrderListFragment page per order tab.
 * onCreate prepares the network error view, title and notice. handleUiSwitch reads two preference
 * switches, picks a title controller and asks the presenter for orders. showOrderTabs then builds
 * the pages, or shows the error view when no tabs arrive. orderTabs and selectedIndex are shared
 * state: selectTab writes them together with the presenter and the tab view model.
 * getCurrentFragment, onResume, onStop and onActivityResult read them to reach the visible page.
 * Filter, keyword, visibility and lifecycle calls go to the title controller in viewModel only
 * once it exists.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.common.OrderType;
import com.jd.lib.ordercenter.core.helper.ContextTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.FilterOrder;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.core.ui.SafeFragmentPagerAdapter;
import com.jd.lib.ordercenter.orderlist.MyOrderListFragment;
import com.jd.lib.ordercenter.mygoodsorderlist.navigator.OrderNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.OrderListPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.MyOrderListView;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.MessageDoorTitleController;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.OrderListViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.OrderTabController;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.OrderTitleController;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.PlainMessageDoorTitleController;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.TabViewModel;
import com.jd.lib.ordercenter.mygoodsorderlist.viewmodel.UiSwitchTabViewModel;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItem;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItemAdapter;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItems;
import com.weltetia.common.unification.title.theme.JdThemeTitle;
import com.weltetia.common.utils.CommonBase;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

import java.util.List;

public class MyOrderListActivity extends MvpBaseActivity<OrderListPresenter, OrderNavigator> implements MyOrderListView {

    /**
     * This tracker stays null until handleUiSwitch creates it. It is passed to the first page's
     * applyFilter when that page opens as the selected tab.
     */
    public com.jd.lib.ordercenter.mygoodsorderlist.purchasetop.PurchaseTopPicTracker tracker;

    private View netErrorView;

    List<Fragment> fragments;
    private JdThemeTitle titleBar;
    private List<OrderTab> orderTabs;

    private ViewPager viewPager;

    private OrderCenterNoticeView noticeView;
    private OrderListViewModel viewModel;
    private TabViewModel tabViewModel;

    private FragmentPagerItems pagerItems;
    FragmentManager fragmentManager;
    private FragmentPagerItemAdapter pagerAdapter;
    /**
     * selectedIndex starts at 0 and changes only through selectTab, which accepts only an index
     * inside orderTabs.
     */
    private int selectedIndex;
    /**
     * currentFunctionId starts empty. selectTab and onResume later copy the selected tab's
     * functionId into it.
     */
    public String currentFunctionId = "";
    private ContextTracker listHelper;
    /**
     * notifyPayReturn and isPayReturn() read this flag to tell each page about the pay return
     * state.
     */
    boolean isPayReturn;

    /**
     * Both switches default to false and are read from shared preferences in handleUiSwitch.
     */
    private boolean isUiSwitchOn = false;

    private boolean isBigBitmapOn = false;

    @Override
    protected int createLayout() {
        return R.layout.new_my_order_list_layout;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new OrderNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new OrderListPresenter(getIntent(), this);
    }

    // 将支付返回状态同步给所有列表Fragment
    static void notifyPayReturn(MyOrderListActivity activity) {
        // Each listed fragment receives the flag through updateVisibility, and null entries are
        // skipped. The current page then also gets syncScrollPosition with the same flag.
        if (activity.fragmentManager != null && activity.fragments != null) {
            for (int i = 0; i < activity.fragments.size(); i++) {
                MyOrderListFragment fragment = (MyOrderListFragment) activity.fragmentManager.getFragments().get(i);
                if (fragment != null) {
                    fragment.updateVisibility(activity.isPayReturn);
                }
            }
        }
        MyOrderListFragment current = activity.getCurrentFragment();
        if (current != null) {
            current.syncScrollPosition(activity.isPayReturn);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);
        getPresenter().attachUI(this);
        getPresenter().refreshBadgeCount();
        setPageId(MtaStats.getPageName(getPresenter().getTabCount()));
        // The current time in milliseconds is what is passed to setOrderId.
        getPresenter().setOrderId(System.currentTimeMillis());
        netErrorView = findViewById(R.id.order_net_error);
        viewPager = findViewById(R.id.view_pager);
        pagerItems = new FragmentPagerItems(this);

        noticeView = findViewById(R.id.list_notice_view);
        // The notice is chosen from the presenter's tab index and order type name, with an empty
        // third argument.
        noticeView.showNotice(getPresenter().getTabIndex(), getPresenter().getOrderTypeName(), "");

        titleBar = findViewById(R.id.order_list_title_replacer);
        titleBar.getTitleTextView().setText(R.string.order_all_list_title);
        titleBar.setLeftIv1ClickListener(new FinishClickListener(this));
        // The error view reuses the common tip layout. Its image, texts and retry button are
        // filled in here once and reused whenever showOrderError shows the view.
        ImageView text = findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView text1 = (TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView text2 = (TextView) findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        Button button = (Button) findViewById(com.weltetia.common.R.id.jd_tip_button);
        text.setImageResource(com.weltetia.common.R.drawable.y_03);
        text1.setText(R.string.order_net_work_failed);
        text2.setText(R.string.order_check_net_work);
        button.setText(R.string.order_reload);
        button.setOnClickListener(new RetryClickListener(this));
        netErrorView.setOnClickListener(new NoOpClickListener(this));
        // The stack cleanup is posted only when the launch intent has from equal to "pay". A
        // missing extra defaults to "", which does not match.
        if ("pay".equals(NetworkUtils.getStringExtra(getIntent(), "from", ""))) {
            post(new RemoveStackRunnable(this));
        }
        getPresenter().cancelRequest();
    }

    public String getPageParam() {
        return OrderType.toPageParam(getPresenter().getOrderType());
    }

    @Override
    public final void handleUiSwitch() {
        ViewVisibilityUtils.updateTitle(titleBar);

        tracker = new com.jd.lib.ordercenter.mygoodsorderlist.purchasetop.PurchaseTopPicTracker();
        // The switches choose the title controller. If Ui_Switch and big_bitmap_switch are both
        // on, OrderTitleController is used. If only Ui_Switch is on,
        // PlainMessageDoorTitleController is used. If Ui_Switch is off, MessageDoorTitleController
        // is used whatever big_bitmap_switch says.
        isUiSwitchOn = CommonBase.getJdSharedPreferences().getBoolean("Ui_Switch",false);
        isBigBitmapOn = CommonBase.getJdSharedPreferences().getBoolean("big_bitmap_switch",false);
        getPresenter().getOrderData().refreshed = isUiSwitchOn;
        // A new HTTP group is created on each call and shared by whichever controller is built
        // below.
        mHttpGroupWithNPS = new HttpGroupWithNPS(this, getHttpGroupaAsynPool(), MyOrderListActivity.class.getSimpleName(), "",true);  // 初始化HTTP请求类
        if (isUiSwitchOn) {
            if (isBigBitmapOn){
                viewModel = new OrderTitleController(this, new FlagResultCallback(this), mHttpGroupWithNPS, getPresenter(), getNavigator());
            }else {
                viewModel = new PlainMessageDoorTitleController(this,  mHttpGroupWithNPS, getPresenter(), getNavigator());
            }
        } else {
            viewModel = new MessageDoorTitleController(this, mHttpGroupWithNPS, getPresenter(), getNavigator());
        }

        // The title style and message dot are refreshed right away, before the order list is
        // loaded and reloaded.
        viewModel.refreshTitleStyle();
        viewModel.refreshMessageRedDot();
        getPresenter().loadOrderList();
        getPresenter().reloadOrders();
    }

    @Override
    public final void showOrderTabs(List<OrderTab> tabs) {
        // A null or empty tab list shows only the error view, and the pager is left untouched.
        if (tabs == null || tabs.isEmpty()) {
            showOrderError();
        } else {
            netErrorView.setVisibility(View.GONE);
            if (isUiSwitchOn) {
                this.orderTabs = tabs;
                tabViewModel = new UiSwitchTabViewModel(this, getPresenter(), tabs);
            } else {
                // Without the UI switch, only the first five tabs are kept. Removal runs from the
                // end so the earlier indexes stay valid. For example, with 7 tabs, indexes 6 and
                // then 5 are removed, leaving 5. The caller's list itself is shortened.
                if (tabs.size() > 5) {
                    for (int i = tabs.size() - 1; i >= 5; i--) {
                        tabs.remove(i);
                    }
                }
                this.orderTabs = tabs;
                tabViewModel = new OrderTabController(this, tabs);
            }
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
            // The pager items are cleared first so that a second call rebuilds the pages instead
            // of adding to them.
            pagerItems.clear();
            int index = 0;
            // index ends up on the last tab whose functionId matches the presenter's order type,
            // or stays 0 if none match. Each page gets its tab's function id, name and list id in
            // its arguments.
            for (int i = 0; i < orderTabs.size(); i++) {
                OrderTab orderTab = orderTabs.get(i);
                if (orderTab != null) {
                    if (TextUtils.equals(getPresenter().getOrderType(), orderTab.functionId)) {
                        index = i;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("tab_functionid", orderTab.functionId);
                    bundle.putString("tab_name", orderTab.name);
                    bundle.putInt("tab_listid", orderTab.listId);
                    pagerItems.add(FragmentPagerItem.of(orderTab.name, MyOrderListFragment.class, bundle));
                }
            }
            fragmentManager = getSupportFragmentManager();
            pagerAdapter = new SafeFragmentPagerAdapter(fragmentManager, pagerItems);
            viewPager.setAdapter(pagerAdapter);
            // A limit of size minus one keeps every page alive, so 5 tabs give a limit of 4.
            // ViewPager raises values below 1, such as the 0 for a single tab, to 1.
            viewPager.setOffscreenPageLimit(orderTabs.size()-1);
            tabViewModel.bindViewPager(viewPager);
            // fragments is captured after the adapter is set. notifyPayReturn loops over this
            // list.
            fragments = fragmentManager.getFragments();
            viewPager.setCurrentItem(index);
            // ViewPager reports no page change when the item is already 0. For that index,
            // selectTab is therefore called here directly and the first page receives the tracker.
            if (index == 0){
                selectTab(index);
                MyOrderListFragment oderFragment = getCurrentFragment();
                if (oderFragment != null) {
                    oderFragment.applyFilter(tracker);
                }
            }
        }
    }

    @Override
    public final void showFilterBubble(String keyword) {
        // These view callbacks pass their argument straight to the title controller. They are
        // dropped while viewModel is still null before handleUiSwitch.
        if (viewModel != null) {
            viewModel.setKeyword(keyword);
        }
    }

    @Override
    public final void showOrderError() {
        netErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setMessageCenterVisible(boolean isLoading) {
        if (viewModel != null) {
            viewModel.setMessageEntryEnabled(isLoading);
        }
    }

    @Override
    public final void setSearchButtonVisible(boolean refreshing) {
        if (viewModel != null) {
            viewModel.setSearchEntryEnabled(refreshing);
        }
    }

    @Override
    public final void showOrderFilter(List<FilterOrder> buy) {
        if (viewModel != null) {
            viewModel.applyFilters(buy);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is detached after the activity's own teardown, and the presenter's
        // statistics are flushed last.
        if (viewModel != null) {
            viewModel.onDetach();
        }
        getPresenter().flushStatistics();
    }

    public boolean isRetain() {
        return false;
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setIsShow is false while paused and true again in onResume.
        getPresenter().setIsShow(false);
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The visible page is told through notifyTabChanged before the title controller is
        // stopped.
        MyOrderListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.notifyTabChanged();
        }
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().setIsShow(true);
        // The bounds and null checks cover onResume running before the tabs load, when orderTabs
        // is still null.
        if (orderTabs != null && orderTabs.size() > selectedIndex &&
                orderTabs.get(selectedIndex) != null) {
            currentFunctionId = orderTabs.get(selectedIndex).functionId;
        }
        if (viewModel != null) {
            viewModel.refreshTitleStyle();
            viewModel.refreshMessageRedDot();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go only to the visible page, not to every fragment.
        MyOrderListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    // 获取当前Fragment
    @SuppressWarnings("unchecked")
    final <T extends MyOrderListFragment> T getCurrentFragment() {
        // This returns null until showOrderTabs creates the adapter. The cast to the caller's T is
        // unchecked.
        T fragment = null;
        if (pagerAdapter != null) {
            fragment = (T) pagerAdapter.getPage(selectedIndex);
        }
        return fragment;
    }

    public final void selectTab(int index) {
        // An out-of-range index or a null tab is ignored. Otherwise the selection state, presenter
        // order type, tab exposure and tab highlight are updated in that order.
        if (orderTabs != null && orderTabs.size() > index &&
                orderTabs.get(index) != null) {
            selectedIndex = index;
            currentFunctionId = orderTabs.get(index).functionId;
            getPresenter().setOrderType(orderTabs.get(selectedIndex).functionId);
            getPresenter().trackTabExposure(this);
            tabViewModel.selectTab(selectedIndex);
        }
    }

    public final ContextTracker getListHelper() {
        // The helper is created lazily once and then reused.
        if (listHelper == null) {
            listHelper = new ContextTracker(this);
        }
        return listHelper;
    }

    public final void refreshBigBitmapList(){
        // Only the big bitmap title controller has a guide bubble, so this call does nothing for
        // the other controllers.
        if (viewModel instanceof OrderTitleController){
            ((OrderTitleController)viewModel).showGuideBubble();
        }
    }

    public final boolean isPayReturn() {
        return isPayReturn;
    }

    public final boolean isUiSwitchOn(){
        return isUiSwitchOn;
    }
}
