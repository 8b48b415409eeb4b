package com.weltetia.common.utils;

/**
 * Stand-in for the platform's older HttpGroup holder (common.utils.HttpGroup): its HttpSetting is
 * the jdsdk HttpSetting, so that the request group's add() takes it.
 */
public class HttpGroup {

    public static class HttpSetting extends com.weltetia.jdsdk.network.toolbox.HttpSetting {
    }
}
