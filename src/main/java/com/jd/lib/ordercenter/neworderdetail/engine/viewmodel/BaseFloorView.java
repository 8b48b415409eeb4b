/*
 * Base for order-detail floor items in a multi-type recycler list, holding the adapter view type,
 * top and bottom spacing and a shader style. doBusiness passes the engine and this floor to the
 * param's card shader helper, and floorExpoMta sends an exposure event when its inputs allow.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.ordercenter.core.util.MtaExposureReporter;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BaseFloorParam;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.weltetia.common.baseRecycleAdapter.entity.MultiItemEntity;

/**
 * 楼层基类
 */
public class BaseFloorView<Param extends BaseFloorParam> implements MultiItemEntity {
    // 楼层View的type
    private int mFloorViewType;

    // 楼层上间距
    private int paddingTop;

    // 楼层下间距
    private int paddingBottom;

    // 样式
    private ShaderStyle mShaderStyle;

    /**
     * The view type is set only here, since no setter exists, so getItemType returns the same
     * value for this instance's whole life.
     */
    public BaseFloorView(int viewType) {
        mFloorViewType = viewType;
    }

    @Override
    public int getItemType() {
        return mFloorViewType;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setStyle(ShaderStyle shaderStyle) {
        mShaderStyle = shaderStyle;
    }

    public ShaderStyle getStyle() {
        return mShaderStyle;
    }

    /**
     * 楼层曝光
     *
     * @param context             Context
     * @param floorMta            floorMta
     * @param mMtaExposureMessage MtaExposureReporter
     */
    public void floorExpoMta(Context context, FloorMta floorMta, MtaExposureReporter mMtaExposureMessage) {
        // A null context, reporter or floorMta, or an empty exposure point, skips the report
        // silently; exParam is not checked.
        if (floorMta != null && context != null && mMtaExposureMessage != null && !TextUtils.isEmpty(floorMta.exPoint)) {
            // Every floor reports under the same constant page id.
            mMtaExposureMessage.sendExposure(context, floorMta.exPoint, floorMta.exParam, "OrderCenter_Detail_New");
        }
    }

    public void doBusiness(DetailEngine engine, Param param) {
        // A null param skips styling, leaving any earlier style unchanged.
        if (param != null) {
            // 由卡片阴影助手为楼层应用样式
            param.getCardShaderHelper().applyShader(engine, this);
        }
    }
}
