/*
 * Binds one order list row that shows up to four product images, plus a time header with a Lottie
 * icon. The public constructor keeps the report values (test id, source page, statistics style,
 * callback), which DrawableClickListener reads when an image is tapped. bindDrawables chooses
 * which image slots and line views show from the number of cells. It then loads each shown slot's
 * image, sets its corner rounding from the group style and attaches a click listener.
 * bindTimeFloor fills the header text and registers a LottieAttachListener, so the icon animates
 * only while attached.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.drawable;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.adapter.OrderListBaseViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.DrawableSquareCell;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DateItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableGroup;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.display.JDFadeInBitmapDisplayer;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 订单列表,wareImages的展示ViewHolder
 */

public final class DrawableViewHolder extends OrderListBaseViewHolder {
    /**
     * The four image slots; bindDrawables maps cell index 0 to 3 onto drawableView1 to
     * drawableView4 in that order.
     */
    private SimpleDraweeView drawableView1;
    private SimpleDraweeView drawableView2;
    private SimpleDraweeView drawableView3;
    private SimpleDraweeView drawableView4;
    /**
     * For n cells, the first n - 1 line views are made visible; with 3 cells, line1 and line2 show
     * and line3 is hidden.
     */
    private View line1View;
    private View line2View;
    private View line3View;

    /**
     * 上报参数
     */
    String testId;
    String fromPage;
    /**
     * Passed as the statistics style in DrawableClickListener; it is separate from the
     * DrawableGroup style that bindDrawables uses to choose corner rounding.
     */
    int style;
    /**
     * May be null; DrawableClickListener checks it before notifying about a virtual order.
     */
    CartCountCallback listener;

    /**
     * Runs the private constructor first, so view lookup and container sizing are done before the
     * report values are stored.
     */
    public DrawableViewHolder(View itemView, int style, CartCountCallback listener, String testId, String fromPage) {
        this(itemView);
        this.testId = testId;
        this.style = style;
        this.fromPage = fromPage;
        this.listener = listener;
    }

    /**
     * Looks up the slot and line views and sets the container height to one quarter of the width
     * left after padding and gaps.
     */
    private DrawableViewHolder(View itemView) {
        super(itemView);
        LinearLayout containerView = (LinearLayout) getView(R.id.order_list_drawable_model_container);
        // When the layout has no container view, no slot or line field is assigned, and all of
        // them stay null.
        if (null != containerView) {
            int imageSize;
            // Screen width minus 18dp on each side and four 2dp gaps; on a 1080px screen at 3x
            // density this is 1080 - 108 - 24 = 948px, giving an image size of 237px.
            int containerWidth = DPIUtil.getWidth(getConvertView().getContext()) - DPIUtil.dip2px(18) * 2 - DPIUtil.dip2px(2) * 4;
            imageSize = (int) (containerWidth * 0.25f);

            line1View = getView(R.id.order_list_drawable_model_line1);
            line2View = getView(R.id.order_list_drawable_model_line2);
            line3View = getView(R.id.order_list_drawable_model_line3);
            drawableView1 = (SimpleDraweeView) getView(R.id.order_list_drawable_model_drawable1);
            drawableView2 = (SimpleDraweeView) getView(R.id.order_list_drawable_model_drawable2);
            drawableView3 = (SimpleDraweeView) getView(R.id.order_list_drawable_model_drawable3);
            drawableView4 = (SimpleDraweeView) getView(R.id.order_list_drawable_model_drawable4);

            // Only the container height changes here; its width is left as the layout defines it.
            ViewGroup.LayoutParams attr = containerView.getLayoutParams();
            attr.height = imageSize;
            containerView.setLayoutParams(attr);
        }
    }


