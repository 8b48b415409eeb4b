/*
 * Lists a product's service content passed in by Intent. Service type 0 builds one image entry per
 * non-empty URL plus a footer entry, type 1 keeps only the first non-null video, and any other
 * type leaves the list empty. The entries feed an OrderServicesAdapter on a wrap-content linear
 * layout. Lifecycle callbacks and the back key are forwarded to the adapter. The title comes from
 * the intent or falls back to a string resource.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.WareServiceVideo;
import com.jd.lib.ordercenter.neworderdetail.adapter.OrderServicesAdapter;
import com.jd.lib.ordercenter.neworderdetail.entity.BaseOrderServicesEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.FootPlaceOrderServicesEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.ImageOrderServicesEntity;
import com.jd.lib.ordercenter.neworderdetail.entity.VideoOrderServicesEntity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderServicesActivity extends BaseActivity {

    private ImageView titleBackView;
    private TextView titleTextView;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private String pageTitle;
    /**
     * Filled once in onCreate; empty when there is no intent or no usable data.
     */
    private ArrayList<BaseOrderServicesEntity> serviceEntities;
    private OrderServicesAdapter servicesAdapter;
    private EmptyHolder servicesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.order_services_activity_layout);

        servicesHelper=new EmptyHolder();

        //解析Intent中的数据
        Intent intent = getIntent();
        if(intent != null) {
            // Missing extras give null lists and type 0, which the null checks below handle.
            List<String> serviceImages = intent.getStringArrayListExtra("service_image_key");
            List<WareServiceVideo> wareServiceVideos = intent.getParcelableArrayListExtra("service_video_key");
            // Default 0 selects the image branch when the extra is absent.
            int serviceType = intent.getIntExtra("service_type_key", 0);
            pageTitle = intent.getStringExtra("service_page_title_key");

            ArrayList<BaseOrderServicesEntity> entities = new ArrayList<>();
            BaseOrderServicesEntity entity;
            if (serviceType == 0) {
                if (serviceImages != null && !serviceImages.isEmpty()){
                    int size = serviceImages.size();
                    for (int i = 0; i < size; i++) {
                        String s = serviceImages.get(i);
                        // Empty strings are skipped, so three URLs with one empty give two image
                        // entries.
                        if (!TextUtils.isEmpty(s)){
                            entity = new ImageOrderServicesEntity();
                            ((ImageOrderServicesEntity)entity).data = s;
                            entities.add(entity);
                        }
                    }
                    // 给中间列表增加一个尾巴
                    if (size > 0) {
                        entities.add(new FootPlaceOrderServicesEntity());
                    }
                }
            } else if (serviceType == 1) {
                if(wareServiceVideos != null && !wareServiceVideos.isEmpty()) {
                    for (int i = 0, size = wareServiceVideos.size(); i < size; i++) {
                        WareServiceVideo wareServiceVideo = wareServiceVideos.get(i);
                        if(wareServiceVideo != null) {
                            entity = new VideoOrderServicesEntity();
                            ((VideoOrderServicesEntity) entity).data = wareServiceVideo;
                            entities.add(entity);
                            // Leading null videos are skipped; the loop stops at the first
                            // non-null one.
                            break;// 只需要拿到第一个服务视频
                        }
                    }
                }
            }
            this.serviceEntities = entities;
        } else {

            // With no intent the list is empty and pageTitle stays null, so the fallback below
            // applies.
            this.serviceEntities = new ArrayList<>();
        }

        // A missing or empty title falls back to the string resource.
        if(TextUtils.isEmpty(pageTitle)){
            pageTitle=getResources().getString(R.string.order_service_page_title);
        }

        // The title bar views use the common library's ids, so the layout must contain views with
        // those ids.
        titleBackView = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
        titleTextView = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        recyclerView = (RecyclerView) findViewById(R.id.order_services_recyclerview);
        layoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        setTitleBack(titleBackView);
        titleTextView.setText(pageTitle);
        //设置打点PageName
        setPageId("OrderCenter_ProdIntro");

        // On a new instance the adapter is still null here, so the first branch runs and attaches
        // it.
        if(servicesAdapter == null) {
            servicesAdapter = new OrderServicesAdapter(this, serviceEntities);
            recyclerView.setAdapter(servicesAdapter);
        }else{
            servicesAdapter.setEntities(serviceEntities);
            servicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the resolved title, including the resource fallback.
     */
    public String getPageParam(){
        return pageTitle;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (servicesAdapter != null) {
            servicesAdapter.play();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (servicesAdapter != null) {
            servicesAdapter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is stopped after super.onDestroy has run.
        if (servicesAdapter != null) {
            servicesAdapter.stop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isPlaying = false;

        // While the adapter reports playing, the back key releases the player and is consumed;
        // otherwise it goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (servicesAdapter == null) {
                isPlaying = false;
            } else {
                isPlaying = servicesAdapter.isPlaying();
            }

            if (isPlaying && servicesAdapter != null) {
                // 则处理隐藏全屏拍客视频的返回事件
                servicesAdapter.release();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
