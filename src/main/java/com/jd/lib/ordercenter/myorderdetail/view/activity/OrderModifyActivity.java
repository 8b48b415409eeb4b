/*
 * Runs the order-modify screen, where the receiver name, phone, region, street, detail address,
 * pick-up site and delivery or install time slots are edited. onCreate binds the views, sets
 * default length limits, wires the listeners and asks the interactor for edit data for the order;
 * the presenter then calls back through bindEditInfo, refreshAddress, refreshTimeState,
 * showCarrierTime, showInstallTime and showTip. Region, street and pick-site choices come back
 * through onActivityResult as request codes 100, 101 and 102. Every text change reaches
 * verifyForm, which posts a refresh runnable. collectInputs must run before validateInputs or
 * hasRequiredInputs, because both read the snapshot fields it fills.
 */
package com.jd.lib.ordercenter.myorderdetail.view.activity;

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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.DelegatingModuleRegistry;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.model.Area;
import com.jd.lib.ordercenter.core.model.EditInfo;
import com.jd.lib.ordercenter.core.model.MyPromiseDay;
import com.jd.lib.ordercenter.core.model.PickSiteInfo;
import com.jd.lib.ordercenter.core.tip.MtaReporter;
import com.jd.lib.ordercenter.core.ui.JDResizeRelativeLayout;
import com.jd.lib.ordercenter.core.ui.ResizeListener;
import com.jd.lib.ordercenter.myorderdetail.bean.SelfPick;
import com.jd.lib.ordercenter.myorderdetail.interactor.OrderModifyInteractor;
import com.jd.lib.ordercenter.myorderdetail.presenter.OrderModifyPresenter;
import com.jd.lib.ordercenter.myorderdetail.view.order.OrderModifyView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.JdStringUtils;

/**
 * Implements OrderModifyView so the presenter can push data back into the screen. Many fields are
 * package-private so that the listener and runnable helper classes, which receive this activity,
 * can read and write them.
 */
public class OrderModifyActivity extends MvpBaseActivity<OrderModifyPresenter, BaseNavigator> implements OrderModifyView {
    /**
     * Comes from the "orderId" intent extra and is "" when that extra is absent. It is passed to
     * every presenter request and becomes part of getTrackPage.
     */
    String orderId;
    /**
     * Read only in applyPendingArea, where a non-empty value replaces the county text.
     */
    public String countyName;
    /**
     * Set only when the request-102 result carries a SelfPick. A later result without one leaves
     * the earlier value in place, and that value is reused.
     */
    public SelfPick selfPick;
    /**
     * Holds the name of the street last resolved from a request-101 result, so that
     * applyPendingArea can show it again.
     */
    public String streetName;

    Button confirmButton;

    /**
     * These are snapshots filled by collectInputs; validateInputs and hasRequiredInputs read them
     * rather than the live views.
     */
    String receiverName;
    String receiverMobile;
    String addressDetail;

    String streetContent;

    /**
     * These display pieces are rebuilt on every showCarrierTime or showInstallTime call.
     */
    String carrierDate;
    String carrierDateWeek;

    String carrierTimeRange;
    String carrierSendPay;

    String installDateWeek;
    String installTimeRange;
    String installSendPay;

    /**
     * All five are reset to "" by collectInputs. At most one is then set, to the message of the
     * first check that fails.
     */
    String regionError;
    String nameError;
    String mobileError;
    String detailError;
    String streetError;

    /**
     * Fetched from the module registry in onCreate and may be null, so every use checks it first.
     */
    MtaReporter tipDisplayer;
    /**
     * Defaults to -1 when the intent carries no "orderStatus" extra; it is used only in
     * getTrackPage.
     */
    private int orderStatus;
    private JDResizeRelativeLayout modifyLayout;

    private ImageView titleBack;
    private TextView titleText;

    private TextView warnTopText;

    EditText nameEdit;
    EditText mobileEdit;
    private TextView regionText;
    private TextView provinceText;
    private TextView cityText;
    private TextView countyText;
    TextView streetText;
    private TextView pickSiteNameText;

    private TextView streetLabel;
    private View streetLine;
    private TextView carrierWarnText;
    EditText addrDetailEdit;

    private TextView carrierText;
    private TextView carrierTypeText;

    private TextView carrierTimeText;

    private SimpleDraweeView regionArrow;
    private SimpleDraweeView pickSiteArrow;
    private RelativeLayout regionLayout;

    RelativeLayout streetLayout;
    private SimpleDraweeView streetArrow;
    private SimpleDraweeView timeChooserArrow;

