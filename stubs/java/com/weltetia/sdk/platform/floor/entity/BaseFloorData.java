// Stand-in for the platform floor framework's BaseFloorData: the data shared by the floors of one page,
// identified by a floor key and the id of the page (delegate) it belongs to.
package com.weltetia.sdk.platform.floor.entity;

public class BaseFloorData {

    private final String floorId;
    private final String delegateId;

    public BaseFloorData(String floorId, String delegateId) {
        this.floorId = floorId;
        this.delegateId = delegateId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getDelegateId() {
        return delegateId;
    }
}
