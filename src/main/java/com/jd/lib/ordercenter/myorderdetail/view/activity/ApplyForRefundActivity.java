/*
 * Runs the form for cancelling an order and requesting a refund, backed by
 * ApplyForRefundViewModel. onCreate hands the intent to the view model, binds the views, attaches
 * LiveData observers and starts preCancelOrderRefund. The public methods fillRefundInfo,
 * showCancelTip, setReceivedTabVisible, onApplySuccess and onApplyFailed update the screen from
 * view-model results. The receivingMode flag switches between a received and an unreceived tab,
 * and it decides both which inputs submit needs and which view-model call onSubmit makes.
 * LimitTextWatcher copies each edited field into the activity's fields, trims over-long input and
 * re-runs updateSubmitState after every change.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.core.model.WareInfo;
import com.jd.lib.ordercenter.core.ui.JDClearEditText;
import com.jd.lib.ordercenter.core.ui.JDResizeRelativeLayout;
import com.jd.lib.ordercenter.core.ui.OrderCenterNoticeView;
import com.jd.lib.ordercenter.myorderdetail.bean.ApplyForRefundEntity;
import com.jd.lib.ordercenter.myorderdetail.bean.RefundTypeVo;
import com.jd.lib.ordercenter.myorderdetail.adapter.PictureAdapter;
import com.jd.lib.ordercenter.myorderdetail.adapter.RefundReasonAdapter;
import com.jd.lib.ordercenter.myorderdetail.adapter.RefundWayAdapter;
import com.jd.lib.ordercenter.myorderdetail.view.RefreshCallback;
import com.jd.lib.ordercenter.myorderdetail.view.order.CancelCallback;
import com.jd.lib.ordercenter.myorderdetail.viewmodel.ApplyForRefundViewModel;
import com.weltetia.common.ui.HorizontalListView;
import com.weltetia.common.ui.JDBottomDialog;
import com.weltetia.common.ui.JDDrawableRadioButton;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

/**
 * Registers itself as the view model's listener in onCreate and implements RefreshCallback, whose
 * refresh simply closes the screen.
 */
