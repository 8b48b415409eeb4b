// Stand-in for the message center's red-dot info: the unread count and whether a plain red dot shows.
package com.weltetia.common.messagecenter.view;

public class NewMessageRedInfo {
    public int num;
    private boolean showRedDot;

    public NewMessageRedInfo(int num, boolean showRedDot) {
        this.num = num;
        this.showRedDot = showRedDot;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
