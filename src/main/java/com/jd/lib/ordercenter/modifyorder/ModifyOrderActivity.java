/*
 * Runs the order-edit screen. It collects the receiver's name and phone, county and street,
 * pick-up site, and delivery and install times, and it enables a confirm button only when the
 * required fields are filled. onCreate parses the intent into ModifyOrderViewModel, binds views
 * and listeners, registers LiveData observers and then requests the edit info. applyConfigure
 * later fills the form from the view model's configuration, status flags, address and calendar
 * data. The activity holds shared mutable state that the pickers and result callbacks update: the
 * Address object, the selected delivery date, time slot and install date, and a cached activity
 * result. onAreaSelected, applySelfPickResult, onAddressUpdated and the text watchers each end by
 * rechecking updateConfirmButton.
 */
package com.jd.lib.ordercenter.modifyorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.bean.OrderModifyArea;
import com.jd.lib.ordercenter.core.helper.EditTextLengthFilter;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ToastHelper;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.ui.address.AddressPicker;
import com.jd.lib.ordercenter.modifyorder.bean.Address;
import com.jd.lib.ordercenter.modifyorder.bean.AddressInfo;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarData;
import com.jd.lib.ordercenter.modifyorder.bean.CalendarTime;
import com.jd.lib.ordercenter.modifyorder.bean.ConfigureDto;
import com.jd.lib.ordercenter.modifyorder.bean.EditCalendarDto;
import com.jd.lib.ordercenter.modifyorder.bean.InstallCalendar;
import com.jd.lib.ordercenter.modifyorder.bean.ModifyOrderErrorInfo;
import com.jd.lib.ordercenter.modifyorder.bean.OrderEditStatusDto;
import com.jd.lib.ordercenter.modifyorder.bean.UserInfo;
import com.jd.lib.ordercenter.modifyorder.view.OrderModifyNoticeView;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.ui.JDLifecycleBaseActivity;

import java.io.Serializable;
import java.util.List;

/**
 *@description: 订单编辑主页面
 */

public class ModifyOrderActivity extends JDLifecycleBaseActivity<ModifyOrderViewModel, BaseNavigator> implements ModifyOrderView {


