// Stand-in for the platform's AAC navigator, named by the key of the page it navigates from.
package com.weltetia.sdk.aac.navigator;

public class BaseNavigator {
    protected String key;

    public BaseNavigator(String key) {
        this.key = key;
    }
}
