/*
 * Renders a service floor from a list of points keyed by eleId: p1 sets an icon, p2 sets a text,
 * and p3 supplies a substring and colour. After the loop, when the p3 text occurs inside the p2
 * text, the p2 view's text is replaced with a copy in which that substring is coloured. The
 * floor's exposure event is sent before binding, and p1 and p2 are hidden first so that only
 * points present in the data become visible.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.JdServiceTemplate;

import java.util.List;

/**
 * @description: 京东服务楼层
 */
public class JdServiceFloor extends AbstractOrderDetailFloor<JdServiceTemplate>{
    /**
     * The p2/p3 text and colour are instance fields assigned only when a matching point is seen,
     * so they keep values from earlier doBusiness calls unless overwritten.
     */
    private String mP2Content;
    private String mP3Content;
    private String mOrderId;
    private String mP3Color;

    public JdServiceFloor(Context context,
                          OrderDetailFloorData floorData,
                          String pageName,
                          ViewGroup parentView) {
        super(context, floorData, pageName, parentView);
    }

    @Override
    public void showData(JdServiceTemplate data) {
        if (data != null) {
            doBusiness(data);
        }
    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.order_detail_service_floor, parentView);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreatedView() {
    }

    @Override
    protected void onDestroyView() {
    }

    public void doBusiness(JdServiceTemplate data) {
        if (mBindHelper == null || data == null || data.data == null) {
            return;
        }
        if (mCommonParam != null) {
            mOrderId = mCommonParam.getOrderId();
        }
        // Exposure is reported from the floor event before any view is bound.
        floorExpoMta(data.data.flEvent, mExpoMtaManager);

        // Both views are hidden before the loop; only the points found below make them visible
        // again.
        ViewVisibilityUtils.hide(mBindHelper.findView(mRootView, R.id.order_service_p1));
        ViewVisibilityUtils.hideText(mBindHelper.findView(mRootView, R.id.order_service_p2));

        if(data.data.items != null && !data.data.items.isEmpty()){
            List<FloorPoint> points = data.data.items;
            for(int i=0,size=points.size();i<size;i++){
                FloorPoint p = points.get(i);
                if(p == null || TextUtils.isEmpty(p.eleId)){
                    continue;
                }
                switch (p.eleId){
                    case "fwb_p1":
                        mBindHelper.setImageIcon(mRootView, R.id.order_service_p1, p.imgUrl);
                        break;
                    case "fwb_p2":
                        mP2Content = p.tc;
                        // The p2 content is recorded for the colouring step even when the activity
                        // is not valid and the text view is not bound.
                        if(NetworkUtils.isContextValid(mBaseActivity)) {
                            mBindHelper.setPointText(mBaseActivity, mRootView, R.id.order_service_p2, p, mOrderId, data.data.flEvent);
                        }
                        break;
                    case "fwb_p3":
                        mP3Content = p.tc;
                        mP3Color = p.tco;
                        break;
                    default:
                        break;
                }
            }
        }
        // p3 文字在 p2 中单独着色
        if(!TextUtils.isEmpty(mP3Content)&&!TextUtils.isEmpty(mP2Content)&&mP2Content.contains(mP3Content)){
            // For example p2 "Free install service" and p3 "install" give startIndex 5 and
            // endIndex 12.
            int startIndex = mP2Content.indexOf(mP3Content);
            int endIndex = startIndex + mP3Content.length();
            // Bounds check on the span range before it is applied to the string.
            if(startIndex >=0 && endIndex >= 0 && endIndex >=startIndex && mP2Content.length()>=endIndex){
                SpannableString spn = new SpannableString(mP2Content);
                spn.setSpan(new ForegroundColorSpan(NetworkUtils.parseColor(mP3Color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Replaces the text set by setPointText with the spanned copy, coloured by the
                // parsed p3 colour.
                mBindHelper.setText(mRootView, R.id.order_service_p2, spn);
            }
        }
    }
}
