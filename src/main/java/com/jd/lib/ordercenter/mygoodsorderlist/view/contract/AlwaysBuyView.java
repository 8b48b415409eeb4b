/*
 * The view contract for the always-buy page. Besides the IBaseUI methods, it receives the floors
 * to render, or an error, from AlwaysBuyPresenter.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.contract;

import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 常购清单页的界面契约，由 AlwaysBuyPresenter 调用
 */
public interface AlwaysBuyView extends IBaseUI {
    /**
     * @param floors    要展示的楼层
     * @param isNewData 为新请求到的数据时为 true（需要时加载推荐）
     */
    void showAlwaysBuy(List<BaseFloorView> floors, boolean isNewData);

    /**
     * Called when the page fails, instead of showAlwaysBuy.
     */
    void showAlwaysBuyError();
}
