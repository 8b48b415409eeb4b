/*
 * Turns an always-buy state into an ordered list of floors, in three optional sections:
 * recommendations, always-buy rows and may-buy rows. A fat line separates sections, and thin lines
 * separate rows. removeWare and updateState change the state, so they must run before buildItems
 * rebuilds the floors. All methods are static and work on the state passed in.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.events;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.AlwaysBuySku;
import com.jd.lib.ordercenter.mygoodsorderlist.bean.AlwaysBuyEntity;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.AlwaysBuyState;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyCheckMoreFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyEmptyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyFatLineFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyMayBuyFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendGridFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendHorizontalFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyRecommendRecyclerFloor;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.viewmodel.AlwaysBuyThinLineFloor;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 由常购清单状态生成楼层：推荐（1 个横向、2~3 个宫格、更多为横滑列表）、常购商品（每行 3 个）、
 * 可能想买（折叠时只显示前 foldStart 个，并附"查看更多"），都没有时为空楼层。
 */
public final class AlwaysBuyUtils {
    private static final int ROW_SIZE = 3;
    private static final AlwaysBuyUtils INSTANCE = new AlwaysBuyUtils();

    private AlwaysBuyUtils() {
    }

    public static AlwaysBuyUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Appends to the given list and returns that same list. If the list already holds floors, a
     * fat line goes before the first section, and no empty floor is added.
     */
    public static List<BaseFloorView> buildItems(List<BaseFloorView> floors, AlwaysBuyState state) {
        AlwaysBuyEntity entity = state.getAlwaysBuy();
        if (entity.showRecommend && entity.recommendSkus != null && isNotEmpty(entity.recommendSkus.items)) {
            List<AlwaysBuySku> skus = entity.recommendSkus.items;
            String type = entity.recommendSkus.type;
            // One sku gives a horizontal floor, two or three give a grid, and four or more give a
            // scrolling list.
            if (skus.size() == 1) {
                floors.add(new AlwaysBuyRecommendHorizontalFloor(skus.get(0), type));
            } else if (skus.size() <= ROW_SIZE) {
                floors.add(new AlwaysBuyRecommendGridFloor(skus, type));
            } else {
                floors.add(new AlwaysBuyRecommendRecyclerFloor(skus, type));
            }
        }
        if (entity.alwaysBuy != null && isNotEmpty(entity.alwaysBuy.items)) {
            addFatLine(floors);
            List<AlwaysBuySku> items = entity.alwaysBuy.items;
            // Example: 7 skus give rows of [0,3), [3,6) and [6,7), with a thin line before each
            // row after the first.
            for (int i = 0; i < items.size(); i += ROW_SIZE) {
                if (i > 0) {
                    floors.add(new AlwaysBuyThinLineFloor(5));
                }
                floors.add(new AlwaysBuyFloor(new ArrayList<>(items.subList(i, Math.min(i + ROW_SIZE, items.size())))));
            }
        }
        if (entity.mayBuy != null && isNotEmpty(entity.mayBuy.items)) {
            addFatLine(floors);
            List<AlwaysBuySku> items = entity.mayBuy.items;
            // Folding needs visible, isFoldable and foldStart below the item count. Example:
            // foldStart 4 with 9 items shows rows [0,3) and [3,4), then a thin line and the
            // check-more floor.
            boolean folded = state.visible && state.isFoldable() && entity.mayBuy.foldStart < items.size();
            int shown = folded ? entity.mayBuy.foldStart : items.size();
            // If foldStart is 0 or less while folded, no rows are added and only the check-more
            // floor appears.
            for (int i = 0; i < shown; i += ROW_SIZE) {
                if (i > 0) {
                    floors.add(new AlwaysBuyThinLineFloor(6));
                }
                floors.add(new AlwaysBuyMayBuyFloor(new ArrayList<>(items.subList(i, Math.min(i + ROW_SIZE, shown)))));
            }
            if (folded) {
                floors.add(new AlwaysBuyThinLineFloor(12));
                floors.add(new AlwaysBuyCheckMoreFloor(R.string.lib_order_center_always_buy_check_more));
            }
        }
        if (floors.isEmpty()) {
            floors.add(new AlwaysBuyEmptyFloor());
        }
        return floors;
    }

    private static void addFatLine(List<BaseFloorView> floors) {
        // A fat line only separates sections and is never the first floor.
        if (!floors.isEmpty()) {
            floors.add(new AlwaysBuyFatLineFloor());
        }
    }

    private static boolean isNotEmpty(List<AlwaysBuySku> skus) {
        return skus != null && !skus.isEmpty();
    }

    /**
     * 删除成功后从常购和可能想买中去掉该商品
     */
    public static void removeWare(AlwaysBuyState state, String wareId) {
        // An empty wareId removes nothing.
        if (TextUtils.isEmpty(wareId)) {
            return;
        }
        AlwaysBuyEntity entity = state.getAlwaysBuy();
        if (entity.alwaysBuy != null) {
            removeSku(entity.alwaysBuy.items, wareId);
        }
        if (entity.mayBuy != null) {
            removeSku(entity.mayBuy.items, wareId);
        }
    }

    private static void removeSku(List<AlwaysBuySku> skus, String wareId) {
        if (skus == null) {
            return;
        }
        Iterator<AlwaysBuySku> iterator = skus.iterator();
        while (iterator.hasNext()) {
            AlwaysBuySku sku = iterator.next();
            // Removes every entry matching wareId, not only the first one; null entries are
            // skipped.
            if (sku != null && TextUtils.equals(wareId, sku.skuId)) {
                iterator.remove();
            }
        }
    }

    /**
     * 点击"查看更多"：可能想买全部展开，按钮不再显示
     */
    public static void updateState(AlwaysBuyState state) {
        // Once visible is false, buildItems no longer folds, so every may-buy row appears and
        // check-more is dropped.
        state.visible = false;
    }
}
