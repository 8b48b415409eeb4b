/*
 * Builds a horizontal row of contact entries from the template's contactList, with one inflated
 * cell per entry, equal-width cells and thin vertical dividers between them. The entry type
 * selects the behaviour: "0" routes to an IM action through the bind helper, "1" shows a confirm
 * dialog before dialling a phone number, and "2" opens a mail chooser. Order id, order type and
 * status come from the ContactInformationParam taken from the floor data at construction. That
 * param also holds the confirm dialog, so the dialog instance is shared across rebinds. Exposure
 * events are sent per entry while binding, and click events when cells are tapped.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.OrderJumpHelper;
import com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ContactInformationParam;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.ContactInformationTemplate;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class ContactInformationFloor extends AbstractOrderDetailFloor<ContactInformationTemplate> {

    /**
     * Copied from the floor data in the constructor and never reassigned afterwards. doBusiness
     * does nothing while it is null.
     */
    ContactInformationParam mContactInformationParam;
    /**
     * Phone-confirmation dialog. It is refreshed from the param on each bind and written back to
     * the param when first created, so later binds pick up the same instance.
     */
    JDDialog jdDialogWithStyle2 = null;

    public ContactInformationFloor(Context context, OrderDetailFloorData floorData, String floorId, ViewGroup parentView) {
        super(context, floorData, floorId, parentView);
        if (null != floorData) {
            mContactInformationParam = floorData.mContactInformationParam;
        }
    }

    protected void initView() {

    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(ContactInformationTemplate contactInformationTemplate) {
        if (null != contactInformationTemplate) {
            doBusiness(contactInformationTemplate);
        }
    }

    public void doBusiness(final ContactInformationTemplate template) {
        if (mBindHelper == null || template == null || mContactInformationParam == null) {
            return;
        }
        if (template.data == null) {
            return;
        }
        final String orderId = mContactInformationParam.getOrderId();
        final int orderType = mContactInformationParam.getOrderType();
        final String orderStatusId = mContactInformationParam.getOrderStatusId();
        jdDialogWithStyle2 = mContactInformationParam.getJdDialogWithStyle2();

        LinearLayout llContactInfo = (LinearLayout) mBindHelper.findView(mRootView, R.id.contact_information_layout);
        // Old cells are removed first so that a rebind does not append duplicates; a null or empty
        // list then leaves the row empty. The looked-up view is used directly, so the floor layout
        // is expected to contain it.
        llContactInfo.removeAllViews();

        List<RelationWayData> list = template.data.contactList;
        if (list == null || list.size() <= 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mBaseActivity);
        for (int i = 0; i < list.size(); i++) {
            // The cell is inflated without a parent, so its layout params are supplied explicitly
            // when it is added below.
            View contractView = inflater.inflate(R.layout.contact_information_view, null);
            SimpleDraweeView contact_icon = (SimpleDraweeView) contractView.findViewById(R.id.contact_icon);
            TextView contact_text = (TextView) contractView.findViewById(R.id.contact_text);
            final RelationWayData data = list.get(i);
            LinearLayout.LayoutParams llp;
            // A null entry adds neither a cell nor any listener.
            if (null != data) {
                String icon = data.icon;
                if (!TextUtils.isEmpty(icon)) {
                    contact_icon.setVisibility(View.VISIBLE);
                    UnIconConfigHelper.displayIcon(icon, contact_icon);
                } else {
                    contact_icon.setVisibility(View.GONE);
                }
                final String title = data.title;
                if (!TextUtils.isEmpty(title)) {
                    contact_text.setVisibility(View.VISIBLE);
                    contact_text.setText(title);
                } else {
                    contact_text.setVisibility(View.GONE);
                }
                final String type = data.type;
                // The exposure is sent only for titled entries. For type "1", status 16, order
                // type 22 and order 123 give "16_22_123"; type "2" puts the order id first, giving
                // "123_16".
                if (!TextUtils.isEmpty(title) && TextUtils.equals(type, "1")) {
                    if (mExpoMtaManager != null) {
                        mExpoMtaManager.sendExpoMta(mBaseActivity, "OrderDetail_DialShopExpo_New", orderStatusId + "_" + orderType + "_" + orderId);
                    }
                } else if (!TextUtils.isEmpty(title) && TextUtils.equals(type, "2")) {
                    if (mExpoMtaManager != null) {
                        mExpoMtaManager.sendExpoMta(mBaseActivity, "Orderdetail_GlobalSellEmailExpo_New", orderId + "_" + orderStatusId);
                    }
                }
                // A type "0" cell gets its click action only when optType is non-empty, the
                // exposure manager exists and the optType maps to an IM code other than -1. Type
                // "0" is also excluded from the listener further down, so otherwise the cell
                // cannot be tapped.
                if (TextUtils.equals(type, "0")) {
                    if (!TextUtils.isEmpty(data.optType) && mExpoMtaManager != null) {
                        int imType = NetworkUtils.getImTypeCode(data.optType);
                        if (imType != -1) {
                            OrderDetailEvent orderDetailEvent = new OrderDetailEvent("od_jump_to_im", data.title, orderId,
                                    data.realVenderId, data.maxPriceWareId);
                            // The click label joins the status, the order id, the title and the
                            // template's globalOrder value; the exposure below uses the same
                            // label.
                            mBindHelper.setActionClick(mBaseActivity, contractView, imType, data.jumpUrl,
                                    orderDetailEvent, "Orderdetail_Dongdong_New",
                                    orderStatusId + "_" + orderId + "_" + title + "_" + template.data.globalOrder, orderId);
                        }
                        mExpoMtaManager.sendExpoMta(mBaseActivity, "Orderdetail_DongdongExpo_New",
                                orderStatusId + "_" + orderId + "_" + title + "_" + template.data.globalOrder);
                    }
                }

                // Vertical margins are given in dp and converted to pixels: 14 top and 14 bottom
                // by default, 3 top and 5 bottom when the param's UI switch is on.
                int botton = 14;
                int top = 14;
                if (mContactInformationParam.isUiSwitch()) {
                    botton = 5;
                    top = 3;
                }

                // A zero width with weight 1 gives every cell an equal share of the row's width.
                llp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                llp.weight = 1;
                llp.bottomMargin = DPIUtil.dip2px(botton);
                llp.topMargin = DPIUtil.dip2px(top);
                llContactInfo.addView(contractView, llp);
                // A divider 1px wide and 15dp tall goes between consecutive cells but not after
                // the last one. For example, 3 entries give cell, divider, cell, divider, cell.
                if (i < list.size() - 1) {
                    View divideView = new View(mContext);
                    int cDADADA = ContextCompat.getColor(mContext, com.weltetia.common.R.color.c_DADADA);
                    divideView.setBackgroundColor(cDADADA);
                    llp = new LinearLayout.LayoutParams(1, DPIUtil.dip2px(15.0f));
                    llContactInfo.addView(divideView, llp);
                }

                // Every type except "0" gets this listener, including unknown types, whose taps
                // then do nothing beyond the checks below.
                if (!TextUtils.equals(type, "0")) {
                    contractView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(type, "1")) {
                                MtaTracker.trackClick(mBaseActivity, "OrderDetail_DialShop_New", orderStatusId + "_" + orderType + "_" + orderId, "OrderCenter_Detail_New");
                                // Without toast text the tap is tracked, but no dialog appears and
                                // no call is placed.
                                if (!TextUtils.isEmpty(data.telToastText)) {
                                    // The dialog is created on first use with the button texts and
                                    // the first tapped entry's text, then stored back in the
                                    // param. Later taps reuse it and only replace its message.
                                    if (jdDialogWithStyle2 == null) {
                                        jdDialogWithStyle2 = JDDialogFactory.getInstance().createJdDialogWithStyle2(mBaseActivity,
                                                data.telToastText, mBaseActivity.getString(R.string.order_contact_cancel), mBaseActivity.getString(R.string.order_contact_sure));
                                        mContactInformationParam.setJdDialogWithStyle2(jdDialogWithStyle2);
                                    }
                                    // This part highlights the extension number in red within the
                                    // message. For example, for the text "Call 400-123 now" with
                                    // the extension "400-123", the index is 5, the length is 7 and
                                    // the end is 12, so characters 5 to 12 are coloured. The
                                    // bounds checks keep the span inside the text.
                                    if (!TextUtils.isEmpty(data.telNumberExt) && data.telToastText.contains(data.telNumberExt)) {
                                        int ordinalIndexOf = data.telToastText.indexOf(data.telNumberExt);
                                        int indexListSize = data.telNumberExt.length();
                                        int end = ordinalIndexOf + indexListSize;
                                        SpannableString msp = new SpannableString(data.telToastText);
                                        boolean isReplace = true;
                                        if (ordinalIndexOf < 0
                                                || end < 0
                                                || end < ordinalIndexOf
                                                || data.telToastText.length() < end) {
                                            isReplace = false;
                                        }
                                        if (isReplace) {
                                            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), ordinalIndexOf, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        jdDialogWithStyle2.setMessage(msp);
                                    } else {
                                        jdDialogWithStyle2.setMessage(data.telToastText);
                                    }
                                    // The dialog is shown and the popup exposure reported only
                                    // when it is not already showing, so repeated taps do not
                                    // report the exposure twice.
                                    if (!jdDialogWithStyle2.isShowing()) {
                                        jdDialogWithStyle2.show();
                                        MtaStats.sendExposureWithLabel(mBaseActivity, 10, "OrderDetail_DialShopPopupExpo_New", orderStatusId + "_" + orderType + "_" + orderId);
                                    }
                                    // Both button listeners are reattached on every tap, so the
                                    // buttons act on the entry tapped most recently rather than
                                    // the one that created the dialog.
                                    jdDialogWithStyle2.setOnLeftButtonClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            jdDialogWithStyle2.dismiss();
                                            MtaTracker.trackClick(mBaseActivity, "OrderDetail_DialShopPopupNo_New", orderStatusId + "_" + orderType + "_" + orderId, "OrderCenter_Detail_New");
                                        }
                                    });
                                    jdDialogWithStyle2.setOnRightButtonClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // When the entry has no phone number, the confirm
                                            // button does nothing, not even dismiss the dialog or
                                            // record the click.
                                            if (!TextUtils.isEmpty(data.telNumber)) {
                                                jdDialogWithStyle2.dismiss();

                                                if (mBaseActivity != null) {
                                                    OrderJumpHelper.dialPhone(mBaseActivity, data.telNumber);
                                                }

                                                MtaTracker.trackClick(mBaseActivity, "OrderDetail_DialShopPopupYes_New", orderStatusId + "_" + orderType + "_" + orderId, "OrderCenter_Detail_New");
                                            }
                                        }
                                    });
                                }
                            } else if (TextUtils.equals(type, "2") && !TextUtils.isEmpty(data.email) && !TextUtils.isEmpty(data.emailTitle)) {
                                Context context = mBaseActivity;
                                String email = data.email;
                                String emailTitle = data.emailTitle;
                                if (context != null && !TextUtils.isEmpty(email)) {
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    // ACTION_SENDTO with a mailto: URI targets mail apps. When
                                    // none resolves, a one-button dialog shows a failure message
                                    // that includes the address instead.
                                    intent.setData(Uri.parse("mailto:"));
                                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                                    intent.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
                                    // A launch failure is caught and ignored, and the click is
                                    // still tracked below.
                                    try {
                                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                                            context.startActivity(Intent.createChooser(intent,
                                                    context.getString(com.jd.lib.ordercenter.core.R.string.email_to)));
                                        } else {
                                            JDDialogFactory.getInstance().createJdDialogWithStyle1(context,
                                                    context.getString(com.jd.lib.ordercenter.core.R.string.email_failed, email),
                                                    context.getString(com.jd.lib.ordercenter.core.R.string.lib_oc_i_know)).show();
                                        }
                                    } catch (ActivityNotFoundException e) {
                                    }
                                }
                                // This click is tracked whether or not a mail app was found.
                                MtaTracker.trackClick(mBaseActivity, "Orderdetail_GlobalSellEmail_New", orderId + "_" + orderStatusId, "OrderCenter_Detail_New");
                            }
                        }
                    });
                }
            }
        }
    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.contact_information_floor, parentView);
    }
}
