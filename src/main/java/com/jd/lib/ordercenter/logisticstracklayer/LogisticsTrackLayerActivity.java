/*
 * Hosts the logistics layer. It reads the order ids from the intent and builds one
 * LogisticsTrackLayerFragment page per order in a ViewPager with a stacked-card transformer. Pages
 * call back through requestFragment when their data arrives, and through confirm after confirming
 * receipt, which rebuilds the pages without that order. Page changes are counted, and the count is
 * sent when the layer closes by the close button or the back key.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFragmentPageItems;
import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFragmentPagerItem;
import com.weltetia.common.BaseActivity;

import java.util.ArrayList;

/**
 * 物流浮层: 每个订单一页 (LogisticsTrackLayerFragment), 层叠卡片翻页.
 * extras: "orderIds" (订单号列表) 或 "orderId" (一个订单), "fromPage".
 */
public class LogisticsTrackLayerActivity extends BaseActivity {
    private LoopViewPager viewPager;
    private DeliverPagerAdapter pagerAdapter;
    private View loadingView;
    private final ArrayList<String> orderIds = new ArrayList<String>();
    private final LayerExpoMtaManager expoMtaManager = new LayerExpoMtaManager();
    /** 翻过的页数 */
    private int scrollCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("MyJD_Main");
        setContentView(R.layout.logistics_track_layer_activity);
        Intent intent = getIntent();
        // The list extra wins over the single id, and empty ids are dropped. With neither extra,
        // the list stays empty and the activity finishes below.
        ArrayList<String> ids = intent.getStringArrayListExtra("orderIds");
        if (ids != null) {
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    orderIds.add(id);
                }
            }
        } else if (!TextUtils.isEmpty(intent.getStringExtra("orderId"))) {
            orderIds.add(intent.getStringExtra("orderId"));
        }
        loadingView = findViewById(R.id.logistics_track_layer_loading);
        findViewById(R.id.logistics_track_layer_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendScrollCountMta();
                finish();
            }
        });
        viewPager = (LoopViewPager) findViewById(R.id.logistics_track_layer_pager);
        // Keeps up to three pages on each side alive, so several stacked cards can be drawn at
        // once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(true, new StackPageTransformer(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollCount++;
            }
        });
        // finish only schedules closing, so the return keeps showPages from running with no
        // orders.
        if (orderIds.isEmpty()) {
            finish();
            return;
        }
        showPages();
    }

    /**
     * Each call builds a fresh page list from orderIds and a fresh adapter; confirm relies on this
     * to drop a page.
     */
    private void showPages() {
        DeliverFragmentPageItems pages = new DeliverFragmentPageItems(this);
        for (String orderId : orderIds) {
            pages.add(DeliverFragmentPagerItem.of(orderId, LogisticsTrackLayerFragment.class));
        }
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }
        pagerAdapter = new DeliverPagerAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 某页数据已到: 去掉加载中
     */
    public void requestFragment() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 确认收货成功: 去掉该订单的页, 没有页时关闭浮层
     */
    public void confirm(String orderId) {
        // Unknown or already removed ids return without change, so a repeated confirmation does
        // nothing.
        if (!orderIds.remove(orderId)) {
            return;
        }
        if (orderIds.isEmpty()) {
            finish();
        } else {
            // Keeps the current index but clamps it to the new last page; removing one of 3 pages
            // while on index 2 leaves 2 pages and index 1.
            int current = Math.min(viewPager.getCurrentItem(), orderIds.size() - 1);
            showPages();
            // false skips the scroll animation after the adapter is rebuilt.
            viewPager.setCurrentItem(current, false);
        }
    }

    public void sendScrollCountMta() {
        // Sends the number of page changes as the label.
        MtaStats.sendClickWithLabel(this, 0, "MyJD_Logistics_Slide", String.valueOf(scrollCount));
    }

    public LayerExpoMtaManager getExpoMtaManager() {
        return expoMtaManager;
    }

    @Override
    public void onBackPressed() {
        sendScrollCountMta();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }
    }
}
