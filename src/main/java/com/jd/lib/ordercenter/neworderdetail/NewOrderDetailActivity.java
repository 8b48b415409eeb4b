/*
 * Runs the order detail screen as a presenter-driven view. showFloors takes the floor templates,
 * adjusts the first floor and the title bar for overlay or non-overlay layout, hands a copy of the
 * list to OrderDetailAdapter, places the top item decoration, binds the bottom buttons and sends
 * page reports. Bottom buttons are built by addOrderButton and showDeleteButton, and floors can
 * trigger a click through clickOrderButton. Every click reaches handleButtonClick, which switches
 * on the numeric label id to pay, refund, delete, rebuy, review, urge, delay receipt or jump, then
 * sends a click report. Results of launched screens arrive in onActivityResult and mostly cause a
 * presenter reload, while needRefreshOnResume defers one reload to the next onResume.
 */
package com.jd.lib.ordercenter.neworderdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.OrderActionUtil;
import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.ApplyForRefundBusinessEntity;
import com.jd.lib.ordercenter.core.bean.BuyAgainBusinessEntity;
import com.jd.lib.ordercenter.core.bean.DelayReceiptBusinessEntity;
import com.jd.lib.ordercenter.core.bean.MtaPackage;
import com.jd.lib.ordercenter.core.bean.PayBusinessEntity;
import com.jd.lib.ordercenter.core.bean.UrgeOrderBusinessEntity;
import com.jd.lib.ordercenter.core.json.JsonParser;
import com.jd.lib.ordercenter.core.model.ButtonBizInfo;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.core.ui.dialog.AuthDialogManager;
import com.jd.lib.ordercenter.core.ui.extendbtn.ExtendedPopup;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.util.OrderCenterConfig;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.couponview.CouponDialog;
import com.jd.lib.ordercenter.mygoodsorderlist.events.InviteGroupRequester;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailLauncher;
import com.jd.lib.ordercenter.myorderdetail.WareStockHelper;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.model.TitledCountInfo;
import com.jd.lib.ordercenter.myorderdetail.adapter.PictureAdapter;
import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;
import com.jd.lib.ordercenter.myorderdetail.view.activity.ApplyForRefundActivity;
import com.jd.lib.ordercenter.neworderdetail.adapter.OrderDetailAdapter;
import com.jd.lib.ordercenter.neworderdetail.builder.NewOrderDetailFloorManager;
import com.jd.lib.ordercenter.neworderdetail.builder.OrderActionHelper;
import com.jd.lib.ordercenter.neworderdetail.engine.TextStyler;
import com.jd.lib.ordercenter.neworderdetail.engine.OrderDetailContext;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceAuthContent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.InvoiceBtn;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NewOrderStatusTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.NoticeBarViewTemplate;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.OrderInvoiceTemplate;
import com.jd.lib.ordercenter.neworderdetail.platformentity.InvoiceFloorData;
import com.jd.lib.ordercenter.neworderdetail.view.OrderDetailTitleBar;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.listui.WrapContentLinearLayoutManager;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新订单详情页
 */
public class NewOrderDetailActivity extends MvpBaseActivity<OrderDetailPresenter, BaseNavigator> implements NewOrderDetailView, OrderInvoiceView {

    /**
     * Empty-state view; showEmptyView shows it and hides the list, and showFloors does the
     * reverse, so exactly one of the two is visible after either call.
     */
    private LinearLayout checkLoginView;

    /**
     * MTA上报 Helper
     */
    OrderDetailMta trackHelper;

    /**
     * 页面头部View
     */
    OrderDetailTitleBar titleBar;

    /**
     * List that hosts every floor; it is shown or hidden as a whole by showFloors and
     * showEmptyView.
     */
    RecyclerView recyclerView;

    /**
     * Same manager set on recyclerView in onCreate; getLayoutManager hands it to callers.
     */
    LinearLayoutManager layoutManager;

    /**
     * Created on the first showFloors and reused afterwards, so showFloorsAndScroll does nothing
     * until showFloors has run once.
     */
    OrderDetailAdapter adapter;

    /**
     * Local copy of the last floor list; showFloors and showFloorsAndScroll clear and refill it,
     * then pass the adapter a new ArrayList built from it.
     */
    ArrayList<BaseTemplateEntity> floors = new ArrayList<>();

    private OrderActionHelper buttonHelper;

    /**
     * Supplies no navigator to the MVP base class; navigation here goes through the jump helpers
     * and explicit intents.
     */
    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    int pageIndex = -1;

    /**
     * 登录是否失败
     */
    private boolean loginFailed = false;
    /**
     * 底部功能按钮的更多弹层
     */
    protected ExtendedPopup extendButtonLayout;

    /**
     * 购物车入口
     */
    SimpleDraweeView cartEnterView;
    /**
     * Badge for the cart count; onResume refreshes it while the cart entry is visible and hides it
     * otherwise.
     */
    TextView cartCountView;

    /**
     * 返回顶部
     */
    SimpleDraweeView backToTopView;

    /**
     * Holds the generated action buttons; showBottomButtons empties it and addOrderButton appends
     * to it.
     */
    private LinearLayout buttonsLayout;

    /**
     * Sits outside buttonsLayout; showBottomButtons always hides it, so showDeleteButton must be
     * called after showBottomButtons for it to stay visible.
     */
    Button deleteButton;
    /**
     * Shown only when showBottomButtons gets five or more buttons; its click listener, holding the
     * full button list, is set by bindBottomButtons.
     */
    TextView moreButton;

    /**
     * Bar with the action buttons; showBottomButtons shows or hides it together with
     * bottomLineView.
     */
    private RelativeLayout bottomLayout;
    private View bottomLineView;

    /**
     * Created in onCreate, released and set to null in onDestroy, which is why most handlers check
     * it for null first.
     */
    OrderDetailFloorData floorData;
    boolean isRefreshing = false;

    /**
     * 底部推荐商品
     */
    RecommendProductManager recommendManager;
    //列表Item Decoration
    private RecyclerView.ItemDecoration itemDecoration;

    //滚动到顶部标志位
    boolean scrollToTop = false;

    //onResume时是否需要刷新页面
    boolean needRefreshOnResume = false;

    boolean hasOrderChanged = false;

    /**
     * "top_circle_separator" 楼层所在位置，没有时为 -1
     */
    int topSeparatorIndex = -1;
    /**
     * Starts at minus 52 dp; every showFloors call overwrites it with minus 11 dp while resetting
     * topSeparatorIndex.
     */
    int topOffset = -DPIUtil.dip2px(52);

    /**
     * Dismissed and cleared in onDestroy; the delete confirmation in handleButtonClick uses a
     * local variable of the same name, so that dialog is not kept here.
     */
    private JDDialog dialog = null;
    /**
     * Created on the first showCancelBottomDialog and reused; each later call adds fresh content
     * to the same instance.
     */
    JDBottomDialog bottomDialog;
    /**
     * Handed to the login helper on every onResume with request code 1103; the result of that
     * request sets loginFailed.
     */
    Runnable loginRunnable = new InitDataRunnable(this);

    /**
     * Single reload task posted by refreshAfterDelay; onDestroy removes it so a pending reload
     * cannot run after destruction.
     */
    private final Runnable delayedRefreshTask = new ReloadRunnable(this);

    final Runnable scheduledRunnable = new ToolbarRefreshRunnable(this);

