/*
 * Screen for urging an order: the user picks an SMS or phone reply, edits a contact number and an
 * optional message, and submits. onCreate reads the order id, rule text, allowed reply types and
 * length limits from the intent. It resolves the limits before it installs the input filters and
 * the message counter. Separate listener classes in this package read and change the
 * package-private fields directly. Submitting checks the number, then sends an UrgeOrderParam
 * through a reused UrgeTask, and onDestroy cancels that task.
 */
package com.jd.lib.ordercenter.myorderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderHelper;
import com.jd.lib.ordercenter.myorderdetail.model.UrgeOrderParam;
import com.jd.lib.ordercenter.request.UrgeTask;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDrawableRadioButton;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 催单
 */

public class MyOrderUrgeActivity extends BaseActivity implements View.OnClickListener {

    //=================================================================
    // 类型常量
    //  取值 1-取值“可以接受短信”类型  2-取值“可以接受电话”类型
    //=================================================================
    private final static int SEND_MSG = 1;
    /**
     * replyType holds one of these two values, and it goes into the request and into the submit
     * tracking label.
     */
    private final static int SEND_PHONE = 2;

    /**
     * Starts as phone; onCreate switches it to SMS when SMS replies are allowed.
     */
    private int replyType = SEND_PHONE;//电话还是短信
    String orderId;
    JDDrawableRadioButton msgRadio;
    JDDrawableRadioButton telRadio;
    EditText telEdit;
    EditText msgEdit;
    TextView msgCountText;
    Button submitButton;
    ImageView backButton;
    TextView titleText;
    ImageView tipIcon;
    RelativeLayout msgLayout;
    /**
     * Holds the intent value until a submit overwrites it with the trimmed field text;
     * PhoneInputClearListener reads it.
     */
    String telephone = "";//订单下单人电话
    private String msgContent = "";
    private String urgeRule;//催单规则
    private boolean canMsg;
    private boolean canPhone;
    /**
     * Caps typed input and is also the minimum length a valid number needs, so a typed number
     * passes only with exactly this many characters.
     */
    private int phoneLimit = 11;
    /**
     * Caps the message input and is the denominator of the character counter.
     */
    int msgLimit = 500;
    /**
     * Created on the first valid submit and reused afterwards; onDestroy cancels it if it exists.
     */
    private UrgeTask submitTask;