    /**
     * No navigator is supplied, so anything that reads this activity's navigator gets null.
     */
    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model is fetched by class through the base activity. The rest of this class
        // casts getViewModel() back to ModifyOrderViewModel, so the view model must keep that
        // type.
        return getViewModel(ModifyOrderViewModel.class);
    }

    @Override
    protected int createLayout() {
        // Every view id looked up in initView must exist in this layout, or findViewById returns
        // null and the later setText and visibility calls fail.
        return R.layout.activity_order_modify;
    }

    /**
     * Left empty, so no loading indicator appears. The only sign that data is pending is that the
     * content stays hidden until applyConfigure reveals it.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    ////////
    /// 页面初始化
    /////

    private final Runnable successTask = new ActivityFinishTask(this);
    /**
     * Both tasks are built once with this activity and reused. showCommitResult posts one of them,
     * chosen by the commit outcome.
     */
    private final Runnable failTask = new EnableButtonTask(this);
    /**
     * Assigned in onCreate. No method in this class reads it.
     */
    BaseActivity activity;

    //region 页面View

    private ImageView titleBack;
    private TextView titleText;
    private OrderModifyNoticeView noticeView;
    //receiver
    private TextView cityText;
    private TextView countyText;
    private TextView provinceText;
    private SimpleDraweeView regionArrow;
    private LinearLayout pickSiteLayout;
    private SimpleDraweeView pickSiteArrow;
    private TextView streetText;
    private SimpleDraweeView streetArrow;
    private RelativeLayout streetLayout;
    private View streetLine;

    //time
    private LinearLayout timeLayout;
    private SimpleDraweeView timeChooser;
    private LinearLayout installTimeLayout;
    private View installTimeLine;
    EditText receiverNameEdit;
    EditText receiverMobileEdit;
    EditText addressDetailEdit;
    private TextView carrierTypeText;
    //carrier
    private TextView carrierText;
    private TextView carrierTimeText;
    private TextView installTimeText;
    private SimpleDraweeView installTimeChooser;
    TextView carrierWarnText;
    TextView pickSiteNameText;
    private LinearLayout newDeliverInfoLayout;
    private ScrollView newDeliverInfoScroll;
    private LinearLayout addressLayout;

    //bottom
    Button confirmButton;
    ImageView warnImage;
    //endregion

    // 控件点击事件数据处理
    View.OnClickListener clickListener = new OrderModifyClickListener(this);
    View.OnTouchListener touchListener = new EditFieldTouchListener(this);

    // 选择的物流时间
    CalendarData selectedDate;
    CalendarTime selectedTime;

    // 地址数据
    Address address;

    // 选择的安装日历数据
    InstallCalendar selectedInstallDate;
    // 物流日历数据列表
    List<CalendarData> calendarDates;
    // 可供安装选择的安装日历数据列表
    List<InstallCalendar> installCalendars;
    // 地址编辑内容长度输入限制
    private int nameLenLimit;
    /**
     * Parsed from ConfigureDto strings in applyConfigure. A value of zero or less means no length
     * filter is set on that field.
     */
    private int phoneLenLimit;
    private int addressLenLimit;

    // region 选择器、弹窗
    // 自提站点选择请求码
    private static final int SELF_PICK_SITE = 102;
    // 区县选择
    private static final int LOWEST = 1;
    // 街道选择
    private static final int LOWER = 2;
    // 四级地址列表选择器
    AddressPicker areaPicker;
    // 正在选择的地址
    int areaType = -1;
    // 将要修改的地址信息
    OrderModifyArea modifyArea;
    // 物流安装日历弹窗
    TimePickerDialog deliveryInfo;

    //从自提列表页返回回填时,需要结合activityResultCode, activityResultExtras一起使用做自提结果的回填
    private int activityResultCode;
    private Bundle activityResultExtras;

    // endregion

    // 地址数据实体类
    AddressInfo addressInfo;

    /**
     * The order of steps matters. The intent is parsed first because initView reads getIsPrePay
     * from the view model. The views and listeners exist before the observers start pushing data
     * into them, and the edit-info request is sent last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setPageId("OrderCenter_Revise");

        ((ModifyOrderViewModel)getViewModel()).handleIntent(getIntent());

        initView();
        initListener();
        initLiveData();

        ((ModifyOrderViewModel) getViewModel()).orderEditInfoNew();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only if showAreaPicker ran at least once. Dismissing it here keeps its
        // dialog from staying attached to a destroyed window.
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

    /// view初始化
    private void initView() {
        // 顶部控件
        titleBack = findViewById(com.weltetia.common.R.id.title_back);
        // The title views are looked up through the common library's R class; the other views use
        // this module's ids.
        titleText = findViewById(com.weltetia.common.R.id.titleText);
        noticeView = findViewById(R.id.modify_order_notice_view);

        receiverNameEdit = findViewById(R.id.order_modify_receiver_name);
        receiverMobileEdit = findViewById(R.id.order_modify_receiver_mobile);
        provinceText = findViewById(R.id.order_modify_province);
        cityText = findViewById(R.id.order_modify_city);
        countyText = findViewById(R.id.order_modify_county);
        regionArrow = findViewById(R.id.order_modify_region_arrow);
        // 自提站点
        pickSiteArrow = findViewById(R.id.order_pick_site_arrow);

        streetText = findViewById(R.id.order_modify_receiver_street_content);
        streetArrow = findViewById(R.id.order_modify_street_arrow);
        streetLayout = findViewById(R.id.order_modify_receiver_street_layout);
        streetLine = findViewById(R.id.order_modify_street_line);

        addressDetailEdit = findViewById(R.id.order_modify_addr_detail);

        carrierTypeText = findViewById(R.id.order_modify_carrier_type);
        carrierText = findViewById(R.id.order_modify_carrier);
        carrierTimeText = findViewById(R.id.order_modify_carrier_time);
        installTimeText = findViewById(R.id.order_modify_install_time);
        timeChooser = findViewById(R.id.order_modify_time_chooser);
        installTimeChooser = findViewById(R.id.order_modify_install_time_chooser);
        installTimeLine = findViewById(R.id.order_modify_install_time_line);
        carrierWarnText = findViewById(R.id.order_modify_carrier_warn);
        warnImage = findViewById(R.id.modify_order_warn_img);

        pickSiteNameText = findViewById(R.id.order_pick_site_name);

        timeLayout = findViewById(R.id.order_modify_time_layout);
        installTimeLayout = findViewById(R.id.order_modify_install_time_layout);
        addressLayout = findViewById(R.id.order_address_layout);
        pickSiteLayout = findViewById(R.id.order_pick_site_layout);

        // 底部
        confirmButton = findViewById(R.id.order_modify_confirm);

        //是否为预支付的单显示不同的订单信息提示
        newDeliverInfoLayout = findViewById(R.id.modify_order_new_deliver_info_linear);
        // The scroll content starts hidden, so an empty form is never shown before applyConfigure
        // makes it visible.
        newDeliverInfoScroll = findViewById(R.id.modify_order_new_deliver_info_scroll);
        // 页面显示/隐藏，初始时，若无数据，不会显示整个页面
        ViewVisibilityUtils.hide(newDeliverInfoScroll);

        // 设置页面标题
        setTitleBack(titleBack);
        titleText.setText(getString(R.string.content_order_detail_modify_order));
        //单独隐藏
        if (TextUtils.equals(((ModifyOrderViewModel) (getViewModel())).getIsPrePay(), "1")) {
            // Only a getIsPrePay value of exactly "1" hides the new delivery info block. Any other
            // value, null included, shows it, because TextUtils.equals is null-safe.
            ViewVisibilityUtils.hide(newDeliverInfoLayout);
        } else {
            ViewVisibilityUtils.show(newDeliverInfoLayout);
        }
    }

    ///  view点击事件数据处理 监听初始化
    private void initListener() {
        // Only the county, pick-site, street, time, install-time and confirm views get the click
        // handler. The province and city texts cannot be tapped.
        countyText.setOnClickListener(clickListener);
        pickSiteLayout.setOnClickListener(clickListener);
        streetText.setOnClickListener(clickListener);
        timeLayout.setOnClickListener(clickListener);
        installTimeLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        addressDetailEdit.setOnTouchListener(touchListener);
        receiverNameEdit.setOnTouchListener(touchListener);
        receiverMobileEdit.setOnTouchListener(touchListener);

        // Each watcher stores its field's view id, but afterTextChanged only reruns
        // updateConfirmButton. Typing into or clearing any of the three fields therefore updates
        // the confirm button at once.
        receiverNameEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_receiver_name));
        receiverMobileEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_receiver_mobile));
        addressDetailEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_addr_detail));
    }

    ///  LiveData观察者初始化
    private void initLiveData() {
        // 页面数据信息输出
        ((ModifyOrderViewModel)getViewModel()).getModifyInfoLiveData().observe(this, new EditInfoObserver(this));
        // 地址信息编辑后更新
        ((ModifyOrderViewModel) (getViewModel())).getAddressMD().observe(this, new AddressObserver(this));
        // 物流日历信息更新
        ((ModifyOrderViewModel) (getViewModel())).getEditCalendarDtoMD().observe(this, new CalendarObserver(this));
        // 提交订单修改结果监听
        ((ModifyOrderViewModel) (getViewModel())).getCommitResultMD().observe(this, new CommitResultObserver(this));
        // 网络请求错误信息
        ((ModifyOrderViewModel) (getViewModel())).getErrorInfoMD().observe(this, new ErrorInfoObserver(this));
    }


    @Override
    public boolean isRetain() {
        return false;
    }

    /**
     * showCommitResult and handleError both send their text through here to ToastHelper.
     */
    @Override
    public void showToast(String msg) {
        ToastHelper.showToast(msg);
    }


    ////////
    /// 请求回调数据处理
    /////

    ///  从自提列表页返回回填时
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The request code and extras are cached in fields before anything else, so
        // applySelfPickResult can read them later even after this callback has returned.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            activityResultCode = requestCode;
            activityResultExtras = data.getExtras();
            // -1 is the same "nothing pending" value that applySelfPickResult checks and resets
            // to.
            if (activityResultCode == -1) {
                return;
            }
            if (activityResultExtras == null) {
                return;
            }

            switch (requestCode) {
                case SELF_PICK_SITE:
                    // The picked site arrives as a Serializable under "sincesites"; any other type
                    // is ignored.
                    Serializable sincesites = activityResultExtras.getSerializable("sincesites");
                    // The form is not filled here. Instead, the view model is asked for linked
                    // edit info using the site id plus the current county and town ids. The site's
                    // own fields are copied later by applySelfPickResult.
                    if (sincesites instanceof SelfPick) {
                        SelfPick site = (SelfPick) sincesites;
                        if (site != null) {
                            ((ModifyOrderViewModel)getViewModel()).orderEditInfoLinkage(
                                    site.siteId, address.countryId, address.townId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    ////////
    /// LiveData回调数据处理
    /////

    public final String getTrackKey() {
        // Joins order status, order id and edit type with underscores. For example, status S, id N
        // and type 2 give "S_N_2". A null part is appended as the text "null". Every exposure
        // event in this class sends this key as its label.
        return new StringBuffer().
                append(((ModifyOrderViewModel)getViewModel()).getOrderStatus()).
                append("_").
                append(((ModifyOrderViewModel)getViewModel()).getOrderId()).
                append("_").
                append(((ModifyOrderViewModel)getViewModel()).getEditType()).toString();
    }

    /// 地址更新后，自提站点信息回填
    public final void onAddressUpdated() {
        // Re-reads the address from the view model. The arrow is shown only when the site name is
        // non-empty, and the confirm state is then rechecked because the site name may have
        // changed.
        address = ((ModifyOrderViewModel) getViewModel()).getAddress();
        pickSiteNameText.setText(address.siteName);
        pickSiteArrow.setVisibility(TextUtils.isEmpty(address.siteName) ? View.GONE : View.VISIBLE);
        updateConfirmButton();
    }

    /// 提示信息更新
    final void updateWarning() {
        // Uses the same text-and-icon pair that applyConfigure uses for orderEditTipBelow, but the
        // text comes from the view model's warning message. An empty message hides both the text
        // and the icon.
        String warningMessage = ((ModifyOrderViewModel) getViewModel()).getWarningMessage();
        if (!TextUtils.isEmpty(warningMessage)) {
            carrierWarnText.setVisibility(View.VISIBLE);
            warnImage.setVisibility(View.VISIBLE);
            carrierWarnText.setText(warningMessage);
        } else {
            carrierWarnText.setVisibility(View.GONE);
            warnImage.setVisibility(View.GONE);
        }
    }

    /// 配置更新后，编辑信息回填
    public final void applyConfigure() {
        // Shows the content that initView hid, so the form becomes visible only when a
        // configuration is applied.
        ViewVisibilityUtils.show(newDeliverInfoScroll);
        ConfigureDto config = ((ModifyOrderViewModel)getViewModel()).getConfigureDto();
        // The notice view is updated only for a non-empty notice. An empty notice leaves the view
        // as it was.
        if (!TextUtils.isEmpty(config.notice)) {
            noticeView.showNotice(config.notice);
        }

        if (!TextUtils.isEmpty(config.orderEditTipBelow)) {
            // The icon is always shown or hidden together with the warning text, so it never
            // appears without a message.
            carrierWarnText.setVisibility(View.VISIBLE);
            warnImage.setVisibility(View.VISIBLE);
            carrierWarnText.setText(config.orderEditTipBelow);

        } else {
            carrierWarnText.setVisibility(View.GONE);
            warnImage.setVisibility(View.GONE);

        }

        carrierTypeText.setText(((ModifyOrderViewModel) getViewModel()).getCarry());

        //限制长度处理
        nameLenLimit = NetworkUtils.parseInt(config.nameModifyLenLimit);
        phoneLenLimit = NetworkUtils.parseInt(config.phoneModifyLenLimit);
        addressLenLimit = NetworkUtils.parseInt(config.addModifyLenLimit);
        if (nameLenLimit > 0) {
            // setFilters replaces the whole filter array, so calling applyConfigure again does not
            // stack length filters.
            receiverNameEdit.setFilters(new InputFilter[]{new EditTextLengthFilter(
                    getString(R.string.fill_order_address_name_length_error_hint, nameLenLimit), nameLenLimit)});
        }
        if (phoneLenLimit > 0) {
            receiverMobileEdit.setFilters(new InputFilter[]{new EditTextLengthFilter(
                    getString(R.string.fill_order_address_mobile_error_hint, phoneLenLimit), phoneLenLimit)});
        }
        if (addressLenLimit > 0) {
            addressDetailEdit.setFilters(new InputFilter[]{new EditTextLengthFilter(
                    getString(R.string.fill_order_address_detail_error_hint, addressLenLimit), addressLenLimit)});
        }

        // region 收件人信息处理
        UserInfo userInfo = ((ModifyOrderViewModel) getViewModel()).getUserInfo();

        // Without user info, the name and mobile fields stay empty. Those two fields are required
        // whether shown or not, so the confirm button stays disabled.
        if (userInfo != null) {
            // setText fires the FieldTextWatcher, so the confirm state is recomputed as each field
            // is filled.
            receiverNameEdit.setText(userInfo.userName);
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_EditNameExpo", getTrackKey());

            receiverMobileEdit.setText(userInfo.phoneNumber);
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_EditPhoneExpo", getTrackKey());
        }
        // endregion

        // 是否允许修改地址、安装时间
        OrderEditStatusDto orderEditStatusDto = ((ModifyOrderViewModel) (getViewModel())).getorderEditStatusDto();
        // 地址信息编辑
        addressInfo = ((ModifyOrderViewModel) (getViewModel())).getAddressInfo();
        // Later county, street and pick-site selections write into this address object.
        address = ((ModifyOrderViewModel) (getViewModel())).getAddress();
        // 站点地址
        boolean supportAdd = orderEditStatusDto.supportAdd;
        // supportAdd controls whether the pick-site row can be tapped and whether its arrow shows.
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift.
        pickSiteLayout.setClickable(supportAdd);
        if (supportAdd) {
            pickSiteArrow.setVisibility(View.VISIBLE);
        } else {
            pickSiteArrow.setVisibility(View.INVISIBLE);
        }

        // 收货地址
        // 区县
        boolean supportThirdAdd = orderEditStatusDto.supportThirdAdd;
        // The county is editable only when supportThirdAdd is set. Otherwise the text is greyed
        // and the arrow hidden. The L3 exposure is sent only for the editable case.
        countyText.setClickable(supportThirdAdd);
        if (supportThirdAdd) {
            regionArrow.setVisibility(View.VISIBLE);
            countyText.setTextColor(ContextCompat.getColor(this,R.color.modify_order_black_text));
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_AddressL3Expo", getTrackKey());
        } else {
            regionArrow.setVisibility(View.INVISIBLE);
            countyText.setTextColor(ContextCompat.getColor(this,R.color.c_b6b6b6));
        }

        // 街道地址
        boolean supportFourthAdd = orderEditStatusDto.supportFourthAdd;
        // Follows the same pattern as the county, controlled by supportFourthAdd, with the L4
        // exposure event.
        streetText.setClickable(supportFourthAdd);
        if (supportFourthAdd) {
            streetArrow.setVisibility(View.VISIBLE);
            streetText.setTextColor(ContextCompat.getColor(this,R.color.modify_order_black_text));
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_AddressL4Expo", getTrackKey());
        } else {
            streetArrow.setVisibility(View.INVISIBLE);
            streetText.setTextColor(ContextCompat.getColor(this,R.color.c_b6b6b6));
        }
        // 地址详情
        String editType = ((ModifyOrderViewModel) (getViewModel())).getEditType();
        // Edit type "1" is the pick-site mode: the address block is hidden and the site row shown.
        // Any other non-null type, including "2", shows the address block and fills the detail
        // text. A null type changes neither block.
        if (editType != null) {
            switch (editType) {
                // 自提订单编辑
                case "1":
                    carrierText.setText(getResources().getString(R.string.send_self_prod_time));
                    addressLayout.setVisibility(View.GONE);
                    pickSiteLayout.setVisibility(View.VISIBLE);
                    pickSiteNameText.setText(address.siteName);
                    // In pick-site mode, the exposure is sent only when the site may be changed.
                    // The address modes always send it.
                    if (supportAdd) {
                        MtaStats.sendExposureWithLabel(this, 16,
                                "OrderdetailEdit_AddorSelfpickExpo", getTrackKey());
                    }
                    break;
                // 配送地址编辑
                default:
                    carrierText.setText(getResources().getString(R.string.send_prod_time));
                    addressLayout.setVisibility(View.VISIBLE);
                    pickSiteLayout.setVisibility(View.GONE);
                    addressDetailEdit.setText(addressInfo.detailAddress);
                    MtaStats.sendExposureWithLabel(this, 16,
                            "OrderdetailEdit_AddorSelfpickExpo", getTrackKey());
                    break;
                }
        }

        // 地址填充
        provinceText.setText(address.privinceName);
        cityText.setText(address.cityName);
        countyText.setText(address.countryName);

        // The street row and its divider appear only when a town name exists, so an address
        // without a street level shows just province, city and county.
        if (!TextUtils.isEmpty(address.townName)) {
            streetText.setText(address.townName);
            streetLayout.setVisibility(View.VISIBLE);
            streetLine.setVisibility(View.VISIBLE);
        } else {
            streetLayout.setVisibility(View.GONE);
            streetLine.setVisibility(View.GONE);
        }

        // region 配送(安装)时间
        // 获取配送/安装时间
        OrderEditStatusDto dto = ((ModifyOrderViewModel) (getViewModel())).getorderEditStatusDto();
        // Reads the same status object as above. supportCalendar controls the delivery-time row
        // and supportInstall controls the install-time row.
        boolean timeFlag = dto.supportCalendar;
        boolean installFlag = dto.supportInstall;

        timeLayout.setClickable(timeFlag);
        installTimeLayout.setClickable(installFlag);
        if (timeFlag) {
            timeChooser.setVisibility(View.VISIBLE);
            carrierTimeText.setTextColor(ContextCompat.getColor(this, R.color.modify_order_black_text));
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_CalendarExpo", getTrackKey());
        } else {
            timeChooser.setVisibility(View.INVISIBLE);
            carrierTimeText.setTextColor(ContextCompat.getColor(this, R.color.c_b6b6b6));
        }

        if (installFlag) {
            installTimeChooser.setVisibility(View.VISIBLE);
            installTimeText.setTextColor(ContextCompat.getColor(this, R.color.modify_order_black_text));
            MtaStats.sendExposureWithLabel(this, 16,
                    "OrderdetailEdit_InstallCalendarExpo", getTrackKey());
        } else {
            installTimeChooser.setVisibility(View.INVISIBLE);
            installTimeText.setTextColor(ContextCompat.getColor(this, R.color.c_b6b6b6));
        }

        // The install-time row and its divider are shown only for edit type "2".
        // updateConfirmButton checks installTimeText only while it is shown, so other edit types
        // are never blocked by an empty install time.
        if (TextUtils.equals(((ModifyOrderViewModel) getViewModel()).getEditType(), "2")) {
            installTimeLayout.setVisibility(View.VISIBLE);
            installTimeLine.setVisibility(View.VISIBLE);
        } else {
            installTimeLayout.setVisibility(View.GONE);
            installTimeLine.setVisibility(View.GONE);
        }

        // The original dates are shown first. initCalendar below may replace them with the first
        // available slot.
        EditCalendarDto calendarDto = ((ModifyOrderViewModel) getViewModel()).getEditCalendarDto();
        carrierTimeText.setText(calendarDto.originalDate);
        installTimeText.setText(calendarDto.originalInstallDate);
        // endregion

        // region 物流日历初始化
        calendarDates = calendarDto.calendarDatas;
        // 是否为地址+时间编辑，且初始安装时间、配送时间均可以编辑
        boolean allowCalendarEdit = TextUtils.equals(
                ((ModifyOrderViewModel) getViewModel()).getEditType(), "2") &&
                timeFlag && installFlag;

        // Only type "2" with both calendars editable preselects a slot. For example, type "2" with
        // supportCalendar true and supportInstall false keeps the original texts.
        if (allowCalendarEdit) {
            initCalendar();
        }
        // endregion

        // 判断是否允许确认提交订单
        updateConfirmButton();
    }

    /**
     * Preselects the first date in the list and that date's first time slot. The local variables
     * hide the fields of the same name, so selectCalendar still sees the previous field values and
     * can unmark them. A null or empty list passes nulls, which leaves the delivery and install
     * texts empty.
     */
    public final void initCalendar() {
        calendarDates = ((ModifyOrderViewModel) getViewModel()).getEditCalendarDto().calendarDatas;
        CalendarData selectedDate = null;
        CalendarTime selectedTime = null;
        if (calendarDates != null && calendarDates.size() > 0) {
            selectedDate = calendarDates.get(0);
            if (selectedDate != null) {
                List<CalendarTime> timeSlots = selectedDate.timeRanges;
                if (timeSlots != null && timeSlots.size() > 0) {
                    selectedTime = timeSlots.get(0);
                }
            }
        }
        selectCalendar(selectedDate, selectedTime);
        updateConfirmButton();
    }

    public final void showCommitResult(boolean flag, String msg) {
        // A failure with no message falls back to a resource string. A success with an empty
        // message is still toasted as it is.
        if (!flag && TextUtils.isEmpty(msg)) {
            msg = getResources().getString(R.string.lib_order_center_always_buy_delete_failed);
        }

        showToast(msg);

        // The toast is shown first, and the success or failure task is then posted with a delay of
        // 3000.
        if (flag) {
            // 延迟3秒后执行
            post(successTask, 3000);
        } else {
            post(failTask, 3000);
        }
    }

    /// 请求错误处理：弹窗或Toast提示
    final void handleError(ModifyOrderErrorInfo info) {
        // A null info does nothing. When errorMessage equals the exact marker
        // "get_modify_info_error_show_dialog", a dialog with a fixed resource text is shown
        // instead of a toast.
        if (info != null) {
            if (TextUtils.equals("get_modify_info_error_show_dialog", info.errorMessage)) {
                JDDialog dialog = JDDialogFactory.getInstance()
                        .createJdDialogWithStyle1(this,
                        getResources().getString(R.string.lib_order_center_always_buy_delete_failed),
                        getResources().getString(R.string.lib_oc_ok));
                // The left button's listener holds the dialog. The dialog is shown only while
                // NetworkUtils reports the activity as alive, so it is not opened on a finishing
                // activity.
                dialog.setOnLeftButtonClickListener(new DialogDismissListener(this, dialog));
                if (NetworkUtils.isActivityAlive(this)) {
                    dialog.show();
                }
            } else {
                // Any other message is toasted, and an empty one is first replaced by the same
                // fallback string used for the dialog.
                if (TextUtils.isEmpty(info.errorMessage)) {
                    info.errorMessage = getResources()
                            .getString(R.string.lib_order_center_always_buy_delete_failed);
                }
                showToast(info.errorMessage);
            }
        }
    }

    /**
     * 更新确定修改按钮的状态
     */
    final void updateConfirmButton() {
        // Starts as enabled and stops at the first unmet rule. Name and mobile must always be
        // non-empty. County, delivery time, detail address, install time, pick site and street
        // must be non-empty only when isShown() is true, which needs the view and all its
        // ancestors to be visible. For example, in pick-site mode the address layout is GONE, so
        // an empty detail address does not block confirm.
        boolean settled = true;

        // 收件人
        if (receiverNameEdit != null &&
                TextUtils.isEmpty(receiverNameEdit.getText().toString())) {
            settled = false;
        }

        // 手机
        if (settled && receiverMobileEdit != null &&
                TextUtils.isEmpty(receiverMobileEdit.getText().toString())) {
            settled = false;
        }

        // 地区
        if (settled && countyText != null &&
                TextUtils.isEmpty(countyText.getText().toString()) && countyText.isShown()) {
            settled = false;
        }

        // 预计送达时间
        if (settled && carrierTimeText != null &&
                TextUtils.isEmpty(carrierTimeText.getText().toString()) && carrierTimeText.isShown()) {
            settled = false;
        }

        // 详细地址
        if (settled && addressDetailEdit != null &&
                TextUtils.isEmpty(addressDetailEdit.getText().toString()) && addressDetailEdit.isShown()) {
            settled = false;
        }

        // 安装时间
        if (settled && installTimeText != null &&
                TextUtils.isEmpty(installTimeText.getText().toString()) && installTimeText.isShown()) {
            settled = false;
        }

        // 自提点
        if (settled && pickSiteNameText != null &&
                TextUtils.isEmpty(pickSiteNameText.getText().toString()) && pickSiteNameText.isShown()) {
            settled = false;
        }

        // 街道
        if (settled && streetText != null &&
                TextUtils.isEmpty(streetText.getText().toString()) && streetText.isShown()) {
            settled = false;
        }

        // The button is enabled or disabled on every call, so a field that is cleared later
        // disables it again.
        if (confirmButton != null) {
            confirmButton.setEnabled(settled);
        }
    }


    ///////////
    ////   二级、三级、四级地址选择器数据处理
    //////////

    private final class FieldTextWatcher implements TextWatcher {
        private int viewId;

        FieldTextWatcher(final int id) {
            viewId = id;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Nothing
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Nothing
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // 文本变化后重新检查确认修改按钮状态
            updateConfirmButton();
        }
    }

    /**
     * 自提站点选择处理
     */
    public final void applySelfPickResult() {
        // Consumes the result cached by onActivityResult. With code -1 or missing extras it
        // returns early, skipping both the reset and the confirm check.
        if (activityResultCode == -1) {
            return;
        }
        // 获取返回数据
        Bundle extras = activityResultExtras;
        if (extras == null) {
            return;
        }

        switch (activityResultCode) {
            case SELF_PICK_SITE:
                Serializable sincesites = extras.getSerializable("sincesites");
                if (sincesites instanceof SelfPick) {
                    SelfPick site = (SelfPick) sincesites;
                    if (site != null) {
                        // Copies the name, id, type, send pay and detail address from the SelfPick
                        // into the shared address, then shows the name.
                        address.siteName = site.siteName;
                        address.siteId = site.siteId;
                        // Prefixing "" stores siteType in its string form, whatever its source
                        // type is.
                        address.siteType = "" + site.siteType;
                        address.sendPay = site.sendpay;
                        address.selfSiteDetailAddress = site.address;
                        pickSiteNameText.setText(address.siteName);

                    }
                }
                break;
            default:
                break;
        }

        updateConfirmButton();
        // Clearing the cache makes a second call return at the -1 check.
        activityResultCode = -1;
        activityResultExtras = null;
    }

    /**
     * 显示地址选择器
     * @param type
     * @param areas
     */
    final void showAreaPicker(int type, List areas) {
        // Records the type being picked and reuses the single picker. It preselects the current
        // county id for LOWEST and the town id for LOWER; any other type preselects -1.
        areaType = type;
        if (areaPicker == null) {
            areaPicker = new AddressPicker();
        }
        int selectedId = -1;
        if (type == LOWEST) {
            selectedId = address.countryId;
        } else if (type == LOWER) {
            selectedId = address.townId;
        }
        areaPicker.show(this, areas, selectedId);
        // A new listener bound to this type is set on each call, so the selection reaches
        // onAreaSelected with the type that opened the picker.
        areaPicker.setListener(new AreaSelectListener(this, type));
        areaPicker.showDialog(this);
    }

    /**
     * 地址选择回调
     * @param type
     * @param area
     */

    public final void onAreaSelected(int type, OrderModifyArea area) {
        // A null area is ignored and the confirm state is left unchanged.
        if (area == null) {
            return;
        }
        switch (type) {
            case LOWEST:
                // Picking a county overwrites only the county name and id. The existing town
                // stays, and its row is shown or hidden again based on the current townName.
                address.countryName = area.name;
                address.countryId = area.id;
                countyText.setText(address.countryName);

                if (!TextUtils.isEmpty(address.townName)) {
                    streetText.setText(address.townName);
                    streetLayout.setVisibility(View.VISIBLE);
                    streetLine.setVisibility(View.VISIBLE);
                } else {
                    streetLayout.setVisibility(View.GONE);
                    streetLine.setVisibility(View.GONE);
                }

                break;
            case LOWER:
                // Picking a street overwrites the town name and id. An empty name hides the street
                // row, and updateConfirmButton then skips the street because it is not shown.
                address.townName = area.name;
                address.townId = area.id;
                if (!TextUtils.isEmpty(address.townName)) {
                    streetText.setText(address.townName);
                    streetLayout.setVisibility(View.VISIBLE);
                    streetLine.setVisibility(View.VISIBLE);
                } else {
                    streetLayout.setVisibility(View.GONE);
                    streetLine.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        updateConfirmButton();
    }


    // region 物流日历/安装日历选择
    /**
     * 选择物流时间
     *
     * @param date
     * @param time
     */
    final void selectCalendar(CalendarData date, CalendarTime time) {
        // Unmarks the previous date and marks the new one. The delivery text is dateStr, then week
        // in parentheses, then the slot's timeRange with no separator: date "D", week "W" and slot
        // "T" give "D(W)T". A null date with a non-null slot shows only "T".
        if (selectedDate != null) {
            // 清除已选配送时间的选中状态
            selectedDate.selected = false;
        }
        selectedDate = date;
        CalendarData currentDate = selectedDate;
        InstallCalendar installCalendar = null;
        String carrierBookingTime = "";
        if (currentDate != null) {
            currentDate.selected = true;
            carrierBookingTime = currentDate.dateStr + "(" + currentDate.week + ")";
            // The install options follow the chosen delivery date. The first install entry with
            // selected=true is picked, or the first entry if none is marked.
            installCalendars = currentDate.installDateCalendar;
            // 获取对应配送时间的已选安装时间
            if (installCalendars != null && installCalendars.size() > 0) {
                // sel stays 0 when no entry is marked, which makes the first install date the
                // default.
                int sel = 0;
                for (int i = 0; i < installCalendars.size(); i++) {
                    InstallCalendar cal = installCalendars.get(i);
                    if (cal != null && cal.selected) {
                        sel = i;
                        break;
                    }
                }
                installCalendar = sel < installCalendars.size() ? installCalendars.get(sel) : null;
            }
        } else if (installCalendars != null) {
            // 当前配送日期为null，清除安装时间数据源
            installCalendars.clear();
        }

        // The old slot is unmarked even when the same slot object is passed again; it is then
        // marked again just below.
        if (selectedTime != null) {
            selectedTime.selected = false;
        }
        selectedTime = time;
        if (selectedTime != null) {
            selectedTime.selected = true;
            carrierBookingTime += selectedTime.timeRange;
        }
        carrierTimeText.setText(carrierBookingTime);

        OrderEditStatusDto statusDto = ((ModifyOrderViewModel) getViewModel()).getorderEditStatusDto();

        // 是否允许修改预计送达时间时间
        if (statusDto.supportCalendar) {
            // When calendar editing is allowed, the chooser arrow is hidden only if the text is
            // empty. When editing is not allowed, the arrow is hidden and the text greyed
            // regardless.
            timeChooser.setVisibility(TextUtils.isEmpty(carrierBookingTime) ? View.INVISIBLE : View.VISIBLE);
            carrierTimeText.setTextColor(ContextCompat.getColor(this, R.color.modify_order_black_text));
        } else {
            timeChooser.setVisibility(View.INVISIBLE);
            carrierTimeText.setTextColor(ContextCompat.getColor(this, R.color.c_b6b6b6));
        }

        // 根据配送时间重新选择安装时间
        selectInstallCalendar(installCalendar);

    }

    /**
     * 选择安装时间
     *
     * @param installCalendar
     */
    final void selectInstallCalendar(InstallCalendar installCalendar) {
        // Follows the same pattern as selectCalendar for the install date: unmark the old entry,
        // mark the new one and show its installDateStr. A null entry shows empty text.
        if (selectedInstallDate != null) {
            // 清除上一次的安装日期选中状态
            selectedInstallDate.selected = false;
        }

        selectedInstallDate = installCalendar;
        String installTime = "";
        if (selectedInstallDate != null) {
            selectedInstallDate.selected = true;
            installTime = selectedInstallDate.installDateStr;
        }
        // 安装时间设置、安装日期选择器显示控制
        installTimeText.setText(installTime);

        OrderEditStatusDto statusDto = ((ModifyOrderViewModel) getViewModel()).getorderEditStatusDto();
        // 是否允许修改安装时间
        if (statusDto.supportInstall) {
            // With install editing allowed, the chooser arrow shows only when there is an install
            // date to display. Otherwise the arrow is hidden and the text greyed.
            installTimeChooser.setVisibility(TextUtils.isEmpty(installTime) ? View.INVISIBLE : View.VISIBLE);
            installTimeText.setTextColor(ContextCompat.getColor(this, R.color.modify_order_black_text));
        } else {
            installTimeChooser.setVisibility(View.INVISIBLE);
            installTimeText.setTextColor(ContextCompat.getColor(this, R.color.c_b6b6b6));
        }
    }

    // endregion

}
