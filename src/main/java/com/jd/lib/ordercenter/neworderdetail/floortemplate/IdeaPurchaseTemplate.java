/*
 * Wraps an IdeaPurchase and an IdeaGroup together in a nested Data holder for the
 * "ideaGroupPurchase" floor. The floor counts as valid whenever that holder exists.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaGroup;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.IdeaPurchase;

/**
 * 创意拼购楼层
 */
public class IdeaPurchaseTemplate extends BaseOrderDetailTemplate {
    public Data data;

    public IdeaPurchaseTemplate() {
        super("ideaGroupPurchase");
    }

    /**
     * Either argument may be null. The holder is still created, so checkFloorData returns true
     * either way.
     */
    public IdeaPurchaseTemplate(IdeaPurchase ideaPurchase, IdeaGroup ideaGroup) {
        this();
        data = new Data();
        data.ideaPurchase = ideaPurchase;
        data.ideaGroup = ideaGroup;
    }

    @Override
    public boolean checkFloorData() {
        return data != null;
    }

    public static class Data {
        public IdeaPurchase ideaPurchase;
        public IdeaGroup ideaGroup;
    }
}
