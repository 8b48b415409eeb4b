/*
 * Keeps two lazily created collections for the order list: a map of backup templates under string
 * keys, iterated in insertion order, and the flat list of floors to show. Both add methods ignore
 * null or empty input and append through the lazy getter.
 */
package com.jd.lib.ordercenter.neworderlist.engine;

import com.jd.lib.ordercenter.neworderlist.floortemplate.BaseOrderListTemplate;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 楼层订单列表的状态：服务端楼层解析出的备份模板（按放入顺序），以及展开后要显示的楼层
 */
public class NewOrderListState extends BaseState {

    /**
     * Created on the first getBackUpTemplates call and never replaced afterwards.
     */
    private Map<String, BaseOrderListTemplate> mBackUpTemplates;

    private List<BaseOrderListTemplate> floorViewList;

    public Map<String, BaseOrderListTemplate> getBackUpTemplates() {
        if (null == mBackUpTemplates) {
            mBackUpTemplates = new LinkedHashMap<>();
        }
        return mBackUpTemplates;
    }

    public List<BaseOrderListTemplate> getFloorViewList() {
        if (null == floorViewList) {
            floorViewList = new ArrayList<>();
        }
        return floorViewList;
    }

    public void addFloorToData(BaseOrderListTemplate floor) {
        if (null == floor) return;
        getFloorViewList().add(floor);
    }

    public void addGroupFloorToData(List<BaseOrderListTemplate> floorList) {
        if (null == floorList || floorList.size() == 0) return;
        getFloorViewList().addAll(floorList);
    }

    /**
     * Does nothing for any type, so both collections survive a state clear.
     */
    @Override
    public void clearState(int type) {
    }
}
