/*
 * Contact method floor holding a list of contact entries.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.RelationWayData;

import java.util.List;

/**
 * 联系方式
 */
public class ContactInformationFloor extends BaseFloorView {

    public List<RelationWayData> contactList;

    public ContactInformationFloor(int type) {
        super(type);
    }

    /**
     * Fixes floor type 27; the list reference is stored directly, so later changes to it show
     * here.
     */
    public ContactInformationFloor(List<RelationWayData> contactList) {
        this(27);
        this.contactList = contactList;
    }
}
