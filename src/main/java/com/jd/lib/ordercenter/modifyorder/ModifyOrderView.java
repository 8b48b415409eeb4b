/*
 * Empty marker interface for the modify-order screen, adding nothing to IBaseUI.
 */
package com.jd.lib.ordercenter.modifyorder;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface ModifyOrderView extends IBaseUI {
}
