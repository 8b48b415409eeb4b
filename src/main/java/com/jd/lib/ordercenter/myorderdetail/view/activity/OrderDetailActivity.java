/*
 * Order detail screen that binds one large layout in onCreate and then lets OrderDetailPresenter
 * drive it through the OrderDetailView show callbacks, each of which fills or hides one section
 * from presenter data. User actions flow the other way: shared click listeners and the bottom
 * order buttons call methods here, which record a click event and then ask the presenter to act or
 * open another page. Boolean flags set before some of those jumps make onResume reload the order
 * on return, and onActivityResult reloads per request code. Click events are sent only while the
 * presenter's isShow flag, set in onResume and cleared in onPause, is true. finish hands a result
 * back when the presenter reports the order changed.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jd.lib.ordercenter.OrderCenterNav;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.DiliverManInfoBean;
import com.jd.lib.ordercenter.core.util.ExposureUtils;
import com.jd.lib.ordercenter.core.util.JumpUtils;
import com.jd.lib.ordercenter.core.util.StringUtils;
import com.jd.lib.ordercenter.core.util.TimeUtils;
import com.jd.lib.ordercenter.core.model.AmountItem;
import com.jd.lib.ordercenter.core.model.BannerInfo;
import com.jd.lib.ordercenter.core.model.ExtTagItem;
import com.jd.lib.ordercenter.core.model.FreightInfo;
import com.jd.lib.ordercenter.core.model.MtaEvent;
import com.jd.lib.ordercenter.core.model.Order;
import com.jd.lib.ordercenter.core.model.OrderButtonEntity;
import com.jd.lib.ordercenter.core.model.PriceEntity;
import com.jd.lib.ordercenter.core.model.SendWord;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.ui.LongClickTextView;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.myorderdetail.OrderDetailRouter;
import com.jd.lib.ordercenter.myorderdetail.event.OrderEvent;
import com.jd.lib.ordercenter.myorderdetail.mvp.adapter.CancelListAdapter;
import com.jd.lib.ordercenter.myorderdetail.mvp.adapter.ProductListAdapter;
import com.jd.lib.ordercenter.myorderdetail.mvp.adapter.StockListAdapter;
import com.jd.lib.ordercenter.myorderdetail.mvp.model.OrderDetailModel;
import com.jd.lib.ordercenter.myorderdetail.mvp.presenter.OrderDetailPresenter;
import com.jd.lib.ordercenter.myorderdetail.view.contract.OrderDetailView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.deeplinkhelper.DeepLinkSwitch;
import com.weltetia.common.entity.DiliverManInfo;
import com.weltetia.common.entity.Product;
import com.weltetia.common.entity.SourceEntity;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.ordercenter.WeiXinManager;
import com.weltetia.common.ordercenter.WeiXinObserver;
import com.weltetia.common.recommend.RecommendProductPageView;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.AnimUtils;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.auraSetting.AuraBundleInfos;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.MyCountdownTimer;
import com.weltetia.jdsdk.widget.JDToast;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract and also acts as a WeiXin observer; the presenter comes
 * from createPresenter and is reached everywhere through a cast of getPresenter, so every such
 * cast relies on createPresenter returning an OrderDetailPresenter.
 */
