/*
 * Base for every order detail floor template. Each instance takes an identity number from a static
 * BidCounter in its constructor and uses that number as bId when no bId is set. It also carries
 * mId, style, padding and sort fields. compareTo orders floors by sortId, but only when both
 * floors have one and the values differ.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.text.TextUtils;

import com.jd.lib.ordercenter.core.platform.BasePlatformTemplateEntity;
import com.jd.lib.ordercenter.neworderdetail.helper.BidCounter;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.entity.OrderDetailFloorStyle;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 订单详情楼层模板的基类：楼层 id（mId）、排序、平台样式、卡片样式与上下间距。
 * 每个模板创建时从计数器取一个标识。
 */
public class BaseOrderDetailTemplate extends BasePlatformTemplateEntity implements Comparable<BaseTemplateEntity> {
    /**
     * The counter is static, so every template class draws its identities from the same counter.
     */
    private static final BidCounter COUNTER = new BidCounter();
    private int mFloorIdentityId;
    // 平台楼层样式（分割线、间距）
    public OrderDetailFloorStyle cf;
    // 引用的排序位置，-1 表示没有
    public int refSortId = -1;
    // 店铺楼层所属商家（店铺整合楼层按商家分组）
    public String venderId;
    private int paddingTop;
    private int paddingBottom;
    private ShaderStyle mShaderStyle;

    public BaseOrderDetailTemplate() {
        this.addToFloor(true);
        // The identity is taken before bId is checked, so an already set bId takes priority over
        // the new number.
        mFloorIdentityId = COUNTER.getBid();
        if (TextUtils.isEmpty(bId)) {
            bId = String.valueOf(mFloorIdentityId);
        }
    }

    /**
     * Chains to the no-arg constructor first, so the identity and bId are assigned before mId.
     */
    public BaseOrderDetailTemplate(String mId) {
        this();
        this.mId = mId;
    }

    /**
     * 楼层数据是否可用；带数据的模板按自己的数据判断
     */
    public boolean checkFloorData() {
        return true;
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
     * Takes a new number for mFloorIdentityId but leaves bId unchanged.
     */
    public void updateIdentityId() {
        mFloorIdentityId = COUNTER.getBid();
    }

    /**
     * 两个楼层的 sortId 都有（不为 -1）且不同时才排先后，否则视为相等
     */
    @Override
    public int compareTo(BaseTemplateEntity entity) {
        // Example: sortIds 3 and 7 give -4, so the first floor sorts earlier. If either is -1, or
        // both are equal, the result is 0, and a stable sort keeps the two in their current order.
        if (sortId != -1 && entity.sortId != -1 && sortId != entity.sortId) {
            return sortId - entity.sortId;
        }
        return 0;
    }
}