    /**
     * The presenter receives this activity as its view; elsewhere getPresenter() is cast back to
     * OrderDetailPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before any content is set, so both requests come
        // ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        statusBarTransparentEnable = true;
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // View lookups start only after super.onCreate, which must have set the content layout for
        // findViewById to find them.
        titleBar = (OrderDetailTitleBar) findViewById(R.id.order_center_order_detail_title_bar);
        titleBar.attach(this);
        setTitleBack(titleBar.getTitleView().getLeft1ImageView());
        // Overlay mode is assumed until showFloors reads the real setting from the presenter
        // state.
        titleBar.setOverlay(true);

        checkLoginView = (LinearLayout) findViewById(R.id.check_login_view);
        recyclerView = (RecyclerView) findViewById(R.id.new_order_detail);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off change animations stops notifyItemChanged, used by showInvoiceCount for
        // frequent single-floor updates, from cross-fading the floor on each update.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        cartEnterView = (SimpleDraweeView) findViewById(R.id.product_shopping_cart_enter);
        cartCountView = (TextView) findViewById(R.id.product_shopping_cart_count);
        backToTopView = (SimpleDraweeView) findViewById(R.id.back_to_top);
        bottomLayout = (RelativeLayout) findViewById(R.id.order_button_bottom_layout);
        bottomLineView = findViewById(R.id.order_button_bottom_layout_line);
        buttonsLayout = (LinearLayout) findViewById(R.id.order_buttons_layout);
        deleteButton = (Button) findViewById(R.id.order_button_del);
        moreButton = (TextView) findViewById(R.id.order_button_more);

        backToTopView.setOnClickListener(new ScrollToTopClickListener(this));

        recyclerView.addOnScrollListener(new OrderScrollListener(this));

        cartEnterView.setOnClickListener(new ShoppingCartClickListener(this));

        // Built once here; showFloors removes it and adds it again on each load so it never gets
        // added twice.
        itemDecoration = new TopOffsetDecoration(this);


        setPageId("OrderCenter_Detail_New");
        NewOrderDetailFloorManager.getInstance();
        trackHelper = new OrderDetailMta();
        buttonHelper = new OrderActionHelper();
        // floorData needs the floor MTA object from trackHelper, so trackHelper has to be created
        // first.
        floorData = new OrderDetailFloorData(trackHelper.getFloorMta());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created once in onStart with whatever SKUs floorData holds then; showFloors later calls
        // setSkus on it without a null check, so onStart must have run before the first
        // showFloors.
        if (recommendManager == null) {
            recommendManager = new RecommendListManager(this, this, floorData.getSkus());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((OrderDetailPresenter) getPresenter()).setIsShow(true);
        if (Log.D) {
            Log.d("NewOrderDetailActivity", " onResume -->> isLoginFail :  " + loginFailed);
            Log.d("NewOrderDetailActivity", " onResume-->>hasLogin : " + LoginUserBase.hasLogin());
        }
        // Leaves the page only when the last login attempt returned a non-OK result and the user
        // is still not logged in.
        if (!LoginUserBase.hasLogin() && loginFailed) {
            finish();
        }

        if (Log.D) {
            Log.d("NewOrderDetailActivity", "OrderDetailActivity on Resume()");
        }



        // Runs the login runnable through the helper under request code 1103, whose result
        // onActivityResult records in loginFailed.
        if (loginRunnable != null) {
            LoginUserHelper.getInstance().executeLoginRunnable(this, loginRunnable, 1103);
        }

        // The badge is only refreshed when the cart entry is visible, which loadWareImage makes
        // so.
        if (cartEnterView.getVisibility() == View.VISIBLE) {
            OrderActionUtil.setBadgeCount(cartCountView, ShoppingBaseController.getProductCount());
        } else {
            if (cartCountView.getVisibility() == View.VISIBLE) {
                cartCountView.setVisibility(View.GONE);
            }
        }

        // The flag is cleared before reloading, so each request set through setNeedRefresh or a
        // button click yields one reload on the next resume.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            ((OrderDetailPresenter) getPresenter()).reload();
        }

        if (titleBar != null) {
            titleBar.refresh();
        }
    }

    /**
     * When the presenter state is marked as modified, the caller gets RESULT_OK with need_update,
     * the order id and the modification type; otherwise no result is set here.
     */
    @Override
    public void finish(){
        if(((OrderDetailPresenter)getPresenter()).getState().hasModified){
            Intent intent = new Intent();
            intent.putExtra("need_update", true);
            intent.putExtra("orderId", ((OrderDetailPresenter)getPresenter()).getState().orderId);
            intent.putExtra("modified_type", ((OrderDetailPresenter)getPresenter()).getState().modifiedType);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends recommendation exposure reports each time the page stops.
        if (recommendManager != null) {
            recommendManager.sendExposureMta();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling floorData makes later callbacks take their null-guard exits instead of touching
        // released resources.
        if (floorData != null) {
            floorData.onReleaseRes();
            floorData = null;
        }
        AuthDialogManager.getInstance().dismiss();

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        CouponDialog.getInstance(this);
        CouponDialog.dismissInstance();

        // Removes a reload still pending from refreshAfterDelay so it cannot reload after the page
        // is destroyed.
        getHandler().removeCallbacks(delayedRefreshTask);
        if (titleBar != null) {
            titleBar.release();
        }
    }

    /**
     * 按滚动偏移量和列表第一个子View的高度更新标题栏
     *
     * @param offset 滚动偏移量
     */
    final void updateTitleBar(int offset) {
        if (titleBar != null) {
            // The second argument is the height of the first child currently attached to the
            // layout manager, which is the item at the top of the viewport and not necessarily
            // position 0; it falls back to 0 when the list or that child is missing.
            titleBar.onScroll(offset, recyclerView == null ? 0 : recyclerView.getLayoutManager().getChildAt(0) == null ? 0 : recyclerView.getLayoutManager().getChildAt(0).getHeight());
        }
    }

    /**
     * 以新建的按钮执行指定订单按钮的点击逻辑
     */
    final void clickOrderButton(OrderButtonEntity orderButtonEntity) {
        // A fresh, never-attached Button carries the label and the label id tag so
        // handleButtonClick can read them the same way as for a real button; a null entity does
        // nothing.
        Button button = new Button(this);
        if (orderButtonEntity != null) {
            button.setText(orderButtonEntity.showLabel);
            button.setTag(orderButtonEntity.showLabelId);
            if (!((OrderDetailPresenter) getPresenter()).getState().isPlatformData()) {
                // As in addOrderButton, the entity is passed with the order info to applyButtonUrl
                // only when the state is not platform data.
                OrderActionHelper.applyButtonUrl(orderButtonEntity, ((OrderDetailPresenter) getPresenter()).getState().getOrderInfo());
            }
            handleButtonClick(button, orderButtonEntity);
        }
    }

    final void resetTitleBar() {
        if (titleBar != null) {
            titleBar.reset();
        }
    }

    //OrderDetailInteractive
    @Override
    public final void showToast(String toast) {
        ToastUtils.showToastInCenter(this, toast, 1);
    }

    @Override
    public final void showWechatInvoiceResult(byte level, OrderDetailEvent orderDetailEvent) {
        // Always toasts the event message at the given level; only the invoice-add success and
        // failure types also send the exposure report, with "1" for success and "0" for failure.
        if (orderDetailEvent != null) {
            ToastUtils.showToastInCenter(this, level, orderDetailEvent.message, 0);
            if (!TextUtils.isEmpty(orderDetailEvent.type)) {
                switch (orderDetailEvent.type) {
                    case "add_invoice_wechat_success":
                        //expo mta
                        if (trackHelper != null && floorData != null) {
                            OrderDetailMta.reportWechatPurseExpo(this, floorData.mCommonParam, "1");
                        }
                        break;
                    case "add_invoice_wechat_fail":
                        //expo mta
                        if (trackHelper != null && floorData != null) {
                            OrderDetailMta.reportWechatPurseExpo(this, floorData.mCommonParam, "0");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final void setNeedRefresh(boolean needRefresh) {
        needRefreshOnResume = needRefresh;
    }

    @Override
    public final void refreshAfterDelay(int delay) {
        // A positive delay posts delayedRefreshTask, while zero or a negative value reloads at
        // once; refreshView and showInvoiceError pass -1 to get the immediate path.
        if (delay > 0) {
            post(delayedRefreshTask, delay);
        } else {
            ((OrderDetailPresenter) getPresenter()).reload();
        }
    }

    @Override
    public final void showBottomButtons(int count) {
        // Old buttons are removed and any open "more" popup is dismissed so neither outlives a new
        // button set.
        buttonsLayout.removeAllViews();
        if (extendButtonLayout != null) {
            extendButtonLayout.dismiss();
        }
        // Count 0 hides the whole bar; counts 1 to 4 show the bar without the more entry; 5 or
        // more also show the more entry and report its exposure.
        if (count > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLineView.setVisibility(View.VISIBLE);
            if (count >= 5) {
                moreButton.setVisibility(View.VISIBLE);
                if (floorData != null && trackHelper != null) {
                    OrderDetailMta.reportMoreExpo(this, floorData.mCommonParam);
                }
            } else {
                moreButton.setVisibility(View.GONE);
            }
        } else {
            bottomLayout.setVisibility(View.GONE);
            bottomLineView.setVisibility(View.GONE);
        }
        // Always hidden here; showDeleteButton shows it again when a delete button exists.
        deleteButton.setVisibility(View.GONE);
    }



    @Override
    protected int createLayout() {
        return R.layout.new_order_detail_activity_layout;
    }

    /**
     * The button tag must hold an Integer label id, as the unboxing cast in the switch throws on a
     * null or non-Integer tag; each case runs one flow, then a click report for the same id is
     * sent.
     */
    void handleButtonClick(Button button, final OrderButtonEntity orderButtonEntity) {
        if (Log.D) {
            Log.d("NewOrderDetailActivity", "button click button LabelId: " + button.getTag() + " LabelText: " + button.getText().toString());
        }
        // Blocks repeat taps; EnableButtonRunnable turns the button back on one second later.
        button.setClickable(false);
        // Declared outside the switch because the pay click report after the switch decides its
        // event from this value.
        PayBusinessEntity payBusinessEntity = null; //新支付字段
        switch ((Integer) button.getTag()) {
            // Ids 1000 and 1001 both parse the business map into a refund entity and hand it to
            // the presenter; only 1001 checks the button entity for null first.
            case 1000:
                //申请退款
                ApplyForRefundBusinessEntity refundEntity = OrderActionHelper.parseRefundEntity(orderButtonEntity.businessMap, ((OrderDetailPresenter) getPresenter()).getState());
                ((OrderDetailPresenter) getPresenter()).handleRefund(orderButtonEntity, refundEntity);
                break;
            case 1001:
                //申请退款
                if (orderButtonEntity != null) {
                    ApplyForRefundBusinessEntity applyRefundEntity = OrderActionHelper.parseRefundEntity(orderButtonEntity.businessMap, ((OrderDetailPresenter) getPresenter()).getState());
                    ((OrderDetailPresenter) getPresenter()).handleRefund(orderButtonEntity, applyRefundEntity);
                }
                break;
            case 2000:
                //立即支付
                if (orderButtonEntity == null || floorData == null || floorData.mCommonParam == null) {
                    return;
                }
                // Set before leaving for payment so that coming back to the page reloads the
                // order.
                needRefreshOnResume = true;
                int payType = floorData.mCommonParam.getOrderType();
                JDJSONObject payBusiness = orderButtonEntity.businessMap;
                OrderDetailContext state = ((OrderDetailPresenter) getPresenter()).getState();
                JsonParser payParser = OrderCenterConfig.getInstance().getJsonParser();
                // The business map is turned into JSON text and parsed back as PayBusinessEntity;
                // the result is null when either the map or the configured parser is missing.
                payBusinessEntity = payBusiness != null && payParser != null ? payParser.fromJson(payParser.toJson(payBusiness), PayBusinessEntity.class) : null;

                // For data that is not platform data, a missing entity is rebuilt from the coupon
                // result, pay type code and amount held in the order info.
                if (payBusinessEntity == null && !state.isPlatformData()) {
                    payBusinessEntity = new PayBusinessEntity();
                    payBusinessEntity.couponResult = state.getOrderInfo().couponResult;
                    payBusinessEntity.payTypeCode = state.getOrderInfo().payTypeCode;
                    payBusinessEntity.shouldPay = state.getOrderInfo().shouldPay;
                }
                // No entity or an empty couponResult opens the button URL when there is one, else
                // starts payment with the entity; couponResult "1" loads the coupon dialog first;
                // any other value, such as "0", starts payment straight away.
                if (payBusinessEntity == null || TextUtils.isEmpty(payBusinessEntity.couponResult)) {
                    if (!TextUtils.isEmpty(orderButtonEntity.url)) {
                        OrderJumpHelper.openWebPage(this, orderButtonEntity.url);
                    } else if (payBusinessEntity != null) {
                        ((OrderDetailPresenter) getPresenter()).startPay(payBusinessEntity, payType);
                    }
                } else {
                    //优惠券任务
                    if ("1".equals(payBusinessEntity.couponResult)) {
                        CouponDialog.getInstance(this).loadCouponInfo(((OrderDetailPresenter) getPresenter()).buildPayOrder(payBusinessEntity, payType), null, new CouponCallback(this));
                    } else {
                        //支付流程
                        ((OrderDetailPresenter) getPresenter()).startPay(payBusinessEntity, payType);
                    }
                }
                break;
            case 3000:
                //显示一个确认对话框
                JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(this,
                        getResources().getString(R.string.delete_order_sure),
                        getResources().getString(R.string.delete_order_remind),
                        getResources().getString(R.string.lib_oc_cancel),
                        getResources().getString(R.string.lib_oc_delete));
                dialog.setOnLeftButtonClickListener(new DismissDialogListener(this, dialog));
                dialog.setOnRightButtonClickListener(new DeleteOrderConfirmListener(this, dialog));
                dialog.show();
                break;
            case 4000:
                //确认收货
                MtaPackage pack = new MtaPackage("Orderdetail_ReceivedStatus_New", "", "", "OrderCenter_Detail_New");
                if (floorData != null && floorData.mCommonParam != null) {
                    OrderActionUtil.showReceiveGoodsDialogWithMta(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, floorData.mCommonParam.getOrderType(), pack);
                }
                break;
            case 5000:
                //再次购买
                if (orderButtonEntity != null) {
                    JDJSONObject buyAgainBusiness = orderButtonEntity.businessMap;
                    OrderDetailContext state3 = ((OrderDetailPresenter) getPresenter()).getState();
                    JsonParser buyAgainParser = OrderCenterConfig.getInstance().getJsonParser();
                    // Same JSON round trip as the pay case, falling back to the order info's
                    // newBuyAgain and newBuyAgainSku for data that is not platform data.
                    BuyAgainBusinessEntity entity = buyAgainParser != null && buyAgainBusiness != null ? buyAgainParser.fromJson(buyAgainParser.toJson(buyAgainBusiness), BuyAgainBusinessEntity.class) : null;
                    if (entity == null && !state3.isPlatformData()) {
                        entity = new BuyAgainBusinessEntity();
                        entity.newBuyAgain = state3.getOrderInfo().newBuyAgain;
                        entity.newBuyAgainSku = state3.getOrderInfo().newBuyAgainSku;
                    }
                    if (entity != null) {
                        // newBuyAgain picks the action: 0 toasts that rebuying is not possible, 1
                        // opens the first ware's product page, 2 queries stock, 3 follows the
                        // button URL, 4 opens the SKU from the entity; other values do nothing.
                        switch (entity.newBuyAgain) {
                            case 0:
                                //action false
                                ToastUtils.showToastInCenter(this, getString(R.string.canbuyAgain_false), 1);
                                break;
                            case 1: //打开详情页
                                if (floorData != null) {
                                    List<String> skuIds = floorData.getWareIdList();
                                    if (skuIds != null && !skuIds.isEmpty()) {
                                        // Only the first ware id is used; the same string goes in
                                        // as "csku" and, parsed to a long, as "id".
                                        String skuId = skuIds.get(0);
                                        Bundle extras = new Bundle();
                                        extras.putString("csku", skuId);
                                        extras.putLong("id", NetworkUtils.parseLong(skuId));
                                        OrderJumpHelper.openProductDetail(this, extras, new SourceEntity("Orderdetail_BuyAgain_New", ""));
                                    }
                                }
                                break;
                            case 2: //查询库存
                                if (floorData != null && floorData.mCommonParam != null) {
                                    boolean samOrder = floorData.mCommonParam.isSamOrder();
                                    String statusId = floorData.mCommonParam.getOrderStatusId();
                                    String orderType = String.valueOf(floorData.mCommonParam.getOrderType());
                                    WareStockHelper.queryStockBySkuId(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, orderType, samOrder ? "" : "", NetworkUtils.parseInt(statusId));
                                }
                                break;
                            case 3: //跳转URL
                                OrderJumpHelper.jumpByUri(this, orderButtonEntity.url);
                                break;
                            case 4:
                                long productId = NetworkUtils.parseLong(entity.newBuyAgainSku);
                                // A parse result of -1 is taken as an SKU that cannot be opened,
                                // so no page is launched.
                                if (productId != -1) {
                                    Bundle extras2 = new Bundle();
                                    extras2.putLong("id", productId);
                                    extras2.putString("csku", entity.newBuyAgainSku);
                                    OrderJumpHelper.openProductDetail(this, extras2, new SourceEntity("Orderdetail_BuyAgain_New", ""));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case 6000: {
                JDJSONObject evaluateBusinessMap = orderButtonEntity.businessMap;
                JsonParser evaluateParser = OrderCenterConfig.getInstance().getJsonParser();
                // Parses the business map into ButtonBizInfo; without it, or without floorData,
                // the whole-order review page opens instead.
                ButtonBizInfo entity2 = evaluateBusinessMap != null && evaluateParser != null ? evaluateParser.fromJson(evaluateParser.toJson(evaluateBusinessMap), ButtonBizInfo.class) : null;
                if (entity2 != null && floorData != null) {
                    boolean isSingleWare = entity2.isSingWare;
                    boolean singleEva = false;
                    //判断是单品服务评还是整单评价
                    if (isSingleWare || TextUtils.equals(entity2.commentType, "4")) {
                        singleEva = true;
                    }
                    List<String> skuIds = floorData.getWareIdList();
                    // Whole-order review is also used when there is no first ware id to edit, even
                    // if single review was selected.
                    if (!singleEva || skuIds.isEmpty() || skuIds.get(0) == null) {
                        OrderJumpHelper.openEvaluateUnite(this, ((OrderDetailPresenter) getPresenter()).getState().orderId);
                    } else {
                        try {
                            //跳转我的评价
                            OrderJumpHelper.openEvaluateEditForResult(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, skuIds.get(0), entity2.commentType, 1111);
                        } catch (Exception e) {
                            if (Log.D) {
                                Log.d("detailToEvaluatePage", e.getMessage());
                            }
                        }
                    }
                } else {
                    OrderJumpHelper.openEvaluateUnite(this, ((OrderDetailPresenter) getPresenter()).getState().orderId);
                }
                break;
            }
            case 7000: {
                // Flags a reload for the return to this page before following the button URL.
                needRefreshOnResume = true;
                OrderJumpHelper.jumpByUri(this, orderButtonEntity.url);
                break;
            }
            case 8000: { //催单
                if (orderButtonEntity != null && floorData != null && floorData.mCommonParam != null) {
                    int orderType = floorData.mCommonParam.getOrderType();
                    String orderStatusId = floorData.mCommonParam.getOrderStatusId();
                    OrderDetailPresenter orderDetailPresenter = (OrderDetailPresenter) getPresenter();
                    // The urge request is sent only when the business map parses into an urge
                    // entity; the vendor id is taken from that entity.
                    UrgeOrderBusinessEntity urgeEntity = OrderActionHelper.parseUrgeEntity(orderButtonEntity.businessMap, ((OrderDetailPresenter) getPresenter()).getState());

                    int statusId = NetworkUtils.parseInt(orderStatusId);

                    if (urgeEntity != null) {
                        // 催单：title 是订单号，content 是商家 id
                        TitledCountInfo countInfo = new TitledCountInfo();
                        countInfo.title = orderDetailPresenter.getState().orderId;
                        countInfo.count = 3;
                        countInfo.content = String.valueOf(urgeEntity.venderId);
                        OrderDetailLauncher.urgeOrder(this, countInfo, orderType, statusId);
                    }
                }
                break;
            }
            case 9000: { //订单修改
                String showType = orderButtonEntity.getStringFromBusinessMap("");
                // Only showType "1" with a network connection opens the modify screen; any other
                // value, or no network, calls clearOrderData instead.
                if (TextUtils.equals(showType, "1") && NetworkUtils.isNetworkAvailable(this)) {
                    ActivityJumpUtil.startModifyOrderActivity(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, NetworkUtils.parseInt(floorData.mCommonParam.getOrderStatusId()), showType);
                } else {
                    ((OrderDetailPresenter) getPresenter()).clearOrderData();
                }
                break;
            }
            case 11000:
                //立即送货
                ((NewOrderDetailPresenter)((OrderDetailPresenter) getPresenter()).mInteractor).queryStockRotation();
                break;
            case 12000: {
                //邀请拼团
                shareOrderDetail(2);
                break;
            }
            case 13000: {
                //售后详情&申请售后
                if ("3".equals(orderButtonEntity.opType) || "5".equals(orderButtonEntity.opType) || "4".equals(orderButtonEntity.opType)) {
                    needRefreshOnResume = true;
                }
                if ("0".equals(orderButtonEntity.opType) || "3".equals(orderButtonEntity.opType)) {
                    DeepLinkMHelper.startWebActivity(this, orderButtonEntity.url);
                } else if ("2".equals(orderButtonEntity.opType) || "5".equals(orderButtonEntity.opType)) {
                    OrderJumpHelper.jumpByUri(this, orderButtonEntity.url);
                }
                break;
            }
            case 14000: {
                //延迟收货
                JDJSONObject delayBusinessMap = orderButtonEntity.businessMap;
                OrderDetailContext state2 = ((OrderDetailPresenter) getPresenter()).getState();
                JsonParser delayParser = OrderCenterConfig.getInstance().getJsonParser();
                // Same JSON round trip as the other cases, falling back to the order info's
                // delay-receipt message, title and type.
                DelayReceiptBusinessEntity entity4 = delayParser != null && delayBusinessMap != null ? delayParser.fromJson(delayParser.toJson(delayBusinessMap), DelayReceiptBusinessEntity.class) : null;
                if (entity4 == null && !state2.isPlatformData()) {
                    entity4 = new DelayReceiptBusinessEntity();
                    entity4.delayReceiptMsg = state2.getOrderInfo().delayReceiptMsg;
                    entity4.delayReceiptTitle = state2.getOrderInfo().delayReceiptTitle;
                    entity4.delayReceiptType = state2.getOrderInfo().delayReceiptType;
                }
                // The confirmation dialog appears only when both title and message are non-empty;
                // otherwise the tap has no visible effect.
                if (entity4 != null && !TextUtils.isEmpty(entity4.delayReceiptTitle) && !TextUtils.isEmpty(entity4.delayReceiptMsg)) {
                    JDDialog delayReceiptDialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(this, entity4.delayReceiptTitle, entity4.delayReceiptMsg, null, getString(R.string.lib_oc_cancel), getString(R.string.lib_oc_ok));
                    delayReceiptDialog.setOnLeftButtonClickListener(new DelayDeliveryCancelListener(this, delayReceiptDialog));
                    delayReceiptDialog.setOnRightButtonClickListener(new DelayDeliveryConfirmListener(this, entity4, delayReceiptDialog));
                    delayReceiptDialog.show();
                }
                break;
            }
            default:
                break;
        }
        //延时激活按钮
        post(new EnableButtonRunnable(this, button), 1000);
        //点击按钮上报
        if (trackHelper == null || floorData == null) {
            return;
        }
        CommonParam commonParam = floorData.mCommonParam;
        if (orderButtonEntity == null || commonParam == null) {
            return;
        }
        // Ids 1000 and 1001 send the same cancel event; ids 8000 and 12000 have no report here,
        // and 12000 is reported inside shareOrderDetail.
        switch (orderButtonEntity.showLabelId) {
            case 1000:
                //订单详情退订单
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_Cancel_New",
                        commonParam.getOrderStatusId() + "_" + commonParam.getOrderId() + "_" + orderButtonEntity.showLabel + "_" + commonParam.getCrossCategoryAB());
                break;
            case 1001:
                //订单详情退订单
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_Cancel_New",
                        commonParam.getOrderStatusId() + "_" + commonParam.getOrderId() + "_" + orderButtonEntity.showLabel + "_" + commonParam.getCrossCategoryAB());
                break;
            case 5000:
                //再次购买
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_BuyAgain_New",
                        commonParam.getOrderStatusId() + "_" + OrderHelper.joinWareIds(commonParam.getWareInfoList()) + "_" + (commonParam.isSamOrder() ? "1" : "0") + "_" + commonParam.getOrderId());
                break;
            case 7000:
                //保修
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_RepairRefund_New",
                        commonParam.getRepairAB() + "_O_NULL_" + commonParam.getOrderId() + "_" + orderButtonEntity.showLabel);
                break;
            case 4000:
                //确认收货
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_TakeConfirm_New", commonParam.getOrderId());
                break;
            case 3000:
                //删除订单
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_Delete_New",
                        commonParam.getOrderStatusId() + "_" + commonParam.getOrderId());
                break;
            case 11000:
                //立即送货
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_InStockFirst_New", commonParam.getOrderStatusId() + "_" + commonParam.getOrderId());
                break;
            case 2000:
                //立即支付
                if (payBusinessEntity == null || TextUtils.isEmpty(payBusinessEntity.couponResult)) {
                    if (TextUtils.isEmpty(orderButtonEntity.url) && payBusinessEntity != null) {
                        MtaStats.sendClickWithLabel(this, 10, "Orderdetail_Pay_New",
                                commonParam.getOrderId() + "_" + commonParam.getOrderType() + "_" + commonParam.getSendPay());
                    }
                } else {
                    MtaStats.sendClickWithLabel(this, 10, "Orderdetail_PaytheBalance_New",
                            MtaStats.toSafeString(commonParam.getOrderId()) + "_" + MtaStats.toSafeString(payBusinessEntity.couponResult));
                }
                break;
            case 14000:
                //延迟收货
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_DelayDelivery_New",
                        commonParam.getOrderStatusId() + "_" + commonParam.getOrderId() + "_" + commonParam.getOrderType() + "_" + commonParam.getSendPay());
                break;

            case 9000:
                //订单编辑
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_OrderEdit_New",
                        commonParam.getOrderStatusId() + "_" +
                                commonParam.getOrderId());
                break;
            case 6000:
                //评论晒单
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_CommentsShare_New",
                        commonParam.getOrderId() + "_" + orderButtonEntity.showLabel);
                break;

            case 13000:
                //集中调货
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_ToConcentratedTransportation_New", commonParam.getOrderStatusId() + "_" + commonParam.getOrderId());
                break;

            default:
                break;
        }
    }

    /**
     * Sends the invite click report with the given position, then requests the invite group and
     * passes the share type value to ShareFriendCallback.
     */
    private void shareOrderDetail(int position) {
        if (floorData == null || floorData.mCommonParam == null) {
            return;
        }

        final String sharePageUrl = floorData.mCommonParam.getShareType();
        //MTA上报
        if (trackHelper != null) {
            CommonParam param = floorData.mCommonParam;
            if (param != null) {
                //邀请拼团
                MtaStats.sendClickWithLabel(this, 10, "Orderdetail_InviteFriends_New",
                        param.getOrderId() + "_" + position + "_" + param.getSendPay() + "_" + param.getOrderBusinessType());
            }
        }
        InviteGroupRequester.requestInviteGroup(this, ((OrderDetailPresenter) getPresenter()).getState().orderId
                , floorData.mCommonParam.getOrderBusinessType(), new ShareFriendCallback(this, sharePageUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Log.D) {
            Log.d("NewOrderDetailActivity", " -->>resultCode :  " + resultCode);
            Log.d("NewOrderDetailActivity", " -->>requestCode :  " + requestCode);
        }
        // Request 1 on OK reloads and applies status 2; 3 always reloads; 200 applies status 3 and
        // reloads; 1000 from openApplyRefund reloads and maps result 10 to status 3 and 11 to
        // status 1.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    ((OrderDetailPresenter) getPresenter()).reload();
                    ((OrderDetailPresenter) getPresenter()).applyOrderStatus(2);
                }
                break;
            case 3:
                ((OrderDetailPresenter) getPresenter()).reload();
                break;
            case 200:
                ((OrderDetailPresenter) getPresenter()).applyOrderStatus(3);
                ((OrderDetailPresenter) getPresenter()).reload();
                break;
            case 1000:
                ((OrderDetailPresenter) getPresenter()).reload();
                if (resultCode == 10) {
                    ((OrderDetailPresenter) getPresenter()).applyOrderStatus(3);
                } else if (resultCode == 11) {
                    ((OrderDetailPresenter) getPresenter()).applyOrderStatus(1);
                }
                break;
            case 100: {
                if (resultCode == RESULT_OK) {
                    ((OrderDetailPresenter) getPresenter()).reload();
                }
                break;
            }
            // Any result except RESULT_OK counts as a failed login, which makes onResume finish
            // when the user is still logged out.
            case 1103:
                //记录登录结果
                loginFailed = RESULT_OK != resultCode;
                break;
            case 1102:
            // Both codes reload on OK, and the complement extra, false when data is null, also
            // applies status 4.
            case 1111: {
                if (resultCode == RESULT_OK) {
                    ((OrderDetailPresenter) getPresenter()).reload();
                    boolean canComplementFlag = null != data
                            && data.getBooleanExtra("result_ok_comment_complement", false);
                    if (canComplementFlag) {
                        ((OrderDetailPresenter) getPresenter()).applyOrderStatus(4);
                    }
                }
                break;
            }
            default:
                break;
        }
        // The base class still gets every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void showInvoiceCount(int floorPos) {
        if (adapter != null) {
            // Redraws only the given floor; positions are adapter positions from the floor list.
            adapter.notifyItemChanged(floorPos);
        }
    }

    @Override
    public final void hideInvoice() {
        // Waits three seconds, then runs RefreshRunnable; timerFinish uses this path.
        post(new RefreshRunnable(this), 3000);
    }

    @Override
    public final void showInvoice(final OrderInvoiceTemplate invoiceFloor) {
        InvoiceFloorData invoiceFloorData = invoiceFloor.data;
        // Auth type "0011" with the show_wx_dialog preference on (default true) shows the auth
        // dialog and returns, even when it has no content; with the preference off, "0011" falls
        // through to the plain URL path below.
        if (CommonUtil.getJdSharedPreferences().getBoolean("show_wx_dialog", true)
                && TextUtils.equals(invoiceFloorData.invoiceAuthType, "0011")) {
            InvoiceAuthContent invoiceAuthContent = invoiceFloorData.invoiceAuthContent;
            if (invoiceAuthContent != null) {
                //expo mta
                if (trackHelper != null && floorData != null) {
                    CommonParam param = floorData.mCommonParam;
                    if (param != null) {
                        trackHelper.sendExposureData(this, 10, "Orderdetail_WechatPurseAuthorizeGuideExpo_New", param.getOrderStatusId() + "_" + param.getOrderId());
                    }
                }
                AuthDialogManager.getInstance().show(this, invoiceAuthContent.title, invoiceAuthContent.cancelText, invoiceAuthContent.toAuthText, new WechatPurseAuthCallback(this, invoiceFloorData));
            }
            return;
        } else if (TextUtils.equals(invoiceFloorData.invoiceAuthType, "0016")) {
            ((NewOrderDetailPresenter)((OrderDetailPresenter) getPresenter()).mInteractor).queryInvoiceAuthUrl();
            return;
        }

        // Any other type flags a reload on resume and opens the add-button URL; with no button or
        // an empty URL nothing opens, but the flag stays set.
        needRefreshOnResume = true;
        InvoiceBtn invoiceBtn = invoiceFloorData.addWechatPackageButton;
        if (invoiceBtn == null || TextUtils.isEmpty(invoiceBtn.url)) {
            return;
        }
        OrderJumpHelper.openUrl(this, invoiceBtn.url);
    }

    // Recall：楼层回调，交给上面的同名功能

    @Override
    public final void refreshView() {
        refreshAfterDelay(-1);
    }

    @Override
    public final void inOnMin(int floorPos) {
        // Negative floor positions are ignored; others redraw that floor.
        if (floorPos >= 0) {
            showInvoiceCount(floorPos);
        }
    }

    @Override
    public final void timerFinish() {
        hideInvoice();
    }

    @Override
    public final void shareGroupPurchase() {
        // Goes through refreshInvoice, so this sends the invite request with share position 1.
        refreshInvoice();
    }

    @Override
    public final void addCartClick(long productId, String wareUrl, ImageView imageView) {
        // Delegates to loadWareImage, which stores the image view and URL that handleBuyAgain
        // later needs.
        loadWareImage(productId, wareUrl, imageView);
    }

    @Override
    public final void showInvoiceError() {
        refreshAfterDelay(-1);
    }
    @Override
    public final void refreshInvoice() {
        shareOrderDetail(1);
    }
    /**
     * Order matters: floor params are updated from the state before the SKUs go to
     * recommendManager and before the bottom buttons are bound from floorData.
     */
    @Override
    public final void showFloors(List<BaseOrderDetailTemplate> floors) {
        if (trackHelper != null) {
            trackHelper.getFloorMta().clear();
        }
        floorData.updateParam(((OrderDetailPresenter) getPresenter()).getState(), this);
        recommendManager.setSkus(floorData.getSkus());
        //状态楼层顶部留出标题栏的高度
        int deltaTopMargin = titleBar.getBottom() + DPIUtil.dip2px(4);
        OrderDetailPresenter presenter = (OrderDetailPresenter) getPresenter();
        String notificationMap = floorData.getNotificationMap();
        boolean overlay = ((OrderDetailPresenter) getPresenter()).getState().isOverlayTitle();

        // Uses the first floor of the presenter state, not of the argument, so the state's floor
        // list must not be empty or get(0) throws.
        BaseOrderDetailTemplate floor = (BaseOrderDetailTemplate) presenter.getState().getFloors().get(0);

        if (overlay) {
            if (floor instanceof NewOrderStatusTemplate) {
                ((NewOrderStatusTemplate) floor).setMarginTop(deltaTopMargin);
            }
        } else {
            if (floor instanceof NoticeBarViewTemplate) {
                ((NoticeBarViewTemplate) floor).setOrderId(presenter.getState().orderId);
                //拿到notificationMap
                ((NoticeBarViewTemplate) floor).setNotificationMap(notificationMap);
                floor.addToFloor(true);
            }
        }

        boolean overlayTitle = ((OrderDetailPresenter) getPresenter()).getState().isOverlayTitle();
        titleBar.setOverlay(overlayTitle);
        // 让listview位置没有遮挡
        if (!overlayTitle && recyclerView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.order_center_order_detail_title_bar);
        }

        // In overlay mode each status template in the passed list gets OrderStatusListener as its
        // button click handler.
        if (((OrderDetailPresenter) getPresenter()).getState().isOverlayTitle()) {
            for (int i = 0; i < floors.size(); i++) {
                BaseOrderDetailTemplate ttt = floors.get(i);
                if (ttt instanceof NewOrderStatusTemplate) {
                    ((NewOrderStatusTemplate) ttt).setButtonClick(new OrderStatusListener(this));
                }
            }
        }
        ViewVisibilityUtils.show(recyclerView);
        ViewVisibilityUtils.hide(checkLoginView);

        this.floors.clear();
        if (floors != null) {
            this.floors.addAll(floors);
        }
        if (adapter == null) {
            adapter = new OrderDetailAdapter(this, floorData, recyclerView, recommendManager);
            recyclerView.setAdapter(adapter);
        }
        // The adapter receives its own copy, so later changes to this.floors do not change what it
        // holds.
        adapter.showFloors(new ArrayList<BaseTemplateEntity>(this.floors));

        if (recyclerView != null && itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        // Index and offset are reset before the scan so stale values from an earlier load never
        // remain.
        topSeparatorIndex = -1;
        topOffset = -DPIUtil.dip2px(11);
        if (floors != null && !floors.isEmpty()) {
            //略过第0个
            for (int i = 1; i < floors.size(); i++) {
                BaseOrderDetailTemplate entity = floors.get(i);
                if (entity == null) {
                    continue;
                }
                //找到第一个 top_circle_separator 楼层就退出循环
                if (TextUtils.equals(entity.mId, "top_circle_separator")) {
                    topSeparatorIndex = i;
                    break;
                }
            }

            // The decoration is added back only for a non-empty list.
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
        // scrollToTop is set by openApplyRefund, so the first load after that jumps to the top and
        // resets the title bar.
        if (scrollToTop) {
            recyclerView.scrollToPosition(0);
            updateTitleBar(0);
            scrollToTop = false;
        }
        //更新底部按钮
        ((OrderDetailPresenter) getPresenter()).bindBottomButtons(floorData.getBottomButtons());
        //mta 上报订单详情页的展现数据
        if (trackHelper != null) {
            OrderDetailMta.reportOrderStatusPv(this, ((OrderDetailPresenter) getPresenter()).getState(), floorData.mCommonParam);
            OrderDetailMta.reportFloorAbnormity(this, ((OrderDetailPresenter) getPresenter()).getState());
        }
        ((OrderDetailPresenter) getPresenter()).getState().clearState(0);

        //判断尾部推荐商品是否展示
        if (recommendManager != null && floorData.isShowRecommend()) {
            recommendManager.loadRecommendData();
        }
    }

    @Override
    public final void showFloorsAndScroll(List<BaseOrderDetailTemplate> floors, int pos) {
        // Replaces the floors and scrolls without redoing the title bar, the top decoration index
        // or the reports; a requested top scroll runs first, so a non-negative pos decides the
        // final position.
        if (adapter != null) {
            this.floors.clear();
            if (floors != null) {
                this.floors.addAll(floors);
            }
            adapter.showFloors(new ArrayList<BaseTemplateEntity>(this.floors));

            if (scrollToTop) {
                recyclerView.scrollToPosition(0);
                updateTitleBar(0);
                scrollToTop = false;
            }
            if (pos >= 0) {
                recyclerView.scrollToPosition(pos);
            }
        }
    }

    @Override
    public final void showEmptyView() {
        // Also hides the bottom button bar, which showFloors does not show again itself.
        ViewVisibilityUtils.show(checkLoginView);
        ViewVisibilityUtils.hide(recyclerView);
        ViewVisibilityUtils.hide(bottomLayout);
    }

    @Override
    public final LinearLayoutManager getLayoutManager(){
        return layoutManager;
    }

    @Override
    public final void showLoading() {
        // Despite its name this sets up the share button: it hides it when there is no share page
        // URL, otherwise shows it with a share listener and reports its exposure.
        ImageView share = titleBar.getShareView();
        if (floorData == null || floorData.mCommonParam == null || share == null) {
            return;
        }

        final String sharePageUrl = floorData.mCommonParam.getSharePageUrl();
        //如果没有分享链接，直接隐藏分享按钮
        if (TextUtils.isEmpty(sharePageUrl)) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(new ShareOrderListener(this, sharePageUrl));
            if (trackHelper == null) {
                return;
            }
            if (floorData == null) {
                return;
            }
            CommonParam param = floorData.mCommonParam;
            if (param == null) {
                return;
            }
            //分享按钮曝光
            OrderDetailMta.reportShareExpo(this, param);
        }
    }

    @Override
    public final void showNoOrderDialog() {
        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(this, this.getResources()
                .getString(R.string.pg_show_message_no_order), this.getResources()
                .getString(R.string.lib_oc_ok));
        // The single button's listener is FinishActivityListener, closing the page.
        jdDialog.setOnLeftButtonClickListener(new FinishActivityListener(this, jdDialog));
        jdDialog.show();
    }

    @Override
    public final void openApplyRefund(ApplyForRefundBusinessEntity businessEntity) {
        if (businessEntity != null) {
            // Set even when floor data is missing, so the next showFloors scrolls to the top.
            scrollToTop = true;
            if (floorData != null && floorData.mCommonParam != null) {
                int orderType = floorData.mCommonParam.getOrderType();
                String orderStatusId = floorData.mCommonParam.getOrderStatusId();
                String orderId = ((OrderDetailPresenter) getPresenter()).getState().orderId;

                String customerName = businessEntity.customerName;
                String mobile = businessEntity.mobile;
                String encryptMobile = businessEntity.encryptMobile;
                String cancelOrderTag = businessEntity.cancelOrderTag;
                int statusId = NetworkUtils.parseInt(orderStatusId);
                boolean isDuoBaoDao = businessEntity.isDuoBaoDao;
                // A canEditRefundInfo of 0 gives canEdit true; any other value, such as 1, gives
                // false.
                boolean canEdit = businessEntity.canEditRefundInfo == 0;

                Intent intent = new Intent(this, ApplyForRefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderType", orderType);
                intent.putExtra("customName", customerName);
                intent.putExtra("mobile", mobile);
                intent.putExtra("encryptMobile", encryptMobile);
                intent.putExtra("abTest", cancelOrderTag);
                intent.putExtra("orderStatusId", statusId);
                intent.putExtra("isDuoBaoDao", isDuoBaoDao);
                intent.putExtra("canEdit", canEdit);
                // Request code 1000 ties this launch to the refund branch of onActivityResult.
                startActivityForResultNoException(intent, 1000);
            }
        }
    }

    @Override
    public final void openOrderCancel(boolean flag) {
        if (floorData == null || floorData.mCommonParam == null) {
            return;
        }
        String orderStatusId = floorData.mCommonParam.getOrderStatusId();
        int statusId = NetworkUtils.parseInt(orderStatusId);
        ActivityJumpUtil.startOrderModifyActivity(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, statusId, flag);
    }

    @Override
    public final void showConfirmDialog(String message, final int requestCode) {
        // An empty message shows nothing; the alignment task is posted to the message view so it
        // runs once the view is laid out.
        if (!TextUtils.isEmpty(message)) {
            final JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(this, message, getString(R.string.lib_oc_i_know));
            jdDialog.messageView.post(new DialogMessageAlignRunnable(this, jdDialog));
            jdDialog.setOnLeftButtonClickListener(new CancelConfirmListener(this, requestCode, jdDialog));
            jdDialog.show();
        }
    }

    @Override
    public final void showDelayedDialog(String message, String failMsg) {
        // An empty failMsg shows the delay dialog with message; a non-empty failMsg toasts
        // message, not failMsg, and reloads.
        if (TextUtils.isEmpty(failMsg)) {
            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(this,
                    getString(R.string.order_pop_delayed),
                    message,
                    null,
                    getString(R.string.lib_oc_ok),
                    null);
            jdDialog.messageView.post(new DialogMessageAlignTask(this, jdDialog));
            jdDialog.setOnLeftButtonClickListener(new DelayApproveConfirmListener(this, jdDialog));
            jdDialog.show();
        } else {
            ToastUtils.showToastInCenter(this, (byte) 1, message, 0);
            ((OrderDetailPresenter) getPresenter()).reload();
        }
    }

    @Override
    public final void showCancelBottomDialog(ApplyForRefundEntity applyForRefundEntity) {
        String orderStatusId = "";
        if (floorData != null && floorData.mCommonParam != null) {
            orderStatusId = floorData.mCommonParam.getOrderStatusId();
        }
        // The dialog object is reused, but the content view, list and adapter are rebuilt on every
        // call.
        if (bottomDialog == null) {
            bottomDialog = new JDBottomDialog(this);
        }

        View contentView = ImageUtil.inflate(this, R.layout.order_cancel_bottom_layout, null);
        RecyclerView cancelRV = (RecyclerView) contentView.findViewById(R.id.order_cancel_recycle_view);
        Button okBtn = (Button) contentView.findViewById(R.id.order_cancel_bottom_button);

        //展示底部对话框的同时 如果有需要展示提示语的话，下载提示语，展示
        if (applyForRefundEntity!= null && applyForRefundEntity.isReqNotice) {
            OrderCenterNoticeView view = (OrderCenterNoticeView) findViewById(R.id.order_detail_cancel_notify_view);
            view.showNoticeForOrder(((OrderDetailPresenter) presenter).getState().orderId, 6, applyForRefundEntity.notificationMap);
        }

        // The reason list comes from the refund entity in the presenter state, not from the
        // argument passed in.
        RefundReasonAdapter cancelAdp = new RefundReasonAdapter(this, ((OrderDetailPresenter) getPresenter()).getState().applyForRefundEntity,
                new CancelReasonCallback(this, okBtn), NetworkUtils.parseInt(orderStatusId), ((OrderDetailPresenter) getPresenter()).getState().orderId, getString(R.string.order_detail_cancel));
        cancelRV.setLayoutManager(new WrapContentLinearLayoutManager(this));
        if ( cancelRV.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) cancelRV.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        cancelRV.setItemAnimator(null);
        cancelRV.setAdapter(cancelAdp);
        // With no refund reasons the confirm button is enabled at once.
        if (((OrderDetailPresenter) getPresenter()).getState().applyForRefundEntity.refundReasonList.isEmpty()) {
            okBtn.setEnabled(true);
        }

        cancelAdp.setJumpListener(new DeepLinkResultCallback(this));

        bottomDialog.setCancelClickListener(new CloseOrderDialogListener(this));
        bottomDialog.setOnDismissListener(new CancelDialogDismissListener(this));
        bottomDialog.addContentWithTitle(getString(R.string.order_detail_cancel), contentView, "", false);
        bottomDialog.setTitleTextColor(Color.parseColor("#2e2d2d"));

        // Shown only when not already showing and while the presenter reports the page as visible.
        if (!bottomDialog.isShowing() && ((OrderDetailPresenter) getPresenter()).isShow()) {
            bottomDialog.show();
        }
    }

    @Override
    public final void showStockDialog(String inStockHint, String outStockHint, ArrayList<WareInfo> inStock, ArrayList<WareInfo> outStock, String toastText) {
        // With no in-stock wares only the toast text is shown; otherwise a dialog lists in-stock
        // and, if any, out-of-stock wares.
        if (inStock == null || inStock.size() == 0) { //不能复制
            ToastUtils.showToastInCenter(NewOrderDetailActivity.this, toastText);
        } else {
            View obtain = View.inflate(this, R.layout.order_stock_available_view, null);
            TextView tvInStock = (TextView) obtain.findViewById(R.id.in_stock_text);
            HorizontalListView inStockList = (HorizontalListView) obtain.findViewById(R.id.in_stock_list);
            TextView tvOutStock = (TextView) obtain.findViewById(R.id.stock_out_text);
            HorizontalListView outStockList = (HorizontalListView) obtain.findViewById(R.id.stock_out_list);

            tvInStock.setText(inStockHint);
            PictureAdapter pictureAdapter1 = new PictureAdapter(this, inStock);
            inStockList.setAdapter(pictureAdapter1);

            tvOutStock.setText(outStockHint);
            // The out-of-stock caption and list are hidden when that list is null or empty.
            if (outStock != null && outStock.size() > 0) {
                PictureAdapter pictureAdapter2 = new PictureAdapter(this, outStock);
                outStockList.setAdapter(pictureAdapter2);
            } else {
                tvOutStock.setVisibility(View.GONE);
                outStockList.setVisibility(View.GONE);
            }

            JDDialog stockDialog = JDDialogFactory.getInstance().createJdDialogWithStyle9(this, this.getResources().getString(R.string.order_detail_in_stock_title), ""
                    , obtain, this.getResources().getString(R.string.lib_oc_think_again), this.getResources().getString(R.string.order_detail_in_stock_apply));

            // The top margin of 8 dp and left padding of 20 dp are applied only when the content
            // layout uses LinearLayout params.
            if (stockDialog.contentLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                        stockDialog.contentLayout.getLayoutParams();
                lp.setMargins(0, DPIUtil.dip2px(8), 0, 0);
                stockDialog.contentLayout.setLayoutParams(lp);
                stockDialog.contentLayout.setPadding(DPIUtil.dip2px(20), 0, 0, 0);
            }
            stockDialog.setOnLeftButtonClickListener(new ConfirmDismissListener(this, stockDialog));
            //"申请自动补货" 点击事件
            stockDialog.setOnRightButtonClickListener(new ApplyInStockClickListener(this, stockDialog));
            stockDialog.show();
        }
    }

    @Override
    public final void handleBuyAgain(boolean needQueryStock, long productId) {
        if (!needQueryStock) {
            // Adds the single SKU only when loadWareImage has stored an image view and a non-empty
            // URL, the product id is not 0 and the page is not finishing.
            if (!isFinishing() && productId != 0 && pendingImageView != null && !TextUtils.isEmpty(pendingImageUrl)) {
                OrderActionUtil.addSkuToCart(String.valueOf(productId), this, new OrderCountCallback(this));
            }
        } else {
            if (floorData != null && floorData.mCommonParam != null) {
                // When stock must be queried, every ware in the common params goes to the cart in
                // one call.
                OrderHelper.addProductsToCart(this, WareInfo.getProductList(new ArrayList<WareInfo>(floorData.mCommonParam.getWareInfoList()), 4), new SourceEntity("Orderdetail_BuyAgain_New", ""), 4);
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

    /**
     * Set together with pendingImageUrl in loadWareImage and checked in handleBuyAgain.
     */
    ImageView pendingImageView;

    String pendingImageUrl;

    @Override
    public final void loadWareImage(long productId, String wareUrl, ImageView imageView) {
        // Showing the cart entry makes later onResume calls refresh its count badge.
        cartEnterView.setVisibility(View.VISIBLE);
        pendingImageView = imageView;
        pendingImageUrl = wareUrl;
        // The stock query runs only when common params exist, but the pending view and URL are
        // stored regardless.
        if (floorData != null && floorData.mCommonParam != null) {
            WareStockHelper.queryStockByWareId(this, ((OrderDetailPresenter) getPresenter()).getState().orderId, productId, String.valueOf(floorData.mCommonParam.getOrderType()), floorData.mCommonParam.isSamOrder() ? "" : "");
        }
    }

    @Override
    public final void bindBottomButtons(List<OrderButtonEntity> orderButtonEntityList) {
        // The "more" listener gets the full button list, including buttons already shown in the
        // bar.
        moreButton.setOnClickListener(new MoreButtonClickListener(this, orderButtonEntityList));
    }

    @Override
    public final void addOrderButton(OrderButtonEntity orderButtonEntity, boolean isPriority, int space) {
        if (orderButtonEntity != null) {
            Button orderBtn = null;
            orderBtn = new Button(this);
            LinearLayout.LayoutParams mRetVeiwParams = new LinearLayout.LayoutParams(DPIUtil.dip2px(76), DPIUtil.dip2px(30));
            // On screens over 480 px, buttons are 76 x 30 dp unless four of them plus three gaps
            // overflow; with 2 px per dp, width 600 and space 10, 60 + 608 > 600 gives (600 - 60)
            // / 4 = 135 px each.
            if (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) > 480) {
                if (DPIUtil.dip2px(space) * 3 + DPIUtil.dip2px(76) * 4 > DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext())) {
                    mRetVeiwParams.width = (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) - DPIUtil.dip2px(space) * 3) / 4;
                } else {
                    mRetVeiwParams.width = DPIUtil.dip2px(76);
                }
                mRetVeiwParams.height = DPIUtil.dip2px(30);
                orderBtn.setTextSize(13);
            } else {
                // Screens of 480 px or less get fixed 68 x 26 dp buttons with 11 sp text.
                mRetVeiwParams.width = DPIUtil.dip2px(68);
                mRetVeiwParams.height = DPIUtil.dip2px(26);
                orderBtn.setTextSize(11);
            }
            mRetVeiwParams.setMargins(0, 0, DPIUtil.dip2px(space), 0);
            mRetVeiwParams.gravity = Gravity.CENTER;
            orderBtn.setSingleLine();
            orderBtn.setEllipsize(TextUtils.TruncateAt.END);
            orderBtn.setLayoutParams(mRetVeiwParams);
            orderBtn.setPadding(0, 0, 0, 0);
            // Priority buttons take the highlighted background and text colours; others take the
            // plain style.
            if (isPriority) {
                orderBtn.setBackgroundResource(com.weltetia.common.R.drawable.button_d_a);
                orderBtn.setTextColor(ContextCompat.getColorStateList(this, com.weltetia.common.R.color.button_d_a_font_color));
            } else {
                orderBtn.setBackgroundResource(com.weltetia.common.R.drawable.button_e);
                orderBtn.setTextColor(ContextCompat.getColorStateList(this, com.weltetia.common.R.color.button_e_font_color));
            }

            orderBtn.setText(orderButtonEntity.showLabel);
            orderBtn.setEnabled(orderButtonEntity.canClick);
            orderBtn.setVisibility(View.VISIBLE);
            // The label id tag is what handleButtonClick switches on when OrderButtonViewListener
            // forwards the click.
            orderBtn.setTag(orderButtonEntity.showLabelId);

            if (!((OrderDetailPresenter) getPresenter()).getState().isPlatformData()) {
                OrderActionHelper.applyButtonUrl(orderButtonEntity, ((OrderDetailPresenter) getPresenter()).getState().getOrderInfo());
            }

            orderBtn.setOnClickListener(new OrderButtonViewListener(this, orderButtonEntity));
            buttonsLayout.addView(orderBtn);
        }
    }

    @Override
    public final void trackButtonClick(OrderButtonEntity btn) {
        if (floorData == null || trackHelper == null || btn == null) {
            return;
        }
        CommonParam param = floorData.mCommonParam;
        // Only id 8000 needs the urge entity for its exposure report; other ids pass null.
        UrgeOrderBusinessEntity urgeOrderBusinessEntity = btn.showLabelId == 8000 ?
                OrderActionHelper.parseUrgeEntity(btn.businessMap, ((OrderDetailPresenter) getPresenter()).getState()) :
                null;
        OrderDetailMta.reportButtonExpo(this, btn, param, urgeOrderBusinessEntity);
    }

    @Override
    public final void showDeleteButton(OrderButtonEntity btn) {
        // A null entity leaves the delete button as showBottomButtons set it, hidden.
        if (btn == null) {
            return;
        }
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setText(btn.showLabel);
        deleteButton.setEnabled(btn.canClick);
        deleteButton.setTag(btn.showLabelId);
        deleteButton.setOnClickListener(new OrderButtonListener(this, btn));
        TextStyler.applyStyle(deleteButton, (byte) 1);
    }
}
