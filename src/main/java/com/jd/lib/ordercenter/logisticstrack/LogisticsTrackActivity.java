/*
 * Logistics tracking screen. It reads the order from the intent into the view model, builds a
 * RecyclerView of floors from the floor registry, requests the track data and, once floors arrive,
 * adds recommended products below them. Track results flow through LiveData to showTrack, which
 * hands the templates to the adapter and creates the recommend manager at most once. The activity
 * also keeps flags for whether it is in the foreground and whether the recommend area has been
 * exposed.
 */
package com.jd.lib.ordercenter.logisticstrack;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.aac.result.TrackResult;
import com.jd.lib.ordercenter.logisticstrack.aac.viewmodel.LogisticsTrackViewModel;
import com.jd.lib.ordercenter.logisticstrack.floordata.LogisticsTrackFloorData;
import com.jd.lib.ordercenter.logisticstrack.loader.TrackFloorManager;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

/**
 * 物流跟踪页: 订单号 (extra "orderId" 或 "product") 的物流楼层 (orderTrackBusiness) 与推荐商品
 */
public class LogisticsTrackActivity extends JDLifecycleBaseActivity<LogisticsTrackViewModel, BaseNavigator> {
    /**
     * Page id registered in onCreate through setPageId.
     */
    private static final String PAGE_ID = "OrderCenter_Follow";

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    TrackFloorAdapter adapter;
    View backToTopView;
    TrackRecommendManager recommendManager;
    boolean isScrolling;
    /** 页面不在前台时不发曝光 */
    boolean exposurePaused;
    boolean recommendExposed;

    @Override
    public BaseViewModel createViewModel() {
        // 先用带参工厂建出本页的 ViewModel, 之后按类取到的都是这一个
        return ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores the requested class and always builds a
                // LogisticsTrackViewModel named after this activity. The provider caches the
                // model, so the factory runs only when this activity has no model yet.
                return (T) new LogisticsTrackViewModel(LogisticsTrackActivity.class.getName());
            }
        }).get(LogisticsTrackViewModel.class);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // This page uses no navigator, so the base class receives null.
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.logistics_track_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId(PAGE_ID);
        // The intent must be parsed before the logistics state is read below, because floorData
        // takes its orderId from that state.
        getViewModel().parseIntent(getIntent());
        setTitleBack((ImageView) findViewById(R.id.title_back));
        ((TextView) findViewById(R.id.titleText)).setText(R.string.logistics_track_title);

        // The registry is set up before the adapter exists, because the adapter looks up floor
        // classes from it when creating view holders.
        TrackFloorManager.getInstance().initRegistry();
        TrackFloorManager.getInstance().registerFloors();

        LogisticsTrackFloorData floorData = new LogisticsTrackFloorData("logistics_track", getPageParam());
        floorData.orderId = getViewModel().getLogisticsState().orderId;
        floorData.eventHandler = new MtaEventHandler(this, "logistics_track");

        recyclerView = (RecyclerView) findViewById(R.id.logistics_track_recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TrackFloorAdapter(this, floorData);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new TrackScrollListener(this));
        backToTopView = findViewById(R.id.logistics_track_back_to_top);
        backToTopView.setOnClickListener(new ScrollToTopListener(this));

        // The observer is registered before the request starts. Because it is bound to this
        // activity's lifecycle, it only receives results while the activity is started.
        getViewModel().getLogisticsTrackLiveData().observe(this, new Observer<TrackResult>() {
            @Override
            public void onChanged(TrackResult trackResult) {
                showTrack(trackResult);
            }
        });
        getViewModel().getLogisticsTrack(this);
    }

    final void showTrack(TrackResult trackResult) {
        if (trackResult == null) {
            return;
        }
        // The templates are replaced on every result.
        adapter.setTemplates(trackResult.templates);
        // The recommend manager is built at most once, and only when the result has floors and the
        // view model allows recommendations. Later results reuse it.
        if (trackResult.hasFloors && recommendManager == null && getViewModel().showRecommend()) {
            recommendManager = new TrackRecommendManager(this, this, getViewModel().getSkus());
            adapter.setRecommendUtil(recommendManager.getRecommendUtil());
            recommendManager.loadRecommendData();
        }
    }

    @Override
    public String getPageParam() {
        return getViewModel().getPageParam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // exposurePaused is cleared on resume and set again in onPause, so after the first pause
        // it is true whenever the activity is not resumed.
        exposurePaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        exposurePaused = true;
    }

    final void markRecommendExposed() {
        recommendExposed = true;
    }

    /**
     * 推荐区已露出时上报推荐曝光
     */
    final void sendRecommendExpose() {
        // Nothing is sent until markRecommendExposed has been called and the recommend manager
        // exists.
        if (recommendExposed && recommendManager != null) {
            recommendManager.sendExposureMta();
        }
    }
}
