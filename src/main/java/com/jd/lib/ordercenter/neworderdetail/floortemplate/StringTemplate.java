/*
 * Holds one text line for the "order_detail_string_sub" sub floor together with its bottom
 * padding, and can split that line into title and content fields.
 */
package com.jd.lib.ordercenter.neworderdetail.floortemplate;

import android.text.TextUtils;

/**
 * 文案子楼层：一行“名称：内容”，可拆成标题与内容
 */
public class StringTemplate extends BaseOrderDetailTemplate {
    private final String str;
    public String title;
    public String content;

    public StringTemplate(String str, int paddingBottom) {
        super("order_detail_string_sub");
        this.str = str;
        setPaddingBottom(paddingBottom);
    }

    public String getStr() {
        // Maps a null str to an empty string, so splitting and display never receive null.
        return str == null ? "" : str;
    }

    public boolean checkStrEmpty() {
        return TextUtils.isEmpty(str);
    }

    /**
     * 按第一个冒号拆开，例如“发票类型：电子发票”得到标题“发票类型：”和内容“电子发票”；没有冒号时全部作为内容
     */
    public void splitContentAsKeyValue() {
        String text = getStr();
        // The full-width colon is searched first, so "a:b：c" splits at the full-width one into the
        // title "a:b：" and the content "c".
        int index = text.indexOf('：');
        if (index < 0) {
            index = text.indexOf(':');
        }
        if (index >= 0) {
            title = text.substring(0, index + 1);
            content = text.substring(index + 1);
        } else {
            title = null;
            content = text;
        }
    }
}
