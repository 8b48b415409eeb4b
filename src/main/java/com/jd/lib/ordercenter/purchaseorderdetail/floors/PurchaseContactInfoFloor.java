/*
 * Renders a row of contact buttons for a purchase order, one per non-null entry in the template's
 * contact list. Each render clears the row, inflates a child view per entry, fills its icon and
 * title, and attaches a click handler by type. Type "0" opens a chat with the seller through the
 * order jump API using the template's vender id, and type "1" starts a call with the entry's phone
 * number. Entries of any other type are shown but do nothing when clicked.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floors;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.apollo.ApolloDiffConfig;
import com.jd.lib.ordercenter.core.utils.OrderUtil;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;
import com.jd.lib.ordercenter.purchaseorderdetail.floordata.PurchaseOrderDetailFloorData;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.PurchaseContactInfoTemplate;
import com.weltetia.sdk.lib.order.openapi.OpenOrderApiHelper;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.List;

public class PurchaseContactInfoFloor extends AbstractPurchaseOrderFloor<PurchaseContactInfoTemplate> {

    public PurchaseContactInfoFloor(Context context, PurchaseOrderDetailFloorData floorData, String tabId, ViewGroup container) {
        super(context, floorData, tabId, container);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showData(PurchaseContactInfoTemplate purchaseContactInfoTemplate) {
        if (purchaseContactInfoTemplate != null) {
            doBusiness(purchaseContactInfoTemplate);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.contact_information_floor, parent);
    }
    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void onDestroyView() {
    }
    /**
     * Returns early when the bind helper or its context is missing, which leaves the previous row
     * in place.
     */
    private void doBusiness(PurchaseContactInfoTemplate purchaseContactInfoTemplate) {
        if (mBindHelper == null || purchaseContactInfoTemplate == null) {
            return;
        }
        final Context context = mBindHelper.getContext();
        if (context == null) {
            return;
        }
        LinearLayout contactInformationLayout = (LinearLayout) mBindHelper.getView(mRootView, R.id.contact_information_layout);
        // Clearing first stops repeated renders from stacking duplicate buttons; a null or empty
        // list leaves the row empty.
        contactInformationLayout.removeAllViews();
        List<RelationWayData> contactList = purchaseContactInfoTemplate.data.contactList;
        if (contactList != null && contactList.size() > 0) {
            // Each button gets an equal share of the screen width, which dip2px then converts. For
            // example, 3 contacts on a width of 1080 give a contactWidth of 360, and the weight of
            // 1 set below splits any leftover space evenly.
            final int contactWidth = DPIUtil.getWidth(getContext()) / contactList.size();
            final int contactWidthPx = DPIUtil.dip2px(context, contactWidth);
            final int contactHeight = 44;
            final int contactHeightPx = DPIUtil.dip2px(context, contactHeight);
            // Every child shares this one LayoutParams object, so changing it later would resize
            // all buttons at once.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(contactWidthPx, contactHeightPx);
            layoutParams.weight = 1;

            for (int i = 0; i < contactList.size(); i++) {
                View contactInformationFloorChild = LayoutInflater.from(context).inflate(R.layout.contact_information_view, null);
                SimpleDraweeView itemIcon = (SimpleDraweeView) contactInformationFloorChild.findViewById(R.id.contact_icon);
                TextView itemText = (TextView) contactInformationFloorChild.findViewById(R.id.contact_text);
                View itemLine = contactInformationFloorChild.findViewById(R.id.contact_text_line);
                // The divider is hidden only for the last position in the list, and that position
                // is counted before null entries are skipped.
                if (i == contactList.size() - 1) {
                    itemLine.setVisibility(View.GONE);
                } else {
                    itemLine.setVisibility(View.VISIBLE);
                }
                final RelationWayData relationWayData = contactList.get(i);
                // A null entry is skipped before addView, so it leaves no gap in the row.
                if (relationWayData == null) continue;
                String iconUrlPath = relationWayData.icon;
                if (!TextUtils.isEmpty(iconUrlPath)) {
                    itemIcon.setVisibility(View.VISIBLE);
                    mBindHelper.displayImage(itemIcon, iconUrlPath, false);
                } else {
                    itemIcon.setVisibility(View.GONE);
                }
                String title = relationWayData.title;
                if (!TextUtils.isEmpty(title)) {
                    itemText.setVisibility(View.VISIBLE);
                    itemText.setText(title);
                    // Titles are made bold only when the ApolloDiffConfig flag is set; otherwise
                    // the layout's own typeface stays.
                    if (ApolloDiffConfig.appTextIsBold()) {
                        itemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else {
                    itemText.setVisibility(View.GONE);
                }
                final String type = relationWayData.type;//type=0表示进入聊天 type=1表示电话
                // A chat button gets a click handler only when a tracking manager exists and
                // optType parses to something other than -1; otherwise it is drawn without one.
                if (TextUtils.equals(type, "0")) {//进入聊天
                    if (!TextUtils.isEmpty(relationWayData.optType)) {
                        if (mExpoMtaManager != null && OrderUtil.parseStr2Int(relationWayData.optType) != -1) {
                            contactInformationFloorChild.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    // The empty-string prefix turns venderId into a String for the
                                    // bundle.
                                    bundle.putString("venderId", "" + purchaseContactInfoTemplate.data.venderId);
                                    OpenOrderApiHelper.getOrderJump().orderClickContactBusinessesWithVenderId(context, bundle);
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(type, "1")) {//进入电话
                    // The phone button makes the same optType check but does not need the tracking
                    // manager.
                    if (!TextUtils.isEmpty(relationWayData.optType)) {
                        if (OrderUtil.parseStr2Int(relationWayData.optType) != -1) {
                            contactInformationFloorChild.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    // A missing number is sent as an empty string rather than
                                    // null.
                                    bundle.putString("phoneNum", (!TextUtils.isEmpty(relationWayData.telNumber) ? relationWayData.telNumber : ""));
                                    OpenOrderApiHelper.getOrderJump().orderClickCallup(context, bundle);
                                }
                            });
                        }
                    }
                }
                contactInformationFloorChild.setLayoutParams(layoutParams);
                contactInformationLayout.addView(contactInformationFloorChild);
            }
        }

    }

}
