/*
 * Shows the logistics track of one order inside a LogisticsTrackLayerActivity. The order id comes
 * from the fragment arguments and is handed to the presenter. The fragment then renders a
 * DeliverLayerModel from DataCache, or asks the presenter to fetch one. Results come back through
 * setTrackInfo or showEmptyPage, which fill the header view, the floor list and the bottom link. A
 * fetch starts only while the page is user-visible. The header's confirm-receipt action opens a
 * dialog and calls OrderHelper.confirmGoods. On success it posts an "order_track_remove_update"
 * TrackLayerEvent on OrderEventBus.
 */
package com.jd.lib.ordercenter.logisticstracklayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.OrderEventBus;
import com.jd.lib.ordercenter.core.utils.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.logisticstrack.bean.DeliverLayerModel;
import com.jd.lib.ordercenter.logisticstracklayer.floor.DeliverFloorManager;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.ui.MvpBaseFragment;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.widget.JDToast;

/**
 * 物流详情公共的fragment
 */
public class LogisticsTrackLayerFragment extends MvpBaseFragment<LogisticsTrackLayerPresenter, BaseNavigator> implements LogisticsTrackLayerContract.View {
    private static final String TAG = LogisticsTrackLayerFragment.class.getSimpleName();

    /**
     * Stays null when the host is another activity. Most actions below then do nothing, and
     * setTrackInfo only stores the model.
     */
    private LogisticsTrackLayerActivity mActivity;
    private String orderId;
    private RecyclerView traceMsgList;
    private DeliverAdapter messageAdapter;
    private LogisticsTrackLayerHeaderView mHeaderView;
    private TextView trackLayerToOrderDetailTv;
    private RelativeLayout mEmptyPageView;
    /**
     * Last model passed to setTrackInfo. sendConfirmGoodsExpoMta reads its buttonText.
     */
    private DeliverLayerModel deliverLayerModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsUseBasePV(false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every click handler and setTrackInfo check mActivity before touching the activity, so
        // this cast decides whether the page does anything.
        if (getActivity() instanceof LogisticsTrackLayerActivity) {
            mActivity = (LogisticsTrackLayerActivity) getActivity();
        }
        // Must run before requestData, which returns early while orderId is empty. It also gives
        // the presenter's state its order id.
        initArguments();
        View rootView = inflater.inflate(R.layout.logistics_track_layer_fragment, container, false);
        trackLayerToOrderDetailTv = rootView.findViewById(R.id.track_layer_to_order_detail_tv);
        mHeaderView = rootView.findViewById(R.id.logistics_track_layer_header_view);
        mHeaderView.setOnLogisticsListener(new LogisticsTrackLayerHeaderView.OnLogisticsListener() {
            @Override
            public void onConfirmTakeGoods() {
                // Confirmation needs both an order id and the host activity; without them the tap
                // is ignored.
                if (!TextUtils.isEmpty(orderId) && mActivity != null) {
                    doConfirmTakeGoods(orderId);
                    MtaTracker.trackClick(mActivity, "MyJD_Main", "MyJD_Logistics_Receipt", orderId);
                }
            }

            @Override
            public void onMtaConfirmTakeGoods() {
                // The exposure event is sent only while this page is the one shown.
                if (getUserVisibleHint()) {
                    sendConfirmGoodsExpoMta();
                }
            }
        });
        mEmptyPageView = rootView.findViewById(R.id.logistics_track_empty);
        traceMsgList = rootView.findViewById(R.id.track_layer_recycler_view);
        // With no item animator, updateFloors on an existing adapter redraws without change
        // animations.
        traceMsgList.setItemAnimator(null);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        traceMsgList.setLayoutManager(layoutManager);
        // When the page is not yet visible, setUserVisibleHint(true) starts the fetch later.
        if (getUserVisibleHint()) {
            requestData();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sent on every visible event. It stays silent until a model with buttonText has been
        // stored.
        if (isVisibleToUser) {
            sendConfirmGoodsExpoMta();
        }
        // isVisible() is false before the view exists. If the hint arrives first, the
        // getUserVisibleHint check in onCreateView makes the request instead.
        if (isVisibleToUser && isVisible()) {
            requestData();
        }
    }

    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A cache hit renders at once with no network call. Otherwise the presenter fetches, and the
     * interactor fills DataCache for this order id on a non-empty result.
     */
    public void requestData() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Object object = DataCache.getInstance().get(orderId);
        // Any entry that is not a DeliverLayerModel is ignored and a fresh fetch is made.
        if (object != null && object instanceof DeliverLayerModel) {
            DeliverLayerModel copy = ((DeliverLayerModel) object);
            setTrackInfo(copy);
        } else {
            getPresenter().getTrackInfo();
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Wraps the order id in a new Intent so the presenter's handleIntent reads it the same way as
     * an activity intent. With no arguments the intent has no extras and orderId stays null.
     */
    public void initArguments() {
        Intent intent = new Intent();
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId", "");
            intent.putExtra("orderId", orderId);
        }
        getPresenter().handleIntent(intent);
    }

    @Override
    protected LogisticsTrackLayerPresenter createPresenter() {
        return new LogisticsTrackLayerPresenter(getContext());
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    public boolean isRetain() {
        return false;
    }

    /**
     * With order "123" and no fromPage extra, the presenter's default gives "123_-100".
     */
    public String getPageParam() {
        return getPresenter().getOrderId() + "_" + getPresenter().getFromPage();
    }

    @Override
    public void showEmptyPage() {
        if (mEmptyPageView != null) {
            mEmptyPageView.setVisibility(View.VISIBLE);
        }
        if (mHeaderView != null) {
            // Passing null to the header is how this page clears it for the empty state.
            mHeaderView.setData(null);
        }

    }

    @Override
    public void setTrackInfo(DeliverLayerModel deliverLayerModel) {
        // The model is stored before the activity check, so exposure tracking can see it even if
        // rendering is skipped.
        this.deliverLayerModel = deliverLayerModel;
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        mActivity.requestFragment();
        if (deliverLayerModel != null) {
            if (mEmptyPageView != null) {
                mEmptyPageView.setVisibility(View.GONE);
            }
            //物流信息显示
            if (deliverLayerModel.deliverList != null && deliverLayerModel.deliverList.size() > 0) {
                // The first result creates the adapter and its phone-click tracking. Later results
                // reuse the adapter, converting the model to floors again with covertData.
                if (messageAdapter == null) {
                    messageAdapter = new DeliverAdapter(mActivity, DeliverFloorManager.covertData(deliverLayerModel));
                    messageAdapter.setOnClickAction(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity != null) {
                                MtaTracker.trackClick(mActivity, "MyJD_Main", "MyJD_Logistics_Phonenum", orderId);
                            }
                        }
                    });
                    traceMsgList.setAdapter(messageAdapter);
                } else {
                    messageAdapter.updateFloors(DeliverFloorManager.covertData(deliverLayerModel));
                    traceMsgList.setAdapter(messageAdapter);
                }
            }

            if (mHeaderView != null) {
                mHeaderView.setData(deliverLayerModel);
            }
            //去订单详情
            if (!TextUtils.isEmpty(deliverLayerModel.bottomText)) {
                trackLayerToOrderDetailTv.setText(deliverLayerModel.bottomText);
                trackLayerToOrderDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            OrderJumpHelper.jumpWithOpenAppAndType(mActivity, deliverLayerModel.bottomUrl, deliverLayerModel.bottomOpType);
                            MtaTracker.trackClick(mActivity, "MyJD_Main", "MyJD_Logistics_OrderDetail", orderId);
                            mActivity.sendScrollCountMta();
                            // Leaving for the target page also closes this layer, after the
                            // scroll-count event is sent.
                            mActivity.finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * 确认收货
     */
    public void doConfirmTakeGoods(final String orderId) {
        // A dying activity cannot host the dialog, so nothing is shown.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        JDDialogFactory factory = JDDialogFactory.getInstance();
        // Left button is "not received" and only dismisses; right button sends the confirmation
        // request.
        final JDDialog dialog = factory.createJdDialogWithStyle2(mActivity,
                mActivity.getString(R.string.pg_my_order_receive_goods_confirm),
                mActivity.getString(R.string.order_is_not_recieved), mActivity.getString(R.string.order_is_recieved));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    dialog.dismiss();
                    MtaTracker.trackClick(mActivity, "MyJD_Main", "MyJD_Logistics_ReceiptNO", orderId);
                }
            }
        });
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    dialog.dismiss();
                    OrderHelper.confirmGoods(mActivity, orderId, new HttpGroup.OnCommonListener() {
                        @Override
                        public void onEnd(HttpResponse httpResponse) {
                            // A non-null response is judged by its "flag" field, and "message"
                            // becomes the toast text. A null response counts as failure.
                            if (httpResponse != null) {
                                final JDJSONObject fastJsonObject = httpResponse.getFastJsonObject();
                                final boolean success = fastJsonObject.optBoolean("flag");
                                final String message = fastJsonObject.optString("message");
                                // The toast and bus work is handed to mActivity.post rather than
                                // done inside the network callback.
                                mActivity.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (success) {
                                            JDToast toast = new JDToast(mActivity.getThisActivity(), (byte) 1);
                                            toast.setImage((byte) 2);
                                            // The built-in success text is used when the server
                                            // sends no message.
                                            toast.setText(TextUtils.isEmpty(message) ? "确认收货成功" : message);
                                            toast.show();
                                            // The order id is the event message. Only the
                                            // presenter of the same order acts on it, calling the
                                            // activity's confirm.
                                            TrackLayerEvent event = new TrackLayerEvent("order_track_remove_update", getPresenter().getCurrentTime(), orderId);
                                            OrderEventBus.getInstance().post(event);

                                        } else {
                                            JDToast toast = new JDToast(mActivity.getThisActivity(), (byte) 1);
                                            toast.setImage((byte) 2);
                                            // On failure the server message is shown as it came,
                                            // even if empty.
                                            toast.setText(message);
                                            toast.show();
                                        }
                                    }
                                });
                            } else {
                                showConfirmGoodsErrorToast();
                            }
                        }

                        @Override
                        public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

                        }

                        @Override
                        public void onError(HttpError httpError) {
                            showConfirmGoodsErrorToast();
                        }


                    });
                    MtaTracker.trackClick(mActivity, "MyJD_Main", "MyJD_Logistics_ReceiptYES", orderId);
                }
            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Shared by the null-response and network-error paths; it shows the fixed failure string
     * resource.
     */
    private void showConfirmGoodsErrorToast() {
        if (mActivity == null) {
            return;
        }
        mActivity.post(new Runnable() {
            @Override
            public void run() {
                JDToast toast = new JDToast(mActivity, (byte) 1);
                toast.setImage((byte) 1);
                toast.setText(mActivity.getString(R.string.pg_my_order_receive_goods_failed));
                toast.show();
            }
        });
    }


    /**
     * Sent only when the activity, a model with non-empty buttonText, the expo manager and an
     * order id are all present. The header triggers it through onMtaConfirmTakeGoods once the data
     * is set.
     */
    public void sendConfirmGoodsExpoMta() {
        if (mActivity == null) {
            return;
        }
        if (deliverLayerModel == null || TextUtils.isEmpty(deliverLayerModel.buttonText)) {
            return;
        }
        if (mActivity.getExpoMtaManager() != null && !TextUtils.isEmpty(orderId)) {
            mActivity.getExpoMtaManager().mtaExpoClickByEventParam(mActivity, "MyJD_Logistics_ReceiptExpo", orderId, "MyJD_Main");
        }
    }
}