    // 弹出软键盘
    static void showSoftInput(MyOrderUrgeActivity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    // 收起软键盘
    static void hideSoftInput(MyOrderUrgeActivity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.D) {
            Log.d("MyOrderUrgeActivity", "onCreate -->> ");
        }
        setContentView(R.layout.order_urge_layout);

        //set pageId
        setPageId("OrderCenter_PressOrder");
        msgRadio = (JDDrawableRadioButton) findViewById(R.id.order_urge_msg_btn);
        telRadio = (JDDrawableRadioButton) findViewById(R.id.order_urge_tel_btn);
        msgCountText = (TextView) findViewById(R.id.order_urge_msg_limit);
        submitButton = (Button) findViewById(R.id.order_urge_submit_btn);
        telEdit = (EditText) findViewById(R.id.order_urge_tel_content);
        msgEdit = (EditText) findViewById(R.id.order_urge_msg_content);
        backButton = (ImageView) findViewById(com.weltetia.common.R.id.title_back);
        titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        tipIcon = (ImageView) findViewById(com.weltetia.common.R.id.title_new_tip);
        msgLayout = (RelativeLayout) findViewById(R.id.order_urge_msg_layout);


        Intent intent = this.getIntent();
        // Missing string extras fall back to "", so orderId, urgeRule and telephone are not null
        // here.
        orderId = NetworkUtils.getIntentString(intent, "orderId", "");
        urgeRule = NetworkUtils.getIntentString(intent, "urgeRule", "");
        telephone = NetworkUtils.getIntentString(intent, "telephone", "");
        canMsg = intent.getBooleanExtra("canMsgReply", false);
        canPhone = intent.getBooleanExtra("canPhoneReply", false);
        String lenLimitPhone = intent.getStringExtra("phoneLenLimit");
        String lenLimitMsg = intent.getStringExtra("msgLenLimit");
        // The server limits arrive as strings and may be absent; a result that is not positive
        // keeps the defaults, e.g. "phoneLenLimit" = "12" sets phoneLimit to 12, otherwise it
        // stays 11.
        int serverMsg = NetworkUtils.parseInt(lenLimitMsg);
        int serverPhone = NetworkUtils.parseInt(lenLimitPhone);
        if(serverMsg>0){
            msgLimit = serverMsg;
        }
        if(serverPhone>0){
            phoneLimit = serverPhone;
        }
        if(Log.D){
            Log.d("MyOrderUrgeActivity", "the len of server phone limit is--->" + serverPhone);
            Log.d("MyOrderUrgeActivity", "the len of server msg limit is--->" + serverMsg);
            Log.d("MyOrderUrgeActivity", "the len of phone limit is--->" + phoneLimit);
            Log.d("MyOrderUrgeActivity", "the len of msg limit is--->" + msgLimit);
        }


        setTitleBack(backButton);
        titleText.setText(getString(R.string.order_urge_title_text));
        msgCountText.setText(msgCountText.getText().length() + "/" + msgLimit);
        // Sizes the title tip icon to 20dp square with a 15dp right margin, centred vertically and
        // aligned to the parent's right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DPIUtil.dip2px(20), DPIUtil.dip2px(20));
        params.rightMargin = DPIUtil.dip2px(15);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tipIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tipIcon.setAdjustViewBounds(true);
        tipIcon.setLayoutParams(params);
        tipIcon.setImageResource(com.weltetia.common.R.drawable.common_title_info_selector);
        tipIcon.setVisibility(View.VISIBLE);
        // SMS is preferred when both reply types are allowed, and phone is preselected only
        // without SMS; if neither is allowed, both buttons are hidden and replyType stays
        // SEND_PHONE.
        if (canMsg) {
            msgRadio.setVisibility(View.VISIBLE);
            msgRadio.setChecked(true);
            msgRadio.setSelectedIconVisible(true);
            replyType = SEND_MSG;
        } else {
            msgRadio.setVisibility(View.GONE);
        }
        if (canPhone) {
            telRadio.setVisibility(View.VISIBLE);
            if (!canMsg) {
                telRadio.setChecked(true);
                telRadio.setSelectedIconVisible(true);
                replyType = SEND_PHONE;
            }
        } else {
            telRadio.setVisibility(View.GONE);
        }
        // Prefills the number from the intent; this happens before the length filter is installed
        // below.
        telEdit.setText(telephone);
        tipIcon.setOnClickListener(this);
        msgRadio.setOnClickListener(this);
        telRadio.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        telEdit.setOnTouchListener(new PhoneInputClearListener(this));
        telEdit.addTextChangedListener(new PhoneTextWatcher(this));
        msgLayout.setOnClickListener(new MsgLayoutClickListener(this));
        msgEdit.addTextChangedListener(new MsgTextWatcher(this));
        // The filters are set only after the intent limits are resolved, so they use the server
        // values when present.
        msgEdit.setFilters(new InputFilter[]{OrderHelper.def, new InputFilter.LengthFilter(msgLimit)});
        telEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneLimit)});
        View view = findViewById(R.id.order_urge_layout);
        view.setOnTouchListener(new UrgeLayoutTouchListener(this,view));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.weltetia.common.R.id.title_new_tip) {
            // 点击提示信息
            JDMtaUtils.onClickWithPageId(MyOrderUrgeActivity.this, "OrderPress_Tips", MyOrderUrgeActivity.this.getClass().getName(), "OrderCenter_PressOrder");
            // The tap is tracked even when there is no rule text, but the dialog opens only if
            // urgeRule is non-empty.
            if(!TextUtils.isEmpty(urgeRule)){
                JDDialog dialog = OrderDetailLauncher.createDialog(this, NetworkUtils.getString(this, R.string.lib_order_center_urge_rule), urgeRule);
                dialog.setOnLeftButtonClickListener(new RuleDialogClickListener(this,dialog));
                dialog.show();
            }
        } else if (v.getId() == R.id.order_urge_msg_btn) {
            // 点击短信选择框
            JDMtaUtils.onClickWithPageId(MyOrderUrgeActivity.this, "OrderPress_ShortMessage", MyOrderUrgeActivity.this.getClass().getName(), "OrderCenter_PressOrder");
            msgRadio.setChecked(true);
            msgRadio.setSelectedIconVisible(true);
            replyType = SEND_MSG;
        } else if (v.getId() == R.id.order_urge_tel_btn) {
            // 点击电话选择框
            JDMtaUtils.onClickWithPageId(MyOrderUrgeActivity.this, "OrderPress_Phone", MyOrderUrgeActivity.this.getClass().getName(), "OrderCenter_PressOrder");
            telRadio.setChecked(true);
            telRadio.setSelectedIconVisible(true);
            replyType = SEND_PHONE;
        } else if (v.getId() == R.id.order_urge_submit_btn) {
            // 催单提交
            boolean canSubmit = true;

            // 催单文字信息
            msgContent = msgEdit.getText().toString();

            // 电话号码
            telephone = telEdit.getText().toString().trim();
            // An empty number fails with one toast; otherwise it must reach phoneLimit characters
            // and pass checkPhoneNumber, and the empty middle branch means success. For example,
            // with a limit of 11, a 10-character input gets the format error.
            if (TextUtils.isEmpty(telephone)) {
                MtaStats.sendExposure(this,17,"OrderPress_ConfirmButtonPhoneNumber");
                ToastUtils.showToastInCenter(MyOrderUrgeActivity.this, getString(R.string.order_urge_phone_empty));
                canSubmit = false;
            } else if (telephone.length() >= phoneLimit && JdStringUtils.checkPhoneNumber(telephone)) {

            } else {
                MtaStats.sendExposure(this,17,"OrderPress_ConfirmButtonImproperForm");
                ToastUtils.showToastInCenter(MyOrderUrgeActivity.this, getString(R.string.order_urge_phone_format_error));
                canSubmit = false;
            }

            if (canSubmit) {
                // The button is disabled before sending so that repeated taps cannot start a
                // second request; it is also handed to UrgeTask.
                submitButton.setEnabled(false);
                // The label joins replyType with whether a message was typed, e.g. "1_Y" for SMS
                // with text and "2_N" for phone without.
                JDMtaUtils.onClickWithPageId(MyOrderUrgeActivity.this, "OrderPress_Submit", MyOrderUrgeActivity.this.getClass().getName(), replyType + "_" + (TextUtils.isEmpty(msgContent) ? "N" : "Y"), "OrderCenter_PressOrder");
                // 催单提交
                if (submitTask == null) {
                    submitTask = new UrgeTask(this, submitButton);
                }
                // UrgeOrderParam carries the request; the reply type is 1 for SMS, 2 for phone.
                UrgeOrderParam info = new UrgeOrderParam();
                info.orderId = orderId;
                info.mobileNumber = telephone;
                info.reminderMsg = msgContent;
                info.replyType = replyType;
                info.setActivity(this);
                submitTask.submitUrge(info);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitTask != null) {
            submitTask.cancelEnable();
        }
    }
}
