// Stand-in for the message center's red-dot observer; the map holds the info under "messageRedInfo".
package com.weltetia.common.messagecenter.view;

import java.util.Map;

public interface MessageRedObserver {
    void onMessageRedReceived(Map<String, NewMessageRedInfo> map);
}
