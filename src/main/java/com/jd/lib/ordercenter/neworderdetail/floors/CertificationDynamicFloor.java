/*
 * Binds an identity-verification floor whose content arrives as a list of FloorPoint elements,
 * each routed to a fixed view by its eleId. doBusiness first caches the order id from the common
 * params and reports floor exposure with the template's flEvent. It then resets visibility before
 * the point loop fills whichever elements are present. Points with a null or empty eleId, or an
 * unknown one, are skipped, so each view keeps its reset state unless a matching point arrives.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.CertificationDynamicTemplate;

import java.util.List;

/**
 * 动态身份验证信息楼层（View）
 *
 */
public class CertificationDynamicFloor extends AbstractOrderDetailFloor<CertificationDynamicTemplate> {
    /**
     * Order id cached from the common params on each bind and passed to the point-text bindings.
     * It keeps its previous value when mCommonParam is null.
     */
    private String mOrderId;

    public CertificationDynamicFloor(Context context, OrderDetailFloorData floorData, String floorId,
                                     ViewGroup parentView) {
        super(context, floorData, floorId, parentView);
    }

    protected void initView() {
    }

    protected void onCreatedView() {

    }

    @Override
    public void showData(CertificationDynamicTemplate certificationDynamicTemplate) {
        if (null != certificationDynamicTemplate) {
            doBusiness(certificationDynamicTemplate);
        }
    }

    public void doBusiness(CertificationDynamicTemplate template) {

        if (mBindHelper == null || template == null || template.data == null) {
            return;
        }
        if (mCommonParam != null) {
            mOrderId = mCommonParam.getOrderId();
        }

        // Exposure is reported before any view is touched and uses the floor-level event from the
        // template.
        floorExpoMta(template.data.flEvent, mExpoMtaManager);

        // Visibility is reset on every bind so state from an earlier bind does not linger: the p1
        // icon and p4 are hidden, and p2 and p3 are shown even if no point later fills them.
        ViewVisibilityUtils.hideView(mBindHelper.findView(mRootView, R.id.certification_p1_icon));
        ViewVisibilityUtils.showView(mBindHelper.findView(mRootView, R.id.certification_p2));
        ViewVisibilityUtils.showView(mBindHelper.findView(mRootView, R.id.certification_p3));
        ViewVisibilityUtils.hideView(mBindHelper.findView(mRootView, R.id.certification_p4));

        // With a null or empty item list only the visibility reset above takes effect, and no
        // ellipsis is applied.
        if (null != template.data.items && !template.data.items.isEmpty()) {
            List<FloorPoint> items = template.data.items;
            int size = items.size();
            for (int s = 0; s < size; s++) {
                FloorPoint point = items.get(s);
                if (null != point && !TextUtils.isEmpty(point.eleId)) {
                    // Points are bound in list order, so when two points share an eleId the later
                    // one binds over the earlier one.
                    switch (point.eleId) {
                        case "ufrnf_p1":
                            mBindHelper.setImageIcon(mRootView, R.id.certification_p1_icon, point.imgUrl);
                            break;

                        case "ufrnf_p2":
                            mBindHelper.setPointText(mBaseActivity, mRootView, R.id.certification_p2, point, mOrderId, template.data.flEvent);
                            break;

                        case "ufrnf_p3":
                            mBindHelper.setPointText(mBaseActivity, mRootView, R.id.certification_p3, point, mOrderId, template.data.flEvent);
                            // p3 gets a trailing right-hand drawable when point.tu is non-empty
                            // and has it cleared otherwise, so a rebind removes a stale icon. If
                            // tu is set but the activity is null, the existing drawable is left
                            // alone.
                            TextView tvp3 = (TextView) mBindHelper.findView(mRootView, R.id.certification_p3);
                            if (null != tvp3) {
                                if (TextUtils.isEmpty(point.tu)) {
                                    tvp3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                } else {
                                    if (null != mBaseActivity) {
                                        tvp3.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mBaseActivity, R.drawable.fill_order_index_icon), null);
                                    }
                                }
                            }
                            break;

                        case "ufrnf_p4":
                            // p4 goes through the hiding variant of the text binding, called with
                            // true, unlike p2 and p3.
                            mBindHelper.setPointTextWithHide(mBaseActivity, mRootView, R.id.certification_p4, point, mOrderId, template.data.flEvent, true);
                            break;
                        default:
                            break;
                    }
                }
            }
            // The ellipsis setting is applied to p2 only after the loop and only when items were
            // non-empty.
            mBindHelper.setViewEllipsis(mRootView, R.id.certification_p2, (byte) 1);
        }
    }

    protected void onDestroyView() {

    }

    @Override
    public ViewGroup createRootView(ViewGroup parentView) {
        return inflate(R.layout.dynamic_certification_floor, parentView);
    }
}
