// Stand-in for the message center's red-dot manager. The message center is another module, so the unread
// count comes from a setting: System property "message.unread.count" (default 0). requestMessage() reads it
// and hands it, under the key "messageRedInfo", to every registered observer on the main thread.
package com.weltetia.common.messagecenter.view;

import android.os.Handler;
import android.os.Looper;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMessagRedManager {
    private static final NewMessagRedManager INSTANCE = new NewMessagRedManager();
    private static final List<MessageRedObserver> OBSERVERS = new ArrayList<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static String userPin;

    /** Selects the signed-in user whose messages are counted. */
    public static NewMessagRedManager getInstance(String pin) {
        userPin = pin;
        return INSTANCE;
    }

    public static void registPersonalMessageObserver(MessageRedObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static void deregisterPersonalMessageObserver(MessageRedObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static void requestMessage(HttpGroup httpGroup) {
        final NewMessageRedInfo info = readInfo();
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Map<String, NewMessageRedInfo> map = new HashMap<>();
                map.put("messageRedInfo", info);
                for (MessageRedObserver observer : new ArrayList<>(OBSERVERS)) {
                    observer.onMessageRedReceived(map);
                }
            }
        });
    }

    static NewMessageRedInfo readInfo() {
        int num;
        try {
            num = Integer.parseInt(System.getProperty("message.unread.count", "0").trim());
        } catch (NumberFormatException e) {
            num = 0;
        }
        return new NewMessageRedInfo(Math.max(num, 0), num > 0);
    }
}
