// Stand-in for the platform's cart answer: result code (0 added, 1 cart full), message and the cart info.
package com.weltetia.common.entity.cart;

import com.jd.framework.json.JDJSONObject;

public class CartResponse {
    private final int resultCode;
    private final String resultMsg;
    private final JDJSONObject info;

    public CartResponse(int resultCode, String resultMsg, JDJSONObject info) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.info = info;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /** The cart after the call ("cartNum": the number of items), null when nothing was added. */
    public JDJSONObject getInfo() {
        return info;
    }
}
