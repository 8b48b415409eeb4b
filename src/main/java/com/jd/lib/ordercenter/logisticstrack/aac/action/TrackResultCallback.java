/*
 * Turns a finished track request into UI state: it stores the entity in the activity's
 * LogisticsTrackViewModel, rebuilds the floor list through TrackFloorManager and posts a
 * TrackResult to the view model's LiveData. Result code 3 takes the floor-building path, and every
 * other code shows only the empty template. Nothing is written when the activity is no longer
 * alive.
 */
package com.jd.lib.ordercenter.logisticstrack.aac.action;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;

import com.jd.lib.ordercenter.core.entity.ResultCallback;
import com.jd.lib.ordercenter.core.helper.NetworkUtils;
import com.jd.lib.ordercenter.logisticstrack.LogisticsTrackState;
import com.jd.lib.ordercenter.logisticstrack.aac.result.TrackResult;
import com.jd.lib.ordercenter.logisticstrack.aac.viewmodel.LogisticsTrackViewModel;
import com.jd.lib.ordercenter.logisticstrack.bean.TrackFloorEntity;
import com.jd.lib.ordercenter.logisticstrack.param.TrackParam;
import com.jd.lib.ordercenter.logisticstrack.floortemplate.LogisticsTrackEmptyTemplate;
import com.jd.lib.ordercenter.logisticstrack.loader.TrackFloorManager;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

/***
* 填充UI数据
*/
final class TrackResultCallback implements ResultCallback {
    final OrderTrackAction action;

    /**
     * Source of the activity whose view model receives the result.
     */
    final TrackParam param;

    TrackResultCallback(OrderTrackAction action, TrackParam param) {
        this.action = action;
        this.param = param;
    }

    @Override
    public final void onResult(Object object) {
        TrackFloorEntity entity = (TrackFloorEntity) object;
        ArrayList<BaseTemplateEntity> templateList;
        boolean hasOrderTrack;
        switch (entity.getResultCode()) {
            case 3:
                BaseActivity activity = param.getActivity();
                if(NetworkUtils.isActivityAlive(activity)){
                    // ViewModelProviders scopes the view model to the activity, so repeated calls
                    // for the same activity return the same LogisticsTrackViewModel.
                    LogisticsTrackViewModel viewModel = ViewModelProviders.of(activity).get(LogisticsTrackViewModel.class);
                    //保存请求结果
                    LogisticsTrackState state = viewModel.getLogisticsState();
                    state.floorEntity = entity;
                    //填充模板数据
                    templateList = state.getFloorList();
                    // Cleared before building so floors from an earlier response are not kept,
                    // because buildFloors only appends to the state's floor list.
                    templateList.clear();
                    TrackFloorManager.getInstance().buildFloors(state, entity.floors);

                    hasOrderTrack = true;
                    // This check relies on getFloorList returning the same list that buildFloors
                    // appended to; an empty result swaps in the empty template and reports no
                    // track.
                    if (templateList.size() == 0) {
                        hasOrderTrack = false;
                        templateList.add(new LogisticsTrackEmptyTemplate());
                    }
                    //刷新UI
                    MutableLiveData<TrackResult> liveData = viewModel.getLogisticsTrackLiveData();
                    // postValue may be called from any thread and delivers on the main thread; the
                    // TrackResult holds this same list, not a copy, so later clears of the state's
                    // list change what observers hold.
                    liveData.postValue(new TrackResult(hasOrderTrack, templateList));
                }
                break;
            default:
                BaseActivity act = param.getActivity();
                if (NetworkUtils.isActivityAlive(act)) {
                    //没有物流信息
                    LogisticsTrackViewModel model = ViewModelProviders.of(act).get(LogisticsTrackViewModel.class);
                    templateList = model.getLogisticsState().getFloorList();
                    templateList.clear();
                    templateList.add(new LogisticsTrackEmptyTemplate());
                    MutableLiveData<TrackResult> trackResultLiveData = model.getLogisticsTrackLiveData();
                    trackResultLiveData.postValue(new TrackResult(false, templateList));
                }
                break;
        }
    }
}
