// Stand-in for the host app's router URL builder: router://<module>/<method>?<params>.
package com.weltetia.common.unification.router;

import android.net.Uri;

public class JDRouterUrlBuilder {

    private String moduleName = "";
    private String methodName = "";
    private final Uri.Builder params = new Uri.Builder();

    public JDRouterUrlBuilder setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public JDRouterUrlBuilder setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public JDRouterUrlBuilder putStringParam(String key, String value) {
        params.appendQueryParameter(key, value == null ? "" : value);
        return this;
    }

    public JDRouterUrlBuilder putIntParam(String key, int value) {
        params.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    public JDRouterUrlBuilder putBooleanParam(String key, boolean value) {
        params.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    public String build() {
        return params.scheme(JDRouter.SCHEME).authority(moduleName).path(methodName).build().toString();
    }
}