    private RelativeLayout timeChooserLayout;

    private LinearLayout installTimeLayout;
    private LinearLayout addressLayout;
    private LinearLayout pickSiteLayout;

    private TextView installTimeText;
    private SimpleDraweeView installTimeArrow;
    private View installTimeLine;
    /**
     * Posted 3000 ms after a success tip. Both tip tasks are removed from the handler in onDestroy
     * so they cannot run after the activity is gone.
     */
    private final Runnable hideSuccessTipTask = new OrderModifyFinishTask(this);
    /**
     * Registered on modifyLayout in onCreate to react when the layout is resized.
     */
    ResizeListener resizeListener = new OrderModifyKeyboardListener(this);
    /**
     * Posted 3000 ms after a failure tip, or 2000 ms after hideTipLater.
     */
    private final Runnable hideFailTipTask = new EnableConfirmTask(this);

    /**
     * Posts a ClearFocusRunnable carrying the flag, but only once addrDetailEdit has been bound;
     * before onCreate finds the views it does nothing.
     */
    static void postAddressDetailUpdate(OrderModifyActivity activity, boolean state) {
        if (activity.addrDetailEdit != null) {
            activity.post(new ClearFocusRunnable(activity, state));
        }
    }

    /**
     * Copies the current text of the name, mobile, detail and street views into the snapshot
     * fields. It clears all five error strings so a message from an earlier attempt cannot linger.
     */
    static void collectInputs(OrderModifyActivity activity) {
        activity.receiverName = activity.nameEdit.getText().toString();
        activity.receiverMobile = activity.mobileEdit.getText().toString();
        activity.addressDetail = activity.addrDetailEdit.getText().toString();
        activity.streetContent = activity.streetText.getText().toString();
        activity.nameError = "";
        activity.mobileError = "";
        activity.regionError = "";
        activity.streetError = "";
        activity.detailError = "";
    }

    // Checks the collected inputs and shows a tip for the first invalid one.
    static boolean validateInputs(OrderModifyActivity activity) {
        // The checks run in a fixed order: name format, name length, then mobile, then region,
        // street and detail. Only the first failure is recorded and reported. For example, with a
        // name that passes and mobile "1234" against a limit of 11, the length check fails and the
        // mobile error is formatted with 11.
        boolean valid;
        if (!JdStringUtils.checkUsername(activity.receiverName)) {
            activity.nameError = activity.getString(R.string.fill_order_address_name_content_error_hint);
            if (activity.tipDisplayer != null) {
                activity.tipDisplayer.reportClick(activity, activity.nameError);
            }
            valid = false;
        } else if (!TextUtils.isEmpty(activity.receiverName) && activity.receiverName.trim().length() > activity.nameMaxLength) {
            activity.nameError = activity.getString(R.string.fill_order_address_name_length_error_hint, activity.nameMaxLength);
            if (activity.tipDisplayer != null) {
                activity.tipDisplayer.reportClick(activity, activity.nameError);
            }
            valid = false;
        } else if (!TextUtils.isEmpty(activity.receiverMobile.trim()) && activity.receiverMobile.trim().length() >= activity.mobileMaxLength
                && JdStringUtils.checkPhoneNumber(activity.receiverMobile.trim())) {
            // The county counts as missing only when it exists, its id is 0 or less and its name
            // is empty; a null county passes this check.
            if (activity.getPresenter().getCounty() != null
                    && activity.getPresenter().getCounty().id <= 0
                    && TextUtils.isEmpty(activity.getPresenter().getCounty().name)) {
                activity.regionError = activity.getString(R.string.fill_order_address_region_error_hint);
                if (activity.tipDisplayer != null) {
                    activity.tipDisplayer.reportClick(activity, activity.regionError);
                }
                valid = false;
            } else if (activity.streetLayout.isShown() && TextUtils.isEmpty(activity.streetContent)) {
                activity.streetError = activity.getString(R.string.fill_order_address_street_error_hint);
                if (activity.tipDisplayer != null) {
                    activity.tipDisplayer.reportClick(activity, activity.streetError);
                }
                valid = false;
            } else if (!TextUtils.isEmpty(activity.addressDetail) && !TextUtils.isEmpty(activity.addressDetail.trim())) {
                if (!TextUtils.isEmpty(activity.addressDetail) && activity.addressDetail.trim().length() > activity.detailMaxLength) {
                    activity.detailError = activity.getString(R.string.fill_order_address_detail_error_hint, activity.detailMaxLength);
                    if (activity.tipDisplayer != null) {
                        activity.tipDisplayer.reportClick(activity, activity.detailError);
                    }
                    valid = false;
                } else {
                    valid = true;
                }
            } else {
                activity.detailError = activity.getString(R.string.lib_order_center_address_empty_error_hint);
                if (activity.tipDisplayer != null) {
                    activity.tipDisplayer.reportClick(activity, activity.detailError);
                }
                valid = false;
            }
        } else {
            activity.mobileError = activity.getString(R.string.fill_order_address_mobile_error_hint, activity.mobileMaxLength);
            if (activity.tipDisplayer != null) {
                activity.tipDisplayer.reportClick(activity, activity.mobileError);
            }
            valid = false;
        }
        return valid;
    }

