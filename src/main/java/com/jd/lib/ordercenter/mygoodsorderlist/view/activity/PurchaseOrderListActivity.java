/*
 * Shows a tabbed list of purchase orders. onCreate attaches the presenter, builds the title bar
 * and tab strip, and asks the presenter for the tab list; the presenter hands it back through
 * initFragment. initFragment sorts the tabs by listId and builds one pager page per tab: an
 * order-list fragment for the "tobSznpOrderList" function id, a purchase-order fragment for any
 * other id. It then selects the tab whose state matches the presenter's state id. Each tab switch
 * goes through setFragmentData, which restyles the tab views, stores the tab's index, function id
 * and state, and sends page tracking. A dark-mode observer recolors the title, pager and tabs.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.arch.lifecycle.Observer;
import android.support.v4.view.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.apollo.ApolloDiffConfig;
import com.jd.lib.ordercenter.core.model.OrderTab;
import com.jd.lib.ordercenter.core.ui.SafeFragmentPagerAdapter;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.core.utils.PersonalOrderUtil;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.navigator.MyOrderListNavigator;
import com.jd.lib.ordercenter.mygoodsorderlist.presenter.presenter.PurchaseOrderListPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.view.ui.IMyOrderListUI;
import com.jd.lib.ordercenter.myorderlist.MyOrderListFragment;
import com.jd.lib.ordercenter.myorderlist.PurchaseOrderListFragment;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItem;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItemAdapter;
import com.weltetia.common.model.smarttablayout.utils.FragmentPagerItems;
import com.weltetia.common.model.smarttablayout.SmartTabLayout;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.jdsdk.dark.ApolloDark;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.lib.utils.MtaUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import smart_.public_lib.mark.JDAvaterMarkImpl;

/**
 * Screen side of the order-list UI contract; it overrides createPresenter and createNavigator to
 * supply its presenter and navigator.
 */
public class PurchaseOrderListActivity extends MvpBaseActivity<PurchaseOrderListPresenter, MyOrderListNavigator> implements IMyOrderListUI {

    private FragmentManager mFragmentManager;
    private FragmentPagerItems mFragmentPagerItems;
    private ViewPager mViewPager;
    private View rootView, errorView;
    private View titleHolderView;
    private TextView titleTv;
    private FrameLayout msgLayout;
    private ImageView msgRedPointIcon, msgIcon, titleSearchIcon;
    private TextView msgRedPointTv, titleSearchTv;
    private RelativeLayout titleMainLayout;
    private SimpleDraweeView orderFilterBubble;
    /**
     * Position of the selected tab, starting at 0. Only setFragmentData changes it; getFragement
     * and onResume read it.
     */
    private int index;
    /**
     * Static, so every instance shares it. It holds the selected tab's function id, is set on tab
     * switch and on resume, and is reset to "" in onDestroy.
     */
    public static String mFountionId = "";
    private LinearLayout searchlayout;
    private CompactBaseActivity mActivity;
    private List<Fragment> mFragments;
    private SmartTabLayout mTabLayout;
    private FragmentPagerItemAdapter mFragmentPagerItemAdapter;
    /**
     * Sorted tabs from the last successful initFragment. While it is null, setFragmentData,
     * setDarkModeTab and the onResume update do nothing.
     */
    private List<OrderTab> mTabList;
    private ImageView backIv;
    private OrderCenterNoticeView noticeView;
    private TextView mMarketName;
    public boolean titleButton = false;
    public String titleColor = null;

    protected int createLayout() {
        return R.layout.new_purchase_order_list_layout;
    }

    /**
     * Result follows the presenter's current function id, which setFragmentData replaces on every
     * tab switch.
     */
    public String getPageParam() {
        return PersonalOrderUtil.getTableName(getPresenter().getFunctionId());
    }

    @Override
    protected PurchaseOrderListPresenter createPresenter() {
        return new PurchaseOrderListPresenter(getIntent(), this);
    }

    @Override
    protected MyOrderListNavigator createNavigator() {
        return new MyOrderListNavigator();
    }

