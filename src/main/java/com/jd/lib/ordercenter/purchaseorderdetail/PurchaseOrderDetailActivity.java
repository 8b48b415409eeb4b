/*
 * Shows one purchase order's detail page: a RecyclerView of template floors, a title bar drawn
 * under a transparent status bar, a back-to-top button, and a bottom bar with contact, view-order
 * and cancel buttons. The presenter loads the order on the first resume that finds a logged-in
 * user. It then calls back into showPurchaseDetailFloors, which fills the list, and
 * showBottomBtns, which picks the visible buttons from the order state. Cancel opens a confirm
 * dialog whose confirm button asks the presenter to delete the order. The adapter and the scroll
 * listener share the floorViews list, which each load clears and refills. onDestroy releases the
 * floor data, open dialogs and any pending refresh post.
 */
package com.jd.lib.ordercenter.purchaseorderdetail;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.ui.ordercenterdialog.OrderCenterDialog;
import com.jd.lib.ordercenter.core.utils.OrderCenterMtaManager;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.couponview.CouponViewDialog;
import com.jd.lib.ordercenter.neworderdetail.Recall;
import com.jd.lib.ordercenter.purchaseorderdetail.adapter.PurchaseOrderDetailAdapter;
import com.jd.lib.ordercenter.purchaseorderdetail.engine.datamodel.PurchaseOrderInfo;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.helper.PurchaseOrderDetailManager;
import com.jd.lib.ordercenter.utils.PopWindowUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.sdk.oklog.OKLog;
import com.weltetia.sdk.platform.base.BaseEntity;
import com.weltetia.sdk.platform.business.puppet.floor.CommonPuppetViewHolder;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.lib.openapi.OpenApiHelper;
import com.weltetia.sdk.platform.utils.PlatformTools;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import smart_.public_lib.mark.JDAvaterMarkImpl;

/**
 * Activity for the purchase order detail page.
 */
