/*
 * Base class for the purchase order detail floors. Each instance calls addToFloor(true) and takes
 * an identity number from the shared PurchaseOrderDetailManager counter at construction. It also
 * holds the floor's top and bottom padding and a ShaderStyle, and orders itself by sortId.
 * Subclasses only set mId and their own data.
 */
package com.jd.lib.ordercenter.purchaseorderdetail.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.platform.BasePlatformTemplateEntity;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailFloorStyle;
import com.jd.lib.ordercenter.purchaseorderdetail.helper.PurchaseOrderDetailManager;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public class BasePurchaseOrderDetailTemplate extends BasePlatformTemplateEntity implements Comparable<BaseTemplateEntity> {
    private int mFloorIdentityId;
    public OrderDetailFloorStyle cf;
    private int paddingTop;
    private int paddingBottom;
    private ShaderStyle mShaderStyle;


    public BasePurchaseOrderDetailTemplate() {
        this.addToFloor(true);
        // The counter value becomes bId only when bId is still empty after the parent's setup, so
        // a bId that is already set is kept.
        mFloorIdentityId = PurchaseOrderDetailManager.getInstance().getCounter().getBid();
        if (TextUtils.isEmpty(bId)) {
            bId = String.valueOf(mFloorIdentityId);
        }
    }

    /**
     * Runs the no-argument constructor first, so the identity number and bId are set before mId is
     * assigned.
     */
    public BasePurchaseOrderDetailTemplate(String mId) {
        this();
        this.mId = mId;
    }


    public ShaderStyle getStyle() {
        return mShaderStyle;
    }

    public void setStyle(ShaderStyle style) {
        this.mShaderStyle = style;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * Takes a fresh counter value for mFloorIdentityId only; bId keeps the value it got at
     * construction.
     */
    public void updateIdentityId() {
        mFloorIdentityId = PurchaseOrderDetailManager.getInstance().getCounter().getBid();
    }

    @Override
    public int compareTo(BaseTemplateEntity entity) {
        // Orders by sortId only when both values are set (not -1) and differ; for example, 3
        // against 7 gives -4. Any other pair compares as equal.
        if (sortId != -1 && entity.sortId != -1 && sortId != entity.sortId) {
            return sortId - entity.sortId;
        }

        return 0;
    }
}
