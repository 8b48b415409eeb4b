// Stand-in for the platform floor framework's BaseTemplateEntity: one floor of a floor page (template id,
// sort order, background) and whether it was added to the page's floor list.
package com.weltetia.sdk.platform.floor.entity;

import com.weltetia.sdk.platform.base.BaseEntity;

public class BaseTemplateEntity extends BaseEntity {

    /** Template (floor type) id. */
    public String mId;
    /** Position of the floor in the page. */
    public int sortId;
    /** Floor background as a colour string (#RRGGBB); empty means none. */
    public String backgroundColor;
    /** Whether a floor without a usable background colour may get the default one. */
    public boolean canUseDefaultBgColor = true;

    private boolean addedToFloor;

    public void addToFloor(boolean added) {
        this.addedToFloor = added;
    }

    public boolean isAddToFloor() {
        return addedToFloor;
    }
}