public class ApplyForRefundActivity
        extends JDLifecycleBaseActivity<ApplyForRefundViewModel, BaseNavigator>
        implements RefreshCallback, CancelCallback {

    private static final String TAG = "ApplyForRefundActivity";

    /**
     * Posted 2000 ms after onApplySuccess and removed again in onDestroy; it is held in a field so
     * that the same instance can be removed.
     */
    private final Runnable finishTask = new RefundFinishTask(this);
    /**
     * Posted 2000 ms after onApplyFailed and, like finishTask, removed in onDestroy so it cannot
     * run on a destroyed activity.
     */
    private final Runnable repairRunnable = new RepairRefundRunnable(this);

    /**
     * True while the received tab is selected. In that mode updateSubmitState keeps submit
     * enabled, and onSubmit calls confirmGoodsToRepair instead of validating and sending the
     * cancel form.
     */
    private boolean receivingMode = false;

    /**
     * Chosen cancel reason, where -1 means none is chosen; any negative value keeps submit
     * disabled and makes onSubmit report the reason error.
     */
    int reasonId = -1;

    /**
     * Mirrors the contact edit, as phoneNumber mirrors the phone edit. fillRefundInfo seeds both
     * and afterTextChanged updates them, and submit needs both to be non-empty.
     */
    private String contactName;
    String phoneNumber;

    // 退款方式
    String refundWay;

    // 银行卡
    String cardNumber;
    /**
     * Bank card values are copied from their edits in afterTextChanged. While bankCardLayout is
     * visible, all three card values must be non-empty before submit is enabled.
     */
    private String cardName;
    private String cardPerson;

    /**
     * Limit for the bank name; LimitTextWatcher.onTextChanged only enforces limits on the contact,
     * phone and card number fields.
     */
    int cardNameLimit = 10;

    /**
     * Card number length enforced in onTextChanged, so typing a 20th digit sends the field through
     * limitText and reports the card limit error.
     */
    int cardNumberLimit = 19;

    /**
     * Passed unchanged to goCancelOrder as its cancel type argument.
     */
    int cancelType;

    /**
     * Default maximum lengths for contact and phone; fillRefundInfo replaces each with the server
     * value when that value is positive. onSubmit also requires the phone number to be exactly
     * phoneLimit characters long.
     */
    private int nameLimit = 25;
    private int phoneLimit = 11;

    private ImageView titleBack;
    private TextView titleText;
    private ImageView titleShopHome;
    private JDDrawableRadioButton unreceivedButton;
    private JDDrawableRadioButton receivedButton;

    private RelativeLayout receivedLayout;
    TextView tipText;
    private TextView subTipText;

    Button reasonConfirmButton;
    Button wayConfirmButton;
    View wayView;
    private RecyclerView wayRecyclerView;
    private RecyclerView reasonRecyclerView;
    RelativeLayout refundWayView; // 退款方式列表项
    private TextView refundWayText; // 退款方式列表项

    private LinearLayout tipLayout;
    JDClearEditText contactEdit;
    JDClearEditText cardNumberEdit; // 银行卡卡号
    JDClearEditText cardNameEdit; // 银行名称
    JDClearEditText cardPersonEdit; // 持卡人

    JDClearEditText phoneEdit;
    TextView alertTip;
    Button submitButton;
    TextView reasonSelect;
    TextView refundWaySelect; // 退款方式
    LinearLayout bankCardLayout;
    TextView cardNumberLabel;
    TextView cardNameLabel;
    TextView cardPersonLabel;
    private LinearLayout infoLayout;
    private TextView tipPicText;
    private HorizontalListView horizonList;
    private LinearLayout tipPicLayout;
    private SimpleDraweeView imageAlone;
    private TextView textAlone;
    private LinearLayout imageAloneLayout;
    private JDResizeRelativeLayout rootLayout;
    /**
     * Both bottom dialogs are built the first time they are shown and reused after that.
     */
    JDBottomDialog reasonDialog;
    JDBottomDialog wayDialog; // 选择退款方式的弹窗
    private View reasonView;
    /**
     * Created on the first multi-item call to showCancelPictures and reused afterwards, still
     * holding the list it was created with.
     */
    private PictureAdapter pictureAdapter;
    private RefundReasonAdapter reasonAdapter;
    private RefundWayAdapter wayAdapter;
    ImageView bankCardFlag; // 银行卡信息标志
    View bankCardLine; // 银行卡信息分割线
    View refundWayLine; // 退款方式分割线
    OrderCenterNoticeView noticeView;

    // 仅在可编辑退款信息时投递任务
    static void postRefundInfoTask(ApplyForRefundActivity activity, boolean enabled) {
        // Posts a RefundFocusRunnable carrying the enabled flag only when both the contact and
        // phone edits exist and the view model allows editing; otherwise the call does nothing.
        if (activity.contactEdit != null && activity.phoneEdit != null
                && activity.getViewModel().canEditRefundInfo()) {
            activity.post(new RefundFocusRunnable(activity, enabled));
        }
    }

    // 初始化银行卡信息视图
    static void initBankCardViews(ApplyForRefundActivity activity) {
        // Binds the three bank card label and edit pairs, which onCreate does not look up, so this
        // must run before anything touches cardNumberEdit, cardNameEdit or cardPersonEdit.
        activity.cardNumberLabel = activity.findViewById(R.id.apply_for_refund_card_number);
        activity.cardNumberEdit = activity.findViewById(R.id.apply_for_refund_card_number_text);
        activity.cardNameLabel = activity.findViewById(R.id.apply_for_refund_card_name);
        activity.cardNameEdit = activity.findViewById(R.id.apply_for_refund_card_name_text);
        activity.cardPersonLabel = activity.findViewById(R.id.apply_for_refund_card_person);
        activity.cardPersonEdit = activity.findViewById(R.id.apply_for_refund_card_person_text);
        // Each label shows the server text when that text is non-empty and a local string
        // otherwise; with no entity, the labels keep their layout text.
        ApplyForRefundEntity applyForRefundEntity = activity.getViewModel().getApplyForRefundEntity();
        if (applyForRefundEntity != null) {
            String bankCardNoText = applyForRefundEntity.bankCardNoText;
            if (!TextUtils.isEmpty(bankCardNoText)) {
                activity.cardNumberLabel.setText(bankCardNoText);
            } else {
                activity.cardNumberLabel.setText(activity.getString(R.string.apply_for_refund_bank_card_number));
            }
            String bankNameText = applyForRefundEntity.bankNameText;
            if (!TextUtils.isEmpty(bankNameText)) {
                activity.cardNameLabel.setText(bankNameText);
            } else {
                activity.cardNameLabel.setText(activity.getString(R.string.apply_for_refund_bank_card_name));
            }
            String bankAcountNameText = applyForRefundEntity.bankAcountNameText;
            if (!TextUtils.isEmpty(bankAcountNameText)) {
                activity.cardPersonLabel.setText(bankAcountNameText);
            } else {
                activity.cardPersonLabel.setText(activity.getString(R.string.apply_for_refund_bank_card_person));
            }
        }
    }

    // 显示选择退款方式的弹窗
    static void showRefundWayDialog(ApplyForRefundActivity activity) {
        // The dialog wraps wayView, which fillRefundInfo inflates only when the entity has a
        // refund type list, so this must be called after that. The show call is skipped while the
        // dialog is already showing.
        if (activity.wayDialog == null) {
            activity.wayDialog = new JDBottomDialog(activity);
            activity.wayDialog.addContentWithTitle(activity.getString(R.string.apply_for_refund_way_title),
                    activity.wayView, "", false);
            activity.wayDialog.setTitleTextColor(Color.parseColor("#2e2d2d"));
        }
        if (!activity.wayDialog.isShowing()) {
            activity.wayDialog.show();
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // The activity reads this instance through getViewModel everywhere else, so every
        // view-model call shares its state.
        return getViewModel(ApplyForRefundViewModel.class);
    }

    @Override
    protected BaseNavigator createNavigator() {
        // The screen uses no navigator.
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.apply_for_refund_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is handed to the view model before any of the view-model queries below, such
        // as canEditRefundInfo.
        setPageId("OrderCenter_Refund");

        // handle intent
        getViewModel().handleIntent(getIntent());

        // find views
        titleBack = findViewById(com.weltetia.common.R.id.title_back);
        titleText = findViewById(com.weltetia.common.R.id.titleText);
        titleShopHome = findViewById(com.weltetia.common.R.id.title_shop_home);
        unreceivedButton = findViewById(R.id.apply_for_refund_unreceived_btn);
        receivedButton = findViewById(R.id.apply_for_refund_received_btn);
        receivedLayout = findViewById(R.id.apply_for_refund_received_layout);
        tipText = findViewById(R.id.apply_for_refund_tip);
        subTipText = findViewById(R.id.apply_for_refund_sub_tip);
        tipLayout = findViewById(R.id.apply_for_refund_tip_layout);
        contactEdit = findViewById(R.id.apply_for_refund_contact);
        phoneEdit = findViewById(R.id.apply_for_refund_phone);
        alertTip = findViewById(R.id.apply_for_refund_alert_tip);
        submitButton = findViewById(R.id.apply_for_refund_submit_button);
        reasonSelect = findViewById(R.id.apply_for_refund_reason_select);
        infoLayout = findViewById(R.id.apply_for_refund_info_layout);
        tipPicText = findViewById(R.id.apply_for_refund_tip_pic);
        horizonList = findViewById(R.id.apply_for_refund_horizon_list);
        tipPicLayout = findViewById(R.id.apply_for_refund_tip_pic_layout);
        imageAlone = findViewById(R.id.refund_image_alone);
        textAlone = findViewById(R.id.refund_text_alone);
        imageAloneLayout = findViewById(R.id.apply_for_refund_image_alone_layout);
        rootLayout = findViewById(R.id.apply_for_refund_layout);
        refundWayView = findViewById(R.id.refund_way_view);
        refundWayText = findViewById(R.id.apply_for_refund_way);
        refundWaySelect = findViewById(R.id.apply_for_refund_way_select);
        bankCardLayout = findViewById(R.id.bank_card_layout);
        bankCardFlag = findViewById(R.id.show_bank_card_layout_flag);
        bankCardLine = findViewById(R.id.bank_card_line);
        refundWayLine = findViewById(R.id.refund_way_line);

        // set listeners
        unreceivedButton.setOnClickListener(clickListener);
        receivedButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        reasonSelect.setOnClickListener(clickListener);
        refundWaySelect.setOnClickListener(clickListener);

        setTitleBack(titleBack);

        titleText.setText(getString(R.string.apply_for_refund_title));

        // The reason list lives in a separately inflated view that showReasonDialog later places
        // in a bottom dialog; it is inflated here once.
        reasonView = ImageUtil.inflate(R.layout.apply_for_refund_select_reason_layout, null);
        reasonRecyclerView = reasonView.findViewById(R.id.select_reason_list);
        reasonConfirmButton = reasonView.findViewById(R.id.sure_bottom_button);

        // Both edits follow canEditRefundInfo. When editing is not allowed they stay disabled, and
        // this method gives them no filters or text watchers.
        contactEdit.setEnabled(getViewModel().canEditRefundInfo());
        phoneEdit.setEnabled(getViewModel().canEditRefundInfo());

        getViewModel().setListener(this);

        if (getViewModel().canEditRefundInfo()) {
            // Starts with the defaults 25 and 11, which fillRefundInfo may change later. Each
            // field gets its own LimitTextWatcher, keyed by its view id.
            contactEdit.setMaxLength(nameLimit);
            phoneEdit.setMaxLength(phoneLimit);
            // The contact field gets OrderHelper.defaultFilter as its only input filter.
            contactEdit.setFilters(new InputFilter[]{OrderHelper.defaultFilter});
            contactEdit.addTextChangedListener(new LimitTextWatcher(R.id.apply_for_refund_contact));
            phoneEdit.setOnTouchListener(new PhoneInputTouchListener(this));
            phoneEdit.addTextChangedListener(new LimitTextWatcher(R.id.apply_for_refund_phone));
        }

        // Resize events of the root layout are delegated to an adapter that wraps this activity.
        rootLayout.setOnResizeListener(new ApplyForRefundCallbackAdapter(this));
        // Each observer wraps this activity, and the bank card check result gets an observer of
        // its own. All of them are attached before preCancelOrderRefund is called.
        getViewModel().getApplyForRefundLiveData().observe(this, new ApplyForRefundEntityObserver(this));
        getViewModel().getCancelSuccessMessageDataMutableLiveData().observe(this, new ApplyForRefundSuccessObserver(this));
        getViewModel().getConfirmOrderSuccessLiveData().observe(this, new ApplyForRefundMessageObserver(this));
        // 校验银行卡返回
        getViewModel().getCheckBankCardLiveData().observe(this, new BankCardCheckInfoObserver(this));

        // Starts the view model's pre-cancel request once all observers are in place.
        getViewModel().preCancelOrderRefund();

    }

    /**
     * Picks how the cancel tip is shown from its id. Ids 0 and 1 show pictures when the ware list
     * is non-empty and text otherwise; only id 1 adds the sub tip to that text. Id 2 always shows
     * the tip as text, and any other id leaves the tip views unchanged. Example: id 1 with an
     * empty ware list shows both the tip and the sub tip.
     */
    public final void showCancelTip(int cancelTip) {
        switch (cancelTip) {
            case 0:
                if (getViewModel().getState().getRefundInfo().wareInfoList != null
                        && getViewModel().getState().getRefundInfo().wareInfoList.size() > 0) {
                    showCancelPictures(getViewModel().getCancelTip(), getViewModel().getState().getRefundInfo().wareInfoList);
                } else {
                    showCancelInfo(getViewModel().getCancelTip(), "");
                }

                break;
            case 1:
                if (getViewModel().getState().getRefundInfo().wareInfoList != null
                        && getViewModel().getState().getRefundInfo().wareInfoList.size() > 0) {
                    showCancelPictures(getViewModel().getCancelTip(), getViewModel().getState().getRefundInfo().wareInfoList);
                } else {
                    showCancelInfo(getViewModel().getCancelTip(), getViewModel().getCancelSubTip());
                }
                break;

            case 2:
                showCancelInfo(getViewModel().getCancelTip(), "");
                break;

            default:
                break;
        }
    }

    /**
     * In receiving mode submit is always enabled. Otherwise it needs a contact name, a phone
     * number and a reasonId of 0 or more. It also needs a refund way when refundWayView is visible
     * and all three card values when bankCardLayout is visible. Example: name and phone filled,
     * reasonId 2, way list hidden and card layout shown with an empty bank name leaves it
     * disabled.
     */
    final void updateSubmitState() {

        if (Log.D) {
            Log.d(TAG, "contactName --->" + contactName);
            Log.d(TAG, "phoneNumber --->" + phoneNumber);
        }

        boolean disabledSubmit = false;

        if (!receivingMode) {
            disabledSubmit = TextUtils.isEmpty(contactName)
                    || TextUtils.isEmpty(phoneNumber)
                    || reasonId < 0;
            // 支持退款方式
            if (refundWayView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(refundWay)) {
                disabledSubmit = true;
            }
            // 展示银行卡
            if (bankCardLayout.getVisibility() == View.VISIBLE
                    && (TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(cardName) || TextUtils.isEmpty(cardPerson))) {
                disabledSubmit = true;
            }
        }

        submitButton.setEnabled(!disabledSubmit);
    }

    /**
     * Logs the tab click with label 1 and hides the keyboard. It then hides the picture and info
     * sections, shows only the receiving warning and enables submit without checking any field.
     */
    final void selectReceived() {
        receivedButton.setChecked(true);
        receivedButton.setSelectedIconVisible(true);

        receivingMode = true;

        JDMtaUtils.onClickWithPageId(
                this,
                "OrderRefund_Tab",
                getClass().getName(),
                "1",
                "OrderCenter_Refund");

        hideSoftInput();

        tipPicLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(getViewModel().getReceivingWarnDesc());
        subTipText.setVisibility(View.GONE);

        submitButton.setEnabled(true);
        submitButton.setText(getString(R.string.apply_for_refund_submit_text));
    }

    /**
     * Redraws the cancel tip for the current tip id and shows the form again. It then re-runs
     * updateSubmitState so the button reflects the field values kept from before.
     */
    final void selectUnreceived() {
        unreceivedButton.setChecked(true);
        unreceivedButton.setSelectedIconVisible(true);

        receivingMode = false;

        JDMtaUtils.onClickWithPageId(
                this,
                "OrderRefund_Tab",
                getClass().getName(),
                "0",
                "OrderCenter_Refund");

        hideSoftInput();

        showCancelTip(getViewModel().getCancelTipId());
        infoLayout.setVisibility(View.VISIBLE);
        submitButton.setText(getString(R.string.apply_for_refund_title));

        updateSubmitState();
    }

    /**
     * Builds the dialog around reasonView the first time and reuses it; show is skipped while the
     * dialog is already showing.
     */
    final void showReasonDialog() {
        if (reasonDialog == null) {
            reasonDialog = new JDBottomDialog(this);
            reasonDialog.addContentWithTitle(getString(R.string.cancel_progress_select_season), reasonView, "", false);
            reasonDialog.setTitleTextColor(Color.parseColor("#2e2d2d"));
        }

        if (!reasonDialog.isShowing()) {
            reasonDialog.show();
        }
    }

    /**
     * Submit is disabled first so that repeated taps do not send twice. Receiving mode only logs
     * and calls confirmGoodsToRepair. Otherwise the first failed check reports its error,
     * re-enables submit and returns; valid input goes to goCancelOrder. Both send paths end by
     * posting SubmitEnableRunnable with a 3000 ms delay.
     */
    final void onSubmit() {
        submitButton.setEnabled(false);

        if (receivingMode) {
            JDMtaUtils.onClickWithPageId(
                    this,
                    "OrderRefund_Returns",
                    getClass().getName(),
                    "OrderCenter_Refund");

            getViewModel().confirmGoodsToRepair();
        } else {
            // Tip ids 0, 1 and 2 each log under their own event id, and any other id logs nothing.
            if (getViewModel().getCancelTipId() == 0) {
                JDMtaUtils.onClickWithPageId(
                        this,
                        "Orderdetail_CancelRickHigh",
                        getClass().getName(),
                        getViewModel().getMtaWithoutRisk(),
                        "OrderCenter_Refund");
            } else if (getViewModel().getCancelTipId() == 1) {
                JDMtaUtils.onClickWithPageId(
                        this,
                        "Orderdetail_CancelRickFreight",
                        getClass().getName(),
                        getViewModel().getMtaWithoutRisk(),
                        "OrderCenter_Refund");
            } else if (getViewModel().getCancelTipId() == 2) {
                JDMtaUtils.onClickWithPageId(
                        this,
                        "Orderdetail_CancelConfirm",
                        getClass().getName(),
                        getViewModel().getMtaWithoutRisk(),
                        "OrderCenter_Refund");
            }

            // The reporter may be absent, so each error report below is null-checked; a failed
            // check still stops the submit without it.
            MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();

            boolean parameterValid = true;

            // Contact checks run only when the info is editable. The phone must be exactly
            // phoneLimit characters and pass checkPhoneNumber, so with a limit of 11 a 10-digit
            // number fails here. The name is checked only after the phone passes, so at most one
            // error is reported.
            if (getViewModel().canEditRefundInfo()) {
                if (phoneNumber.length() != phoneLimit || !JdStringUtils.checkPhoneNumber(phoneNumber)) {
                    parameterValid = false;
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.order_urge_phone_format_error));
                    }
                } else if (!JdStringUtils.checkUsername(contactName)) {
                    parameterValid = false;
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refund_error_name));
                    }
                }

                // Bank card checks run only when the earlier checks passed and the card layout is
                // shown. The card number is checked before the bank name, and the card holder is
                // not checked here.
                if (parameterValid && bankCardLayout.getVisibility() == View.VISIBLE) {
                    if (!JdStringUtils.checkPhoneNumber(cardNumber)) {
                        parameterValid = false;
                        if (mtaReporter != null) {
                            mtaReporter.reportError(getString(R.string.order_card_number_format_error));
                        }
                    } else if (!JdStringUtils.checkUsername(cardName)) {
                        parameterValid = false;
                        if (mtaReporter != null) {
                            mtaReporter.reportError(getString(R.string.apply_for_bank_name_error));
                        }
                    }
                }
            }

            // These checks run even when the info is not editable. A reason must be chosen, and
            // when the refund way row is shown its selection text must be non-empty.
            if (parameterValid) {
                if (reasonId < 0) {
                    parameterValid = false;
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refund_error_reason));
                    }
                } else if (refundWayView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(refundWaySelect.getText().toString())) {
                    parameterValid = false;
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refund_error_type));
                    }
                }
            }

            if (!parameterValid) {
                submitButton.setEnabled(true);
                return;
            }

            // Sends the current form values together with the flag from the view model's refund
            // info.
            getViewModel().goCancelOrder(reasonId, contactName, phoneNumber, cancelType,
                    cardNumber, cardName, cardPerson, getViewModel().getState().getRefundInfo().flag);
        }

        // Only sending paths reach this line, because the invalid path returned above and
        // re-enabled the button itself.
        post(new SubmitEnableRunnable(this), 3000);
    }

    /**
     * Showing the tabs sends an exposure event and a tab click with label 0. It then selects the
     * unreceived tab and clears receivingMode without redrawing the form; hiding the tabs only
     * hides the layout.
     */
    public final void setReceivedTabVisible(boolean visible) {
        if (visible) {
            MtaStats.sendExposure(this, 15, "OrderRefund_TabExpo");

            JDMtaUtils.onClickWithPageId(
                    this,
                    "OrderRefund_Tab",
                    getClass().getName(),
                    "0",
                    "OrderCenter_Refund");

            receivedLayout.setVisibility(View.VISIBLE);
            unreceivedButton.setChecked(true);
            unreceivedButton.setSelectedIconVisible(true);
            receivingMode = false;
        } else {
            receivedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip as text only; the sub tip line is hidden when subTip is empty or null.
     */
    private void showCancelInfo(String tip, String subTip) {
        tipLayout.setVisibility(View.VISIBLE);
        tipPicLayout.setVisibility(View.GONE);

        tipText.setText(tip);

        if (TextUtils.isEmpty(subTip)) {
            subTipText.setVisibility(View.GONE);
        } else {
            subTipText.setVisibility(View.VISIBLE);
            subTipText.setText(subTip);
        }
    }

    /**
     * A single ware shows its image and name in the one-item layout, and a null entry leaves that
     * layout's old content. Two or more wares are shown in the horizontal list.
     */
    private void showCancelPictures(String tip, List<WareInfo> wareList) {
        tipLayout.setVisibility(View.GONE);
        tipPicLayout.setVisibility(View.VISIBLE);
        tipPicText.setText(tip);
        if (wareList.size() == 1) {
            // 单张
            horizonList.setVisibility(View.GONE);
            imageAloneLayout.setVisibility(View.VISIBLE);
            WareInfo wareInfo = wareList.get(0);
            if (wareInfo != null) {
                JDImageUtils.displayImage(wareInfo.imageurl, imageAlone);
                textAlone.setText(wareInfo.getName());
            }
        } else {
            // 多张
            horizonList.setVisibility(View.VISIBLE);
            imageAloneLayout.setVisibility(View.GONE);
            // The adapter is created only once, so later calls keep showing the list given on the
            // first multi-item call.
            if (pictureAdapter == null) {
                pictureAdapter = new PictureAdapter(this, wareList);
            }
            horizonList.setAdapter(pictureAdapter);
        }
    }

    /**
     * In unreceived mode this sets up the reason list and the contact fields. It shows the refund
     * way section only when refundTypeList is non-null, and shows alertMsg only when it is
     * non-empty. In receiving mode it only hides the form. In both modes it then applies the
     * server length limits.
     */
    public final void fillRefundInfo(String contactName, String phoneNumber, String alertMsg) {
        if (!receivingMode) {
            infoLayout.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.apply_for_refund_title));

            // Change animations are turned off on the reason list when its animator supports that.
            reasonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (reasonRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) reasonRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }

            // 设置退款原因
            reasonAdapter = new RefundReasonAdapter(this, getViewModel().getApplyForRefundEntity(), new CancelReasonListener(this), getViewModel().getState().getReasonSelection(), getViewModel().getState().getReasonExtra(), getString(R.string.apply_for_refund_title));
            reasonAdapter.setJumpListener(new RefundResultListener(this));
            reasonRecyclerView.setAdapter(reasonAdapter);

            // 设置退款方式
            List<RefundTypeVo> refundTypeList = getViewModel().getApplyForRefundEntity().refundTypeList;
            String refundTypeText = getViewModel().getApplyForRefundEntity().refundTypeText;
            if (refundTypeList != null) {
                refundWayView.setVisibility(View.VISIBLE);
                refundWayLine.setVisibility(View.VISIBLE);
                // The exposure label joins the order status id, the refund scene and the order id
                // with underscores.
                MtaStats.sendExposureWithLabel(this, 15, "OrderRefund_RefundWayExpo", getViewModel().getOrderStatusId() + "_" + getViewModel().getState().getRefundScene() + "_" + getViewModel().getOrderId());

                if (!TextUtils.isEmpty(refundTypeText)) {
                    refundWayText.setText(refundTypeText);
                } else {
                    refundWayText.setText(getString(R.string.apply_for_refund_way));
                }
                // The way list is inflated here so that showRefundWayDialog can later wrap wayView
                // in its bottom dialog.
                wayView = ImageUtil.inflate(R.layout.apply_for_refund_select_way_layout, null);
                wayRecyclerView = wayView.findViewById(R.id.select_refund_way_list);
                wayConfirmButton = wayView.findViewById(R.id.sure_refund_way_button);

                wayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                if (wayRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) wayRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                }

                wayAdapter = new RefundWayAdapter(this, getViewModel().getApplyForRefundEntity(), new RefundWayListener(this));
                wayRecyclerView.setAdapter(wayAdapter);

            } else {
                refundWayLine.setVisibility(View.GONE);
                refundWayView.setVisibility(View.GONE);
            }

            // When the watchers are attached, setting the edits fires them, and they copy the
            // values back and re-run updateSubmitState.
            this.contactName = contactName;
            this.phoneNumber = phoneNumber;
            this.contactEdit.setText(contactName);
            this.phoneEdit.setText(phoneNumber);

            if (!TextUtils.isEmpty(alertMsg)) {
                alertTip.setVisibility(View.VISIBLE);
                alertTip.setText(alertMsg);
                // layoutListener is attached only when there is an alert to show.
                alertTip.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            } else {
                alertTip.setVisibility(View.INVISIBLE);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.apply_for_refund_submit_text));
        }

        // A server limit is used only when it is positive; a value of 20 sets nameLimit to 20,
        // while 0 or less keeps the current limit.
        int nameLimit = NetworkUtils.parseInt(getViewModel().getState().getRefundInfo().nameReLenLimit);
        if (nameLimit > 0) {
            this.nameLimit = nameLimit;
        }

        int phoneLimit = NetworkUtils.parseInt(getViewModel().getState().getRefundInfo().phoneReLenLimit);
        if (phoneLimit > 0) {
            this.phoneLimit = phoneLimit;
        }

        // The max lengths are applied again from the final limits, even when editing is disabled.
        this.contactEdit.setMaxLength(this.nameLimit);
        this.phoneEdit.setMaxLength(this.phoneLimit);

        if (Log.D) {
            Log.d(TAG, "the len of server phone limit is--->" + phoneLimit);
            Log.d(TAG, "the len of server name limit is--->" + nameLimit);
            Log.d(TAG, "the len of phone limit is--->" + this.phoneLimit);
            Log.d(TAG, "the len of name limit is--->" + this.nameLimit);
        }
    }

    /**
     * Reports the message and sets result code 11, then posts finishTask with a 2000 ms delay.
     */
    public final void onApplySuccess(String message) {
        MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
        if (mtaReporter != null) {
            mtaReporter.reportEvent(this, (byte) 2, message);
        }

        setResult(11);

        post(finishTask, 2000);
    }

    /**
     * Works like the success path, but sets result code 10 and posts repairRunnable after 2000 ms.
     */
    public final void onApplyFailed(String message) {
        MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
        if (mtaReporter != null) {
            mtaReporter.reportEvent(this, (byte) 2, message);
        }

        setResult(10);
        post(repairRunnable, 2000);
    }

    /**
     * The progress, toast and retain hooks do nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void hideProgress() {

    }

    /**
     * The title icon is shown only when both icon and target are non-empty. It then gets a 13 dp
     * right margin and a click listener carrying target; otherwise it is hidden.
     */
    public final void showIcon(final String icon, final String target) {
        if (!TextUtils.isEmpty(icon) && !TextUtils.isEmpty(target)) {
            titleShopHome.setVisibility(View.VISIBLE);
            if (titleShopHome.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) titleShopHome.getLayoutParams()).setMargins(0, 0, DPIUtil.dip2px(13), 0);
            }
            titleShopHome.requestLayout();

            UnIconConfigHelper.displayIcon(icon, titleShopHome);
            titleShopHome.setOnClickListener(new RepairRefundClickListener(this, target));
        } else {
            titleShopHome.setVisibility(View.GONE);
        }
    }

    public final void showNotice() {
        noticeView.showNoticeForOrder(
                getViewModel().getOrderId(),
                7,
                getViewModel().getState().getRefundInfo().notificationMap);
    }

    @Override
    public final void refresh() {
        // A refresh request closes the screen rather than reloading it.
        finish();
    }

    // 处理点击事件
    private View.OnClickListener clickListener = new RefundTypeClickListener(this);

    // 提示文字的布局监听
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutChangeListener(this);

    /**
     * Watches one field, chosen by its view id. onTextChanged trims any text beyond that field's
     * limit. afterTextChanged copies the text into the activity's field, saves it as the snapshot
     * for the next trim and re-runs updateSubmitState.
     */
    final class LimitTextWatcher implements TextWatcher {

        private int fieldId;
        /**
         * Holds the last accepted text of its field, set in afterTextChanged; limitText uses it as
         * the text that existed before the edit.
         */
        private String contactSnapshot;
        private String phoneSnapshot;
        final ApplyForRefundActivity activity = ApplyForRefundActivity.this;
        String cardNumberSnapshot;
        String lastCheckedCardNumber;
        String cardNameSnapshot = null;
        String cardPersonSnapshot = null;

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        LimitTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            MtaReporter mtaReporter = DelegatingModuleRegistry.getInstance().getMtaReporter();
            // Only the contact, phone and card number fields have limits. The limits are read at
            // call time, so new values from fillRefundInfo apply at once. Setting the trimmed text
            // re-enters this watcher, but the text is then no longer over the limit.
            if (fieldId == R.id.apply_for_refund_contact) {
                Editable editable = contactEdit.getText();
                if (editable.length() > nameLimit) {
                    limitText(editable, contactSnapshot, contactEdit, nameLimit);
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refund_contact_limit, nameLimit));
                    }
                }
            } else if (fieldId == R.id.apply_for_refund_phone) {
                Editable editable = phoneEdit.getText();
                if (editable.length() > phoneLimit) {
                    limitText(editable, phoneSnapshot, phoneEdit, phoneLimit);
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refunf_phone_limit, phoneLimit));
                    }
                }
            } else if (fieldId == R.id.apply_for_refund_card_number_text) {
                Editable editable = cardNumberEdit.getText();
                if (editable.length() > cardNumberLimit) {
                    limitText(editable, cardNumberSnapshot, cardNumberEdit, cardNumberLimit);
                    if (mtaReporter != null) {
                        mtaReporter.reportError(getString(R.string.apply_for_refund_card_max_limit, cardNumberLimit));
                    }
                }
            }
        }

        /**
         * Rebuilds the over-long text to at most limit characters, using the snapshot length and
         * the saved selection. When the selection lies inside the old text, or at 0 with old text
         * present, it keeps limit minus old-length new characters at the selection. In all other
         * cases it cuts the text to its first limit characters.
         */
        private static void limitText(Editable s, String beforeChangeText, JDClearEditText jdClearEditText, int limit) {

            int beforeChangedLen = beforeChangeText == null ? 0 : beforeChangeText.length();

            int tempSelection = jdClearEditText.getTempSelection();

            String finalString = "";

            String temp = s.toString();

            if (Log.D) {
                Log.d(TAG, "beforeChangedLen == " + beforeChangedLen);
                Log.d(TAG, "tempSelection == " + tempSelection);
            }

            // A snapshot that was already at the limit is restored as it was, discarding the whole
            // edit.
            if (beforeChangeText != null && beforeChangeText.length() == limit) {
                //暂不处理，原样返回
                finalString = beforeChangeText;
            } else if ((tempSelection > 0 && tempSelection < beforeChangedLen) || (tempSelection == 0 && beforeChangedLen != 0)) {
                //左右取整数
                int nullLen = limit - beforeChangedLen;
                // Example with limit 11, snapshot 1381234567 and selection 3: pasting 99 gives
                // 138991234567. The parts kept are 138, 9 and 1234567, so the result is
                // 13891234567 with the cursor at 4.
                try {
                    finalString = temp.substring(0, tempSelection) + temp.substring(tempSelection, tempSelection + nullLen)
                            + temp.substring(temp.length() - beforeChangedLen + tempSelection, temp.length());
                    jdClearEditText.setTempSelection(tempSelection + nullLen);
                } catch (Exception e) {
                    // If the index arithmetic falls outside the string, substring throws and the
                    // text is simply cut to its first limit characters.
                    finalString = temp.substring(0, limit);
                    jdClearEditText.setTempSelection(limit);
                }
            } else {
                finalString = temp.substring(0, limit);
                jdClearEditText.setTempSelection(limit);
            }

            // After the text is set, the cursor moves to the stored selection.
            jdClearEditText.setText(finalString);
            jdClearEditText.setSelection(jdClearEditText.getTempSelection());
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // The card name and card holder fields only copy their values. The card number field
            // also installs a new focus listener on the bank name edit, carrying the current card
            // number length.
            if (fieldId == R.id.apply_for_refund_contact) {
                contactName = contactEdit.getText().toString();
                contactSnapshot = contactName;
            } else if (fieldId == R.id.apply_for_refund_phone) {
                phoneNumber = phoneEdit.getText().toString();
                phoneSnapshot = phoneNumber;
            } else if (fieldId == R.id.apply_for_refund_card_number_text) {
                cardNumber = cardNumberEdit.getText().toString();
                cardNumberSnapshot = cardNumber;
                int cardNumberLength = cardNumber.length();
                cardNameEdit.setOnFocusChangeListener(new BankCardFocusChangeListener(this, cardNumberLength));
            } else if (fieldId == R.id.apply_for_refund_card_name_text) {
                cardName = cardNameEdit.getText().toString();
            } else if (fieldId == R.id.apply_for_refund_card_person_text) {
                cardPerson = cardPersonEdit.getText().toString();
            }
            updateSubmitState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending finish and follow-up tasks are removed so they cannot run after the activity is
        // destroyed.
        getHandler().removeCallbacks(finishTask);
        getHandler().removeCallbacks(repairRunnable);
    }

}