    public boolean isRetain() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        statusBarTintEnable = true;
        super.onCreate(savedInstanceState);
        mActivity = this;
        mHttpGroupWithNPS = new HttpGroupWithNPS(this, getHttpGroupaAsynPool(), PurchaseOrderListActivity.class.getSimpleName(), "", true);
        // The presenter is attached and given its source type and start time before initView,
        // because initView already asks it for notice data, config and the tab list.
        getPresenter().attachUI(this);
        getPresenter().setSourceType();
        getPresenter().setCurrentTime(System.currentTimeMillis());
        initView();
        // Sends a page-view record keyed "Order_List" with the localized page title, the login
        // user pin and the market id.
        JDAvaterMarkImpl.INSTANCE.sendPvData(this, "Order_List",
                getResources().getString(R.string.lib_order_avater_purchase_order_list),
                OpenApiHelper.getILoginUserBase().getLoginUserPin(), OpenApiHelper.getIClientInfo().getMarketId(), "");
    }

    private void initView() {
        rootView = findViewById(R.id.orde_list_root_main);
        errorView = findViewById(R.id.order_net_error);
        titleMainLayout = (RelativeLayout) findViewById(R.id.order_list_title);
        titleHolderView = findViewById(R.id.order_list_title_holder_view);
        titleSearchTv = (TextView) findViewById(R.id.order_list_title_search_tv);
        titleSearchIcon = (ImageView) findViewById(R.id.order_list_title_search_icon);
        // The holder view is sized to the status bar height but then set GONE, so it takes no
        // space.
        titleHolderView.getLayoutParams().height = UnStatusBarTintUtil.getStatusBarHeight(this);
        titleHolderView.setVisibility(View.GONE);
        backIv = (ImageView) findViewById(R.id.order_list_title_back);
        searchlayout = (LinearLayout) findViewById(R.id.order_list_title_search_layout);
        titleTv = (TextView) findViewById(R.id.order_list_title_tv);
        msgLayout = (FrameLayout) findViewById(R.id.order_list_title_msg_layout);
        searchlayout = (LinearLayout) findViewById(R.id.order_list_title_search_layout);
        msgRedPointIcon = (ImageView) findViewById(R.id.order_list_redpointIcon);
        msgRedPointTv = (TextView) findViewById(R.id.order_list_redpointNumTv);
        msgIcon = (ImageView) findViewById(R.id.order_list_redpointIv);
        mMarketName = (TextView) findViewById(R.id.order_market_name);
        setTitleBack(backIv);
        mTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab);
        // Tabs share the width evenly. Each tab uses a custom layout, and setFragmentData and
        // setDarkModeTab look up tv_rank_list_tab_distribute and tv_rank_list_tab_indicator inside
        // each tab view.
        mTabLayout.setDistributeEvenly(true);
        mTabLayout.setClipToPadding(true);
        mTabLayout.setCustomTabView(R.layout.content_list_tab_distribute, R.id.tv_rank_list_tab_distribute);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mFragmentPagerItems = new FragmentPagerItems(this);
        noticeView = (OrderCenterNoticeView) findViewById(R.id.list_notice_view);
        noticeView.showNotice(getPresenter().getNoticeSource(), getPresenter().getMtaTitle(), "");
        // Reload asks the presenter for the tab list again. A non-empty result comes back through
        // initFragment, which hides errorView.
        findViewById(R.id.order_list_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getPurchaseOrderList();
            }
        });
        // The empty listener makes errorView clickable, so taps on it are consumed and do not
        // reach the views beneath.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starts with the plain title showing and the search bar hidden; showSearchBtn can switch
        // this later.
        showSearchButton(false);
        showTitle();

        // Config is requested only when this config switch allows order search.
        if (ApolloDiffConfig.appNeedSearchOrder()) {
            getPresenter().getConfigMessage();
        }
        getPresenter().getPurchaseOrderList();
        if (OKLog.D) {
            OKLog.d("TEST", "onCreate --> isDarkMode : " + ApolloDark.getInstance().isDarkMode());
        }
        initDarkModeObserver();
        initMarketInfo();
    }

    private void initMarketInfo() {
        mMarketName.setText(OpenApiHelper.getIClientInfo().getMarketName());
    }


    private void initDarkModeObserver() {
        ApolloDark.getInstance().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer uiMode) {
                if (OKLog.D) {
                    OKLog.d("TEST", "initDarkModeObserver --> uiMode : " + uiMode);
                }
                // A null mode is ignored. Otherwise the dark state is read again from ApolloDark
                // rather than from uiMode.
                if (uiMode == null) {
                    return;
                }
                boolean isDarkMode = ApolloDark.getInstance().isDarkMode();
                if (OKLog.D) {
                    OKLog.d("TEST", "initDarkModeObserver --> isDarkMode : " + isDarkMode);
                }
                if (isDarkMode) {
                    // In dark mode every color goes through ApolloDark.getColor. The light branch
                    // uses raw resource colors, except the pager, which goes through getColor in
                    // both branches.
                    titleMainLayout.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_FFFFFF)));
                    mViewPager.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_FFFFFF)));
                    searchlayout.setBackgroundDrawable(ContextCompat.getDrawable(PurchaseOrderListActivity.this, R.drawable.lib_order_search_bg_shape_dark));
                    titleSearchTv.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_808080)));
                    backIv.setImageResource(R.drawable.lib_order_back_icon_dark);
                } else {
                    titleMainLayout.setBackgroundColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_FFFFFF));
                    mViewPager.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_FFFFFF)));
                    searchlayout.setBackgroundDrawable(ContextCompat.getDrawable(PurchaseOrderListActivity.this, R.drawable.lib_order_search_bg_shape));
                    titleSearchTv.setTextColor(ContextCompat.getColor(PurchaseOrderListActivity.this, R.color.order_808080));
                    backIv.setImageResource(R.drawable.lib_order_back_icon);
                }
                // The tabs are recolored as well; this returns early if no tabs have been built
                // yet.
                setDarkModeTab(isDarkMode);
            }
        });
    }

    /**
     * The search bar and the title text are shown one at a time. The message icon gets its click
     * listener in both cases.
     */
    private void showSearchButton(boolean show) {
        if (show) {
            searchlayout.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.GONE);
            searchlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().clickSearchMta(getThisActivity());
                    // Opens search with the presenter's test id; the tracking click is sent before
                    // navigating.
                    getNavigator().jumpToSearchAcitivity(PurchaseOrderListActivity.this, getPresenter().getTestId(), "1", false);
                }
            });
        } else {
            searchlayout.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
        }
        msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenOrderApiHelper.getOrderJump().orderJumpToMessageCenter(PurchaseOrderListActivity.this, null);
            }
        });
    }

    /**
     * 初始化Fragment tab
     *
     * @param tabList
     */
    @Override
    public void initFragment(List<OrderTab> tabList) {
        // Null or empty input only shows the error view. Any pager built earlier stays as it was.
        if (tabList == null || tabList.size() == 0) {
            showError();
            return;
        }
        //对tabList排序
        sortTabList(tabList);
        int selectPosition = 0;
        mTabLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        mTabList = tabList;
        // Each page selection is routed to setFragmentData, which updates index and the presenter.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setFragmentData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Cleared before rebuilding, so a reload replaces the pages instead of appending to them.
        mFragmentPagerItems.clear();
        if (mTabList != null) {
            for (int i = 0; i < mTabList.size(); i++) {
                OrderTab bean = mTabList.get(i);
                //初始化fragment page
                if (bean != null) {
                    // If several tabs match the state id, the last match wins. If none match, the
                    // first tab (position 0) is selected.
                    if (TextUtils.equals(getPresenter().getStateId(), bean.state)) {
                        //如果跳转过来的orderTab则定位到指定tab
                        selectPosition = i;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("tab_functionid", bean.functionId);
                    bundle.putString("tab_state", bean.state);
                    bundle.putString("tab_name", bean.name);
                    bundle.putInt("tab_listid", bean.listId);
                    // 普通订单（tobSznpOrderList）的 tab 用订单列表页，其余为采购单列表
                    mFragmentPagerItems.add(FragmentPagerItem.of(bean.name, "tobSznpOrderList".equals(bean.functionId)
                            ? MyOrderListFragment.class : PurchaseOrderListFragment.class, bundle));
                }
            }
        }
        mFragmentManager = getSupportFragmentManager();
        mFragmentPagerItemAdapter = new SafeFragmentPagerAdapter(mFragmentManager, mFragmentPagerItems);
        mViewPager.setAdapter(mFragmentPagerItemAdapter);
        // A limit of size minus one keeps every page alive. For example, 4 tabs give a limit of 3,
        // so all four fragments stay created.
        mViewPager.setOffscreenPageLimit(tabList != null ? tabList.size() - 1 : 0);
        mTabLayout.setViewPager(mViewPager);
        // Snapshot taken right after the adapter is set.
        mFragments = mFragmentManager.getFragments();
        // For a non-zero position this fires onPageSelected, which runs setFragmentData. Until
        // then index keeps its earlier value.
        mViewPager.setCurrentItem(selectPosition);
        if (selectPosition == 0) {//如果指定选中Tab是0，则不会回调mViewPager.addOnPageChangeListener，所以需要手动initData
            setFragmentData(selectPosition);
            // getFragement reads index, which setFragmentData has just set to 0. It returns null
            // when page 0 is an order-list fragment, and then initData is skipped.
            if (getFragement() != null) {
                getFragement().initData();
            }
        }
    }

    /**
     * Sorts the caller's list in place by ascending listId, so listIds 3, 1, 2 become 1, 2, 3.
     * Collections.sort is stable, so tabs with equal listId keep their received order.
     */
    private void sortTabList(List<OrderTab> tabList) {
        if (tabList == null || tabList.size() == 0) {
            return;
        }
        // 按listId升序排序
        Collections.sort(tabList, new Comparator<OrderTab>() {
            @Override
            public int compare(OrderTab tab1, OrderTab tab2) {
                if (tab1.listId > tab2.listId) {
                    return 1;
                }
                if (tab1.listId == tab2.listId) {
                    return 0;
                }
                return -1;
            }
        });
    }


    /**
     * 加载进度
     */
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError() {
        // Only shows the error layer; the tab strip and pager keep their current state.
        errorView.setVisibility(View.VISIBLE);
    }

    public void showTitle() {
        // Uses a fixed string resource. setTitle can later replace it with any non-empty text.
        String title = getString(R.string.purchase_order_all_list_title);
        titleTv.setText(title);
    }

    @Override
    public void setTitle(String title) {
        // Null or empty titles are ignored, so the current text stays.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    @Override
    public void showSearchBtn(boolean searchBtn) {
        showSearchButton(searchBtn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared static so later readers do not get this screen's last tab id.
        mFountionId = "";
        getPresenter().clearMta();
        if (mFragments != null && !mFragments.isEmpty()) {
            for (Fragment fragment : mFragments) {

            }
        }
    }

    /**
     * 消息通知
     *
     * @param event
     */
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is told the screen is hidden; onResume sets this back to true.
        getPresenter().setIsShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().setIsShow(true);
        // Rewrites the shared function id from the selected tab. It is guarded by a bounds check
        // and a null check, so it does nothing before the tabs exist.
        if (mTabList != null && mTabList.size() > index && mTabList.get(index) != null) {
            mFountionId = mTabList.get(index).functionId;
        }
    }

    @Override
    public void showChargeConfirmDialog(String filtrate, String filtrateIndicator) {

    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    /**
     * 跳转二级页面返回数据刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes only to the current page, and only when that page is a
        // PurchaseOrderListFragment.
        if (getFragement() != null) {
            getFragement().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current page refreshes itself. The new intent is not stored here, so getIntent still
        // returns the first one.
        if (getFragement() != null) {
            getFragement().refreshPage();
        }
    }

    /**
     * Asks the adapter for the page at index. Returns null before initFragment has built an
     * adapter, and when that page is not a PurchaseOrderListFragment.
     */
    public PurchaseOrderListFragment getFragement() {
        if (mFragmentPagerItemAdapter != null) {
            Fragment fragment = mFragmentPagerItemAdapter.getPage(index);
            return fragment instanceof PurchaseOrderListFragment ? (PurchaseOrderListFragment) fragment : null;
        }
        return null;
    }

    /**
     *  切换Tab页面
     * @param position
     */
    public void setFragmentData(int position) {
        // Positions outside the tab list, or tabs that are null, are ignored and nothing changes.
        if (mTabList != null && mTabList.size() > position && mTabList.get(position) != null) {
            boolean isDarkMode = ApolloDark.getInstance().isDarkMode();
            for (int i = 0; i < mTabList.size(); i++) {
                if (position == i) {
                    // The selected tab is drawn at 15 in bold with its indicator shown. The others
                    // are drawn at 12, normal weight, with the indicator INVISIBLE, so it keeps
                    // its space and the tab height does not change.
                    View view = mTabLayout.getTabAt(i);
                    TextView tvTab = (TextView) view.findViewById(R.id.tv_rank_list_tab_distribute);
                    ImageView ivTabIndicator = (ImageView) view.findViewById(R.id.tv_rank_list_tab_indicator);
                    // 选中的TAB
                    setTextViewStyle(tvTab, 15, Typeface.BOLD);
                    ivTabIndicator.setVisibility(View.VISIBLE);
                } else {
                    View view = mTabLayout.getTabAt(i);
                    TextView tvTab = (TextView) view.findViewById(R.id.tv_rank_list_tab_distribute);
                    ImageView ivTabIndicator = (ImageView) view.findViewById(R.id.tv_rank_list_tab_indicator);
                    setTextViewStyle(tvTab, 12, Typeface.NORMAL);
                    ivTabIndicator.setVisibility(View.INVISIBLE);
                }
            }
            // setTextViewStyle changes only size and typeface, so the colors are applied again
            // here.
            setDarkModeTab(isDarkMode);
            // index is updated before the presenter calls below, so getFragement already points at
            // the new tab.
            index = position;
            mFountionId = mTabList.get(position).functionId;

            //保存当前Tab的functionId
            getPresenter().setFunctionId(mTabList.get(position).functionId);
            //保存当前Tab的state
            getPresenter().setState(mTabList.get(position).state);
            getPresenter().clickSwitchTableMta(mActivity);
            // The source type is recomputed only after the new function id and state are stored,
            // because the page id just below is derived from it.
            getPresenter().setSourceType();

            //处理PV的pageId
            setPageId(PersonalOrderUtil.getPageId(getPresenter().getSourceType()));
            // When the base-class flag is set, this screen sends the page view itself, using the
            // page_id that setPageId just assigned.
            if (isUseBasePV) {
                // 自己完成PV
                MtaUtil.sendPagePv(this, this, getParamsString(), page_id, shop_id);
            }
        }
    }

    /**
     * Uses the same resource colors in both modes; in dark mode they are first passed through
     * ApolloDark.getColor.
     */
    private void setDarkModeTab(boolean isDarkMode) {
        if (mTabList == null || mTabList.size() <= 0) {
            return;
        }

        for (int i = 0; i < mTabList.size(); i++) {
            View view = mTabLayout.getTabAt(i);
            TextView tvTab = (TextView) view.findViewById(R.id.tv_rank_list_tab_distribute);
            if (isDarkMode) {
                tvTab.setTextColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(this, R.color.order_1A1A1A)));
                view.setBackgroundColor(ApolloDark.getInstance().getColor(ContextCompat.getColor(this, R.color.order_FFFFFF)));
            } else {
                tvTab.setTextColor(ContextCompat.getColor(this, R.color.order_1A1A1A));
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.order_FFFFFF));
            }
        }
    }

    private void setTextViewStyle(TextView tvTab, int size, int style) {
        // setTextSize with a plain number uses sp units, so 15 and 12 scale with the user's font
        // size.
        tvTab.setTextSize(size);
        tvTab.setTypeface(Typeface.defaultFromStyle(style));
    }

}
