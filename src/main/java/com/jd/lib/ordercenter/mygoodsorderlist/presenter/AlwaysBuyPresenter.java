/*
 * Shows the always-buy list. A lazily created AlwaysBuyInteractor serves as the base presenter's
 * interactor and performs the load and delete requests. Typed events on the main thread rebuild
 * the display items from the interactor's AlwaysBuyState and pass them to the AlwaysBuyView. The
 * shared floorList is cleared before every rebuild. requestAlwaysBuy and deleteAlwaysBuyWare do
 * nothing until some earlier call, such as getInteractor, getAlwaysBuyData or setFromPage, has
 * created the interactor.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.presenter;

import android.content.Context;
import android.content.Intent;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderInteractor;
import com.jd.lib.ordercenter.core.mvpbase.BaseOrderPresenter;
import com.jd.lib.ordercenter.mygoodsorderlist.engine.state.AlwaysBuyState;
import com.jd.lib.ordercenter.neworderdetail.engine.viewmodel.BaseFloorView;
import com.jd.lib.ordercenter.mygoodsorderlist.events.AlwaysBuyUtils;
import com.jd.lib.ordercenter.mygoodsorderlist.interactor.AlwaysBuyInteractor;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.AlwaysBuyNullView;
import com.jd.lib.ordercenter.mygoodsorderlist.view.contract.AlwaysBuyView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.ArrayList;
import java.util.List;

/**
 * 惯常购买presenter
 */
public final class AlwaysBuyPresenter extends BaseOrderPresenter {
    /**
     * Created only through getAlwaysBuyModel; requestAlwaysBuy and deleteAlwaysBuyWare skip their
     * work while it is still null.
     */
    private AlwaysBuyInteractor alwaysBuyModel;
    /**
     * Reused output buffer for AlwaysBuyUtils.buildItems; every rebuild clears it first so items
     * from the previous state are not appended twice.
     */
    private List<BaseFloorView> floorList = new ArrayList<>();

    @Override
    protected final BaseOrderInteractor getInteractor() {
        return getAlwaysBuyModel();
    }

    @Override
    protected final IBaseUI createNullObject() {
        return new AlwaysBuyNullView();
    }

    /**
     * 初始化,必须传递Context
     */
    public AlwaysBuyPresenter(Context context) {
        super(context);
    }

    /**
     * 获取惯常购买数据模型
     *
     * @return 惯常购买数据模型
     */
    private AlwaysBuyInteractor getAlwaysBuyModel() {
        // The first call creates the interactor with the presenter's context; later calls return
        // that same instance.
        if (alwaysBuyModel == null) {
            alwaysBuyModel = new AlwaysBuyInteractor(context);
        }
        return alwaysBuyModel;
    }

    @Override
    public final void onEvent(BaseEvent event) {

    }

    @Override
    public final void onEventMainThread(BaseEvent event) {
        // Events that arrive while the page is not shown are dropped before hideProgress, so any
        // progress indicator stays as it was.
        if (!isShow) {
            return;
        }
        String type = event.getType();
        ((AlwaysBuyView) getUI()).hideProgress();
        switch (type) {
            case "Show_Always_Buy_list":
                floorList.clear();
                AlwaysBuyUtils.getInstance();
                ((AlwaysBuyView) getUI()).showAlwaysBuy(AlwaysBuyUtils.buildItems(floorList, (AlwaysBuyState) alwaysBuyModel.getData()), true);
                break;
            case "Show_Always_Error":
                ((AlwaysBuyView) getUI()).showAlwaysBuyError();
                break;
            case "Delete_Always_Ware_Fail":
                // The sender puts a string resource id in the bundle, and it is resolved here
                // against the presenter's context.
                int failMsgId = event.getBundle().getInt("Delete_Fail_Msg");
                ((AlwaysBuyView) getUI()).showToast(context.getString(failMsgId));
                break;
            case "Delete_Always_Ware_Suc":
                floorList.clear();
                ((AlwaysBuyView) getUI()).showToast(context.getString(R.string.lib_order_center_always_buy_delete_suc));
                // Becomes an empty string when the bundle has no wareId.
                String wareId = event.getBundle().getString("wareId", "");
                //删除成功，将数据中临时数据进行剔除重新绑定显示
                AlwaysBuyUtils.getInstance();
                // Removes the ware from the cached state so the rebuilt list reflects the deletion
                // without another load request.
                AlwaysBuyUtils.removeWare((AlwaysBuyState) alwaysBuyModel.getData(), wareId);
                AlwaysBuyUtils.getInstance();
                ((AlwaysBuyView) getUI()).showAlwaysBuy(AlwaysBuyUtils.buildItems(floorList, (AlwaysBuyState) alwaysBuyModel.getData()), false);
                break;
            default:
                break;
        }
    }

