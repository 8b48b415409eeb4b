package com.jd.lib.ordercenter.core.network;

import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * The order center's HttpSetting (the order requests build it; the actions configure it).
 */
public class OrderHttpSetting extends HttpSetting {
}
