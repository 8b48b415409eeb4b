/*
 * Base for order detail floors. The constructor takes the shared order parameters and the exposure
 * tracker from the floor data and creates a view binder. showData(BaseEntity) is the entry point:
 * it makes the root view visible with a transparent background, then passes the entity to the
 * subclass's typed showData. A null entity, or any exception while rendering, ends in hideFloor,
 * so a floor with bad data is hidden rather than shown half-filled. floorExpoMta lets subclasses
 * send each floor's exposure event at most once per exposure point.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.jd.lib.ordercenter.core.helper.DedupTracker;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.FloorMta;
import com.jd.lib.ordercenter.core.platform.BasePlatformFloor;
import com.jd.lib.ordercenter.neworderdetail.builder.FloorViewBinder;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.BaseOrderDetailTemplate;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.platform.base.BaseEntity;

/**
 * 所有的订单详情楼层基类
 * @param <T> 楼层实体类
 */
public abstract class AbstractOrderDetailFloor<T extends BaseOrderDetailTemplate> extends BasePlatformFloor<OrderDetailFloorData> {

    /**
     * Taken from the floor data. It stays null, like the tracker and the binder, when the
     * constructor gets null floor data, which is why subclasses null-check these fields before
     * using them.
     */
    public CommonParam mCommonParam;

    // 曝光统计管理器
    public DedupTracker mExpoMtaManager;

    // 数据绑定和渲染Helper
    public FloorViewBinder mBindHelper;

    public AbstractOrderDetailFloor(Context context, OrderDetailFloorData floorData, String cfLevel, ViewGroup group) {
        super(context, floorData, cfLevel, group);

        if (floorData != null) {
            mCommonParam = floorData.mCommonParam;
            mExpoMtaManager = floorData.mExpoMtaManager;

            // 初始化渲染helper
            mBindHelper = new FloorViewBinder();
        }
    }

    // 楼层在列表中的位置，由列表适配器在绑定时设置
    private int floorPosition = -1;

    /**
     * Returns -1 until setFloorPosition has been called.
     */
    public int getFloorPosition() {
        return floorPosition;
    }

    public void setFloorPosition(int floorPosition) {
        this.floorPosition = floorPosition;
    }

    /** 更新数据 */
    public void showData(BaseEntity entity) {
        if (entity == null) {
            try {
                doException();
            } catch (Exception e) {
                doException();
                if (Log.D) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Exceptions from rendering hide the floor instead of propagating. This includes a
        // ClassCastException when the entity is not the subclass's template type.
        try {
            doRenderUi(entity);
        } catch (Exception e) {
            doException();
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /** 渲染UI */
    private void doRenderUi(BaseEntity entity) {
        ViewVisibilityUtils.showView(mRootView);

        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Casting to T makes this call resolve to the abstract showData(T) overload instead of
        // calling showData(BaseEntity) again.
        showData((T) entity);
    }

    /** 隐藏 */
    private void doException() {
        hideFloor();
    }

    /** 子楼层处理数据，由子类实现 */
    public abstract void showData(T entity);

    /**
     * 曝光托底
     */
    public void floorExpoMta(FloorMta floorMta, DedupTracker mtaManager) {
        if (floorMta == null || mBaseActivity == null || mtaManager == null) {
            return;
        }

        // exPoint is marked in the tracker before the event is sent, so a later bind with the same
        // exPoint skips the exposure as long as isSent reports it.
        if (!mExpoMtaManager.isSent(floorMta.exPoint)) {
            mExpoMtaManager.markSent(floorMta.exPoint);
            MtaStats.sendExposureWithLabel(mBaseActivity, 10,
                    floorMta.exPoint, floorMta.exParam);
        }
    }
}