public class PurchaseOrderDetailActivity extends MvpBaseActivity<PurchaseOrderDetailPresenter, BaseNavigator>
        implements IPurchaseOrderDetailView, Recall, CancelAdapt {

    private final static String TAG = "PurchaseOrderDetailActivity";

    private RelativeLayout titleLayout;
    private ImageView backIv;
    private TextView titleTv;
    private View titleHolderView;
    // 底部按钮
    private RelativeLayout orderButtonsLayout;
    private View orderButtonsLayoutLine;
    private LinearLayout buttonsLayout;
    private Button orderButtonDel;
    private TextView btnContactService; // 联系客服
    private TextView btnLookOrder; // 查看订单
    private TextView btnCancelOrder;  // 取消订单

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private SimpleDraweeView backToTop; // 返回顶部

    private JDBottomDialog bottomDialog;
    /**
     * Floors from the last load. The adapter is handed this same list instance, and the scroll
     * listener compares positions against its size.
     */
    private ArrayList<BaseTemplateEntity> floorViews = new ArrayList<BaseTemplateEntity>();

    private PurchaseOrderDetailAdapter adapter;
    private PurchaseOrderDetailFloorData mFloorData;

    private boolean isLoginFail = false;  // 标记登录是否失败
    /**
     * True while the list is dragging or settling; the scroll listener sets it. Back-to-top clicks
     * are ignored while it is true.
     */
    private boolean isScrollFlag = false;
    private boolean scrollToTopFlag = false;
    /**
     * One-shot flag: when it is true, the next onResume clears it and fetches the detail again.
     */
    private boolean needRefresh = false;
    private boolean isRecommendViewMta = false;
    // 需要上移的楼层位置
    private int mOffsetFloorIndex = RecyclerView.NO_POSITION;
    // 该楼层的顶部偏移
    private int mOffsetTop = -DPIUtil.dip2px(52);
    private JDDialog jdDialog = null;

    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Running sum of the vertical scroll deltas reported to onScrolled.
     */
    long totalDy = 0;

    /**
     * Runs at most once. It loads the intent into the presenter and fetches the detail, then nulls
     * itself so onResume never repeats it. If no user is logged in at resume time, it waits for a
     * later resume.
     */
    private Runnable resumeRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter().handleIntent(getIntent());
            getPresenter().getPurchaseOrderDetail();

            resumeRunnable = null;
        }
    };

    /**
     * Fetches the detail again without rereading the intent. onDestroy removes any pending post of
     * it from getHandler().
     */
    private final Runnable freshOrderDetail = new Runnable() {
        @Override
        public void run() {
            getPresenter().getPurchaseOrderDetail();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both flags are set before super.onCreate so they are in place when the base activity's
        // onCreate runs. Transparency is enabled only when tint is enabled.
        statusBarTintEnable = true;

        if (isStatusBarTintEnable()) {
            statusBarTransparentEnable = true;
        }
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Registers a static callback that paints each template floor's container. A parsable
        // backgroundColor wins. An empty or unparsable value leaves bgColor at 0, and then white
        // is used only if the entity allows the default; otherwise the background is left
        // untouched. Example: "#ff0000" gives red, while "abc" throws, is passed to PlatformTools
        // and falls back. A value that parses to 0 is treated the same as no color.
        CommonPuppetViewHolder.setPuppetCallback(new CommonPuppetViewHolder.PuppetCallback() {
            @Override
            public void onSetBackGroundColor(BaseEntity data, View containerView) {
                if (data instanceof BaseTemplateEntity) {
                    int bgColor = 0;
                    BaseTemplateEntity entity = (BaseTemplateEntity) data;
                    /**
                     * 如果楼层有背景色，按照背景色设置，没有按白色处理
                     */
                    if (entity != null) {
                        String backgroundColor = entity.backgroundColor;
                        if (!TextUtils.isEmpty(backgroundColor)) {
                            try {
                                bgColor = Color.parseColor(backgroundColor);
                            } catch (Exception e) {
                                PlatformTools.catchException(e);
                            }
                        }
                    }
                    if (bgColor != 0) {
                        ViewCompat.setBackground(containerView, OrderUtil.getFloorBgDrawable(entity, bgColor));
                    } else {
                        if(entity == null || entity.canUseDefaultBgColor) {
                            if (bgColor == 0) {
                                bgColor = Color.parseColor("#ffffff");//默认白色
                            }
                            ViewCompat.setBackground(containerView, OrderUtil.getFloorBgDrawable(entity, bgColor));
                        }
                    }
                }
            }
        });

        initViews();

        setPageId("PurchaseOrder_Detail");

        PurchaseOrderDetailManager.getInstance();

        // Built after the presenter exists because it takes the presenter's MTA manager.
        // showPurchaseDetailFloors later passes it the presenter state.
        mFloorData = new PurchaseOrderDetailFloorData(this, getPresenter().getMtaManager());

        // 埋点
        JDAvaterMarkImpl.INSTANCE.sendPvData(this, "Order_Detail",
                getResources().getString(R.string.lib_order_avater_purchase_order_detail),
                OpenApiHelper.getILoginUserBase().getLoginUserPin(),
                OpenApiHelper.getIClientInfo().getMarketId(),"");
    }

    private void initViews() {
        titleLayout = findViewById(R.id.order_detail_title_layout);
        backIv = findViewById(R.id.order_detail_back);
        FrameLayout mBackLayout = findViewById(R.id.order_detail_back_wrap);
        setTitleBack(backIv);
        // The wrapper forwards taps to backIv, so the larger touch area runs the same back handler
        // that setTitleBack installed.
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backIv.performClick();
            }
        });
        titleTv = findViewById(R.id.order_detail_title);
        recyclerView = findViewById(R.id.new_order_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        backToTop = findViewById(R.id.back_to_top); // 返回顶部
        orderButtonsLayout = findViewById(R.id.order_button_bottom_layout);
        orderButtonsLayoutLine = findViewById(R.id.order_button_bottom_layout_line);

        buttonsLayout = findViewById(R.id.order_buttons_layout);
        orderButtonDel = findViewById(R.id.order_button_del);
        btnContactService = findViewById(R.id.purchase_order_contact_service);
        btnLookOrder = findViewById(R.id.purchase_order_look_order_btn);
        btnCancelOrder = findViewById(R.id.purchase_order_cancel_order_btn);

        orderButtonDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof Button) {
                }
            }
        });

        // Does nothing while the list is moving. Otherwise it jumps to the first item and hides
        // itself; the scroll listener shows it again as the user scrolls down.
        backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isScrollFlag) {
                    recyclerView.scrollToPosition(0);
                    backToTop.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPurchaseOrder();

            }
        });

        btnLookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().lookOrder();

            }
        });

        btnContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().contactService();

            }
        });


        titleHolderView = findViewById(R.id.order_detail_title_holder_view);
        // Sizes the spacer to the status bar height, so the title sits below the transparent
        // status bar instead of under it.
        titleHolderView.getLayoutParams().height = UnStatusBarTintUtil.getStatusBarHeight(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any non-idle state, dragging or settling, counts as scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollFlag = false;
                } else {
                    isScrollFlag = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int total = layoutManager.getItemCount(); // 获取总数
                int lastPosition = layoutManager.findLastVisibleItemPosition();

                // With no floors loaded, the button stays hidden whatever the position.
                if (floorViews.size() == 0) {
                    backToTop.setVisibility(View.INVISIBLE);
                } else {
                    // The button shows only once the last visible position, minus 3, exceeds the
                    // floor count, that is at least four items past it. Example: with 10 floors,
                    // position 14 gives 11 > 10 and the button shows; position 13 gives 10 and it
                    // stays hidden.
                    lastPosition = lastPosition - 3;
                    if (lastPosition > floorViews.size()) {
                        backToTop.setVisibility(View.VISIBLE);
                    } else {
                        backToTop.setVisibility(View.INVISIBLE);
                    }

                }
                totalDy += dy;
            }
        });
    }

    /**
     * Builds a confirm dialog. The left button only closes it. The right button logs the click,
     * asks the presenter to delete the order and then closes the dialog.
     */
    private void cancelPurchaseOrder() {
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(this,
                getResources().getString(R.string.cancel_purchase_order_sure),
                getResources().getString(R.string.cancel_purchase_order_msg),
                getResources().getString(R.string.cancel_purchase_order_wait),
                getResources().getString(R.string.cancel_purchase_order_confirm));
        dialog.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCenterMtaManager.mtaClick(PurchaseOrderDetailActivity.this,
                        "PurchaseOrderdetail_DeleteConfirm_New",
                        getPresenter().getPurchaseOrderId() + "_" + getPresenter().getPurchaseOrderId(),
                        "PurchaseOrder_Detail");

                getPresenter().deletePurchaeOrderById();

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected int createLayout() {
        return R.layout.lib_order_activity_purchase_order_detail;

    }

    @Override
    protected PurchaseOrderDetailPresenter createPresenter() {
        return new PurchaseOrderDetailPresenter(this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    public boolean isRetain() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().setIsShow(true);
        if (OKLog.D)
            OKLog.d(TAG, " onResume -->> isLoginFail :  " + isLoginFail);

        if (OKLog.D)
            OKLog.d(TAG, " onResume-->>hasLogin : " + OpenApiHelper.getILoginUserBase().hasLogin());
        // Closes the page when a login attempt failed and the user is still logged out.
        if (!OpenApiHelper.getILoginUserBase().hasLogin() && isLoginFail) {
            finish();
        }

        // onResume already runs on the UI thread, so runOnUiThread executes the runnable at once
        // here.
        if (resumeRunnable != null && OpenApiHelper.getILoginUserBase().hasLogin()) {
            runOnUiThread(resumeRunnable);
        }

        if (needRefresh) {
            needRefresh = false;
            getPresenter().getPurchaseOrderDetail();
        }
    }

    @Override
    public void showGetPurchaseOrderInfoFailedDialog() {
        final JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(PurchaseOrderDetailActivity.this,
                this.getResources().getString(R.string.pg_show_message_no_purhcase_order),
                this.getResources().getString(R.string.lib_oc_ok));

        // Dismissing also finishes the activity, since there is no order to show.
        dialog.posButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

    @Override
    public void showPurchaseDetailFloors(List<BaseTemplateEntity> templates, int position) {
        // Null templates leave the list empty. The adapter always receives floorViews itself, so
        // this field must not be replaced with a different list.
        floorViews.clear();
        if (templates != null) {
            floorViews.addAll(templates);
        }

        // The first load creates the adapter and adds the offset decoration once. Later loads
        // reuse both and only pass the new state and floors.
        if (adapter == null) {
            mFloorData.updateParam(((PurchaseOrderDetailPresenter) getPresenter()).getState(), this);
            adapter = new PurchaseOrderDetailAdapter(this, mFloorData, recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.showFloors(floorViews);

            settingTopItemOffset(templates);
        } else {
            mFloorData.updateParam(((PurchaseOrderDetailPresenter) getPresenter()).getState(), this);
            adapter.showFloors(floorViews);
        }

        // The position scroll runs after the top reset, so a non-negative position overrides
        // scrollToTopFlag.
        if (scrollToTopFlag) {
            recyclerView.scrollToPosition(0);
            scrollToTopFlag = false;
        }
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Marks the first floor after index 0 whose mId is "top_circle_separator" and gives it a -10dp
     * top offset, which pulls it up over the floor above. Example: floors [a, b, separator, c]
     * mark index 2. An empty list or no match leaves NO_POSITION, and the decoration then adds
     * nothing. This runs only on the first load, so later loads keep the index found here.
     */
    private void settingTopItemOffset(List<BaseTemplateEntity> templates) {
        mOffsetFloorIndex = RecyclerView.NO_POSITION;
        // Replaces the field's -52dp start value; this is the offset the decoration actually
        // applies.
        mOffsetTop = -DPIUtil.dip2px(10);
        if (templates == null || templates.isEmpty()) {
            return;
        }
        int priceIndex = RecyclerView.NO_POSITION;
        int size = templates.size();
        // Starts at 1, so the first floor is never offset.
        for (int i = 1; i < size; i++) {
            BaseTemplateEntity entity = templates.get(i);
            if (entity == null) {
                continue;
            }
            if (TextUtils.equals(entity.mId, "top_circle_separator")) {
                priceIndex = i;
                break;
            }
        }
        mOffsetFloorIndex = priceIndex;

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The fields are read at layout time, so the decoration always uses their current
                // values.
                if (mOffsetFloorIndex != RecyclerView.NO_POSITION) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == mOffsetFloorIndex) {
                        outRect.top = mOffsetTop;
                    }
                }
            }
        });
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void inOnMin(int value) {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown releases the floor data, the shared order dialog, jdDialog, the more-options
        // pop window and the coupon dialog. It also clears exposure events queued in the MTA
        // manager and drops any pending freshOrderDetail post.
        if (mFloorData != null) {
            mFloorData.onReleaseRes();
            mFloorData = null;
        }
        OrderCenterDialog.getInstance().dimssDialog();
        if (jdDialog != null) {
            jdDialog.dismiss();
            jdDialog = null;
        }
        if (PopWindowUtil.getMorePopWindow() != null) {
            PopWindowUtil.destroyPopupWindow();
        }

        CouponViewDialog.getInstance(this).setDismiss();

        getPresenter().getMtaManager().clearExpoEvents();
        getHandler().removeCallbacks(freshOrderDetail);
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void timerFinish() {

    }

    /**
     * 团购需要 继承
     */
    @Override
    public void shareGroupPurchase() {

    }

    /**
     * 团购需要 继承
     */
    @Override
    public void addCartClick(long activityId, String skuId, ImageView imageView) {

    }

    /**
     * Picks the buttons from orderState and btoStatus. State 1 with btoStatus 0, 2, 3 or 6 shows
     * cancel and contact; 101 shows view-order and contact; any other status shows contact alone.
     * Any other order state hides cancel and view-order and leaves contact as it was. A null order
     * hides the whole bar. Example: state 1 with btoStatus 101 shows view-order and contact.
     */
    @Override
    public void showBottomBtns(PurchaseOrderInfo orderInfo) {

        if(orderInfo!=null){
            orderButtonsLayout.setVisibility(View.VISIBLE);
            if (orderInfo.getOrderState() == 1) {
                if (orderInfo.getBtoStatus() == 0 ||
                        6 == orderInfo.getBtoStatus() ||
                        2 == orderInfo.getBtoStatus() ||
                        3 == orderInfo.getBtoStatus()) {
                    // 可取消,显示取消
                    btnCancelOrder.setVisibility(View.VISIBLE);
                    btnContactService.setVisibility(View.VISIBLE);
                    btnLookOrder.setVisibility(View.GONE);

                } else if (101 == orderInfo.getBtoStatus()) {
                    btnCancelOrder.setVisibility(View.GONE);
                    btnLookOrder.setVisibility(View.VISIBLE);
                    btnContactService.setVisibility(View.VISIBLE);
                } else {
                    // 不显示取消
                    btnCancelOrder.setVisibility(View.GONE);
                    btnLookOrder.setVisibility(View.GONE);
                    btnContactService.setVisibility(View.VISIBLE);
                }
            } else {
                // 不显示取消
                btnCancelOrder.setVisibility(View.GONE);
                btnLookOrder.setVisibility(View.GONE);
            }
        }else{
            orderButtonsLayout.setVisibility(View.GONE);
        }

    }
}
