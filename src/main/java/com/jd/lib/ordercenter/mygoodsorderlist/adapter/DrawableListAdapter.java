/*
 * Adapter for the picture mode of the order list. It inflates each row from the layout that
 * layoutOf picks for its view type. Only date and drawable-group rows get a DrawableViewHolder,
 * which receives the CartCountCallback, test id and from-page when it is created; every other type
 * is a static layout in a plain OrderListBaseViewHolder. convert forwards DateItem and
 * DrawableGroup items to the DrawableViewHolder's bind methods and leaves all other rows
 * untouched.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.callback.CartCountCallback;
import com.jd.lib.ordercenter.mygoodsorderlist.drawable.DrawableViewHolder;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DateItem;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableGroup;
import com.jd.lib.ordercenter.mygoodsorderlist.item.DrawableListItem;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.baseRecycleAdapter.BaseMultiItemQuickAdapter;

import java.util.List;

/**
 * 订单列表图片模式的 adapter：按月份分组展示订单商品图
 */
public final class DrawableListAdapter extends BaseMultiItemQuickAdapter<DrawableListItem, OrderListBaseViewHolder> {
    private final BaseActivity activity;
    private final String fromPage;
    private final String testId;
    /**
     * 点击虚拟订单图片时收到该订单号
     */
    private final CartCountCallback listener;

    public DrawableListAdapter(List<DrawableListItem> data, BaseActivity activity, String fromPage, String testId, CartCountCallback listener) {
        super(data);
        this.activity = activity;
        this.fromPage = fromPage;
        this.testId = testId;
        this.listener = listener;
    }

    @Override
    protected final OrderListBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated before the holder type is chosen, so every view type gets its own
        // layout, whatever holder wraps it.
        View view = getItemView(layoutOf(viewType), parent);
        if (viewType == DrawableListItem.TYPE_DATE || viewType == DrawableListItem.TYPE_DRAWABLE_GROUP) {
            // Date and group rows share one holder class, created with the fixed value 0 as its
            // second argument.
            return new DrawableViewHolder(view, 0, listener, testId, fromPage);
        }
        return new OrderListBaseViewHolder(view);
    }

    @Override
    protected final OrderListBaseViewHolder createBaseViewHolder(View view) {
        return new OrderListBaseViewHolder(view);
    }

    /**
     * Any view type without a case, including unknown ones, falls back to the spacer layout.
     */
    private static int layoutOf(int viewType) {
        switch (viewType) {
            case DrawableListItem.TYPE_SECTION_START:
                return R.layout.order_list_drawable_model_section_start;
            case DrawableListItem.TYPE_DATE:
                return R.layout.order_list_drawable_model_time_floor;
            case DrawableListItem.TYPE_DRAWABLE_GROUP:
                return R.layout.order_list_drawable_model_drawables;
            case DrawableListItem.TYPE_IMAGE_GAP:
                return R.layout.order_list_drawable_model_image_gap;
            case DrawableListItem.TYPE_SECTION_END:
                return R.layout.order_list_drawable_model_section_end;
            case DrawableListItem.TYPE_EMPTY:
                return R.layout.order_list_drawable_model_empty;
            default:
                return R.layout.order_list_drawable_model_spacer;
        }
    }

    @Override
    protected final void convert(OrderListBaseViewHolder helper, DrawableListItem item) {
        // Plain holders have no bind methods, so rows such as section starts, gaps and spacers are
        // skipped.
        if (!(helper instanceof DrawableViewHolder)) {
            return;
        }
        // Dispatch is by the item's class, not by its view type; item classes other than DateItem
        // and DrawableGroup bind nothing.
        if (item instanceof DateItem) {
            ((DrawableViewHolder) helper).bindTimeFloor((DateItem) item);
        } else if (item instanceof DrawableGroup) {
            ((DrawableViewHolder) helper).bindDrawables((DrawableGroup) item);
        }
    }
}