    /**
     * 获取惯常购买想数据
     *
     * @return 惯常购买所有数据
     */
    public final AlwaysBuyState getAlwaysBuyData() {
        // Both branches read the same interactor's data; the first branch also creates the
        // interactor.
        if (alwaysBuyModel == null) {
            return (AlwaysBuyState) getAlwaysBuyModel().getData();
        } else {
            return (AlwaysBuyState) alwaysBuyModel.getData();
        }
    }

    /**
     * 设置惯常购买数据页面来源
     *
     * @param intent 跳转所携带参数
     */
    public final void setFromPage(Intent intent) {
        // A missing extra stores an empty string, and calling this creates the interactor as a
        // side effect of getAlwaysBuyData.
        getAlwaysBuyData().entranceType = NetworkUtils.getStringExtra(intent, "fromPage", "");
    }

    /**
     * 请求惯常购买信息
     */
    public final void requestAlwaysBuy() {
        if (alwaysBuyModel != null) {
            ((AlwaysBuyView) getUI()).showProgress();
            alwaysBuyModel.loadAlwaysBuy();
        }
    }

    /**
     * 删除指定商品
     *
     * @param wareId 商品ID
     */
    public final void deleteAlwaysBuyWare(String wareId) {
        if (alwaysBuyModel != null) {
            ((AlwaysBuyView) getUI()).showProgress();
            alwaysBuyModel.deleteAlwaysBuy(wareId);
        }
    }

    /**
     * 是否是展开状态
     *
     * @return false: 折叠  true:展开
     */
    public final boolean isShowRecommend() {
        return getAlwaysBuyData().getAlwaysBuy().showRecommend;
    }

    /**
     * 刷新列表显示
     */
    public final void refreshFloorList() {
        floorList.clear();
        AlwaysBuyUtils.getInstance();
        AlwaysBuyUtils.updateState((AlwaysBuyState) alwaysBuyModel.getData());
        AlwaysBuyUtils.getInstance();
        ((AlwaysBuyView) getUI()).showAlwaysBuy(AlwaysBuyUtils.buildItems(floorList, (AlwaysBuyState) alwaysBuyModel.getData()), false);
    }

    /**
     * 是否有惯常购买商品
     */
    public final boolean hasAlwaysBuyItems() {
        AlwaysBuyState state = getAlwaysBuyData();
        // Both conditions are required, so a visible state that is not foldable reports no items.
        return state.visible && state.isFoldable();
    }

    public final boolean hasSingleRecommend() {
        // True only when exactly one recommended item exists, and each level is null-checked
        // first; for example, two items or a null items list give false.
        return getAlwaysBuyData() != null && getAlwaysBuyData().getAlwaysBuy().recommendSkus != null && getAlwaysBuyData().getAlwaysBuy().recommendSkus.items != null && getAlwaysBuyData().getAlwaysBuy().recommendSkus.items.size() == 1;
    }

    /**
     * 获取当前页面来源
     *
     * @return 返回页面来源参数
     */
    public final String getFromPage() {
        return getAlwaysBuyData().entranceType;
    }
}
