/*
 * Carries an edit icon, edit text and status code for the modified-state floor and, when bound,
 * writes the icon and text onto one view through the DetailEngine.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.CommonParam;

public class OrderModifiedStateFloor extends BaseFloorView<CommonParam> {

    public String editIcon;
    public String editText;
    public int status;

    public OrderModifiedStateFloor(int floorType, String editIcon, String editText, int status) {
        super(floorType);
        this.editIcon = editIcon;
        this.editText = editText;
        this.status = status;
    }

    /**
     * 绑定修改状态数据
     */
    @Override
    public void doBusiness(DetailEngine detailEngine, CommonParam commonParam) {
        // Base binding runs first; the icon and the text then target the same view id,
        // order_status_modified_txt, with an empty string passed as setIconText's third argument.
        super.doBusiness(detailEngine, commonParam);
        detailEngine.setIconText(R.id.order_status_modified_txt, editIcon, "").setText(R.id.order_status_modified_txt,editText);
    }
}