    /**
     * 填充时间头布局
     *
     * @param dateItem
     */
    public final void bindTimeFloor(DateItem dateItem) {
        // A null item changes nothing on the header.
        if (null != dateItem) {
            String date = dateItem.date;
            TextView monthView = (TextView) getView(R.id.order_list_drawable_model_time_floor_text);
            if (null != monthView) {
                // An empty date hides the text with gone, so it takes no space in the header.
                if (!TextUtils.isEmpty(date)) {
                    ViewVisibilityUtils.visible(monthView);
                    monthView.setText(date);
                } else {
                    ViewVisibilityUtils.gone(monthView);
                }
            }

            // Any exception here, for example from a missing or non-Lottie icon view, is caught so
            // binding the header never fails; the stack trace is printed only when Log.E is set.
            try {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) getView(R.id.order_list_drawable_model_time_floor_icon);
                LottieAttachListener lottieAttachListener = new LottieAttachListener(this, lottieAnimationView);
                lottieAnimationView.addOnAttachStateChangeListener(lottieAttachListener);
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 填充图片区域布局
     *
     * @param drawableGroup
     */
    public final void bindDrawables(DrawableGroup drawableGroup) {
        // A missing group, missing square data or an empty cell array hides the whole row with
        // gone.
        if (null != drawableGroup && null != drawableGroup.squareData) {
            SparseArray<DrawableSquareCell> drawables = drawableGroup.squareData.getDrawables();
            if (null != drawables && drawables.size() != 0) {
                // Shows the row again, because a reused holder may have been hidden with gone by
                // an earlier bind.
                ViewVisibilityUtils.visible(getConvertView());

                // This local style is the group's rounding style and hides the statistics style
                // field of the same name.
                int style = drawableGroup.style;
                // Hidden slots and lines use invisible rather than gone, so they keep their place
                // in the row; more than four cells fall to the default case, which hides every
                // slot.
                switch (drawables.size()) {
                    case 1:
                        // 隐藏line1,2,3
                        // 显示drawable1
                        // 隐藏drawable2,3,4
                        ViewVisibilityUtils.visible(drawableView1);

                        ViewVisibilityUtils.invisible(drawableView2);
                        ViewVisibilityUtils.invisible(drawableView3);
                        ViewVisibilityUtils.invisible(drawableView4);
                        ViewVisibilityUtils.invisible(line1View);
                        ViewVisibilityUtils.invisible(line2View);
                        ViewVisibilityUtils.invisible(line3View);
                        break;
                    case 2:
                        // 显示line1
                        // 隐藏line2,3
                        // 显示drawable1,2
                        // 隐藏drawable3,4
                        ViewVisibilityUtils.visible(drawableView1);
                        ViewVisibilityUtils.visible(drawableView2);

                        ViewVisibilityUtils.invisible(drawableView3);
                        ViewVisibilityUtils.invisible(drawableView4);
                        ViewVisibilityUtils.visible(line1View);
                        ViewVisibilityUtils.invisible(line2View);
                        ViewVisibilityUtils.invisible(line3View);
                        break;
                    case 3:
                        // 显示line1,2
                        // 隐藏line3
                        // 显示drawable1,2,3
                        // 隐藏drawable4
                        ViewVisibilityUtils.visible(drawableView1);
                        ViewVisibilityUtils.visible(drawableView2);
                        ViewVisibilityUtils.visible(drawableView3);

                        ViewVisibilityUtils.invisible(drawableView4);
                        ViewVisibilityUtils.visible(line1View);
                        ViewVisibilityUtils.visible(line2View);
                        ViewVisibilityUtils.invisible(line3View);
                        break;
                    case 4:
                        // 显示line1,2,3
                        // 显示drawable1,2,3,4
                        ViewVisibilityUtils.visible(drawableView1);
                        ViewVisibilityUtils.visible(drawableView2);
                        ViewVisibilityUtils.visible(drawableView3);
                        ViewVisibilityUtils.visible(drawableView4);
                        ViewVisibilityUtils.visible(line1View);
                        ViewVisibilityUtils.visible(line2View);
                        ViewVisibilityUtils.visible(line3View);
                        break;
                    default:
                        // 隐藏line1,2,3
                        // 隐藏drawable1,2,3,4
                        ViewVisibilityUtils.invisible(drawableView1);
                        ViewVisibilityUtils.invisible(drawableView2);
                        ViewVisibilityUtils.invisible(drawableView3);
                        ViewVisibilityUtils.invisible(drawableView4);
                        ViewVisibilityUtils.invisible(line1View);
                        ViewVisibilityUtils.invisible(line2View);
                        ViewVisibilityUtils.invisible(line3View);
                        break;
                }

                // The loop depends on the visibility set just above: only slots made visible there
                // get an image, so a cell past the fourth is never bound.
                SimpleDraweeView drawableView;
                SimpleDraweeView target = null;
                for (int i = 0; i < drawables.size(); i++) {
                    switch (i) {
                        case 0:
                            target = drawableView1;
                            break;
                        case 1:
                            target = drawableView2;
                            break;
                        case 2:
                            target = drawableView3;
                            break;
                        case 3:
                            target = drawableView4;
                            break;
                        default:
                            break;
                    }

                    // target keeps its previous value when i is above 3; that only happens with
                    // more than four cells, where every slot is invisible and the cell is skipped
                    // here.
                    if (ViewVisibilityUtils.isVisible(target)) {
                        drawableView = target;
                    } else {
                        continue;
                    }

                    // Cells are read by key i from the SparseArray, so keys are expected to be 0
                    // to size - 1; a missing key gives null and hides that slot.
                    DrawableSquareCell drawable = drawables.get(i);
                    // A cell with no image URL hides its slot with gone, which, unlike invisible,
                    // gives up its space in the row.
                    if (null != drawableView && null != drawable && !TextUtils.isEmpty(drawable.getImageUrl())) {
                        // 圆角
                        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) drawableView.getHierarchy();
                        // Reuses the hierarchy's existing rounding params when present, so any
                        // other rounding settings carry over; only circle mode and the corner
                        // radii are changed here.
                        RoundingParams roundingParams = hierarchy.getRoundingParams();
                        if (null == roundingParams) {
                            roundingParams = new RoundingParams();
                        }
                        roundingParams.setRoundAsCircle(false);
                        // Radii are given as top-left, top-right, bottom-right, bottom-left. Style
                        // 0 rounds the outer top corners of slots 1 and 4, style 1 rounds none,
                        // style 2 rounds the outer bottom corners, and any other style leaves the
                        // radii unchanged. Slot 4 only exists with four cells, so a row with fewer
                        // cells has a square right end.
                        switch (style) {
                            case 0:
                                if (0 == i) {
                                    //drawable1则左上角圆角
                                    roundingParams.setCornersRadii(DPIUtil.dip2px(6), 0, 0, 0);
                                } else if (3 == i) {
                                    //drawable4则右上角圆角
                                    roundingParams.setCornersRadii(0, DPIUtil.dip2px(6), 0, 0);
                                } else {
                                    roundingParams.setCornersRadii(0, 0, 0, 0);
                                }
                                break;
                            case 1:
                                // 无圆角
                                roundingParams.setCornersRadii(0, 0, 0, 0);
                                break;
                            case 2:
                                if (0 == i) {
                                    //drawable1则左下角圆角
                                    roundingParams.setCornersRadii(0, 0, 0, DPIUtil.dip2px(6));
                                } else if (3 == i) {
                                    //drawable4则右下角圆角
                                    roundingParams.setCornersRadii(0, 0, DPIUtil.dip2px(6), 0);
                                } else {
                                    roundingParams.setCornersRadii(0, 0, 0, 0);
                                }
                                break;
                            default:
                                break;
                        }
                        hierarchy.setRoundingParams(roundingParams);
                        // 圆角End
                        drawableView.setOnClickListener(new DrawableClickListener(this,drawable, i));

                        // New options and a new click listener are made on each bind, and the
                        // listener carries this cell and its index i as the position in the click
                        // label.
                        JDDisplayImageOptions options = JDDisplayImageOptions.createSimple().displayer(new JDFadeInBitmapDisplayer(300));
                        options.setPlaceholder(2);
                        NetworkUtils.displayImage(R.id.lib_order_center_drawable_model_pics_tag, drawable.getImageUrl(), drawableView, options, true, null);
                    } else {
                        ViewVisibilityUtils.gone(drawableView);
                    }
                }
            } else {
                ViewVisibilityUtils.gone(getConvertView());
            }
        } else {
            ViewVisibilityUtils.gone(getConvertView());
        }
    }
}