public class OrderDetailActivity extends MvpBaseActivity<OrderDetailPresenter, BaseNavigator>
        implements OrderDetailView, WeiXinObserver {

    private TextView installTraceText;
    private TextView receiverNameText;
    private TextView receiverMobileText;
    private TextView addressText;
    private TextView idCardTitle;
    private TextView idCardUpload;
    private TextView idCardContent;
    private LinearLayout idCardUploadLayout;
    private TextView enterShopText;
    private LinearLayout shopLayout;
    private ListView productList;
    private View customMadeLayout;
    private TextView customMadeTitle;
    private TextView customMadeContent;
    TextView showMoreText;
    SimpleDraweeView showMoreArrow;
    private LinearLayout moreLayout;
    private LinearLayout freightInsuranceLayout;
    private LinearLayout imButton;
    private SimpleDraweeView imIcon;
    private TextView imContent;
    private RelativeLayout imLayout;
    private TextView payTitle;
    private TextView payText;
    private View partingLine;
    LinearLayout extEntrancesLayout;
    private LinearLayout infoContentLayout;
    PullToRefreshScrollView refreshScrollView;
    private TextView statusText;
    private LinearLayout payDetailLayout;
    private RelativeLayout bottomButtonLayout;
    /**
     * Four reusable action slots, filled left to right by showOrderButtons; onOrderButtonClick
     * uses the same slot index to disable and later re-enable the tapped button.
     */
    Button[] orderButtons;
    /**
     * Kept apart from the four slots: an entry with label id 3000 is shown here and does not take
     * a slot.
     */
    private Button deleteButton;
    SimpleDraweeView cartEnterView;
    TextView cartCountText;
    SimpleDraweeView backToTopView;
    private LinearLayout payInfoLayout;
    private View linePart1;
    private View linePart2;
    private SimpleDraweeView bargainPointView;
    private TextView bargainInfoText;
    private SimpleDraweeView balancePointView;
    private TextView balanceInfoText;
    private LinearLayout preSaleLayout;
    OrderCenterNoticeView noticeView;
    private View duoBaoTipLayout;
    private TextView duoBaoContentText;
    private TextView oldForNewText;
    private Button oldForNewButton;
    private LinearLayout oldForNewView;
    private LinearLayout vipPlusBanner;
    private SimpleDraweeView vipPlusImage;
    private RelativeLayout leaveMsgLayout;
    TextView leaveMsgText;
    SimpleDraweeView leaveMsgArrow;
    private View companyTransferLayout;
    private LinearLayout companyTransferInfoLayout;
    private TextView companyTransferExplainText;
    private View transferTipView;
    private TextView transferTipText;
    private View extLayout;
    private TextView addrCommentText;
    private TextView deliveryTitle;
    private TextView deliveryText;
    private LinearLayout deliveryLayout;
    private TextView deliveryGiftText;
    private JDCircleImageView deliverHeadView;
    private TextView deliveryNameText;
    private SimpleDraweeView deliveryArrow;
    private RelativeLayout newDeliveryLayout;
    private LinearLayout receiptLayout;
    private LinearLayout invoiceLayout;
    private TextView receiptTitle;
    private TextView receiptText;
    private TextView receiptDownText;
    private LinearLayout wxCardLayout;
    private Button checkReceiptButton;
    private View addToWxCardView;
    private TextView addToWxCardText;
    private TextView giftCardToName;
    private TextView giftCardContent;
    private TextView giftCardFromName;
    private LinearLayout giftCardLayout;
    private LinearLayout statusDetailsLayout;
    private TextView moneyPaymentText;
    private TextView moneyContentText;
    private TextView bookTimeText;
    /**
     * Posted with a delay by handleAuthResult and showInfoAndRefresh, and removed from getHandler
     * in onDestroy so no queued refresh is left pointing at a destroyed screen.
     */
    final Runnable refreshTask = new RefreshTask(this);
    /**
     * Created by the first showCountDown that has a positive count, reset by later calls, and
     * cancelled and cleared in onDestroy.
     */
    MyCountdownTimer countDownTimer = null;

    private final static String TAG = "OrderDetailActivity";

    //页面跳转传入的功能标记
    private String pageFunction = "";
    //是否有更多未显示商品
    boolean hasMoreProducts = false;

    //是否需要在界面显示时刷新界面
    boolean reloadOnResume = false;
    //刷新后跳转到顶部
    boolean scrollToTopPending = false;
    //支付后页面刷新标记
    boolean reloadAfterPay = false;
    //从外部页面返回后更新标记
    private boolean reloadAfterShop = false;
    //售后后更新标记
    boolean reloadAfterSale = false;
    //是否登录失败
    private boolean loginFailed = false;

    boolean shopEntranceClicked = false;
    //是否在顶部
    boolean atTop = false;

    /**
     * Created lazily by showProductList and reused afterwards; showMoreProducts reads it without a
     * null check, so showProductList must run first.
     */
    ProductListAdapter productListAdapter;
    //推荐信息
    private RecommendProductPageView recommendView;
    //是否处于下拉刷新状态
    boolean refreshing;
    //待加入购物车的商品
    Product product;
    //加购动画起点视图
    ImageView cartIcon;

    //标题栏返回按钮
    ImageView titleBack;
    //标题
    TextView titleText;
    private TextView countDownContent;
    TextView countDownText;
    private LinearLayout countDownLayout;
    //订单号
    private LongClickTextView idNumberText;
    //编码
    private TextView codeText;
    //退款进度显示
    private TextView refundContent;
    /**
     * Shown only when a refund status text exists; its visibility is also one input to the status
     * divider rule in showOrderStatus.
     */
    private RelativeLayout refundLayout;
    //订单修改状态
    private TextView modifyStatusContent;
    /**
     * Visibility follows isShowModificationStatus and also counts toward the status divider in
     * showOrderStatus.
     */
    private RelativeLayout modifyStatusLayout;
    /**
     * Shown when a stock material text exists; also counts toward the status divider in
     * showOrderStatus.
     */
    private RelativeLayout stockStatusLayout;
    private TextView stockStatusContent;
    /**
     * Made visible only when some row above it and some row below it are both visible; see the
     * rule in showOrderStatus.
     */
    private LinearLayout statusDivider;
    //物流信息
    private ImageView logisticsIcon;
    //售后服务入口
    private View afterSaleView;
    private TextView afterSaleText;
    private View afterSaleDivider;
    //物流信息
    private LongClickTextView logisticsText;
    //物流跟踪的时间
    private TextView logisticsTime;
    //物流信息向右小箭头
    private SimpleDraweeView logisticsArrow;
    //送货员头像
    private JDCircleImageView deliverHeadImage;
    /**
     * Shared by logistics status, pre-sale info and order track display; its visibility at the
     * moment showOrderStatus runs decides part of the divider rule.
     */
    private RelativeLayout logisticsLayout;
    //安装跟踪入口
    private RelativeLayout installTraceEntrance;

    /**
     * One instance serves every tappable section wired in onCreate.
     */
    private final View.OnClickListener commonClickListener = new CommonClickListener(this);
    /**
     * One instance serves all four order slots and the delete button.
     */
    private final View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    /**
     * Margins and weight are filled in by the constructor, which runs after these field
     * initializers.
     */
    private LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Both params objects already exist here because field initializers run before the constructor
     * body; leftParams gets a 12dp left margin and fullParams a 12dp right margin, and both get
     * weight 1 so they share spare row width equally.
     */
    public OrderDetailActivity() {
        leftParams.setMargins(DPIUtil.dip2px(12), 0, 0, 0);
        fullParams.setMargins(0, 0, DPIUtil.dip2px(12), 0);
        leftParams.weight = 1;
        fullParams.weight = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: findViewById below returns null for any id not in the current content
        // view, so every lookup has to follow the base setup.
        super.onCreate(savedInstanceState);

        // The title bar ids come from the common library's resources rather than this module's R.
        titleBack = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
        titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);

        countDownContent = (TextView) findViewById(R.id.count_down_content);
        countDownText = (TextView) findViewById(R.id.order_detail_count_down);
        countDownLayout = (LinearLayout) findViewById(R.id.order_detail_cd_layout);
        idNumberText = (LongClickTextView) findViewById(R.id.order_detail_id_number_comment);
        codeText = (TextView) findViewById(R.id.order_detail_code_comment);

        refundContent = (TextView) findViewById(R.id.order_status_refund_content);
        refundLayout = (RelativeLayout) findViewById(R.id.order_status_refund_progress);
        modifyStatusContent = (TextView) findViewById(R.id.order_modify_status_content);
        modifyStatusLayout = (RelativeLayout) findViewById(R.id.order_modify_status_layout);
        stockStatusLayout = (RelativeLayout) findViewById(R.id.order_stock_status_layout);
        stockStatusContent = (TextView) findViewById(R.id.order_stock_status_content);
        statusDivider = (LinearLayout) findViewById(R.id.order_status_divider_view);

        logisticsIcon = (ImageView) findViewById(R.id.order_detail_logistics_info_left_icon);
        logisticsText = (LongClickTextView) findViewById(R.id.order_detail_logistics_info_tv);
        logisticsTime = (TextView) findViewById(R.id.order_detail_logistics_time_tv);
        logisticsArrow = (SimpleDraweeView) findViewById(R.id.order_detail_logistics_arrowhead_iv);
        deliverHeadImage = (JDCircleImageView) findViewById(R.id.ivOrderStatusDeliverHead);
        logisticsLayout = (RelativeLayout) findViewById(R.id.order_detail_logistics_layout);
        installTraceEntrance = (RelativeLayout) findViewById(R.id.install_trace_entrance);
        installTraceText = (TextView) findViewById(R.id.install_trace_enter_text);

        afterSaleView = findViewById(R.id.after_sales_service_view);
        afterSaleText = (TextView) findViewById(R.id.after_sales_service_text);
        afterSaleDivider = findViewById(R.id.after_sales_service_divider);

        receiverNameText = (TextView) findViewById(R.id.order_addr_receiver_name_content);
        receiverMobileText = (TextView) findViewById(R.id.order_addr_receiver_mobile_content);
        addressText = (TextView) findViewById(R.id.order_address_content);

        idCardTitle = (TextView) findViewById(R.id.order_detail_id_card_title);
        idCardUpload = (TextView) findViewById(R.id.order_detail_id_card_upload);
        idCardContent = (TextView) findViewById(R.id.order_detail_id_card_content);
        idCardUploadLayout = (LinearLayout) findViewById(R.id.order_id_card_upload);

        enterShopText = (TextView) findViewById(R.id.order_detail_enter_shop);
        shopLayout = (LinearLayout) findViewById(R.id.order_detail_item_shop);

        productList = (ListView) findViewById(R.id.order_product_list);

        customMadeLayout = findViewById(R.id.custom_made_layout);
        customMadeTitle = (TextView) findViewById(R.id.custom_made_title);
        customMadeContent = (TextView) findViewById(R.id.custom_made_content);

        showMoreText = (TextView) findViewById(R.id.order_detail_show_more);
        showMoreArrow = (SimpleDraweeView) findViewById(R.id.order_detail_order_down_arrow);
        moreLayout = (LinearLayout) findViewById(R.id.order_detail_more);

        freightInsuranceLayout = (LinearLayout) findViewById(R.id.order_detail_freight_insurance_layout);

        imButton = (LinearLayout) findViewById(R.id.order_detail_im_btn);
        imIcon = (SimpleDraweeView) findViewById(R.id.order_detail_im_icon);
        imContent = (TextView) findViewById(R.id.order_detail_im_content);
        imLayout = (RelativeLayout) findViewById(R.id.order_detail_im_layout);


        payTitle = (TextView) findViewById(R.id.order_detail_pay_title);
        payText = (TextView) findViewById(R.id.order_detail_pay_tv);
        partingLine = findViewById(R.id.line_parting);
        addrCommentText = (TextView) findViewById(R.id.order_addr_comment);
        deliveryTitle = (TextView) findViewById(R.id.order_detail_delivery_title);
        deliveryText = (TextView) findViewById(R.id.order_detail_delivery_tv);
        deliveryLayout = (LinearLayout) findViewById(R.id.order_detail_delivery_layout);
        deliveryGiftText = (TextView) findViewById(R.id.delivery_gift_content);
        deliverHeadView = (JDCircleImageView) findViewById(R.id.ivDeliverHead);
        deliveryNameText = (TextView) findViewById(R.id.delivery_name);
        deliveryArrow = (SimpleDraweeView) findViewById(R.id.delivery_arrow_right);
        newDeliveryLayout = (RelativeLayout) findViewById(R.id.new_delivery_entrance);
        receiptLayout = (LinearLayout) findViewById(R.id.order_detail_receipt_layout);
        invoiceLayout = (LinearLayout) findViewById(R.id.order_detail_invoice_layout);
        receiptTitle = (TextView) findViewById(R.id.order_detail_receipt_title);
        receiptText = (TextView) findViewById(R.id.order_detail_receipt_tv);
        receiptDownText = (TextView) findViewById(R.id.order_detail_receipt_down);
        wxCardLayout = (LinearLayout) findViewById(R.id.order_wx_card_layout);
        checkReceiptButton = (Button) findViewById(R.id.order_check_receipt);
        addToWxCardView = findViewById(R.id.order_add_to_wx_card);
        addToWxCardText = (TextView) findViewById(R.id.order_add_to_wx_card_content);
        giftCardToName = (TextView) findViewById(R.id.order_gift_card_to_name);
        giftCardContent = (TextView) findViewById(R.id.order_gift_card_content);
        giftCardFromName = (TextView) findViewById(R.id.order_gift_card_from_name);
        giftCardLayout = (LinearLayout) findViewById(R.id.order_gift_card_layout);
        statusDetailsLayout = (LinearLayout) findViewById(R.id.order_detail_status_layout_details);
        moneyPaymentText = (TextView) findViewById(R.id.order_money_payment);
        moneyContentText = (TextView) findViewById(R.id.order_money_content);
        bookTimeText = (TextView) findViewById(R.id.order_book_time_info);
        infoContentLayout = (LinearLayout) findViewById(R.id.order_info_content);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.order_detail_scrollView);

        statusText = (TextView) findViewById(R.id.order_status_state);
        payDetailLayout = (LinearLayout) findViewById(R.id.order_detail_pay_detail_layout);
        bottomButtonLayout = (RelativeLayout) findViewById(R.id.order_button_bottom_layout);

        // The array size of 4 matches the four ids below and the loops in this class that count to
        // 4 when wiring, hiding and checking the slots.
        orderButtons = new Button[4];
        orderButtons[0] = (Button) findViewById(R.id.order_button_0);
        orderButtons[1] = (Button) findViewById(R.id.order_button_1);
        orderButtons[2] = (Button) findViewById(R.id.order_button_2);
        orderButtons[3] = (Button) findViewById(R.id.order_button_3);
        deleteButton = (Button) findViewById(R.id.order_button_del);

        cartEnterView = (SimpleDraweeView) findViewById(R.id.product_shopping_cart_enter);
        cartCountText = (TextView) findViewById(R.id.product_shopping_cart_count);
        backToTopView = (SimpleDraweeView) findViewById(R.id.back_to_top);

        payInfoLayout = (LinearLayout) findViewById(R.id.order_detail_pay_info_layout);
        linePart1 = findViewById(R.id.line_left_part1);
        linePart2 = findViewById(R.id.line_left_part2);
        bargainPointView = (SimpleDraweeView) findViewById(R.id.bargain_point);
        bargainInfoText = (TextView) findViewById(R.id.bargain_info);
        balancePointView = (SimpleDraweeView) findViewById(R.id.balance_point);
        balanceInfoText = (TextView) findViewById(R.id.balance_info);
        preSaleLayout = (LinearLayout) findViewById(R.id.order_status_pre_sale_layout);
        noticeView = (OrderCenterNoticeView) findViewById(R.id.order_detail_notify_view);
        duoBaoTipLayout = findViewById(R.id.duo_bao_dao_tip_layout);
        duoBaoContentText = (TextView) findViewById(R.id.duo_bao_dao_content);
        oldForNewText = (TextView) findViewById(R.id.old_for_new_text);
        oldForNewButton = (Button) findViewById(R.id.old_for_new_button);
        oldForNewView = (LinearLayout) findViewById(R.id.old_for_new_view);
        vipPlusBanner = (LinearLayout) findViewById(R.id.vip_plus_banner);
        vipPlusImage = (SimpleDraweeView) findViewById(R.id.vip_plus_banner_image);
        leaveMsgLayout = (RelativeLayout) findViewById(R.id.order_detail_leave_msg_layout);
        leaveMsgText = (TextView) findViewById(R.id.order_detail_leave_msg_content);
        leaveMsgArrow = (SimpleDraweeView) findViewById(R.id.order_leave_msg_arrow);
        companyTransferLayout = findViewById(R.id.company_transfer_layout);
        companyTransferInfoLayout = (LinearLayout) findViewById(R.id.company_transfer_info);
        companyTransferExplainText = (TextView) findViewById(R.id.company_transfer_explain);
        // Looked up inside companyTransferLayout instead of the whole window, because R.id.tip is
        // also used by the tip layout that showDeliveryInfo inflates; the scoped lookup stays on
        // the company transfer block's own tip view.
        transferTipView = companyTransferLayout.findViewById(R.id.tip_view);
        transferTipText = (TextView) companyTransferLayout.findViewById(R.id.tip);
        extLayout = findViewById(R.id.order_detail_ext_layout);
        // extEntrancesLayout is the container that showExtEntrances clears and refills on each
        // call.
        extEntrancesLayout = (LinearLayout) extLayout.findViewById(R.id.order_ext_entrances);

        // Every section below shares commonClickListener, so adding a new tappable section here
        // means that shared listener must also handle it.
        refundLayout.setOnClickListener(commonClickListener);
        logisticsText.setOnClickListener(commonClickListener);
        logisticsLayout.setOnClickListener(commonClickListener);
        installTraceEntrance.setOnClickListener(commonClickListener);
        idCardUpload.setOnClickListener(commonClickListener);
        shopLayout.setOnClickListener(commonClickListener);
        imButton.setOnClickListener(commonClickListener);
        receiptDownText.setOnClickListener(commonClickListener);
        checkReceiptButton.setOnClickListener(commonClickListener);
        addToWxCardView.setOnClickListener(commonClickListener);
        cartEnterView.setOnClickListener(commonClickListener);
        backToTopView.setOnClickListener(commonClickListener);
        oldForNewButton.setOnClickListener(commonClickListener);
        newDeliveryLayout.setOnClickListener(commonClickListener);
        deliverHeadView.setOnClickListener(commonClickListener);
        deliverHeadImage.setOnClickListener(commonClickListener);
        leaveMsgArrow.setOnClickListener(commonClickListener);
        companyTransferExplainText.setOnClickListener(commonClickListener);
        customMadeLayout.setOnClickListener(commonClickListener);

        // The loop bound matches the orderButtons array size of 4; the delete button joins the
        // same listener right after.
        for (int i = 0; i < 4; i++) {
            orderButtons[i].setOnClickListener(buttonClickListener);
        }
        deleteButton.setOnClickListener(buttonClickListener);
        // Long presses on the code and order id texts get their own listeners, separate from the
        // tap listeners above.
        codeText.setOnLongClickListener(new CodeLongClickListener(this));
        idNumberText.setOnLongClickListener(new IdNumberLongClickListener(this));
        idNumberText.setOnFocusChangeListener(new IdNumberFocusListener(this));

        // 获取页面跳转传入的功能标记
        pageFunction = StringUtils.getIntentValue(getIntent(), "function", "");
        // The page id is set once here, while trackClickEvent calls below also pass
        // "OrderCenter_Detail" explicitly.
        setPageId("OrderCenter_Detail");

        // Paired with deregisterOrderCenterObserver in onDestroy; onWeiXinReq is expected between
        // those two calls.
        WeiXinManager.getInstance().registerOrderCenterObserver(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is handed this activity as its view, which is how the show callbacks below
        // get invoked.
        return new OrderDetailPresenter(this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    //微信回调
    @Override
    public void onWeiXinReq(ShowMessageFromWX.Req req) {
        try {
            WXMediaMessage msg = req.message;
            if (Log.D) {
                Log.d(TAG, "onWeiXinReq -->> " + msg.messageExt);
            }
            // messageExt is read as ampersand-separated key=value pairs; for example
            // "err_code=0&type=x" splits into "err_code=0" and "type=x", and only the first one
            // makes the model's onWeixinPaySuccess run.
            String[] orderInfo = msg.messageExt.split("&");
            for (String order : orderInfo) {
                // A pair with no '=' gives index -1, so substring(0, -1) throws and the catch
                // below ends parsing, skipping any later pairs; a null message or messageExt lands
                // in the same catch.
                int index = order.indexOf('=');
                String key = order.substring(0, index);
                String value = order.substring(index + 1, order.length());
                // Only err_code with value "0" counts, and the check runs per pair, so a repeated
                // err_code=0 pair would call onWeixinPaySuccess once per occurrence.
                if ("err_code".equals(key) && "0".equals(value)) {
                    ((OrderDetailModel) ((OrderDetailPresenter) getPresenter()).detailModel).onWeixinPaySuccess();
                }
            }
        } catch (Exception e) {
            if (Log.D) {
                Log.d(TAG, "onWeiXinReq -->> 解析回调数据失败！");
            }
            e.printStackTrace();
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.order_info_detail;
    }

    /**
     * 重新加载订单
     */
    final void reloadOrder() {
        ((OrderDetailPresenter) getPresenter()).reloadOrder();
    }

    /**
     * 订单按钮点击处理
     */
    final void onOrderButtonClick(int index, OrderButtonEntity entity) {
        if (Log.D) {
            Log.d(TAG, "button click button LabelId: " + entity.showLabelId);
        }
        // Disabling the tapped slot first stops a quick second tap from starting the same action
        // again before the delayed re-enable posted at the end of this method.
        orderButtons[index].setClickable(false);
        // The entity's label id picks the action: 1000 and 1001 call cancelOrder with that id,
        // 2000 payOrder, 4000 a receipt confirm dialog, 5000 buy again, 6000 the comment page,
        // 7000 the refund URL, 8000 urgeOrder, 9000 editOrder, 10000 the invitation URL and 11000
        // applyInStockFirst; any other id only disables and re-enables the button.
        switch (entity.showLabelId) {
            case 1000:
                ((OrderDetailPresenter) getPresenter()).cancelOrder(1000, getMtaParam());
                break;
            case 1001:
                ((OrderDetailPresenter) getPresenter()).cancelOrder(1001, getMtaParam());
                break;
            case 2000:
                // When the button shows the pay-type-confirm text, payment is skipped entirely, so
                // that tap only disables and re-enables the slot.
                if (!getString(R.string.pg_my_order_post_paytype_confirm).equals(orderButtons[index].getText())) {
                    trackClickEvent("Orderdetail_Pay", ((OrderDetailPresenter) getPresenter()).getOrderType() + "_"
                            + ((OrderDetailPresenter) getPresenter()).getOrderId(), getMtaParam(), "OrderCenter_Detail");
                    // Set before payOrder so that the onResume after the pay flow reloads the
                    // order once and clears this flag.
                    reloadAfterPay = true;
                    ((OrderDetailPresenter) getPresenter()).payOrder();
                }
                break;
            case 4000: {
                trackClickEvent("Orderdetail_TakeConfirm", ""
                        + ((OrderDetailPresenter) getPresenter()).getOrder().orderStatusId, getPageParam(), "OrderCenter_Detail");
                // Receipt is confirmed only through the dialog's right button; the left one backs
                // out, and both listeners are handed the dialog instance.
                JDDialog receiveDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this,
                        getResources().getString(R.string.pg_my_order_receive_goods_confirm),
                        getResources().getString(R.string.lib_oc_cancel),
                        getResources().getString(R.string.lib_oc_ok));
                receiveDialog.setOnLeftButtonClickListener(new ReceiveCancelListener(this, receiveDialog));
                receiveDialog.setOnRightButtonClickListener(new ReceiveConfirmListener(this, receiveDialog));
                receiveDialog.show();
                break;
            }
            case 5000:
                // The label joins order type, ware ids, create time parts and order id with
                // underscores, and the source appends the presenter's source type to getMtaParam.
                trackClickEvent("Orderdetail_BuyAgain", ((OrderDetailPresenter) getPresenter()).getOrderType() + "_"
                        + TimeUtils.joinWareIds(((OrderDetailPresenter) getPresenter()).getWares()) + "_"
                        + TimeUtils.toTimeParts(((OrderDetailPresenter) getPresenter()).getCreateTime()) + "_"
                        + ((OrderDetailPresenter) getPresenter()).getOrderId(),
                        getMtaParam() + "_" + ((OrderDetailPresenter) getPresenter()).getSourceType(), "OrderCenter_Detail");
                // The buy-again type picks the route: 0 shows a centered toast, 1 opens the first
                // ware's product page, 2 goes through the buy-again router, 3 opens a URL and 4
                // opens a product page for a single sku id; any other value does nothing.
                switch (((OrderDetailPresenter) getPresenter()).getBuyAgainType()) {
                    case 0:
                        ToastUtils.showToastInCenter(this, getString(R.string.canbuyAgain_false), 1);
                        break;
                    case 1: {
                        ArrayList<WareInfo> wares = ((OrderDetailPresenter) getPresenter()).getWares();
                        // Type 1 needs a non-empty ware list; with none, nothing opens and the
                        // slot is just re-enabled a second later.
                        if (wares != null && !wares.isEmpty()) {
                            WareInfo ware = wares.get(0);
                            Bundle bundle = new Bundle();
                            bundle.putLong("id", ware.getId());
                            bundle.putString("csku", "" + ware.getId());
                            JumpUtils.openProductDetail(this, bundle, new SourceEntity("Orderdetail_BuyAgain", ""));
                        }
                        break;
                    }
                    case 2:
                        OrderDetailRouter.openBuyAgain(this, ((OrderDetailPresenter) getPresenter()).getOrderId(), "",
                                "" + ((OrderDetailPresenter) getPresenter()).getVenderId(),
                                TimeUtils.toTimeParts(((OrderDetailPresenter) getPresenter()).getCreateTime()));
                        break;
                    case 3:
                        JumpUtils.openUrl(this, ((OrderDetailPresenter) getPresenter()).getBuyAgainUrl());
                        break;
                    case 4: {
                        Bundle bundle = new Bundle();
                        // Long.parseLong requires getBuyAgainSkuId to be a decimal number; the
                        // same string is passed unchanged as csku.
                        bundle.putLong("id", Long.parseLong(((OrderDetailPresenter) getPresenter()).getBuyAgainSkuId()));
                        bundle.putString("csku", ((OrderDetailPresenter) getPresenter()).getBuyAgainSkuId());
                        JumpUtils.openProductDetail(this, bundle, new SourceEntity("Orderdetail_BuyAgain", ""));
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 6000: {
                String showLabel = entity.showLabel;
                if (Log.D) {
                    Log.d(TAG, "toCommentsShare -->> " + showLabel);
                }
                trackClickEvent("Orderdetail_CommentsShare", ((OrderDetailPresenter) getPresenter()).getOrderId() + "_" + showLabel,
                        getPageParam() + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId(), "OrderCenter_Detail");
                // Request code 1003 is matched in onActivityResult, which reloads the order and
                // may report result type 4 when the comment page returns OK.
                JumpUtils.openComment(this, ((OrderDetailPresenter) getPresenter()).getOrderId(), 1003);
                break;
            }
            case 7000: {
                MtaEvent refundEvent = ((OrderDetailPresenter) getPresenter()).getRefundEvent();
                // The event is sent only when the refund event has an id, but reloadAfterSale is
                // set either way so returning from the refund URL reloads the order.
                if (refundEvent != null && !TextUtils.isEmpty(refundEvent.eventId)) {
                    trackClickEvent("Orderdetail_RepairRefund", refundEvent.param, "", "OrderCenter_Detail");
                }
                reloadAfterSale = true;
                JumpUtils.openUrl(this, ((OrderDetailPresenter) getPresenter()).getRefundUrl());
                break;
            }
            case 8000:
                ((OrderDetailPresenter) getPresenter()).urgeOrder();
                break;
            case 9000:
                trackClickEvent("Orderdetail_OrderEdit", ((OrderDetailPresenter) getPresenter()).getOrderTypeCode() + "_"
                        + ((OrderDetailPresenter) getPresenter()).getOrderId(),
                        getPageParam() + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId(), "OrderCenter_Detail");
                ((OrderDetailModel) ((OrderDetailPresenter) getPresenter()).detailModel).editOrder();
                break;
            case 10000:
                // Without an invitation URL this label id does nothing beyond the disable and
                // re-enable of the slot.
                if (!TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getInvitationUrl())) {
                    trackEvent("OrderDetail_Invitation", "");
                    JumpUtils.openUrl(this, ((OrderDetailPresenter) getPresenter()).getInvitationUrl());
                }
                break;
            case 11000:
                // The order id is the event parameter; the apply call goes straight to the model
                // rather than through a presenter method.
                trackEvent("Orderdetail_InStockFirst", ((OrderDetailPresenter) getPresenter()).getOrderId());
                ((OrderDetailModel) ((OrderDetailPresenter) getPresenter()).detailModel).applyInStockFirst();
                break;
            default:
                break;
        }
        // 一秒后恢复按钮可点击
        post(new ButtonEnableRunnable(this, index), 1000);
    }

    /**
     * 显示确认收货剩余时间
     */
    final void showRemainTime(long remainMillis) {
        // Cleared first because the loop below only appends; without this each call would add to
        // the previous text.
        countDownText.setText("");
        long[] timeParts = TimeUtils.toTimeParts(remainMillis);
        String remainText;
        // Three ranges: zero or less shows the no-time text, under 60000 ms (one minute) shows the
        // under-a-minute text, and anything else joins timeParts[0] and timeParts[1] with the hour
        // and minute unit strings.
        if (remainMillis <= 0L) {
            remainText = StringUtils.getStringRes(this, R.string.lib_order_center_no_remain_time);
        } else if (remainMillis < 60000L) {
            remainText = StringUtils.getStringRes(this, R.string.lib_order_center_smaller_than_one_minute);
        } else {
            remainText = timeParts[0] + StringUtils.getStringRes(this, R.string.lib_order_center_hour) + timeParts[1]
                    + StringUtils.getStringRes(this, R.string.lib_order_center_minute);
        }
        // 数字用大号字体，其余用小号字体
        for (int index = 0; index < remainText.length(); index++) {
            // Every character becomes its own span: digits at 16sp and all other characters at
            // 11sp, so in a text of 5, the hour unit, 30 and the minute unit, the 5, 3 and 0 come
            // out large and the units small.
            if (Character.isDigit(remainText.charAt(index))) {
                SpannableString span = new SpannableString("" + remainText.charAt(index));
                span.setSpan(new AbsoluteSizeSpan(DPIUtil.sp2px(this, 16.0F)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countDownText.append(span);
            } else {
                SpannableString span = new SpannableString("" + remainText.charAt(index));
                span.setSpan(new AbsoluteSizeSpan(DPIUtil.sp2px(this, 11.0F)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countDownText.append(span);
            }
        }
    }

    /**
     * 显示运费详情弹窗
     */
    final void showFreightDialog(FreightInfo freightInfo) {
        // A null freight info shows no dialog at all.
        if (freightInfo != null) {
            View dialogView = View.inflate(this, R.layout.order_detail_freight_dialog, null);
            LinearLayout detailList = (LinearLayout) dialogView.findViewById(R.id.freight_detail_list);
            TextView tipsText = (TextView) dialogView.findViewById(R.id.freight_detail_tips);
            // The first detail gets 0dp top padding and every later one 10dp, so spacing appears
            // only between items; a null or empty list leaves the body with just the tips line.
            if (freightInfo.list != null && freightInfo.list.size() > 0) {
                for (int index = 0; index < freightInfo.list.size(); index++) {
                    FreightInfo.FreightDetail detail = freightInfo.list.get(index);
                    if (index == 0) {
                        detailList.addView(createFreightItemView(detail, 0));
                    } else {
                        detailList.addView(createFreightItemView(detail, 10));
                    }
                }
            }
            if (!TextUtils.isEmpty(freightInfo.tips)) {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(freightInfo.tips);
                // The tips line is made clickable only when a tip URL exists; the listener
                // receives the whole freight info.
                if (!TextUtils.isEmpty(freightInfo.tipUrl)) {
                    tipsText.setOnClickListener(new FreightTipClickListener(this, freightInfo));
                }
            } else {
                tipsText.setVisibility(View.GONE);
            }
            // The dialog gets freightInfo.title as its title, the inflated view as its body and a
            // single acknowledge button label.
            JDDialog freightDialog = JDDialogFactory.getInstance().createJdDialogWithStyle10(this, freightInfo.title, "",
                    dialogView, getString(R.string.lib_oc_i_know), "");
            dialogView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            freightDialog.show();
        }
    }

    /**
     * 根据页面意图重新加载订单及通知
     */
    final void reloadFromIntent() {
        Intent intent = getIntent();
        ((OrderDetailPresenter) getPresenter()).handleIntent(intent);
        // Reads the order id from the presenter, so handleIntent must have parsed the intent
        // before the notice view loads for it.
        noticeView.loadNotice(((OrderDetailPresenter) getPresenter()).getOrderId(), 4);
    }

    /**
     * 初始化标题栏及下拉刷新
     */
    final void initTitleBar() {
        setTitleBack(titleBack);
        titleText.setText(getString(R.string.order_info_detail));
        // Pull-to-refresh is handled by PullRefreshListener, and onRefreshFinished closes the
        // refresh state when the presenter reports back.
        refreshScrollView.setOnRefreshListener(new PullRefreshListener(this));
    }

    @Override
    public String getPageParam() {
        // The "function" intent extra maps to a source code: "canceledOrderList" gives "2",
        // "searchOrder" gives "3", anything else including the empty default gives "1".
        String from = "1";
        if ("canceledOrderList".equals(pageFunction)) {
            from = "2";
        } else if ("searchOrder".equals(pageFunction)) {
            from = "3";
        }
        return from;
    }

    @Override
    public final void showInfoContent() {
        infoContentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showReceiverInfo(final String receiverName, final String receiverMobile, final String address) {
        receiverNameText.setText(receiverName);
        receiverMobileText.setText(receiverMobile);
        addressText.setText(address);
    }

    @Override
    public final void showBuyersMessage(String buyersMessage) {
        //买家留言
        if (!TextUtils.isEmpty(buyersMessage)) {
            // The exposure event is sent only when there is a message to show.
            trackEvent("Orderdetail_BuyersMessageExpo", "");
            leaveMsgLayout.setVisibility(View.VISIBLE);
            leaveMsgText.setText(buyersMessage);
            leaveMsgText.setMaxLines(2);
            // The layout listener is added after the text and the two-line limit are set, so its
            // callback sees the clamped layout.
            leaveMsgText.getViewTreeObserver().addOnGlobalLayoutListener(new BuyersMessageLayoutListener(this));
        } else {
            leaveMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showPaymentInfo(String paymentText, String myPayment, String submitTime, boolean displayDetails) {

        // 无支付详细信息且支付金额为空时不显示支付信息
        if (!displayDetails && TextUtils.isEmpty(myPayment)) {
            payInfoLayout.setVisibility(View.GONE);
            return;
        }

        payInfoLayout.setVisibility(View.VISIBLE);

        // 需要显示支付信息的场合显示详情
        if (displayDetails) {
            // statusDetailsLayout is cleared only here in this class, so rows that addAmountItem
            // and showPresaleMoney add build up across reloads unless a call with displayDetails
            // true runs before them.
            payDetailLayout.setVisibility(View.VISIBLE);
            //statusDetailsLayout初始化
            statusDetailsLayout.removeAllViews();
        } else {
            payDetailLayout.setVisibility(View.GONE);
        }

        // 有支付金额时显示金额与下单时间
        if (!TextUtils.isEmpty(myPayment)) {
            // An empty payment label falls back to the default payment string resource.
            moneyPaymentText.setText(TextUtils.isEmpty(paymentText)
                    ? getString(R.string.my_order_list_entity_item_payment)
                    : paymentText);
            moneyContentText.setText(StringUtils.formatPrice(this, myPayment));
            // The submit time is formatted into a string resource argument, and this happens only
            // when a payment amount exists.
            bookTimeText.setText(getString(R.string.content_order_detail_submit_time, submitTime));
        }
    }

    @Override
    public final void showPresaleMoney(String deposit, String balance, String payDateDesc, boolean byEmStage, int id
            , String finalPrice, int orderStatus) {
        // A fresh row is inflated on each call; nothing here removes an older one.
        View v = View.inflate(this, R.layout.order_info_detail_presale_money, null);
        ImageView imgBargain = (ImageView) v.findViewById(R.id.ivBargain);
        ImageView ivProcess = (ImageView) v.findViewById(R.id.ivProcess);
        ImageView ivBalance = (ImageView) v.findViewById(R.id.ivBalance);
        TextView tvBargain = (TextView) v.findViewById(R.id.tvBargain);
        TextView tvBargainState = (TextView) v.findViewById(R.id.tvBargainState);
        TextView tvBalance = (TextView) v.findViewById(R.id.tvBalance);
        TextView tvBalanceExpand = (TextView) v.findViewById(R.id.tvBalanceExpand);
        TextView tvBalanceState = (TextView) v.findViewById(R.id.tvBalanceState);

        tvBargain.setText(getString(R.string.order_detail_earnest) + StringUtils.formatPrice(this, deposit));

        // A non-empty finalPrice wins and is shown as given, while the balance fallback goes
        // through formatPrice.
        if (!TextUtils.isEmpty(finalPrice)) {
            tvBalance.setText(getString(R.string.order_detail_balance) + finalPrice);
        } else {
            tvBalance.setText(getString(R.string.order_detail_balance) + StringUtils.formatPrice(this, balance));
        }

        tvBalanceExpand.setText(payDateDesc);

        int RED = ContextCompat.getColor(this, com.weltetia.common.R.color.c_F23030);
        int BLACK = ContextCompat.getColor(this, com.weltetia.common.R.color.c_232326);

        String bargainPriceState = "black";
        String balancePriceState = "black";

        // The presenter maps orderStatus to a deposit state: 0 payable, drawn red, 1 paid, 2 not
        // started and 3 timed out, all drawn black; only state 0 switches the tracked deposit
        // state to red.
        switch (((OrderDetailPresenter) getPresenter()).getBargainPayState(orderStatus)) {
            case 0:
                imgBargain.setImageResource(R.drawable.order_presale_pay_state_can_pay);
                tvBargainState.setText(getString(R.string.order_detail_can_pay));
                bargainPriceState = "red";
                tvBargain.setTextColor(RED);
                tvBargainState.setTextColor(RED);
                break;
            case 1:
                imgBargain.setImageResource(R.drawable.order_presale_pay_state_payed);
                tvBargainState.setText(getString(R.string.order_detail_have_payed));
                bargainPriceState = "black";
                tvBargain.setTextColor(BLACK);
                tvBargainState.setTextColor(BLACK);
                break;
            case 2:
                tvBargainState.setText(getString(R.string.order_detail_not_start));
                imgBargain.setImageResource(R.drawable.order_presale_pay_state_unstart);
                tvBargain.setTextColor(BLACK);
                tvBargainState.setTextColor(BLACK);
                break;
            case 3:
                tvBargainState.setText(getString(R.string.order_detail_time_out));
                imgBargain.setImageResource(R.drawable.order_presale_pay_state_unstart);
                tvBargain.setTextColor(BLACK);
                tvBargainState.setTextColor(BLACK);
                break;
        }

        // The same four states for the balance, which also colors the expand line; only state 0
        // turns the tracked balance state red.
        switch (((OrderDetailPresenter) getPresenter()).getBalancePayState(orderStatus)) {
            case 0:
                ivBalance.setImageResource(R.drawable.order_presale_pay_state_can_pay);
                tvBalanceState.setText(getString(R.string.order_detail_can_pay));
                balancePriceState = "red";
                tvBalance.setTextColor(RED);
                tvBalanceExpand.setTextColor(RED);
                tvBalanceState.setTextColor(RED);
                break;
            case 1:
                ivBalance.setImageResource(R.drawable.order_presale_pay_state_payed);
                tvBalanceState.setText(getString(R.string.order_detail_have_payed));
                balancePriceState = "black";
                tvBalance.setTextColor(BLACK);
                tvBalanceExpand.setTextColor(BLACK);
                tvBalanceState.setTextColor(BLACK);
                break;
            case 2:
                ivBalance.setImageResource(R.drawable.order_presale_pay_state_unstart);
                tvBalanceState.setText(getString(R.string.order_detail_not_start));
                balancePriceState = "black";
                tvBalance.setTextColor(BLACK);
                tvBalanceExpand.setTextColor(BLACK);
                tvBalanceState.setTextColor(BLACK);
                break;
            case 3:
                ivBalance.setImageResource(R.drawable.order_presale_pay_state_unstart);
                tvBalanceState.setText(getString(R.string.order_detail_time_out));
                balancePriceState = "black";
                tvBalance.setTextColor(BLACK);
                tvBalanceExpand.setTextColor(BLACK);
                tvBalanceState.setTextColor(BLACK);
                break;
        }

        // The progress image follows the pair: red then black gives red-to-gray, black then red
        // gives gray-to-red, both black gives gray-to-gray; both red, or a state code outside 0 to
        // 3 that leaves a branch unchosen, keeps the layout's own image.
        if (bargainPriceState.equals("red") && balancePriceState.equals("black")) {
            ivProcess.setImageResource(R.drawable.order_presale_pay_prcess_red2gray);
        } else if (bargainPriceState.equals("black") && balancePriceState.equals("red")) {
            ivProcess.setImageResource(R.drawable.order_presale_pay_prcess_gray2red);
        } else if (bargainPriceState.equals("black") && balancePriceState.equals("black")) {
            ivProcess.setImageResource(R.drawable.order_presale_pay_prcess_gray2gray);
        }

        View bottom = v.findViewById(R.id.vBottomDiv);
        // The bottom divider shows only when byEmStage is true.
        if (byEmStage) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }

        // Inserted at index id; ViewGroup.addView throws when id is larger than the current child
        // count, so rows before that position must already be in place.
        statusDetailsLayout.addView(v, id);
    }

    @Override
    public final void addAmountItem(final AmountItem item, final FreightInfo freightInfo) {
        // 金额项
        LinearLayout pitem = (LinearLayout) View.inflate(this, R.layout.order_info_detail_amount_item, null);
        TextView amountLabel = (TextView) pitem.findViewById(R.id.amount_label);
        TextView amountValue = (TextView) pitem.findViewById(R.id.amount_value);

        amountLabel.setText(item.label);
        amountValue.setText(StringUtils.formatPrice(this, item.value));

        // The total row, found by comparing the label with the order amount string, is styled 16sp
        // and darker; every other row is 14sp and lighter.
        if (getString(R.string.order_detail_amount).equals(item.label)) {
            amountLabel.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_686868));
            amountLabel.setTextSize(16);
        } else {
            amountLabel.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
            amountLabel.setTextSize(14);
        }
        if (Log.D) {
            Log.d(TAG, "initSettleView AmountItem.type: " + item.type);
        }
        SimpleDraweeView expandButton = (SimpleDraweeView) pitem.findViewById(R.id.amount_icon);
        // Type 1 rows are plain; every other type shows the expand icon and makes the left part
        // clickable with the item and freight info passed to the listener.
        if (item.type == 1) {
            expandButton.setVisibility(View.GONE);
        } else {
            expandButton.setVisibility(View.VISIBLE);
            pitem.findViewById(R.id.amount_left_layout).setOnClickListener(new AmountItemClickListener(this, item, freightInfo));
        }

        statusDetailsLayout.addView(pitem);
    }

    /**
     * 订单详情运费项参数生成方法
     *
     * @param freightDetail freightDetail
     * @param dp            dp
     * @return View
     */
    private View createFreightItemView(FreightInfo.FreightDetail freightDetail, int dp) {

        View itemView = View.inflate(this, R.layout.order_detail_freight_item, null);
        // dp is converted to pixels for top padding only; showFreightDialog passes 0 for the first
        // item and 10 for the rest.
        itemView.setPadding(0, DPIUtil.dip2px(dp), 0, 0);
        TextView title = (TextView) itemView.findViewById(R.id.freight_item_title);
        TextView price = (TextView) itemView.findViewById(R.id.freight_item_price);
        LinearLayout list = (LinearLayout) itemView.findViewById(R.id.freight_item_list);
        title.setText(freightDetail.label);
        price.setText(StringUtils.formatPrice(this, freightDetail.value));
        // Nested price lines are added only for a non-empty sub list, each label and value at 16sp
        // in the same grey.
        if (freightDetail.subList != null && freightDetail.subList.size() > 0) {
            list.setVisibility(View.VISIBLE);
            for (PriceEntity entity : freightDetail.subList) {
                View freightDetailView = View.inflate(this, R.layout.order_detial_label_item, null);
                TextView label = (TextView) freightDetailView.findViewById(R.id.item_label);
                TextView value = (TextView) freightDetailView.findViewById(R.id.item_value);
                freightDetailView.setPadding(0, 0, 0, 0);
                label.setText(entity.label);
                label.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
                label.setTextSize(16);
                value.setText(StringUtils.formatPrice(this, entity.value));
                value.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
                value.setTextSize(16);
                list.addView(freightDetailView);
            }
        }
        return itemView;
    }

    @Override
    public final void showPayType(String payType, String addr) {
        payTitle.setText(getString(R.string.content_paytype_selectpayment));
        payText.setText(payType);
        //只有自提时才显示下面一行
        if (getString(R.string.content_personally_pick_up_goods).equals(payType)) {
            addrCommentText.setText(getString(R.string.receiver_addr) + addr);
        } else {
            //否则这一行都不显示
            partingLine.setVisibility(View.GONE);
            // Nothing in this class makes partingLine or addrCommentText visible again, so once
            // hidden here they stay hidden for this screen instance.
            addrCommentText.setVisibility(View.GONE);
        }
        ArrayList<String> payLines = (((OrderDetailPresenter) getPresenter()).getPayLines());
        // Mapping null to -1 lets the single size > 0 test cover both null and empty lists.
        int size = payLines == null ? -1 : payLines.size();
        if (size > 0) {
            companyTransferLayout.setVisibility(View.VISIBLE);
            companyTransferInfoLayout.removeAllViews();
            if (!TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getPayTipText())) {
                transferTipView.setVisibility(View.VISIBLE);
                transferTipText.setText(((OrderDetailPresenter) getPresenter()).getPayTipText());
            } else {
                transferTipView.setVisibility(View.GONE);
            }
            // The explain view's visibility follows the footnote's presence, and that visibility
            // later decides the last line's right margin.
            if (!TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getPayFootnote())) {
                companyTransferExplainText.setVisibility(View.VISIBLE);
            } else {
                companyTransferExplainText.setVisibility(View.GONE);
            }
            TextView payTextView;
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(payLines.get(i))) {
                    payTextView = new TextView(this);
                    payTextView.setText(payLines.get(i));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i == size - 1) {
                        //为说明文字留出右侧空间
                        if (companyTransferExplainText.getVisibility() == View.VISIBLE) {
                            params.setMargins(0, 0, DPIUtil.dip2px(71), 0);
                        }
                    } else {
                        params.setMargins(0, 0, 0, DPIUtil.dip2px(8));
                    }
                    payTextView.setLayoutParams(params);
                    payTextView.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
                    payTextView.setTextSize(14);
                    companyTransferInfoLayout.addView(payTextView);
                }
            }
        } else {
            companyTransferLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one wrap-content detail line at 14sp grey with 7dp bottom padding; used for both
     * delivery and receipt lines.
     */
    private TextView createDetailTextView(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        t.setLayoutParams(params);
        t.setPadding(0, 0, 0, DPIUtil.dip2px(7));
        t.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
        t.setTextSize(14);
        return t;
    }

    @Override
    public final void showDeliveryInfo(String deliveryType, String invoiceDesc, ArrayList<String> invoiceLines, String invoiceTipText) {
        // 配送方式
        if (TextUtils.isEmpty(deliveryType)) {
            // An empty delivery type falls back to the default delivery title string.
            deliveryTitle.setText(getString(R.string.content_persong_type));
        } else {
            deliveryTitle.setText(deliveryType);
        }

        // 配送说明
        if (TextUtils.isEmpty(invoiceDesc)) {
            // INVISIBLE rather than GONE, so the description keeps its space in the row even when
            // empty.
            deliveryText.setVisibility(View.INVISIBLE);
        } else {
            deliveryText.setText(invoiceDesc);
            deliveryText.setVisibility(View.VISIBLE);
        }

        // 配送信息文本行
        int size = invoiceLines == null ? -1 : invoiceLines.size();
        // Same null-to-minus-one rule as in showPayType; the section is cleared before refilling
        // so repeat calls do not duplicate lines.
        if (size > 0) {
            deliveryLayout.setVisibility(View.VISIBLE);
            deliveryLayout.removeAllViews();
            for (int index = 0; index < size; index++) {
                // Empty lines are skipped; the tip, when present, is appended after all lines with
                // the same 7dp bottom padding.
                if (!TextUtils.isEmpty(invoiceLines.get(index))) {
                    deliveryLayout.addView(createDetailTextView(invoiceLines.get(index)));
                }
            }
            if (!TextUtils.isEmpty(invoiceTipText)) {
                View tipView = ImageUtil.inflate(this, R.layout.order_detail_tip_view, null);
                TextView tip = (TextView) tipView.findViewById(R.id.tip);
                tip.setText(invoiceTipText);
                tipView.setPadding(0, 0, 0, DPIUtil.dip2px(7));
                tipView.setVisibility(View.VISIBLE);
                deliveryLayout.addView(tipView);
            }
        } else {
            deliveryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showReceiptInfo(String invoiceType, String electronicInvoiceTipText, ArrayList<String> invoiceLines) {
        receiptTitle.setText(getString(R.string.receipt_info));
        receiptText.setText(invoiceType);
        // Same null-to-minus-one rule; unlike delivery lines, empty entries are not skipped here.
        int size = invoiceLines == null ? -1 : invoiceLines.size();
        if (size > 0) {
            receiptLayout.setVisibility(View.VISIBLE);
            invoiceLayout.setVisibility(View.VISIBLE);
            invoiceLayout.removeAllViews();
            for (int index = 0; index < size; index++) {
                invoiceLayout.addView(createDetailTextView(invoiceLines.get(index)));
            }
        } else {
            invoiceLayout.setVisibility(View.GONE);
        }

        // Hidden first, then shown again only in the no-card branch for an electronic invoice with
        // tip text.
        receiptDownText.setVisibility(View.GONE);

        // A non-empty card URL chooses the card area with its exposure events; otherwise the card
        // area is hidden and the download link may appear.
        if (!TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getWxCardUrl())) {
            wxCardLayout.setVisibility(View.VISIBLE);
            ExposureUtils.sendExposure(getBaseContext(), 8, "Orderdetail_AddtoWechatPurseExpo", "1_"
                    + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());

            // The already-added state disables both the card view and its text and swaps label and
            // icon; nothing here re-enables them.
            if (((OrderDetailPresenter) getPresenter()).hasAddedWxCard()) {
                addToWxCardView.setEnabled(false);
                addToWxCardText.setEnabled(false);
                addToWxCardText.setText(getString(R.string.receipt_added_to_wx_card));
                addToWxCardText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.added_to_wx_card_icon, 0, 0, 0);
            }

            // receiptLayout is made visible here and when invoice lines exist; this method never
            // hides it.
            receiptLayout.setVisibility(View.VISIBLE);
            trackClickEvent("OrderDetail_DigitalInvoiceExpo", ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId(), "", "OrderCenter_Detail");
        } else {
            wxCardLayout.setVisibility(View.GONE);
            // Example: invoice type equal to the electronic invoice string plus a non-empty tip
            // text makes the download link visible.
            if (!TextUtils.isEmpty(invoiceType) && invoiceType.equals(getString(R.string.receipt_electronic))) {
                if (!TextUtils.isEmpty(electronicInvoiceTipText)) {
                    receiptDownText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void showDeliveryManPhoto(DiliverManInfoBean diliverManInfoBean, boolean isNeedSendGift, String giftInfo) {
        // The section needs all three: a bean, a non-empty staff number and isNeedSendGift;
        // failing any one hides the whole row.
        if (diliverManInfoBean != null && !TextUtils.isEmpty(diliverManInfoBean.getStaffNo()) && isNeedSendGift) {
            newDeliveryLayout.setVisibility(View.VISIBLE);
            String deliveryManPhoto = diliverManInfoBean.getStaffPhoto();
            if (TextUtils.isEmpty(deliveryManPhoto)) {
                JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default, deliverHeadView);
            } else {
                JDImageUtils.displayImage(deliveryManPhoto, deliverHeadView);
            }
            if (TextUtils.isEmpty(diliverManInfoBean.getStaffName())) {
                deliveryNameText.setText(StringUtils.getStringRes(this, R.string.lib_order_center_delivery_man));
            } else {
                // Names longer than three characters are cut to the first three plus the dots
                // string, so a five-character name shows its first three characters and dots;
                // three or fewer show unchanged.
                if (diliverManInfoBean.getStaffName().length() > 3) {
                    deliveryNameText.setText(diliverManInfoBean.getStaffName().substring(0, 3) + StringUtils.getStringRes(this, R.string.lib_order_center_dots));
                } else {
                    deliveryNameText.setText(diliverManInfoBean.getStaffName());
                }
            }
            if (TextUtils.isEmpty(giftInfo)) {
                deliveryGiftText.setText(StringUtils.getStringRes(this, R.string.lib_order_center_send_gift_to_delivery_man));
            } else {
                deliveryGiftText.setText(giftInfo);
            }
            // The arrow follows a deep link switch for the mask of bundle id 5; INVISIBLE keeps
            // the row width the same either way.
            if (DeepLinkSwitch.getInstance().isSwitchOpen(AuraBundleInfos.getSwitchMaskFromBundleId(5))) {
                deliveryArrow.setVisibility(View.VISIBLE);
            } else {
                deliveryArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            newDeliveryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showExtEntrances(List<ExtTagItem> extTagItems) {
        // A null or empty list hides the whole section; otherwise it is cleared so repeat calls do
        // not duplicate entries.
        if (extTagItems != null && extTagItems.size() > 0) {
            extLayout.setVisibility(View.VISIBLE);
            extEntrancesLayout.removeAllViews();
            for (ExtTagItem item : extTagItems) {
                View view = ImageUtil.inflate(this, R.layout.order_detail_ext_entrance, null);
                // Each entrance row gets a fixed 50dp height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(50));
                view.setLayoutParams(params);
                TextView title = (TextView) view.findViewById(R.id.ext_entrance_title);
                TextView subTitle = (TextView) view.findViewById(R.id.ext_entrance_sub_title);
                title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
                subTitle.setText(TextUtils.isEmpty(item.subTitle) ? "" : item.subTitle);
                // Only items with a URL get the arrow drawable and a click listener; the others
                // show no drawable and do nothing on tap.
                if (!TextUtils.isEmpty(item.url)) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.oc_black_arrow_icon, 0);
                    view.setOnClickListener(new ExtEntranceClickListener(this, item));
                } else {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                extEntrancesLayout.addView(view);
                // Each item with an exposure point sends its own event with the order id as
                // parameter.
                if (!TextUtils.isEmpty(item.exposurePoint)) {
                    trackEvent(item.exposurePoint, ((OrderDetailPresenter) getPresenter()).getOrderId());
                }
            }
        } else {
            extLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showIdCardInfo(boolean needUpload, String title, String content, String uploadText, int status
            , MtaEvent exposure) {
        if (needUpload) {
            // The exposure is sent only when an event id exists, and only in the upload case.
            if (exposure != null && !TextUtils.isEmpty(exposure.eventId)) {
                trackEvent(exposure.eventId, exposure.param);
            }
            idCardUploadLayout.setVisibility(View.VISIBLE);
            idCardTitle.setText(title);
            idCardContent.setText(content);
            // When upload is not allowed the link is INVISIBLE, keeping its space, while title and
            // content still show.
            if (((OrderDetailPresenter) getPresenter()).canUploadIdCard()) {
                idCardUpload.setVisibility(View.VISIBLE);
                idCardUpload.setText(uploadText);
                // Status 1 is red with an arrow, 2 grey with an arrow, 3 grey without one; any
                // other value keeps whatever style the view had before.
                if (status == 1) {
                    idCardUpload.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_f15353));
                    idCardUpload.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.weltetia.common.R.drawable.button_k, 0);
                } else if (status == 2) {
                    idCardUpload.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
                    idCardUpload.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.weltetia.common.R.drawable.button_k, 0);
                } else if (status == 3) {
                    idCardUpload.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_848689));
                    idCardUpload.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                idCardUpload.setVisibility(View.INVISIBLE);
            }
        } else {
            idCardUploadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showPreSaleInfo(String content) {
        // Pre-sale info reuses the logistics row: pre-sale icon, arrow INVISIBLE and time cleared.
        preSaleLayout.setVisibility(View.GONE);
        logisticsLayout.setVisibility(View.VISIBLE);
        logisticsArrow.setVisibility(View.INVISIBLE);
        logisticsIcon.setImageResource(R.drawable.order_pre_sale_info_icon);
        logisticsText.setText(content);
        logisticsTime.setText("");
    }

    @Override
    public final void showLogisticsStatus(String content, String time) {
        preSaleLayout.setVisibility(View.GONE);
        // Hides the pre-sale panel and delegates, which can also hide the logistics row when
        // content is empty.
        showLogisticsInfo(content, time);
    }

    @Override
    public final void showPreSaleStatus(int type) {
        preSaleLayout.setVisibility(View.VISIBLE);
        // The pre-sale panel and the logistics row are shown alternately here.
        logisticsLayout.setVisibility(View.GONE);
        String startTime = ((OrderDetailPresenter) getPresenter()).getPresaleStartTime();
        String endTime = ((OrderDetailPresenter) getPresenter()).getPresaleEndTime();
        int red = ContextCompat.getColor(this, com.weltetia.common.R.color.c_F23030);
        // Type 0 shows the unpaid deposit text; 2 marks the deposit point complete and puts start
        // and end times on two lines under the balance; 3 also colors both line parts red and
        // marks the balance point; any other type only switches the panels.
        switch (type) {
            case 0:
                bargainInfoText.setText(getString(R.string.order_detail_bargain_unpay));
                balanceInfoText.setText("");
                break;
            case 2:
                bargainPointView.setImageResource(R.drawable.order_status_pre_sale_complete);
                bargainInfoText.setText("");
                balanceInfoText.setText(startTime + "\n" + endTime);
                break;
            case 3:
                bargainPointView.setImageResource(R.drawable.order_status_pre_sale_complete);
                bargainInfoText.setText("");
                linePart1.setBackgroundColor(red);
                linePart2.setBackgroundColor(red);
                balancePointView.setImageResource(R.drawable.order_status_pre_sale_achieve);
                balanceInfoText.setText(startTime + "\n" + endTime);
                break;
        }
    }

    @Override
    public final void showAfterSale(boolean needShowAfterSale) {

        // The order object is dereferenced below, so the presenter must already hold one.
        Order order = ((OrderDetailPresenter) getPresenter()).getOrder();
        // Needs both the flag and a non-empty after-sale text; the listener gets the order itself.
        if (needShowAfterSale && !TextUtils.isEmpty(order.afterSaleText)) {
            afterSaleDivider.setVisibility(View.VISIBLE);
            afterSaleView.setVisibility(View.VISIBLE);
            ExposureUtils.sendExposure(getBaseContext(), 8, "Orderdetail_CustomerServiceProgressExpo"
                    , order.orderId);
            afterSaleView.setOnClickListener(new AfterSaleClickListener(this, order));
            afterSaleText.setText(order.afterSaleText);
        } else {
            afterSaleDivider.setVisibility(View.GONE);
            afterSaleView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showOrderTrackStatus(String displayText, String displayTime, boolean isOrder) {
        // 既不显示预售状态也不显示物流状态
        if (isOrder) {
            preSaleLayout.setVisibility(View.GONE);
            logisticsLayout.setVisibility(View.GONE);
        } else {
            showLogisticsInfo(displayText, displayTime);
        }
    }

    private void showLogisticsInfo(String location, String tracking) {
        // An empty location hides the row and sends no exposure.
        if(TextUtils.isEmpty(location)){
            logisticsLayout.setVisibility(View.GONE);
        }else{
            logisticsLayout.setVisibility(View.VISIBLE);
            trackEvent("OrderDetail_OrderTrackExpo", "" + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId());

            logisticsIcon.setImageResource(R.drawable.order_logistics_info_icon);
            // The head image shows only when TimeUtils.isTimeValid accepts the location text and
            // the presenter reports the delivery man as shown.
            if(TimeUtils.isTimeValid(this, location) && ((OrderDetailPresenter) getPresenter()).isDeliveryManShown()){
                //显示送货员头像
                deliverHeadImage.setVisibility(View.VISIBLE);
            }else{
                //不显示送货员头像
                deliverHeadImage.setVisibility(View.GONE);
            }
            logisticsText.setVisibility(View.VISIBLE);
            logisticsText.setText(location);

            // The time line hides when tracking text is empty.
            if(TextUtils.isEmpty(tracking)){
                logisticsTime.setVisibility(View.GONE);
            }else{
                logisticsTime.setVisibility(View.VISIBLE);
                logisticsTime.setText(tracking);
            }
            // The text gets its tap handler through TimeUtils, in addition to the listener
            // attached to it in onCreate.
            TimeUtils.setTextClickListener(logisticsText, new LogisticsTextClickListener(this));
        }
    }

    @Override
    public final void showGiftCard(SendWord sendWord) {
        //显示礼品卡信息
        if (sendWord != null && sendWord.isHaveCardInfo) {
            giftCardLayout.setVisibility(View.VISIBLE);
            giftCardToName.setText(sendWord.to);
            giftCardFromName.setText(sendWord.from);
            giftCardContent.setText(sendWord.content);
        } else {
            giftCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showOrderStatus(String active, String refundStatus, boolean isShowModificationStatus
            , String modificationStatus, String orderCode, boolean showInstallEntrance, String stockMaterial
            , BannerInfo vipBannerInfo) {
        statusText.setText(active);
        // The order id text comes from the presenter, not from a parameter.
        idNumberText.setText(((OrderDetailPresenter) getPresenter()).getOrderId());
        //显示订单修改状态
        if(isShowModificationStatus) {
            modifyStatusLayout.setVisibility(View.VISIBLE);
            modifyStatusContent.setText(modificationStatus);
        }else {
            modifyStatusLayout.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(stockMaterial)){
            stockStatusLayout.setVisibility(View.VISIBLE);
            // A trailing space is appended to the stock material text.
            stockStatusContent.setText(stockMaterial + " ");
        } else {
            stockStatusLayout.setVisibility(View.GONE);
        }
        // Shows the refund row with an exposure event only when refund text exists.
        if (!TextUtils.isEmpty(refundStatus)) {
            trackEvent("Orderdetail_CancelProcessExpo", "");
            refundLayout.setVisibility(View.VISIBLE);
            refundContent.setText(refundStatus);
        } else {
            refundLayout.setVisibility(View.GONE);
        }
        if (showInstallEntrance) {
            installTraceEntrance.setVisibility(View.VISIBLE);
            installTraceText.setText(((OrderDetailPresenter) getPresenter()).getInstallTraceText());
        } else {
            installTraceEntrance.setVisibility(View.GONE);
        }
        // The code text gets the code label prefix and is hidden when no code is given.
        if (!TextUtils.isEmpty(orderCode)) {
            codeText.setVisibility(View.VISIBLE);
            codeText.setText(getString(R.string.order_detail_code) + orderCode);
        } else {
            codeText.setVisibility(View.GONE);
        }

        // Trade-in text and trade-in URL are checked separately: a text without a URL shows the
        // info row without its button.
        if (!TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getTradeInText())) {
            oldForNewView.setVisibility(View.VISIBLE);
            trackEvent("OrderDetail_TradeInExpo", "");
            oldForNewText.setText(((OrderDetailPresenter) getPresenter()).getTradeInText());
        } else {
            oldForNewView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getTradeInUrl())) {
            oldForNewButton.setVisibility(View.GONE);
        } else {
            oldForNewButton.setVisibility(View.VISIBLE);
        }

        // The banner needs an image URL; its own exposure event is optional, and a fixed VIP
        // exposure click event follows whenever it shows.
        if (vipBannerInfo != null && !TextUtils.isEmpty(vipBannerInfo.imageUrl)) {
            if (!TextUtils.isEmpty(vipBannerInfo.exPoint)) {
                trackEvent(vipBannerInfo.exPoint, vipBannerInfo.eventParam);
            }
            JDImageUtils.displayImage(vipBannerInfo.imageUrl, vipPlusImage);
            vipPlusBanner.setOnClickListener(new VipBannerClickListener(this, vipBannerInfo));
            vipPlusBanner.setVisibility(View.VISIBLE);

            trackClickEvent("Orderdetail_VIPlusExpo", ((OrderDetailPresenter) getPresenter()).getOrderTypeCode() + "_"
                    + ((OrderDetailPresenter) getPresenter()).getOrderId(), "", "OrderCenter_Detail");
        } else {
            vipPlusBanner.setVisibility(View.GONE);
        }
        // The divider shows only if at least one of logistics row, install entrance or trade-in
        // text is present and at least one of refund, modify or stock rows is visible; for example
        // logistics plus refund shows it, logistics alone does not. The logistics row counts only
        // if it was shown before this call.
        if (((logisticsLayout.getVisibility() == View.VISIBLE) || showInstallEntrance
                || !TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getTradeInText())) && (
                (refundLayout.getVisibility() == View.VISIBLE) || (modifyStatusLayout.getVisibility() == View.VISIBLE)|| stockStatusLayout.getVisibility() == View.VISIBLE
          )) {
            statusDivider.setVisibility(View.VISIBLE);
        } else {
            statusDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showShopEntrance(boolean isShow, int rid, final String title) {
        // isShow only controls the right arrow and the exposure; the left icon rid and the title
        // are always set.
        if (isShow) {
            trackEvent("Orderdetail_ShopidExpo", "" + ((OrderDetailPresenter) getPresenter()).getOrderType());
            enterShopText.setCompoundDrawablesWithIntrinsicBounds(rid,
                    0, R.drawable.oc_black_arrow_icon, 0);
        } else {
            enterShopText.setCompoundDrawablesWithIntrinsicBounds(rid, 0, 0, 0);
        }
        enterShopText.setText(title);
    }

    @Override
    public final void showImEntrance(boolean isShow, String imContentMsg, Drawable imIconDrawable) {
        if (!isShow) {
            imLayout.setVisibility(View.GONE);
        } else {
            imLayout.setVisibility(View.VISIBLE);
            imIcon.setImageDrawable(imIconDrawable);
            // An empty message keeps the previous text in place.
            if (!TextUtils.isEmpty(imContentMsg)) {
                imContent.setText(imContentMsg);
            }
        }
    }

    @Override
    public final void showProductList(String source) {
        // The adapter is built once, then updated through setData; setAdapter runs every call to
        // rebind the list.
        if (productListAdapter != null) {
            productListAdapter.setData(((OrderDetailPresenter) getPresenter()).getWares());
        } else {
            productListAdapter = new ProductListAdapter(this, ((OrderDetailPresenter) getPresenter()).getWares(), ((OrderDetailPresenter) getPresenter()).getModel());
            productListAdapter.setCallback(new ProductAddCallback(this));
        }

        // The exposure is sent only when product quantity is exactly 1, with the adapter's count
        // in the label.
        if (((OrderDetailPresenter) getPresenter()).getProductQuantity() == 1) {
            trackEvent("OrderDetail_AddtoCartExpo", ((OrderDetailPresenter) getPresenter()).getOrderId() + "_" + productListAdapter.getCount());
        }

        // The adapter gets page and presenter data in one call, including the source given to this
        // method.
        productListAdapter.addToCart(source, getPageParam()
                , ((OrderDetailPresenter) getPresenter()).getSourceType()
                , ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                , ((OrderDetailPresenter) getPresenter()).getVenderId()
                , ((OrderDetailPresenter) getPresenter()).getProductQuantity()
                , ((OrderDetailPresenter) getPresenter()).getCreateTime());
        productList.setAdapter(productListAdapter);
    }

    @Override
    public final void showCustomizedGoods(String customizedGoodsTitle, String customizedGoodsContent) {
        // An empty title hides the block regardless of content.
        if (TextUtils.isEmpty(customizedGoodsTitle)) {
            customMadeLayout.setVisibility(View.GONE);
        } else {
            trackEvent("Orderdetail_CustomGoodsInfoExpo", "");
            customMadeLayout.setVisibility(View.VISIBLE);
            customMadeTitle.setText(customizedGoodsTitle);
            customMadeContent.setText(customizedGoodsContent);
        }
    }

    @Override
    public final void showFreightInsurance(ArrayList<PriceEntity> list) {
        // Null or empty hides the section; otherwise it is cleared before rows are added.
        if (list != null && list.size() > 0) {
            freightInsuranceLayout.setVisibility(View.VISIBLE);
            freightInsuranceLayout.removeAllViews();
            for (PriceEntity entity : list) {
                View view = ImageUtil.inflate(this, R.layout.order_detial_label_item, null);
                TextView label = (TextView) view.findViewById(R.id.item_label);
                TextView value = (TextView) view.findViewById(R.id.item_value);
                // Entries with an empty label are skipped; a value of
                // "freight_insurance_title_flag" marks a heading row with no price and a darker
                // label, and every other row shows a formatted price.
                if (!TextUtils.isEmpty(entity.label)) {
                    if ("freight_insurance_title_flag".equals(entity.value)) {
                        label.setText(TextUtils.isEmpty(entity.label) ? "" : entity.label);
                        value.setText("");
                        label.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_232326));
                    } else {
                        label.setText(TextUtils.isEmpty(entity.label) ? "" : entity.label);
                        value.setText(StringUtils.formatPrice(this, entity.value));
                    }
                    freightInsuranceLayout.addView(view);
                }
            }
            // A 1px divider with an 8dp top margin is appended after the rows.
            View view = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams.topMargin = DPIUtil.dip2px(8);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(com.weltetia.common.R.color.c_e3e5e9);
            freightInsuranceLayout.addView(view);
        } else {
            freightInsuranceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void addProductToCart() {
        // Both the product and the icon used as the animation start must already be set on the
        // fields; otherwise nothing happens.
        if (product == null || cartIcon == null) {
            return;
        }

        trackClickEvent("OrderDetail_AddtoCart", ((OrderDetailPresenter) getPresenter()).getOrderId() + "_"
                        + String.valueOf(product.getId()) + "_" + TimeUtils.toTimeParts(((OrderDetailPresenter) getPresenter()).getCreateTime()),
                getMtaParam() + "_" + ((OrderDetailPresenter) getPresenter()).getSourceType(), "OrderCenter_Detail");
        ImageView imageView = cartIcon;
        String imageSrcUri = product.getImageUrl();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        SimpleDraweeView img = new SimpleDraweeView(this);
        JDDisplayImageOptions options = new JDDisplayImageOptions();
        options.displayer(new JDRoundedBitmapDisplayer(DPIUtil.dip2px(25)));
        JDImageUtils.displayImage(imageSrcUri, img, options);
        int[] viewCoords = new int[2];
        imageView.getLocationInWindow(viewCoords);
        // The flight starts at the icon centre and ends at its top-right corner; an icon at (100,
        // 200) sized 40 by 40 gives start (120, 220) and end (140, 200), with >> 1 halving the
        // size.
        int[] product_pos = new int[] {viewCoords[0] + (width >> 1), viewCoords[1] + (height >> 1)};
        int[] cart_pos = new int[] {viewCoords[0] + width, viewCoords[1]};
        AnimUtils.startAddCarAnim(this, img, product_pos, cart_pos, cartEnterView, new CartAnimEndListener(this), 50);

        // The source tag is set on the product before the cart call.
        product.setSourceEntity(new SourceEntity("OrderDetail_AddtoCart", ""));
        ArrayList<CartSkuSummary> data = new ArrayList<>();
        // One unit of this product id is sent; the second list passed below is a new empty list.
        data.add(new CartSkuSummary("" + String.valueOf(product.getId()), 1));
        AddToCartCallback listener = new AddToCartCallback(this);
        ShoppingBaseController.addMultiProductToCart(
                this, data, new ArrayList<Product>(), listener, true, false, false);

    }

    /**
     * 刷新购物车中商品数量显示
     */
    final void refreshCartCount() {
        // Only counts while the cart entry is visible: 120 items show "99+", 37 shows "37" and 0
        // hides the badge.
        if (cartEnterView.getVisibility() == View.VISIBLE) {
            int products = ShoppingBaseController.getProductCount();
            if (products > 0) {
                cartCountText.setVisibility(View.VISIBLE);
                if (products > 99) {
                    cartCountText.setText("99+");
                } else {
                    cartCountText.setText(String.valueOf(products));
                }
            } else {
                cartCountText.setVisibility(View.GONE);
            }
        } else if (cartCountText.getVisibility() == View.VISIBLE) {
            // A hidden cart entry also hides a badge that was still showing.
            cartCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCountDown(String affirmReceiptDesc) {
        // Seconds are turned into milliseconds, so 90 seconds becomes 90000 ms for the timer.
        if (((OrderDetailPresenter) getPresenter()).getCountDownSeconds() > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownContent.setText(affirmReceiptDesc);
            // The first positive call creates and starts a timer; later calls cancel and reset
            // that same one with a 1000 ms step, so there is never a second timer.
            if (countDownTimer == null) {
                countDownTimer = new OrderCountDownTimer(this, ((OrderDetailPresenter) getPresenter()).getCountDownSeconds() * 1000L).
                        start();
            } else {
                countDownTimer.cancel(0);
                countDownTimer.reset(((OrderDetailPresenter) getPresenter()).getCountDownSeconds() * 1000L, 1000L, 0);
            }
        } else {

            // Zero or negative seconds hide the layout and leave any existing timer untouched.
            countDownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showMoreProducts() {
        // The first three wares count as visible, so 5 wares show a more-row for 2; three or fewer
        // hide it.
        int remain = productListAdapter.getWareCount() - 3;
        if (remain > 0) {
            moreLayout.setVisibility(View.VISIBLE);
            showMoreText.setVisibility(View.VISIBLE);
            showMoreArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.order_detail_more_icon));
            showMoreText.setText(getString(R.string.content_order_more_item_info, remain));
            hasMoreProducts = false;
        } else {
            moreLayout.setVisibility(View.GONE);
        }
        // The click listener is set with remain even when the row is hidden.
        moreLayout.setOnClickListener(new ShowMoreClickListener(this, remain));
    }

    /**
     * 更新底部按钮状态
     */
    private void updateBottomButtons() {
        // Only ever makes the layout visible; hiding is done by showOrderButtons before it refills
        // the slots.
        if (deleteButton.getVisibility() == View.VISIBLE) {
            bottomButtonLayout.setVisibility(View.VISIBLE);
        } else {
            for (int index = 0; index < 4; index++) {
                if (orderButtons[index].getVisibility() == View.VISIBLE) {
                    bottomButtonLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    public final void showOrderButtons() {
        ArrayList<OrderButtonEntity> buttons = ((OrderDetailPresenter) getPresenter()).getOrderButtons();
        int buttonId = 0;

        // Everything is reset to hidden first, so entries missing from the new list do not linger
        // from an earlier call.
        bottomButtonLayout.setVisibility(View.GONE);
        deleteButton.setVisibility(View.INVISIBLE);
        for (int index = 0; index < 4; index++) {
            orderButtons[index].setVisibility(View.INVISIBLE);
        }

        // A null list leaves the whole bar hidden.
        if (buttons == null) {
            return;
        }

        for (int index = 0; index < buttons.size(); index++) {
            // Only the first four list entries are read; a 3000 entry does not consume a slot, so
            // the slot index never goes past 3.
            if (index >= 4) {
                break;
            }
            OrderButtonEntity button = buttons.get(index);
            if (3000 == button.showLabelId) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setText(button.showLabel);
                deleteButton.setEnabled(button.canClick);
            } else {
                // Styling is decided by list position 0, not slot 0: for [3000, 2000] the delete
                // button shows and 2000 lands in slot 0 with the plain button_c style because its
                // list index is 1.
                if (index == 0) {
                    boolean useTypeA = (5000 == button.showLabelId
                            || 2000 == button.showLabelId
                            || 4000 == button.showLabelId);
                    if (useTypeA) {
                        orderButtons[buttonId].setBackgroundResource(com.weltetia.common.R.drawable.button_a);
                        ColorStateList colorList = ContextCompat.getColorStateList(this, com.weltetia.common.R.color.button_a_font_color);
                        orderButtons[buttonId].setTextColor(colorList);
                    } else {
                        orderButtons[buttonId].setBackgroundResource(com.weltetia.common.R.drawable.button_c);
                        ColorStateList colorList = ContextCompat.getColorStateList(this, com.weltetia.common.R.color.button_c_font_color);
                        orderButtons[buttonId].setTextColor(colorList);
                    }
                } else {
                    orderButtons[buttonId].setBackgroundResource(com.weltetia.common.R.drawable.button_c);
                    ColorStateList colorList = ContextCompat.getColorStateList(this, com.weltetia.common.R.color.button_c_font_color);
                    orderButtons[buttonId].setTextColor(colorList);
                }
                orderButtons[buttonId].setVisibility(View.VISIBLE);
                orderButtons[buttonId].setText(button.showLabel);
                orderButtons[buttonId].setEnabled(button.canClick);
                // The entity is stored as the slot's tag alongside its label and enabled state.
                orderButtons[buttonId].setTag(button);
                buttonId++;
                // The urge exposure is sent only when show status is 0 and the screen is showing,
                // choosing the popup or plain event from isPopupShown; it bypasses
                // trackClickEvent, whose isShow gate the condition already covers.
                if ((8000 == button.showLabelId)) {
                    if (((OrderDetailPresenter) getPresenter()).getShowStatus() == 0
                            && ((OrderDetailPresenter) getPresenter()).isShow()
                    ) {
                        if (((OrderDetailPresenter) getPresenter()).isPopupShown()) {
                            JDMtaUtils.onClickWithPageId(this, "Orderdetail_PressOrderPVPOP", this.getClass().getName(), "OrderCenter_Detail");
                        } else {
                            JDMtaUtils.onClickWithPageId(this, "Orderdetail_PressOrderPV", this.getClass().getName(), "OrderCenter_Detail");
                        }
                    }
                }

                if (5000 == button.showLabelId) {
                    trackEvent("Orderdetail_BuyAgainExpo", "" + ((OrderDetailPresenter) getPresenter()).getOrderType()
                            + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());
                }
                if (9000 == button.showLabelId) {
                    trackEvent("Orderdetail_OrderEditExpo", "" + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                            + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());
                }
                if (2000 == button.showLabelId) {
                    trackEvent("Orderdetail_PayExpo", "" + ((OrderDetailPresenter) getPresenter()).getOrderType()
                            + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());
                }
                // Cancel exposure: overseas orders get a fixed event, others pass the presenter's
                // cancel id.
                if ((1000 == button.showLabelId)
                        || (1001 == button.showLabelId)) {
                    if (((OrderDetailPresenter) getPresenter()).isOverseas()) {
                        trackEvent("Orderdetail_CancelOverseas_Expo", "");
                    } else {
                        trackEvent("Orderdetail_CancelExpo", ((OrderDetailPresenter) getPresenter())
                                .getCancelId());
                    }
                }
                if (11000 == button.showLabelId) {
                    trackEvent("Orderdetail_InStockFirstExpo", "");
                }
                if (button.showLabelId == 6000) {
                    trackEvent("Orderdetail_CommentsShareExpo", button.showLabel);
                }
                if (7000 == button.showLabelId) {
                    // The repair refund exposure is sent only when an event id exists.
                    MtaEvent exposure = ((OrderDetailPresenter) getPresenter()).getRefundEventExpo();
                    if (exposure != null && !TextUtils.isEmpty(exposure.eventId)) {
                        ExposureUtils.sendExposure(getBaseContext(), 8, "Orderdetail_RepairRefundExpo", exposure.param);
                    }
                }
            }
        }
        // Runs after all slots are set, so the bar is shown whenever any slot or the delete button
        // became visible.
        updateBottomButtons();
    }

    /**
     * The delete click is recorded before the dialog opens, so it counts taps even when the user
     * then cancels.
     */
    final void showDeleteDialog() {

        //删除订单弹窗的点击事件
        trackClickEvent("Orderdetail_Delete", ((OrderDetailPresenter) getPresenter())
                .getOrderTypeCode() + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId(), getMtaParam() + "_"
                + ((OrderDetailPresenter) getPresenter()).getSourceType(), "OrderCenter_Detail");
        JDDialog deleteDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(OrderDetailActivity.this,
                getResources().getString(R.string.delete_order_sure),
                getResources().getString(R.string.lib_oc_cancel),
                getResources().getString(R.string.lib_oc_delete));

        //点了取消按钮
        deleteDialog.setOnLeftButtonClickListener(new DeleteLeftListener(this, deleteDialog));

        //点了删除按钮
        deleteDialog.setOnRightButtonClickListener(new DeleteRightListener(this, deleteDialog));
        deleteDialog.show();
    }

    @Override
    public final void onRefreshFinished() {
        // Ends the pull-to-refresh state only when one is in progress, then clears the flag.
        if (refreshing) {
            if (refreshScrollView != null) {
                refreshScrollView.onRefreshComplete();
            }
            refreshing = false;
        }
        // scrollToTopPending is set by refreshOrder and toOrderSupport and consumed here once.
        if (scrollToTopPending) {
            if (refreshScrollView != null && refreshScrollView.getRefreshableView() != null) {
                ((ScrollView) refreshScrollView.getRefreshableView()).smoothScrollTo(0, 0);
            }
            scrollToTopPending = false;
        }
    }

    @Override
    public final void showDeliveryManHead(DiliverManInfo info) {
        // Without a staff number the head image is left as it was.
        if (info == null || TextUtils.isEmpty(info.getStaffNo())) {
            return;
        }
        String headUrl = info.getPicUrl();
        if (TextUtils.isEmpty(headUrl)) {
            JDImageUtils.displayImage("res:///" + R.drawable.dilivery_man_default, deliverHeadImage);
        } else {
            JDImageUtils.displayImage(headUrl, deliverHeadImage);
        }
    }

    @Override
    public final void handleAuthResult(boolean success, String msg) {
        // Success opens the cancel detail page; failure shows any message and reloads through
        // refreshTask after 2000 ms.
        if (success) {
            OrderCenterNav.openCancelDetail(this, ((OrderDetailPresenter) getPresenter()).getOrderId(), ((OrderDetailPresenter) getPresenter()).getOrderTypeCode());
        } else {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToastInCenter(this, msg, 1);
            }
            post(refreshTask, 2000);
        }
    }

    @Override
    public final void showNoOrderDialog() {
        JDDialog errorDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(OrderDetailActivity.this,
                getResources().getString(R.string.pg_show_message_no_order),
                getResources().getString(R.string.lib_oc_ok));
        errorDialog.setOnLeftButtonClickListener(new NoOrderDialogListener(this, errorDialog));
        errorDialog.show();
    }

    @Override
    public final void showDuoBaoTip(String shunfengText) {
        // Needs both the presenter's flag and a non-empty text; otherwise the tip is hidden.
        if (((OrderDetailPresenter) getPresenter()).isShowDuoBao() && !TextUtils.isEmpty(shunfengText)) {
            duoBaoTipLayout.setVisibility(View.VISIBLE);
            duoBaoContentText.setText(shunfengText);
        } else {
            duoBaoTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showErrorToast(byte type, String errorMsg, boolean shouldFinish) {
        ToastUtils.showToastInCenter(this, type, errorMsg, 0);
        // Finishing goes through the finish override, so a changed order still reports its result.
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public final void showStockDialog(String titleStr,
                                      String stockOutTitle, ArrayList<WareInfo> stockList,
                                      ArrayList<WareInfo> stockNoList, String toastMessage) {

        // A null or empty in-stock list shows only the toast message, with no dialog.
        if (stockList != null && stockList.size() != 0) {
            View stockView = View.inflate(this, R.layout.order_stock_available_view, null);
            TextView inStockView = (TextView) stockView.findViewById(R.id.in_stock_text);
            HorizontalListView inStockListView = (HorizontalListView) stockView.findViewById(R.id.in_stock_list);
            TextView stockOut = (TextView) stockView.findViewById(R.id.stock_out_text);
            HorizontalListView stockOutListView = (HorizontalListView) stockView.findViewById(R.id.stock_out_list);
            inStockView.setText(titleStr);
            inStockListView.setAdapter(new StockListAdapter(this, stockList));
            stockOut.setText(stockOutTitle);
            // The out-of-stock title and list are hidden when there is nothing out of stock.
            if (stockNoList != null && stockNoList.size() > 0) {
                stockOutListView.setAdapter(new StockListAdapter(this, stockNoList));
            } else {
                stockOut.setVisibility(View.GONE);
                stockOutListView.setVisibility(View.GONE);
            }

            JDDialog stockDialog = JDDialogFactory.getInstance()
                    .createJdDialogWithStyle9(this, getString(R.string.order_detail_in_stock_title), "", stockView
                            , getString(R.string.lib_oc_think_again), getString(R.string.order_detail_in_stock_apply));
            // The cast assumes the dialog content sits in a LinearLayout; the content gets an 8dp
            // top margin and 20dp left padding.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stockDialog.contentLayout.getLayoutParams();
            params.setMargins(0, DPIUtil.dip2px(8), 0, 0);
            stockDialog.contentLayout.setLayoutParams(params);
            stockDialog.contentLayout.setPadding(DPIUtil.dip2px(20), 0, 0, 0);
            stockDialog.setOnLeftButtonClickListener(new StockLeftListener(this, stockDialog));
            stockDialog.setOnRightButtonClickListener(new StockRightListener(this, stockDialog));
            stockDialog.show();
        } else {
            ToastUtils.showToastInCenter(toastMessage);
        }
    }

    @Override
    public final void onCancelResult(boolean success, String msg) {
        // Marks result type 3 before opening the success page, so finish reports the change to the
        // caller.
        if (success) {
            ((OrderDetailPresenter) getPresenter()).onResultType(3);
            OrderCenterNav.openCancelSuccess(this, ((OrderDetailPresenter) getPresenter()).getOrderId());
        } else {
            JDToast jdToast = new JDToast(this, (byte) 1);
            jdToast.setImage((byte) 2);
            jdToast.setText(msg);
            jdToast.show();
        }
    }

    @Override
    public final void showReceiveFailed() {
        JDToast jdToast = new JDToast(this, (byte) 1);
        jdToast.setImage((byte) 1);
        jdToast.setText(getResources().getString(R.string.pg_my_order_receive_goods_failed));
        jdToast.show();
    }

    @Override
    public final void showMessageDialog(String message, final int type) {
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(OrderDetailActivity.this
                , message, getString(R.string.lib_oc_i_know));
        dialog.messageView.post(new MessageShowRunnable(this, dialog));
        dialog.setOnLeftButtonClickListener(new ShowDialogLeftListener(this, type, dialog));
        // The overseas popup event is sent only for type 2 messages.
        if (((OrderDetailPresenter) getPresenter()).isOverseas() && type == 2) {
            trackEvent("Orderdetail_CancelOverseas_Popup", "");
        }
        dialog.show();
    }

    @Override
    public final void showCancelBottomDialog(int cancelType, String alert, ArrayList<WareInfo> wareList
            , String desc, ArrayList<String> cancelReason) {
        JDBottomDialog bottomDialog = new JDBottomDialog(this);
        View view = ImageUtil.inflate(this, R.layout.order_cancel_bottom_layout, null);
        RecyclerView wareListLayout = (RecyclerView) view.findViewById(R.id.order_cancel_recycle_view);
        final Button buttonConfirm = (Button) view.findViewById(R.id.order_cancel_bottom_button);
        //设定数据填充
        CancelListAdapter cancelAdapter = new CancelListAdapter(this, alert, wareList, desc, cancelReason
                , new CancelSelectCallback(this, buttonConfirm));
        wareListLayout.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) wareListLayout.getItemAnimator()).setSupportsChangeAnimations(false);
        wareListLayout.setAdapter(cancelAdapter);

        // cancelReason must be non-null; an empty list enables confirm at once, otherwise its
        // state is left to the layout and the selection callback that holds the button.
        if (cancelReason.isEmpty()) {
            buttonConfirm.setEnabled(true);
        }

        //设定确认监听
        buttonConfirm.setOnClickListener(new CancelConfirmListener(this, cancelType, bottomDialog));

        bottomDialog.addContentWithTitle(getString(R.string.order_detail_cancel), view, "", false);
        // The popup event and show run only when the new dialog is not already showing.
        if (!bottomDialog.isShowing()) {
            trackClickEvent("Orderdetail_Cancel_Popup", ((OrderDetailPresenter) getPresenter())
                            .getOrderTypeCode() + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId()
                            + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId() + "_"
                            + ((OrderDetailPresenter) getPresenter()).getTrackId() + "_" + cancelType
                    , getPageParam(), "OrderCenter_Detail");

            bottomDialog.show();
        }
    }

    /**
     * 下拉刷新订单
     */
     final void refreshOrder() {
        // Set before the request so onRefreshFinished scrolls to the top once the reload ends.
        scrollToTopPending = true;
        ((OrderDetailPresenter) getPresenter()).refreshOrder();
    }

    @Override
    public final void trackCancelSuccess(int type) {
        // Type 0 and type 1 send their own events; any other type uses trackClickEvent with
        // getMtaParam as source.
        if (type == 0) {
            trackEvent("Orderdetail_CancelSuccessRickHigh", "" + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId() + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());
        } else if (1 == type) {
            trackEvent("Orderdetail_CancelSuccessRickFreight", "" + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId() + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId());
        } else {
            trackClickEvent("Orderdetail_CancelSuccess", ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId() + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId()
                    , getMtaParam(), "OrderCenter_Detail");
        }
    }

    @Override
    public final void showInfoAndRefresh(String info) {
        JDToast jdToast = new JDToast(this, (byte) 2);
        jdToast.setText(info);
        jdToast.show();
       // Shows the info toast, then reloads through refreshTask after 3000 ms.
       post(refreshTask, 3000);
    }

    @Override
    public final void showCancelError() {
        ToastUtils.showToastInCenter(this, getString(R.string.order_detail_cancle_error)
                , 1);
    }

    @Override
    public final void onDeleteResult(boolean success) {
        // Success closes the screen through the finish override; failure keeps it open with a
        // toast.
        if (success) {
            finish();
        } else {
            ToastUtils.showToastInCenter(getString(R.string.order_list_message_delete_failed));
        }
    }

    @Override
    public final void showDeleteFailed() {
        ToastUtils.showToastInCenter(getString(R.string.order_list_message_delete_failed));
    }

    @Override
    public void finish() {

        // Only when the presenter reports a change: the result carries need_update true, the order
        // id and the modified type under the keys below.
        if (((OrderDetailPresenter) getPresenter()).isResultUpdated()) {
            Intent it = new Intent();
            //订单状态有变化通知列表进行刷新
            it.putExtra("need_update", true);
            //订单id
            it.putExtra("orderId", ((OrderDetailPresenter) getPresenter()).getOrderId());
            //影响状态类型
            it.putExtra("modified_type", ((OrderDetailPresenter) getPresenter()).getModifiedType());
            setResult(RESULT_OK, it);
        }
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((OrderDetailPresenter) getPresenter()).setIsShow(true);

        if (Log.D) {
            Log.d(TAG, " onResume -->> isLoginFail :  " + loginFailed);
            Log.d(TAG, " onResume-->>hasLogin : " + LoginUserBase.hasLogin());
        }
        // loginFailed is set by request code 1103 in onActivityResult; no login plus a failed
        // login closes the screen.
        if (!LoginUserBase.hasLogin() && loginFailed) {
            finish();
        }

        if (Log.D) {
            Log.d(TAG, "OrderDetailActivity on Resume()");
        }
        // Request code 1103 ties this login run to the 1103 case in onActivityResult.
        if (loginRunnable != null) {
            LoginUserHelper.getInstance().executeLoginRunnable(this, loginRunnable, 1103);
        }
        // Re-setting the adapter rebinds the list on every resume.
        if (productListAdapter != null && productList != null) {
            productList.setAdapter(productListAdapter);
        }

        refreshCartCount();

        // Each flag is cleared before its reload, so every set flag causes its own reloadOrder;
        // two set flags reload twice.
        if (reloadAfterPay) {
            reloadAfterPay = false;
            reloadOrder();
        }
        if (reloadAfterShop) {
            reloadAfterShop = false;
            reloadOrder();
        }

        if (reloadAfterSale) {
            reloadAfterSale = false;
            reloadOrder();
        }

        if (reloadOnResume) {
            reloadOnResume = false;
            reloadOrder();
        }
    }

    /**
     * Declared after onResume but initialised with the other fields before the constructor body,
     * so it is non-null by the time onResume reads it.
     */
    Runnable loginRunnable = new LoginRunnable(this);

    @Override
    protected void onPause() {
        super.onPause();
        ((OrderDetailPresenter) getPresenter()).setIsShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //发送推荐位曝光
        if (recommendView != null && recommendView.getVisibility() == View.VISIBLE) {
            // The recommend exposure is sent on stop, only when that view exists and is visible.
            recommendView.sendExposureMta();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁计时器
        if (countDownTimer != null) {
            countDownTimer.cancel(0);
            countDownTimer = null;
        }

        // Drops any refreshTask still queued from handleAuthResult or showInfoAndRefresh.
        getHandler().removeCallbacks(refreshTask);
        // Undoes the registration made in onCreate.
        WeiXinManager.getInstance().deregisterOrderCenterObserver();
        ((OrderDetailPresenter) getPresenter()).getModel().release();
    }

    // handle return value.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Log.D) {
            Log.d(TAG, " -->>resultCode :  " + resultCode);
            Log.d(TAG, " -->>requestCode :  " + requestCode);
        }
        // Request 1 reloads and reports type 2 on OK; 100 reloads on OK; 200 always reloads; 1000
        // always reloads and maps result 10 to type 3 and 11 to type 1; 1003 is the comment page;
        // 1103 is the login result.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    reloadOrder();
                    //刷新上个界面
                    ((OrderDetailPresenter) getPresenter()).onResultType(2);
                }
                break;
            case 100:
                if (resultCode == RESULT_OK) {
                    reloadOrder();
                }
                break;
            case 200:
                reloadOrder();
                break;
            case 1000:
                reloadOrder();
                if (resultCode == 10) {
                    ((OrderDetailPresenter) getPresenter()).onResultType(3);
                } else if (resultCode == 11) {
                    ((OrderDetailPresenter) getPresenter()).onResultType(1);
                }
                break;
            // Matches the request code passed to openComment for label id 6000.
            case 1003:
                if (resultCode == RESULT_OK) {
                    reloadOrder();
                    //刷新上个界面
                    if (data != null && data.getBooleanExtra("result_ok_comment_complement", false)) {
                        ((OrderDetailPresenter) getPresenter()).onResultType(4);
                    }
                }
                break;
            case 1103:
                // OK clears loginFailed, anything else sets it, and onResume reads it.
                if (resultCode == RESULT_OK) {
                    loginFailed = false;
                } else {
                    loginFailed = true;
                }
                break;
            default:
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 生成电子发票处理
     */
     final void onInvoiceDownloadClick() {
        // The invoice is downloaded only while external storage is mounted; otherwise a storage
        // toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //生成电子发票的mta及下载电子发票
            trackClickEvent("OrderDetail_DigitalInvoice"
                    , ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                            + "_" + ((OrderDetailPresenter) getPresenter()).getOrderId()
                    , getPageParam() + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId(), "OrderCenter_Detail");
            ((OrderDetailPresenter) getPresenter()).downloadInvoice();
        } else {
            ToastUtils.showToastInCenter(getString(R.string.lib_order_center_sd_card_bad_status));
        }
    }

    /**
     * 外部物流跟踪处理
     */
     final void openTracking() {
        String trackingUrl = ((OrderDetailPresenter) getPresenter()).getTrackingUrl();
        // Needs a tracking URL; reloadAfterShop makes the return trip reload the order.
        if (!TextUtils.isEmpty(trackingUrl)) {
            reloadAfterShop = true;
            JumpUtils.openUrl(this, trackingUrl);
        }
    }

    /**
     * 分享链接
     */
     final void openCourierPage() {
        // Both the courier page URL and the share URL are required before anything opens.
        if (((OrderDetailPresenter) getPresenter()).getCourierInfo() != null
                && !TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getCourierInfo().getToCourierUrl())
                && !TextUtils.isEmpty(((OrderDetailPresenter) getPresenter()).getCourierInfo().getShareCourierUrl())) {
            JumpUtils.openProductWithShare(OrderDetailActivity.this, ((OrderDetailPresenter) getPresenter()).getCourierInfo().getToCourierUrl()
                    , ((OrderDetailPresenter) getPresenter()).getCourierInfo().getShareCourierUrl(), new ShopCourierCallback(this));
        }

    }

    /**
     * 物流栏目用户单击处理
     */
    final void onLogisticsClick() {
        //未选中文字时才响应点击
        if (logisticsText.getSelectionStart() == logisticsText.getSelectionEnd()) {
            // For example a selection from 2 to 6 means text is selected, so the tap is ignored;
            // equal start and end is a plain tap.
            openOrderTrack();
        }
    }
    /**
     * 订单跟踪功能
     */
    final void openOrderTrack() {
        // Tracking opens for any non-online order, and for online orders only when they are
        // neither a physical gift nor need cancel; an online physical gift opens nothing.
        if (!(((OrderDetailPresenter) getPresenter()).isOnlineOrder()) || !(((OrderDetailPresenter) getPresenter()).isPhysicalGift() || ((OrderDetailPresenter) getPresenter()).isNeedCancel())) {
            //打开订单跟踪的按钮点击事件
            trackClickEvent("OrderDetail_OrderTrack", "" + ((OrderDetailPresenter) getPresenter()).getOrderTypeCode()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getVenderId()
                    + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId(), getPageParam(), "OrderCenter_Detail");
            JumpUtils.openOrderTrack(this, ((OrderDetailPresenter) getPresenter()).getOrderId(),
                    "OrderDetail");
        }
    }

    /**
     * 进入店铺
     */
     final void openShop() {
        if (Log.D) {
            Log.d(TAG, "startShopActivity-->> ");
        }
        // The presenter decides whether the shop can be entered, given the page source code.
        if (((OrderDetailPresenter) getPresenter()).canEnterShop(getPageParam())) {
            JumpUtils.openShop(OrderDetailActivity.this, "" + ((OrderDetailPresenter) getPresenter()).getVenderId(),
                    ((OrderDetailPresenter) getPresenter()).getShopId());
        }
    }

    /**
     * 预售订单尾款详情
     */
     final void openPresaleDetail() {
        ((OrderDetailPresenter) getPresenter()).openPresaleDetail(OrderDetailActivity.this,
                ((OrderDetailPresenter) getPresenter()).getOrderId(), getPageParam());
    }

    /**
     * 跳转到老机换新机
     */
     final void openTradeIn() {
        trackEvent("OrderDetail_TradeIn", "");
        JumpUtils.openUrl(this, ((OrderDetailPresenter) getPresenter()).getTradeInUrl());
    }

    @Override
    public final void toOrderSupport() {
        // Sets the pending scroll so the next onRefreshFinished brings the page back to the top.
        scrollToTopPending = true;
        OrderCenterNav.openOrderSupport(this, ((OrderDetailPresenter) getPresenter()).getOrderId(),
                ((OrderDetailPresenter) getPresenter()).getVenderId(),
                ((OrderDetailPresenter) getPresenter()).getReceiverName(),
                ((OrderDetailPresenter) getPresenter()).getPhone(),
                ((OrderDetailPresenter) getPresenter()).getAddressId(),
                ((OrderDetailPresenter) getPresenter()).getOrderStatusId(),
                ((OrderDetailPresenter) getPresenter()).getOrderTypeCode(),
                ((OrderDetailPresenter) getPresenter()).isShowDuoBao(),
                ((OrderDetailPresenter) getPresenter()).getRefundStatus());
    }

    /**
     * 查看取消流程
     */
    public final void openCancelProcess() {
        trackEvent("Orderdetail_CancelProcess", "");
        JumpUtils.openCancelProcess(this, ((OrderDetailPresenter) getPresenter()).getOrderId(),
                "OrderDetail");
    }

    /**
     * 大宗物资信息
     */
     final void openBulkMerchandise() {
        trackEvent("OrderDetail_BulkMerchandise", "");
        JumpUtils.openBulkMerchandise(this, ((OrderDetailPresenter) getPresenter()).getOrderId(),
                "OrderDetail");
    }

    @Override
    public final void showRecommend(String[] productIdList) {
        // Built once; later calls with other product ids are ignored.
        if (recommendView == null) {
            recommendView = new RecommendProductPageView(this);
            recommendView.init(this,
                    (ScrollView) refreshScrollView.getRefreshableView(),
                    3,
                    productIdList);

            // The recommend view is appended after all other info content.
            infoContentLayout.addView(recommendView);

            recommendView.setScrollListenerCallback(new RecommendScrollCallback(this));
        }
    }

    /**
     * 返回顶部
     */
     final void backToTop() {
        //滚动到页面顶部
        if (!atTop) {
            // recommendView is used without a null check, so this needs showRecommend to have run.
            recommendView.setSelectionTop();
            ((ScrollView) refreshScrollView.getRefreshableView()).scrollTo(0, 0);
            backToTopView.setVisibility(View.INVISIBLE);
        }
    }

     final void trackSimpleEvent(String eventName) {
        trackEvent(eventName, "");
    }

     final void trackEvent(String eventId, String param) {
        // Plain event helper: empty source and the fixed page id.
        trackClickEvent(eventId, param, "", "OrderCenter_Detail");
    }

     final void trackEventWithPageParam(String eventId) {
        // The source is the page code joined to the track id with an underscore.
        trackClickEvent(eventId, "", getPageParam() + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId(), "OrderCenter_Detail");

    }

    final void trackClickEvent(String eventId, String eventLabel, String eventSource, String pageId) {
        // Events are dropped whenever the presenter's isShow flag is false, which is outside
        // onResume to onPause.
        if (((OrderDetailPresenter) getPresenter()).isShow()) {
            TimeUtils.sendClickEvent(this, eventId, eventLabel, eventSource, pageId);
        }
    }

    /**
     * 通知接受
     */
    public void onEventMainThread(OrderEvent event) {
        // Matched by event type string; only "JUMP_AFTER_SALE" is handled.
        switch (event.getType()) {
            case "JUMP_AFTER_SALE":
                // Unlike the 7000 button path, getRefundEvent is used here without a null check,
                // so it must be non-null when this event arrives.
                trackClickEvent("Orderdetail_RepairRefund", ((OrderDetailPresenter) getPresenter()).getRefundEvent().param
                        , "", "OrderCenter_Detail");
                // Reloads the order on the next onResume.
                reloadAfterSale = true;
                break;
            default:
        }
    }

    final String getMtaParam() {
        // For example pageFunction "searchOrder" and track id "T9" give "3_T9".
        return getPageParam() + "_" + ((OrderDetailPresenter) getPresenter()).getTrackId();
    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {}

    public boolean isRetain() {
        return false;
    }

}
