/*
 * Plain text floor: the content constructor fixes the type at 4000 and sets a bottom padding,
 * while the int constructor leaves content null.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

public class StringFloor extends BaseFloorView {

    public String content;
    public StringFloor(String content, int paddingBottom) {
        super(4000); //文本楼层类型
        this.content = content;
        setPaddingBottom(paddingBottom);
    }

    public StringFloor(int floorType) {
        super(floorType);
    }
}
