/*
 * UI interface that adds no members to IBaseUI.
 */
package com.jd.lib.ordercenter.myorderdetail.view.order;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface CancelCallback extends IBaseUI {
}