    /**
     * Checks only that the three snapshots are non-empty. Whitespace counts as content, and region
     * and street are not checked here.
     */
    static boolean hasRequiredInputs(OrderModifyActivity activity) {
        return !TextUtils.isEmpty(activity.receiverName) && !TextUtils.isEmpty(activity.receiverMobile) && !TextUtils.isEmpty(activity.addressDetail);
    }

    /**
     * The presenter is handed this activity as its view.
     */
    protected BasePresenter createPresenter() {
        return new OrderModifyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orderStatus extra falls back to -1 when it is missing.
        orderId = NetworkUtils.getStringExtra(getIntent(), "orderId", "");
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        setPageId("OrderCenter_Revise");

        titleBack = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
        titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        warnTopText = (TextView) findViewById(R.id.order_modify_warn_top);
        nameEdit = (EditText) findViewById(R.id.order_modify_receiver_name);
        mobileEdit = (EditText) findViewById(R.id.order_modify_receiver_mobile);
        regionText = (TextView) findViewById(R.id.order_modify_receiver_region);
        provinceText = (TextView) findViewById(R.id.order_modify_province);
        cityText = (TextView) findViewById(R.id.order_modify_city);
        countyText = (TextView) findViewById(R.id.order_modify_county);
        regionArrow = (SimpleDraweeView) findViewById(R.id.order_modify_region_arrow);
        pickSiteArrow = (SimpleDraweeView) findViewById(R.id.order_pick_site_arrow);
        regionLayout = (RelativeLayout) findViewById(R.id.order_receiver_region_layout);
        streetLabel = (TextView)findViewById(R.id.order_modify_receiver_street);
        streetText = (TextView) findViewById(R.id.order_modify_receiver_street_content);
        streetArrow = (SimpleDraweeView) findViewById(R.id.order_modify_street_arrow);
        streetLayout = (RelativeLayout) findViewById(R.id.order_modify_receiver_street_layout);
        streetLine = (View) findViewById(R.id.order_modify_street_line);
        addrDetailEdit = (EditText) findViewById(R.id.order_modify_addr_detail);
        carrierTypeText = (TextView) findViewById(R.id.order_modify_carrier_type);
        carrierText = (TextView) findViewById(R.id.order_modify_carrier);
        carrierTimeText = (TextView) findViewById(R.id.order_modify_carrier_time);
        installTimeText = (TextView) findViewById(R.id.order_modify_install_time);
        timeChooserArrow = (SimpleDraweeView) findViewById(R.id.order_modify_time_chooser);
        installTimeArrow = (SimpleDraweeView) findViewById(R.id.order_modify_install_time_chooser);
        installTimeLine = (View) findViewById(R.id.order_modify_install_time_line);
        carrierWarnText = (TextView) findViewById(R.id.order_modify_carrier_warn);
        pickSiteNameText = (TextView) findViewById(R.id.order_pick_site_name);
        timeChooserLayout = (RelativeLayout) findViewById(R.id.order_modify_time_layout);
        installTimeLayout = (LinearLayout) findViewById(R.id.order_modify_install_time_layout);
        addressLayout = (LinearLayout) findViewById(R.id.order_address_layout);
        pickSiteLayout = (LinearLayout) findViewById(R.id.order_pick_site_layout);
        confirmButton = (Button) findViewById(R.id.order_modify_confirm);
        modifyLayout = (JDResizeRelativeLayout) findViewById(R.id.order_detail_modify_layout);
        // A tap on the confirm button is handled by SubmitClickListener.
        confirmButton.setOnClickListener(new SubmitClickListener(this));

        // Installs the default limits of 25, 11 and 40 characters now; bindEditInfo installs them
        // again after any server values arrive.
        applyInputLimits();

        setTitleBack(titleBack);
        titleText.setText(getString(R.string.content_order_detail_modify_order));

        // The registry may return null, which disables every tip.
        tipDisplayer = DelegatingModuleRegistry.getInstance().getMtaReporter();
        modifyLayout.setResizeListener(resizeListener);

        // clickListener and touchListener are field initializers. Those run while the object is
        // being built, before onCreate, so they are non-null here even though they are declared
        // further down.
        countyText.setOnClickListener(clickListener);
        pickSiteLayout.setOnClickListener(clickListener);
        streetText.setOnClickListener(clickListener);
        timeChooserLayout.setOnClickListener(clickListener);
        installTimeLayout.setOnClickListener(clickListener);
        addrDetailEdit.setOnTouchListener(touchListener);
        nameEdit.setOnTouchListener(touchListener);
        mobileEdit.setOnTouchListener(touchListener);
        // Each watcher is tagged with its view id so that afterTextChanged can single out the
        // detail-address field.
        nameEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_receiver_name));
        mobileEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_receiver_mobile));
        countyText.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_county));
        addrDetailEdit.addTextChangedListener(new FieldTextWatcher(R.id.order_modify_addr_detail));

        ((OrderModifyInteractor) getPresenter().interactor).requestOrderEditInfo(orderId);
        MtaStats.sendExposureWithLabel(getBaseContext(), 16, "OrderdetailEdit_PV", getTrackPage() + "_B");
    }

    /**
     * These are default limits. bindEditInfo replaces each one with a positive server value when
     * one is given.
     */
    int nameMaxLength = 25;
    int mobileMaxLength = 11;
    int detailMaxLength = 40;

    /**
     * Replaces each field's entire filter array, so any filter set earlier on these fields is
     * dropped. It must be called again whenever the limits change.
     */
    private void applyInputLimits() {
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameMaxLength)});
        mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mobileMaxLength)});
        addrDetailEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(detailMaxLength)});
    }

    View.OnTouchListener touchListener = new ReceiverFieldTouchListener(this);
    View.OnClickListener clickListener = new OrderModifyClickListener(this);

    /**
     * No navigator is used; the screens this activity opens are started directly with
     * startActivityForResult.
     */
    protected BaseNavigator createNavigator() {
        return null;
    }


    @Override
    public final void bindEditInfo(EditInfo editInfo, Area p, Area c, Area county, Area street,int status, boolean pageEditable) {
        if (editInfo == null) {
            return;
        }

        switch (editInfo.editType) {
            case 0:
                carrierText.setText(getResources().getString(R.string.send_prod_time));
                installTimeLayout.setVisibility(View.GONE);
                installTimeLine.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                pickSiteLayout.setVisibility(View.GONE);
                break;
            case 1:
                carrierText.setText(getResources().getString(R.string.send_self_prod_time));
                installTimeLayout.setVisibility(View.GONE);
                installTimeLine.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                pickSiteLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                carrierText.setText(getResources().getString(R.string.send_prod_time));
                // In type 2 the install row appears only when install is supported, but its
                // divider line is always shown.
                if (getPresenter().isSupportInstall()) {
                    installTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    installTimeLayout.setVisibility(View.GONE);
                }
                installTimeLine.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                pickSiteLayout.setVisibility(View.GONE);
                break;
            default:
                carrierText.setText(getResources().getString(R.string.send_prod_time));
                installTimeLayout.setVisibility(View.GONE);
                installTimeLine.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                pickSiteLayout.setVisibility(View.GONE);
                break;
        }

        if (!TextUtils.isEmpty(editInfo.orderEditTipBelow)) {
            carrierWarnText.setVisibility(View.VISIBLE);
            carrierWarnText.setText(editInfo.orderEditTipBelow);
        } else {
            carrierWarnText.setVisibility(View.GONE);
        }
        // The site name is written only when it is non-empty; otherwise the view keeps its
        // previous text.
        final PickSiteInfo pick = getPresenter().getPickSiteInfo();
        if (pick != null && !TextUtils.isEmpty(pick.siteName)) {
            pickSiteNameText.setText(pick.siteName);
            if (pageEditable) {
                MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_AddorSelfpickExpo", getTrackPage());
            }
        }

        if (!TextUtils.isEmpty(editInfo.notice)) {
            warnTopText.setVisibility(View.VISIBLE);
            warnTopText.setText(editInfo.notice);
        } else {
            warnTopText.setVisibility(View.GONE);
        }

        // setText fires the FieldTextWatcher attached in onCreate, so each of these assignments
        // also runs verifyForm.
        nameEdit.setText(editInfo.customerName);
        MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_EditNameExpo", getTrackPage());
        mobileEdit.setText(editInfo.phone);
        MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_EditPhoneExpo", getTrackPage());
        addrDetailEdit.setText(editInfo.addressDetail);
        // This exposure is sent only when the address section is visible, which covers edit types
        // 0, 2 and unknown types.
        if (addressLayout.getVisibility() == View.VISIBLE) {
            MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_AddorSelfpickExpo", getTrackPage());
        }

        carrierTypeText.setText(editInfo.carrierType);

        provinceText.setText(p.name);
        cityText.setText(c.name);
        countyText.setText(county.name);

        // The street row is shown only for a street with a positive id; otherwise its visibility
        // stays as the layout or earlier calls left it.
        if (street != null && street.id > 0) {
            showStreet(street.name, true);
        }
        countyText.setClickable(pageEditable);

        streetText.setClickable(pageEditable);
        pickSiteLayout.setClickable(pageEditable);

        if (streetLayout.getVisibility() == View.VISIBLE && pageEditable){
            MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_AddressL4Expo", getTrackPage());
        }
        // On a read-only page the street, region and pick-site rows are greyed out and their
        // arrows hidden, on top of the clickability set above.
        if (!pageEditable) {
            streetText.setClickable(false);
            streetLabel.setTextColor(ContextCompat.getColor(this, R.color.pdn_gray));
            streetText.setTextColor(ContextCompat.getColor(this, R.color.pdn_gray));
            streetLayout.setBackgroundResource(com.weltetia.common.R.color.c_F8F8F8);
            streetArrow.setVisibility(View.INVISIBLE);
            disableRegion();
            pickSiteArrow.setVisibility(View.INVISIBLE);
            pickSiteNameText.setTextColor(ContextCompat.getColor(this, R.color.pdn_gray));
        }

        // When the presenter reports that editing is not allowed and the status is 14, the region
        // row is disabled even on an editable page. Otherwise an editable page records the region
        // exposure.
        if (!getPresenter().isCanEdit() && status == 14) {
            disableRegion();
        } else if (pageEditable) {
            MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_AddressL3Expo", getTrackPage());
        }
        // A server limit replaces the default only when it parses to a positive number. For
        // example, "30" turns the name limit from 25 into 30, while a result of 0 keeps 25.
        int nameLen = NetworkUtils.parseIntOrZero(getPresenter().getNameLengthLimit());
        if (nameLen > 0) {
            nameMaxLength = nameLen;
        }
        int mobileLen = NetworkUtils.parseIntOrZero(getPresenter().getMobileLengthLimit());
        if (mobileLen > 0) {
            mobileMaxLength = mobileLen;
        }
        int addressLen = NetworkUtils.parseIntOrZero(getPresenter().getAddressLengthLimit());
        if (addressLen > 0) {
            detailMaxLength = addressLen;
        }
        // Runs again so the input filters match any limits replaced above.
        applyInputLimits();
        if (Log.D) {
            Log.d("OrderModifyActivity", "the len of server name limit is--->" + nameLen);
            Log.d("OrderModifyActivity", "the len of server mobile limit is--->" + mobileLen);
            Log.d("OrderModifyActivity", "the len of server address limit is--->" + addressLen);
            Log.d("OrderModifyActivity", "the len of name limit is--->" + nameMaxLength);
            Log.d("OrderModifyActivity", "the len of mobile limit is--->" + mobileMaxLength);
            Log.d("OrderModifyActivity", "the len of address limit is--->" + detailMaxLength);
        }
    }

    /**
     * Greys out the region row, hides its arrow and stops taps on the county.
     */
    private void disableRegion() {
        countyText.setClickable(false);
        countyText.setTextColor(ContextCompat.getColor(this, R.color.pdn_gray));
        regionText.setTextColor(ContextCompat.getColor(this, R.color.pdn_gray));
        regionLayout.setBackgroundResource(com.weltetia.common.R.color.c_F8F8F8);
        regionArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * A non-null name is written to the street text and also passed to the presenter's getArea.
     * Visibility is set separately from the name, so showStreet(null, false) hides the row without
     * changing its text.
     */
    private void showStreet(final String _strName, boolean _isShow) {
        if (_strName != null) {
            streetText.setText(_strName);
            getPresenter().getArea(_strName);
        }
        if (_isShow) {
            streetLayout.setVisibility(View.VISIBLE);
            streetLine.setVisibility(View.VISIBLE);
        } else {
            streetLayout.setVisibility(View.GONE);
            streetLine.setVisibility(View.GONE);
        }
    }

    @Override
    public final void refreshAddress() {
        // The street is derived again only when the town id is -1. The first street name is used
        // if there is one, and an empty or missing list hides the street row. refreshTimeState
        // runs in every case.
        if (getPresenter().getTown().id == -1) {
            String strStreets = "";
            if (getPresenter().getStreetNames() != null && getPresenter().getStreetNames().size() > 0) {
                strStreets = (String) getPresenter().getStreetNames().get(0);
            }

            if (!TextUtils.isEmpty(strStreets)) {
                showStreet(strStreets, true);
            } else {
                showStreet(null, false);
            }
        }

        refreshTimeState();
    }

    @Override
    public final void refreshTimeState() {
        // When install is enabled, both time rows are clickable and show their arrows. Otherwise
        // the arrows are hidden and the presenter's stored reserving and install days are
        // rendered. Because the arrows are hidden first, showCarrierTime and showInstallTime send
        // no calendar exposure from this path.
        boolean show = getPresenter().isInstallEnabled();
        timeChooserLayout.setClickable(show);
        installTimeLayout.setClickable(show);
        if (show) {
            timeChooserArrow.setVisibility(View.VISIBLE);
            installTimeArrow.setVisibility(View.VISIBLE);
        } else {
            timeChooserArrow.setVisibility(View.INVISIBLE);

            MyPromiseDay carrierDay = getPresenter().getReservingDay();
            if (carrierDay != null) {
                showCarrierTime(carrierDay);
            }

            installTimeArrow.setVisibility(View.INVISIBLE);

            MyPromiseDay installDay = getPresenter().getInstallDay();
            if (installDay != null) {
                showInstallTime(installDay);
            }
        }
        verifyForm();
    }

    @Override
    public final void showCarrierTime(MyPromiseDay myPromiseDay) {
        // A null day clears the carrier time text and changes nothing else.
        if (myPromiseDay == null) {
            carrierTimeText.setText("");
            return;
        }

        // For edit type 2, picking a carrier day loads the install days for that day's offset and
        // stores the offset in the presenter.
        final int THREE_SEND_TWO_INSTALL = 2;
        if (getPresenter().getEditType() == THREE_SEND_TWO_INSTALL) {
            ((OrderModifyInteractor) getPresenter().interactor).loadInstallDays(myPromiseDay.offset);
            getPresenter().setReservingDateOffset(myPromiseDay.offset);
        }

        // Reset here so a slot from the previously chosen day does not carry over when the new day
        // has no usable hour.
        carrierTimeRange = "";
        carrierSendPay = "";

        carrierDate = myPromiseDay.getDate();
        carrierDateWeek = myPromiseDay.getDateWeek();
        // The selected hour is used only when the hour list is non-null and non-empty,
        // selectHourIndex is below its size and that entry is non-null. The batch id is updated
        // only in that case.
        boolean show = myPromiseDay.getHours() != null && !myPromiseDay.getHours().isEmpty() && myPromiseDay.getHours().size() > myPromiseDay.selectHourIndex && myPromiseDay.getHour(myPromiseDay.selectHourIndex) != null;
        if (show) {
            carrierTimeRange = myPromiseDay.getHour(myPromiseDay.selectHourIndex).promiseTimeRange;
            carrierSendPay = myPromiseDay.getHour(myPromiseDay.selectHourIndex).promiseSendPay;
            getPresenter().setBatchId(myPromiseDay.getHour(myPromiseDay.selectHourIndex).batchId);
        }

        // For edit types 1 and 2, the presenter's send pay replaces the value taken from the hour.
        if (getPresenter().getEditType() == 1 || getPresenter().getEditType() == THREE_SEND_TWO_INSTALL) {
            carrierSendPay = getPresenter().getSendPay();
        }

        // The date-week text is joined directly to the time range, skipping empty parts; for
        // example "A" and "B" give "AB". If both parts are empty, the old text is left in place
        // rather than cleared.
        String carrierTime = new StringBuilder().append(!TextUtils.isEmpty(carrierDateWeek) ? carrierDateWeek : "").append(!TextUtils.isEmpty(carrierTimeRange) ? carrierTimeRange : "").toString();
        if (!TextUtils.isEmpty(carrierTime)) {
            Log.i("OrderModifyActivity", "updateInatallData -->> installDateWeek:" + carrierDateWeek + " selectTimeRange:" + carrierTimeRange);
            carrierTimeText.setText(carrierTime);
            // The calendar exposure is sent only when the carrier arrow is visible, that is, when
            // install is enabled.
            if (timeChooserArrow.getVisibility() == View.VISIBLE) {
                MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_CalendarExpo", getTrackPage());
            }
        }

    }

    @Override
    public final void showInstallTime(MyPromiseDay instDay) {
        if (instDay == null) {
            installTimeText.setText("");
            return;
        }

        installTimeRange = "";
        installSendPay = "";
        getPresenter().setInstallDate(instDay.getDate());
        getPresenter().setInstallDateOffset(instDay.offset);
        installDateWeek = instDay.getDateWeek();
        // The same guards as in showCarrierTime decide whether the selected hour's range and send
        // pay are used.
        boolean show = instDay.getHours() != null && !instDay.getHours().isEmpty() && instDay.getHours().size() > instDay.selectHourIndex && instDay.getHour(instDay.selectHourIndex) != null;
        if (show) {
            installTimeRange = instDay.getHour(instDay.selectHourIndex).promiseTimeRange;
            installSendPay = instDay.getHour(instDay.selectHourIndex).promiseSendPay;
        }

        String installTime = new StringBuilder().append(!TextUtils.isEmpty(installDateWeek) ? installDateWeek : "").append(!TextUtils.isEmpty(installTimeRange) ? installTimeRange : "").toString();
        if (!TextUtils.isEmpty(installTime)) {
            Log.i("OrderModifyActivity", "updateInatallData -->> installDateWeek:" + installDateWeek + " selectTimeRange:" + installTimeRange);
            installTimeText.setText(installTime);
            if (installTimeArrow.getVisibility() == View.VISIBLE) {
                MtaStats.sendExposureWithLabel(this, 16, "OrderdetailEdit_InstallCalendarExpo", getTrackPage());
            }
        }
    }

    @Override
    public final void showTip(boolean isSuccess, String msg) {
        if (tipDisplayer != null) {
            tipDisplayer.reportClick(this, msg);
        }

        if (isSuccess) {
            post(hideSuccessTipTask, 3000);
        } else {
            post(hideFailTipTask, 3000);
        }

    }

    /**
     * This screen shows no progress indicator, so both progress callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public final void hideTipLater() {
        post(hideFailTipTask, 2000);
    }

    protected int createLayout() {
        return R.layout.order_info_modify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getHandler().removeCallbacks(hideSuccessTipTask);
        getHandler().removeCallbacks(hideFailTipTask);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (Log.D) {
            Log.d("OrderModifyActivity", "requestCode -->> " + requestCode);
            Log.d("OrderModifyActivity", "resultCode -->> "  + resultCode);
        }

        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Bundle locData = data.getExtras();

            switch (requestCode) {
                case 100:
                    // The county is resolved from the returned name and its fields are read
                    // directly, so the resolver must return a non-null area.
                    final Area county = ((OrderModifyInteractor) getPresenter().interactor).resolveProvince(locData.getString("county_name"));

                    // Type 0 updates the county text, asks for town info with town id -1 when the
                    // county id is positive, and refreshes the time rows. Type 1 only reselects
                    // the site with site 0 and town -1, without touching the text. Type 2 updates
                    // the text and reloads the site list.
                    if (getPresenter().getEditType() == 0) {
                        if (!TextUtils.isEmpty(county.name) && countyText != null) {
                            countyText.setText(county.name);
                        }

                        if (county.id > 0) {
                            getPresenter().getTownInfo(orderId, -1);
                        }

                        refreshTimeState();
                    } else if (getPresenter().getEditType() == 1) {
                        if (county.id > 0) {
                            getPresenter().selectSite(orderId, 0, -1);
                        }
                    } else if (getPresenter().getEditType() == 2) {
                        if (!TextUtils.isEmpty(county.name) && countyText != null) {
                            countyText.setText(county.name);
                        }

                        if (county.id > 0) {
                            getPresenter().loadSiteList(orderId, -1);
                        }
                    }
                    break;
                case 101:
                    // The town is looked up by the returned street name; a null result ignores the
                    // whole result.
                    final Area town = getPresenter().getArea(locData.getString("street_name"));
                    if (town != null) {
                        streetName = town.name;

                        if (getPresenter().getEditType() == 0) {
                            showStreet(town.name, true);
                            getPresenter().getTownInfo(orderId, town.id);
                            refreshTimeState();
                        } else if (getPresenter().getEditType() == 1) {
                            getPresenter().selectSite(orderId, 0, town.id);
                        } else if (getPresenter().getEditType() == 2) {
                            showStreet(town.name, true);
                            getPresenter().loadSiteList(orderId, town.id);
                        }
                    }
                    break;
                case 102:
                    // The instanceof check guards the cast and fails for a missing extra, which
                    // leaves selfPick unchanged.
                    if (data.getSerializableExtra("sincesites") instanceof SelfPick){
                        selfPick = (SelfPick) data.getSerializableExtra("sincesites");
                    }

                    if (selfPick != null){
                        buildPickSiteInfo();
                        // The chosen site is sent together with the presenter's current town id.
                        getPresenter().selectSite(orderId, selfPick.siteId, getPresenter().getTown().id);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Builds a PickSiteInfo from selfPick. siteType and paymentId become strings and sendpay
     * becomes JSON text. The presenter keeps the result; nothing happens when selfPick is null.
     */
    private void buildPickSiteInfo(){
        if (selfPick != null) {
            PickSiteInfo pick = new PickSiteInfo();
            pick.siteId = selfPick.siteId;
            pick.siteType = "" + selfPick.siteType;
            pick.siteName = selfPick.siteName;
            pick.paymentId = String.valueOf(selfPick.paymentId);
            pick.sendPay = JDJSONObject.toJSONString(selfPick.sendpay);
            getPresenter().setPickSite(pick);
        }
    }

    @Override
    public final void applyPendingArea() {
        buildPickSiteInfo();
        if (!TextUtils.isEmpty(countyName) && countyText != null) {
            countyText.setText(countyName);
        }

        if (!TextUtils.isEmpty(streetName)) {
            showStreet(streetName, true);
        }
    }

    /**
     * Declared as an inner class so it can reach the activity's fields and verifyForm.
     */
    private final class FieldTextWatcher implements TextWatcher {
        private int fieldId;

        FieldTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            // Every text change checks the form again.
            verifyForm();

            // The max-words tip appears only while the detail field has focus and its length
            // equals the limit exactly; with a limit of 40, that is when the 40th character is in
            // place. The focus check keeps bindEditInfo's setText from showing the tip on an
            // unfocused field.
            if (addrDetailEdit != null && addrDetailEdit.hasFocus() && fieldId == R.id.order_modify_addr_detail && addrDetailEdit.getText().length() == detailMaxLength && tipDisplayer != null) {
                tipDisplayer.reportClick(OrderModifyActivity.this, NetworkUtils.getStringWithArg(OrderModifyActivity.this, R.string.lib_order_center_address_max_words, String.valueOf(detailMaxLength)));
            }

        }
    }

    /**
     * Schedules the refresh with post instead of running it inline. It does nothing until
     * confirmButton has been bound in onCreate.
     */
    public final void verifyForm() {
        if (Log.D) {
            Log.d("OrderModifyActivity", " verification ");
        }
        
        if (confirmButton != null) {
            post(new OrderModifyRefreshRunnable(this));
        }
    }

    public boolean isRetain() {
        return false;
    }

    /**
     * Builds "status_orderId_editType"; for example, status 5, order "123" and type 0 give
     * "5_123_0". A missing status extra gives a "-1_" prefix.
     */
    public final String getTrackPage() {
        return orderStatus + "_" + orderId + "_" + getPresenter().getEditType();
    }

    /**
     * The ids are passed as strings, except siteId, which is an int. If a getter throws, the keys
     * already added stay in the bundle and the page still opens. Its result returns as request
     * 102.
     */
    public final void openSelfPickPage() {
        Intent intent = new Intent(this, SelfPickActivity.class);
        Bundle bundle = new Bundle();
        try {
            bundle.putString("cityId", "" + getPresenter().getCity().id);
            bundle.putString("countyId", ""  + getPresenter().getCounty().id);
            bundle.putString("orderId", orderId);
            bundle.putString("provinceId", "" + getPresenter().getProvince().id);
            bundle.putInt("siteId", getPresenter().getSiteId());
            bundle.putString("townId", "" + getPresenter().getTown().id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
    }

    /**
     * Pushes the live text of the mobile, name and detail fields to the presenter. Unlike
     * collectInputs, it skips the street and leaves the error strings untouched.
     */
    public final void syncInputs() {
        getPresenter().setPhone(mobileEdit.getText().toString());
        getPresenter().setCustomerName(nameEdit.getText().toString());
        getPresenter().setAddressDetail(addrDetailEdit.getText().toString());

    }
}
