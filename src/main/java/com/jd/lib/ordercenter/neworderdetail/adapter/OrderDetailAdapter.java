/*
 * Floor list adapter for the new order detail page that passes only templates marked for display
 * on to the base adapter, and keeps a recommendation manager whose presence decides whether more
 * items can load.
 */
package com.jd.lib.ordercenter.neworderdetail.adapter;

import android.support.v7.widget.RecyclerView;

import com.jd.lib.ordercenter.core.platform.adapter.BasePlatformFloorAdapter;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新订单详情页的楼层列表：每个模板一个楼层（楼层类按模板 mId 取自楼层管理器）；列表滚到底时
 * 由页面继续加载尾部推荐商品
 */
public class OrderDetailAdapter extends BasePlatformFloorAdapter {

    private final RecommendProductManager recommendManager;

    public OrderDetailAdapter(CompactBaseActivity activity, OrderDetailFloorData floorData, RecyclerView recyclerView,
                              RecommendProductManager recommendManager) {
        super(activity, floorData, recyclerView);
        this.recommendManager = recommendManager;
    }

    /**
     * 只显示加入楼层的模板（折叠区收起时区内楼层不加入）
     */
    @Override
    public void showFloors(List<BaseTemplateEntity> templates) {
        // A null list, or one with only hidden or null templates, still reaches the base adapter
        // as an empty list.
        List<BaseTemplateEntity> added = new ArrayList<>();
        if (templates != null) {
            for (BaseTemplateEntity template : templates) {
                if (template != null && template.isAddToFloor()) {
                    added.add(template);
                }
            }
        }
        super.showFloors(added);
    }

    /**
     * 有推荐管理器时就可以再加载（到最后一页后管理器自己不再请求）
     */
    public boolean canLoadMore() {
        // Depends only on the constructor argument, so the answer never changes for this adapter.
        return recommendManager != null;
    }
}
