/*
 * Displays one title and content text row in an order detail page, and hides the whole root when
 * the template reports an empty string. For visible rows, doBusiness sets the padding, decides
 * whether the content must be folded to two lines with an expand icon, then binds the content and
 * title and picks their text styles. Folding applies only to text that equals the invoice content
 * in mCommonParam and is estimated to run past two lines. Tapping the icon expands the text and
 * clears that invoice content, which later binds read.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaTracker;
import com.jd.lib.ordercenter.core.helper.TextFormatter;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.StringTemplate;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * <p>通用字符串楼层</p>
 */
public class StringFloor extends AbstractOrderDetailFloor<StringTemplate> {

    public StringFloor(Context context, OrderDetailFloorData rootData, String floorId, ViewGroup viewGroup) {
        super(context, rootData, floorId, viewGroup);
    }

    protected void initView() {
        
    }

    protected void onCreatedView() {
        
    }

    protected void onDestroyView() {
        
    }

    @Override
    public ViewGroup createRootView(ViewGroup viewGroup) {
        return inflate(R.layout.order_string_sub_floor, viewGroup);
    }

    @Override
    public void showData(StringTemplate stringTplEntity) {
        if(stringTplEntity != null){
            doBusiness(stringTplEntity);
        }
    }

    public void doBusiness(final StringTemplate stringTplEntity) {
        if(mBindHelper == null || mCommonParam==null || stringTplEntity == null){
            return;
        }
        final String orderId = mCommonParam.getOrderId();
        final String orderStatusId = mCommonParam.getOrderStatusId();

        if(stringTplEntity.checkStrEmpty()){
            ViewVisibilityUtils.hide(mRootView);
        }else{
            ViewVisibilityUtils.show(mRootView);
            stringTplEntity.splitContentAsKeyValue();
            mBindHelper.findView(mRootView, R.id.string_sub_container).setPadding(0, FloorManager.dipSpacingSmall, FloorManager.dipSpacingMedium, stringTplEntity.getPaddingBottom());
            //设置content行数
            final TextView view = (TextView) mBindHelper.findView(mRootView, R.id.string_sub_content);
            final LinearLayout iconLayout = (LinearLayout) mBindHelper.findView(mRootView, R.id.string_sub_icon);
            // The width is estimated at 14dp per character and compared with two screen widths
            // minus 2 × 12dp. If dip2px(14f) is 42, dip2px(12f) is 36 and the width is 1080, the
            // limit is 2088, so 50 characters (2100) count as over two lines and 49 (2058) do not.
            boolean overLines = stringTplEntity.getStr().length() * DPIUtil.dip2px(14f) >
                    (DPIUtil.getWidth(JdSdk.getInstance().getApplicationContext()) * 2 - DPIUtil.dip2px(12f) * 2);
            //如果当前显示内容和发票内容相同，且超过两行，设置内容行数为2且加展开按钮
            if (TextUtils.equals(mCommonParam.getInvoiceContent(), stringTplEntity.getStr()) && overLines) {
                if (null != mExpoMtaManager) {
                    mExpoMtaManager.reportExpo(mBaseActivity, "Orderdetail_InvoiceUnfoldExpo_New", orderStatusId + "_"
                            + orderId);
                }
                iconLayout.setVisibility(View.VISIBLE);
                view.setMaxLines(2);
                iconLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MtaTracker.trackClick(mBaseActivity, "Orderdetail_InvoiceUnfold_New", orderStatusId + "_"
                                + orderId, "OrderCenter_Detail_New");  //按钮点击

                        // Hiding the icon itself and lifting the line limit expands the text in
                        // place, without a rebind.
                        v.setVisibility(View.GONE);
                        view.setMaxLines(Integer.MAX_VALUE);      //设置内容行数为MAX
                        // After this clear, a rebind with the same text no longer equals the
                        // invoice content, so it shows the full text without the icon instead of
                        // folding again.
                        mCommonParam.setInvoiceContent("");   //增加判断条件，防止按钮复用
                    }
                });

            } else {
                // The icon and line limit are set in both branches because views are reused;
                // otherwise a fold from an earlier invoice bind would carry over.
                iconLayout.setVisibility(View.GONE);
                view.setMaxLines(Integer.MAX_VALUE);
            }

            // Content text is set on every bind.
            mCommonParam.getBoldSeparator();
            TextView contentView = (TextView) mBindHelper.findView(mRootView, R.id.string_sub_content);
            if (contentView != null && mBaseActivity != null) {
                // Empty content makes the view INVISIBLE rather than GONE, so it still takes up
                // its space in the layout.
                if (!TextUtils.isEmpty(stringTplEntity.content)) {
                    new TextFormatter();
                    contentView.setText(stringTplEntity.content);
                    contentView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.INVISIBLE);
                }
            }
            // Without a title, the content gets style 2, the style the title uses otherwise; when
            // a title is present, the content switches to style 1.
            if(TextUtils.isEmpty(stringTplEntity.title)){
                ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.string_sub_title));
                mBindHelper.setTextStyle(mRootView, R.id.string_sub_content, (byte) 2);
            }else{
                ViewVisibilityUtils.show(mBindHelper.findView(mRootView, R.id.string_sub_title));
                mBindHelper.setText((View) mRootView, R.id.string_sub_title, (CharSequence) stringTplEntity.title);
                mBindHelper.setTextStyle(mRootView, R.id.string_sub_title, (byte) 2)
                        .setTextStyle(mRootView, R.id.string_sub_content, (byte) 1);
            }
        }
    }
}
