/*
 * One pager page showing an order's logistics track. The order id is taken from the fragment
 * arguments and handed to the presenter. The header, delivery list and empty layout are set up,
 * and data loads once the page is visible. loadData uses a cached DeliverLayerModel from DataCache
 * if there is one; otherwise it has the model request "deliverLayer", and the result comes back
 * through showDeliverLayer or showEmpty. Receipt confirmation runs header click, then
 * confirmReceipt, then the dialog listeners, then the response listener, and these helpers read
 * orderId and activity directly.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFloorManager;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

public class TrackLayerFragment extends MvpBaseFragment<LogisticsTrackLayerPresenter, BaseNavigator> implements LogisticsTrackLayerContract.LayerView {

    /**
     * "" when the arguments lack the key, and null when there are no arguments at all.
     */
    String orderId;
    private RecyclerView recyclerView;
    private DeliverAdapter adapter;
    private RelativeLayout emptyLayout;
    private LogisticsTrackLayerHeaderView headerView;
    private TextView toOrderDetailView;
    private DeliverLayerModel layerModel;
    /**
     * Null unless the host is a LogisticsTrackLayerActivity; every helper class checks it before
     * acting.
     */
    LogisticsTrackLayerActivity activity;

    @Override
    protected BasePresenter createPresenter() {
        return new LogisticsTrackLayerPresenter(getContext());
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsUseBasePV(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LogisticsTrackLayerActivity) {
            activity = (LogisticsTrackLayerActivity) getActivity();
        }
        // The Intent exists only to pass orderId to handleIntent; without arguments it carries no
        // extras.
        Intent intent = new Intent();
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId", "");
            intent.putExtra("orderId", orderId);
        }
        ((LogisticsTrackLayerPresenter) getPresenter()).handleIntent(intent);
        View view = inflater.inflate(R.layout.logistics_track_layer_fragment, container, false);
        toOrderDetailView = view.findViewById(R.id.track_layer_to_order_detail_tv);
        headerView = view.findViewById(R.id.logistics_track_layer_header_view);
        headerView.listener = new ReceiptHeaderListener(this);
        emptyLayout = view.findViewById(R.id.logistics_track_empty);
        recyclerView = view.findViewById(R.id.track_layer_recycler_view);
        // With no item animator, rows rebinding after a data update change without animation.
        recyclerView.setItemAnimator(null);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only the visible page loads here; other pages load from setUserVisibleHint when swiped
        // to.
        if (getUserVisibleHint()) {
            loadData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Before any data has arrived, layerModel is null and this records nothing; the
            // header's onHeaderVisible can record it later.
            trackExposure();
        }
        // isVisible() is false until the view exists, so a hint given before onCreateView is
        // covered by the check there instead.
        if (isVisibleToUser && isVisible()) {
            loadData();
        }
    }

    public final void loadData() {
        // With no order id nothing loads, and the layout stays as it was inflated.
        if (!TextUtils.isEmpty(orderId)) {
            Object object = DataCache.getInstance().get(orderId);
            // A cached model for this order id skips the network entirely.
            if (object != null && object instanceof DeliverLayerModel) {
                showDeliverLayer((DeliverLayerModel) object);
            } else {
                LogisticsTrackLayerModel model = (LogisticsTrackLayerModel) ((LogisticsTrackLayerPresenter) getPresenter()).model;
                // The request is prepared first, then sent with its reply going to
                // DeliverLayerResponseListener.
                model.prepareRequest();
                model.request("deliverLayer", true, true, new DeliverLayerResponseListener(model));
            }
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public final void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (headerView != null) {
            // Passing null lets the header clear whatever it showed.
            headerView.bindData(null);
        }
    }

    @Override
    public final void showDeliverLayer(DeliverLayerModel data) {
        // Saved before the activity check, so trackExposure can use it even if binding is skipped.
        this.layerModel = data;
        if (activity != null && !activity.isFinishing()) {
            activity.dismissLoading();
            if (data != null) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                // An empty deliver list leaves any rows from an earlier model on screen.
                if (data.deliverList != null && data.deliverList.size() > 0) {
                    if (adapter == null) {
                        adapter = new DeliverAdapter(activity, DeliverFloorManager.covertData(data));
                        adapter.setOnClickAction(new PhoneCallTrackTask(this));
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.updateFloors(DeliverFloorManager.covertData(data));
                        // updateFloors does not notify the adapter, so setting it again makes the
                        // RecyclerView rebind every row.
                        recyclerView.setAdapter(adapter);
                    }
                }
                if (headerView != null) {
                    headerView.bindData(data);
                }
                // Empty bottom text leaves the earlier text and click listener in place.
                if (!TextUtils.isEmpty(data.bottomText)) {
                    toOrderDetailView.setText(data.bottomText);
                    toOrderDetailView.setOnClickListener(new OrderDetailClickListener(this, data));
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    public boolean isRetain() {
        return false;
    }

    public String getPageParam() {
        // The order id and page type joined by an underscore, for example order 1001 with type 2
        // gives "1001_2".
        return ((LogisticsTrackLayerPresenter)getPresenter()).getOrderId() + "_" + ((LogisticsTrackLayerPresenter)getPresenter()).getPageType();
    }

    public final void confirmReceipt(String orderId) {
        if (activity != null && !activity.isFinishing()) {
            // The left button means not received and the right button confirms; both listeners
            // share this dialog so each can close it.
            JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity,
                    activity.getString(R.string.pg_my_order_receive_goods_confirm),
                    activity.getString(R.string.order_is_not_recieved),
                    activity.getString(R.string.order_is_recieved));
            dialog.setOnLeftButtonClickListener(new ReceiptDenyListener(this, dialog, orderId));
            dialog.setOnRightButtonClickListener(new ReceiptConfirmListener(this, dialog, orderId));
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
    }

    public final void trackExposure() {
        // Recorded only when the model has non-empty buttonText, a tracker exists and the order id
        // is set.
        if (activity != null && layerModel != null && !TextUtils.isEmpty(layerModel.buttonText)
                && activity.getTracker() != null && !TextUtils.isEmpty(orderId)) {
            activity.getTracker().sendExposure(activity, "MyJD_Logistics_ReceiptExpo", orderId, "MyJD_Main");
        }
    }
}
