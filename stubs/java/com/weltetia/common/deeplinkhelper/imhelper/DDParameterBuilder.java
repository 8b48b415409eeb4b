// Stand-in for the host app's customer-chat parameters: a fluent builder of the chat Bundle for the logged-in user.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.os.Bundle;

import com.weltetia.common.login.LoginUserBase;

public class DDParameterBuilder {
    private final Bundle bundle = new Bundle();

    /** Null when nobody is logged in (callers check). */
    public static DDParameterBuilder generateWithPin() {
        if (!LoginUserBase.hasLogin()) {
            return null;
        }
        DDParameterBuilder builder = new DDParameterBuilder();
        builder.bundle.putString("pin", LoginUserBase.getUserPin());
        return builder;
    }

    public DDParameterBuilder addFrom(String from) {
        bundle.putString("from", from);
        return this;
    }

    public DDParameterBuilder addEntry(String entry) {
        bundle.putString("entry", entry);
        return this;
    }

    public DDParameterBuilder addOrderID(String orderId) {
        bundle.putString("orderId", orderId);
        return this;
    }

    public DDParameterBuilder addSkuID(String skuId) {
        bundle.putString("skuId", skuId);
        return this;
    }

    public DDParameterBuilder addVenderID(String venderId) {
        bundle.putString("venderId", venderId);
        return this;
    }

    public DDParameterBuilder addCustomeType(int customeType) {
        bundle.putInt("customeType", customeType);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
