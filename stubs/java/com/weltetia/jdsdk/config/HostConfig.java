// Stand-in for the platform's host table: the host of a key comes from the system property "ordercenter.host.<key>",
// else "ordercenter.host", else "localhost".
package com.weltetia.jdsdk.config;

public class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String key) {
        String host = System.getProperty("ordercenter.host", "localhost");
        return key == null || key.length() == 0 ? host : System.getProperty("ordercenter.host." + key, host);
    }
}
