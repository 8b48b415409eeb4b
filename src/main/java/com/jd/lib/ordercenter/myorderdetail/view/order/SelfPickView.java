/*
 * View contract for the self-pickup screen, which receives site data to display.
 */
package com.jd.lib.ordercenter.myorderdetail.view.order;

import com.jd.lib.ordercenter.myorderdetail.bean.SelfPickData;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface SelfPickView extends IBaseUI {

    void showSelfPickData(SelfPickData data);
}
