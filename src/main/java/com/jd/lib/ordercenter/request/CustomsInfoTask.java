/*
 * Starts the customs-info query. It casts the entity to CustomsInfoParam, installs a
 * CustomsInfoCallback bound to it and executes at default priority. release does nothing.
 */
package com.jd.lib.ordercenter.request;

import com.jd.lib.ordercenter.core.entity.Entity;
import com.jd.lib.ordercenter.core.net.registry.Priority;
import com.jd.lib.ordercenter.myorderdetail.model.CustomsInfoParam;

public final class CustomsInfoTask extends AbstractCustomsTask {
    @Override
    public final void release() {

    }

    @Override
    public final void queryCustomsInfo(Entity entity) {
        // An entity that is not a CustomsInfoParam throws ClassCastException here, while null is
        // passed on to both the callback and execute.
        CustomsInfoParam info = (CustomsInfoParam) entity;
        setCallback(new CustomsInfoCallback(this, info));
        execute(info, Priority.DEFAULT);
    }

}
