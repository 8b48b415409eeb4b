/*
 * Declares the view holder a floor binds itself through: getConvertView gives the floor's root
 * view, and getView finds a child by id. The other methods bind text, icon text, images,
 * visibility, text style and click handling to a child view, usually picked by id. Every binder
 * returns a DetailEngine, so a floor can chain several binding calls on one holder.
 * FloorCardShaderHelper reads getConvertView to paint the floor's card background.
 */
package com.jd.lib.ordercenter.neworderdetail.engine;

import android.view.View;

/**
 * 楼层视图的持有者：楼层通过它找到并绑定自己的视图
 */
public interface DetailEngine {

    View getConvertView();

    View getView(int viewId);

    DetailEngine bindText(int viewId, CharSequence text);

    DetailEngine setText(int viewId, CharSequence text);

    DetailEngine setIconText(int viewId, String icon, String text);

    DetailEngine setImageUrl(int viewId, String url);

    DetailEngine setVisible(int viewId, boolean visible);

    /**
     * 文字字体样式，见 TextStyler
     */
    DetailEngine setTextStyle(int viewId, byte style);

    DetailEngine displayImage(android.widget.ImageView view, String uri, boolean needHide);

    /**
     * 按打开方式 opType 跳转 uri（event 为 null 时不发页面事件），并上报点击
     */
    DetailEngine setJumpClick(android.content.Context context, View view, int opType, String uri,
                              com.jd.lib.ordercenter.neworderdetail.OrderDetailEvent event,
                              String clickPoint, String clickParam, String orderId);

    /**
     * 点击文字时按元素的跳转打开并上报楼层点击
     */
    DetailEngine bindPointClick(android.content.Context context, int viewId,
                                com.jd.lib.ordercenter.neworderdetail.engine.datamodel.FloorPoint point,
                                String orderId, com.jd.lib.ordercenter.core.model.FloorMta floorMta);
}
