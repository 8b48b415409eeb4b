/*
 * Renders up to two icon-and-title cells for product usage info, feedback or suggestions; each
 * cell opens the order services screen for its entry. initView caches the two cell containers and
 * the split line. After rejecting a null or empty list, showData runs clearViewState to set the
 * one-or-two-cell layout, then doBusiness to fill each cell. The order matters because
 * renderUserInfoCell may hide a cell again for a null entry after the layout step has shown it.
 */
package com.jd.lib.ordercenter.neworderdetail.floors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jd.lib.ordercenter.ActivityJumpUtil;
import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.helper.MtaStats;
import com.jd.lib.ordercenter.core.helper.ViewVisibilityUtils;
import com.jd.lib.ordercenter.core.model.WareServiceUseInfos;
import com.jd.lib.ordercenter.neworderdetail.floordata.OrderDetailFloorData;
import com.jd.lib.ordercenter.neworderdetail.floortemplate.WareServiceUseInfoTemplate;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 订单详情主要商品信息-使用信息/反馈/建议（icon+title）集合
 */
public class WareServiceUseInfoFloor extends AbstractOrderDetailFloor<WareServiceUseInfoTemplate> {

    private View mContainer1;
    private View mContainer2;
    private View mSplitLine;

    public WareServiceUseInfoFloor(Context activity, OrderDetailFloorData mFloorData, String mTag, ViewGroup mFatherView) {
        super(activity, mFloorData, mTag, mFatherView);

    }

    @Override
    public void showData(WareServiceUseInfoTemplate data) {

        if (data == null || data.mUseInfos == null || data.mUseInfos.isEmpty()) {
            return;
        }
        clearViewState(data.mUseInfos);

        doBusiness(data.mUseInfos);

    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.ware_service_use_info_floor, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        if (mContainer1 == null) {
            mContainer1 = findViewById(R.id.ware_info_service_container1);
        }
        if (mContainer2 == null) {
            mContainer2 = findViewById(R.id.ware_info_service_container2);
        }
        if (mSplitLine == null) {
            mSplitLine = findViewById(R.id.ware_info_service_split_line);
        }
    }

    /**
     * 数据处理
     */
    public void doBusiness(List<WareServiceUseInfos> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // 超出两条时沿用上一个容器
        View container = null;
        // For an index of 2 or more the switch has no case, so container stays mContainer2. With
        // three entries, the second cell ends up showing the third entry.
        for (int i = 0; i < data.size(); i++) {
            WareServiceUseInfos useInfos = data.get(i);
            switch (i) {
                case 0:
                    container = mContainer1;
                    break;
                case 1:
                    container = mContainer2;
                    break;
            }
            renderUserInfoCell(container, useInfos);

        }

    }

    /**
     * 渲染使用信息/反馈/建议集合所包含的信息
     */
    private void renderUserInfoCell(View container, final WareServiceUseInfos useInfos) {
        // A null entry hides its cell so it does not keep an older item's icon and title.
        if (useInfos == null || container == null) {
            ViewVisibilityUtils.setGone(container);
            return;
        }
        ViewVisibilityUtils.setVisible(container);
        JDCircleImageView icon = (JDCircleImageView) container.findViewById(R.id.ware_info_service_use_info_icon);
        TextView titleView = (TextView) container.findViewById(R.id.ware_info_service_use_info_title);

        Drawable drawable = UnIconConfigHelper.getDrawable(useInfos.icon);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty(useInfos.icon)) {
            mBindHelper.displayImage(icon, useInfos.icon, false);
        } else {
            String imageUri = "res:///" + com.jd.lib.ordercenter.R.drawable.lib_order_center_ware_floor_default_icon;
            JDImageUtils.displayImage(imageUri, icon);
        }

        titleView.setText(useInfos.name);

        // The debouncing listener drops repeated taps in quick succession, so one burst of taps
        // opens the services screen once.
        container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ActivityJumpUtil.startOrderServices(mBaseActivity, useInfos);
                // Tracking requires a non-empty clickPoint and runs after the jump.
                if (!TextUtils.isEmpty(useInfos.clickPoint)) {
                    MtaStats.sendClickWithLabel(mBaseActivity, 10, useInfos.clickPoint, useInfos.clickParam);
                }
            }
        });

    }

    /**
     * 清除一下数据重用的View状态
     * 展示一行或者二行
     */
    private void clearViewState(List<WareServiceUseInfos> data) {
        if (mRootView != null) {
            mRootView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }

        // With one entry the split line becomes invisible, keeping its space, and the second cell
        // is removed from layout. With two or more entries both cells and the line are shown, and
        // doBusiness may still hide a cell for a null entry.
        if (data.size() == 1) {
            ViewVisibilityUtils.setInvisible(mSplitLine);
            ViewVisibilityUtils.setGone(mContainer2);
        } else {
            ViewVisibilityUtils.setVisible(mSplitLine);
            ViewVisibilityUtils.setVisible(mContainer1);
            ViewVisibilityUtils.setVisible(mContainer2);
        }
    }

}
