/*
 * Gift card floor of default type 20. On bind it shows the from and to lines only when they have
 * text, showing a spacer line in place of each empty one, and shows the message with its newlines
 * removed.
 */
package com.jd.lib.ordercenter.neworderdetail.engine.viewmodel;

import android.text.TextUtils;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.neworderdetail.engine.DetailEngine;
import com.jd.lib.ordercenter.neworderdetail.engine.datamodel.BaseFloorParam;

/**
 * 礼品卡楼层
 */
public class OrderGiftCardFloor extends BaseFloorView {

    public String to;
    public String content;
    public String from;

    public OrderGiftCardFloor(int type) {
        super(type);
    }

    public OrderGiftCardFloor(String to, String content, String from) {
        this(20);
        this.to = to;
        this.content = content;
        this.from = from;
    }

    @Override
    public void doBusiness(DetailEngine uiHolder, BaseFloorParam param) {
        // Each name line and its spacer are toggled as a pair, so exactly one of the two is
        // visible.
        if (TextUtils.isEmpty(from)) {
            uiHolder.setVisible(R.id.lib_order_center_gift_card_from, false);
            uiHolder.setVisible(R.id.lib_order_center_space_line_from, true);
        } else {
            uiHolder.setVisible(R.id.lib_order_center_gift_card_from, true);
            uiHolder.setVisible(R.id.lib_order_center_space_line_from, false);
            uiHolder.bindText(R.id.lib_order_center_gift_card_from, from);
        }
        if (TextUtils.isEmpty(to)) {
            uiHolder.setVisible(R.id.lib_order_center_gift_card_to, false);
            uiHolder.setVisible(R.id.lib_order_center_space_line_to, true);
        } else {
            uiHolder.setVisible(R.id.lib_order_center_gift_card_to, true);
            uiHolder.setVisible(R.id.lib_order_center_space_line_to, false);
            uiHolder.bindText(R.id.lib_order_center_gift_card_to, to);
        }
        // Newlines are stripped from the field itself, so "Happy\nBirthday" becomes
        // "HappyBirthday" and stays that way on later binds.
        if (content != null && content.contains("\n")) {
            content = content.replace("\n", "");
        }
        // A null content is passed to bindText unchanged.
        uiHolder.bindText(R.id.lib_order_center_gift_card_content, content);
    }
}
