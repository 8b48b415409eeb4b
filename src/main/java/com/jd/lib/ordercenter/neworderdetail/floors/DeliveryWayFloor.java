/*
 * Binds the delivery way section of the order detail page. showData first asks the template to fit
 * its bottom margin, then doBusiness sets the root padding, the shipment type title, either a
 * carrier logo or the carrier name as text, the self-pickup button text and link, and the text
 * styles. Both carrier views are hidden first and exactly one is shown again, so a rebind never
 * leaves the other one visible.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorManager;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.DeliveryWayTemplate;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;

/**
 * 配送方式楼层
 */
public class DeliveryWayFloor extends AbstractOrderDetailFloor<DeliveryWayTemplate> {
    public DeliveryWayFloor(Context context, OrderDetailFloorData floorData, String name, ViewGroup parent) {
        super(context, floorData, name, parent);
    }

    @Override
    public void showData(DeliveryWayTemplate template) {
        if(null != template) {
            // Runs before doBusiness, which reads getPaddingBottom from this same template for the
            // root padding.
            template.fitBottomMargin();
            doBusiness(template);
        }

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.delivery_way_floor, parent);
    }

    protected void onDestroyView() {

    }

    protected void onCreatedView() {

    }

    protected void initView() {

    }


    public void doBusiness(final DeliveryWayTemplate model) {
        // Returns without touching any view if the bind helper, the model or its data is missing.
        if (mBindHelper == null || model == null || model.data == null) {
            return;
        }
        // Left and right use the medium spacing, top uses the small one, and the bottom comes from
        // the model.
        mBindHelper.findView(mRootView, R.id.delivery_floor).
        setPadding(FloorManager.dipSpacingMedium, FloorManager.dipSpacingSmall, FloorManager.dipSpacingMedium, model.getPaddingBottom());
        mBindHelper.setText(mRootView, R.id.delivery_way_title, model.data.shipmentType);

        TextView deliveryWayContent = (TextView) mBindHelper.findView(mRootView, R.id.delivery_way_content);
        SimpleDraweeView deliveryWayImage = (SimpleDraweeView) mBindHelper.findView(mRootView, R.id.delivery_way_image);
        ViewVisibilityUtils.hide(deliveryWayContent);
        ViewVisibilityUtils.hide(deliveryWayImage);

        if (model.jdShipmentPic) {
            // Looks up a logo drawable for the carrier value; when none is found, the bundled
            // fallback drawable is shown instead.
            Drawable logoDraw = UnIconConfigHelper.getDrawable(model.data.carrier);
            if (logoDraw != null) {
                deliveryWayImage.setBackgroundDrawable(logoDraw);
                ViewVisibilityUtils.show(deliveryWayImage);
            } else {
                deliveryWayImage.setImageResource(R.drawable.order_center_status_jd_black);
                ViewVisibilityUtils.show(deliveryWayImage);
            }
        } else {
            deliveryWayContent.setText(model.data.carrier);
            ViewVisibilityUtils.show(deliveryWayContent);
        }
        //查看自提点按钮
        mBindHelper.setText(mRootView, R.id.check_self_pickup_pos_btn, model.data.checkBtnText);
        // The link is attached only while the activity passes NetworkUtils.isActivityAvailable;
        // otherwise the button gets its text but no new link.
        if (NetworkUtils.isActivityAvailable(mBaseActivity)) {
            mBindHelper.setLink(mBaseActivity, mRootView, R.id.check_self_pickup_pos_btn, model.data.jumpUrl);
        }

        // 设置文字样式
        mBindHelper.setTextStyle(mRootView, R.id.delivery_way_title, (byte) 2);
        mBindHelper.setTextStyle(mRootView, R.id.delivery_way_content, (byte) 1);
    }

}
