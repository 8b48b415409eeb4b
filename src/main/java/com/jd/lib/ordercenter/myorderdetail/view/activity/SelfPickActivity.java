/*
 * Lists self-pickup sites for an order. onCreate copies the order id, the area ids and the
 * selected site id from the launch intent into the presenter's model. It then builds a JSON
 * parameter object from those values and asks the presenter's interactor for the site list. The
 * presenter returns the result through showSelfPickData, which creates the adapter on the first
 * call, marks the preselected site and attaches a click listener.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPickData;
import com.jd.lib.ordercenter.myorderdetail.adapter.SelfPickAdapter;
import com.jd.lib.ordercenter.myorderdetail.interactor.SelfPickInteractor;
import com.jd.lib.ordercenter.myorderdetail.presenter.SelfPickPresenter;
import com.jd.lib.ordercenter.myorderdetail.view.order.SelfPickView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfPickActivity extends MvpBaseActivity<SelfPickPresenter, BaseNavigator> implements SelfPickView {
    private TextView titleView;
    private RecyclerView pickRecyclerView;
    private LinearLayoutManager layoutManager;
    private SelfPickAdapter adapter;
    /**
     * Starts as an empty list and is replaced by the list from each non-null result.
     */
    private ArrayList<SelfPick> selfPickSites;

    protected BasePresenter createPresenter() {
        return new SelfPickPresenter(this);
    }

    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView back = findViewById(com.weltetia.common.R.id.title_back);
        titleView = findViewById(com.weltetia.common.R.id.titleText);
        setTitleBack(back);

        pickRecyclerView = (RecyclerView) findViewById(R.id.self_pick_recyclerview);
        // A vertical WrapContentLinearLayoutManager from the common list library lays out the site
        // rows.
        layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pickRecyclerView.setLayoutManager(layoutManager);

        SelfPickPresenter presenter = getPresenter();
        Intent intent = getIntent();
        presenter.getSelfPickModel().cityId = intent.getStringExtra("cityId");

        presenter.getSelfPickModel().orderId = intent.getStringExtra("orderId");

        presenter.getSelfPickModel().provinceId = intent.getStringExtra("provinceId");

        presenter.getSelfPickModel().countyId = intent.getStringExtra("countyId");

        presenter.getSelfPickModel().townId = intent.getStringExtra("townId");

        // A missing siteId extra defaults to 0; this value is also passed to the adapter as the
        // selected site.
        presenter.getSelfPickModel().siteId = intent.getIntExtra("siteId", 0);

        titleView.setText(getString(R.string.self_pick_title));
        selfPickSites = new ArrayList<>();

        // Every value is put into the JSON under the same key as its intent extra. siteId is sent
        // as a string, for example 12 becomes "12", and the JSON is passed to getSelfPickList on
        // the interactor.
        JSONObject params = new JSONObject();
        try {
            params.put("orderId", presenter.getSelfPickModel().orderId);
            params.put("provinceId", presenter.getSelfPickModel().provinceId);
            params.put("cityId", presenter.getSelfPickModel().cityId);
            params.put("countyId", presenter.getSelfPickModel().countyId);
            params.put("townId", presenter.getSelfPickModel().townId);
            params.put("siteId", presenter.getSelfPickModel().siteId+"");
        } catch (JSONException e) {

        }

        ((SelfPickInteractor) presenter.interactor).getSelfPickList(params);
    }

    protected int createLayout() {
        return R.layout.order_modify_self_pick_activity;
    }

    @Override
    public final void showSelfPickData(SelfPickData data) {
        // A null result leaves the current list and adapter unchanged.
        if (null != data) {
            selfPickSites = data.selfPickSites;
            // The adapter is created and attached only on the first non-null result; later results
            // just call notifyDataSetChanged on the existing adapter.
            if (null == adapter) {
                adapter = new SelfPickAdapter(this, R.layout.self_pick_data_item, selfPickSites);
                // Preselects the site whose id arrived in the intent.
                adapter.setSelectedSiteId(getPresenter().getSelfPickModel().siteId);
                adapter.setClickListener(new SelfPickClickListener(this));
                pickRecyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false for this screen.
     */
    public boolean isRetain() {
        return false;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }
}
