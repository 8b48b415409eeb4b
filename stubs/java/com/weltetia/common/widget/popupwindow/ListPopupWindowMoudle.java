// Stand-in for the platform's popup menu item: icon URI ("res:///<drawable id>" or a URL), text,
// whether a red dot is shown, and a count (0 = none).
package com.weltetia.common.widget.popupwindow;

public class ListPopupWindowMoudle {
    public String iconUrl;
    public String text;
    public boolean showRedDot;
    public int num;

    public ListPopupWindowMoudle(String iconUrl, String text, boolean showRedDot, int num) {
        this.iconUrl = iconUrl;
        this.text = text;
        this.showRedDot = showRedDot;
        this.num = num;
    }
}
