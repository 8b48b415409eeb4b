/*
 * Paints a floor's root view white when the card switch is on and the floor or template carries a
 * ShaderStyle. applyShader takes the root from a DetailEngine and the style from a BaseFloorView,
 * while drawStyle takes a view and a purchase-order template. Both lead into draw, which does
 * nothing while shaderOpen is false, so setShaderOpen(true) must come before either call has any
 * effect.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import android.graphics.Color;
import android.view.View;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.ShaderStyle;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;
import com.jd.lib.ordercenter.purchaseorderdetail.floortemplate.BasePurchaseOrderDetailTemplate;

/**
 * 楼层卡片样式：打开时，带样式的楼层画成白色卡片
 */
public class FloorCardShaderHelper {

    /**
     * Starts false, so no floor is painted until the switch is turned on.
     */
    private boolean shaderOpen;

    public boolean isShaderOpen() {
        return shaderOpen;
    }

    public void setShaderOpen(boolean shaderOpen) {
        this.shaderOpen = shaderOpen;
    }

    public void applyShader(DetailEngine engine, BaseFloorView floor) {
        if (engine != null && floor != null) {
            draw(engine.getConvertView(), floor.getStyle());
        }
    }

    public void drawStyle(View view, BasePurchaseOrderDetailTemplate template) {
        if (template != null) {
            draw(view, template.getStyle());
        }
    }

    /**
     * Only whether a style is present matters: none of its fields are read, and the color is
     * always white.
     */
    private void draw(View view, ShaderStyle style) {
        if (!shaderOpen || view == null || style == null) {
            return;
        }
        view.setBackgroundColor(Color.WHITE);
    }
}
