// Stand-in for the host app's module router: no other modules are installed here, so every request is
// answered "no such route" through its CallBackListener, and the caller's own fallback runs.
package com.weltetia.common.unification.router;

import android.content.Context;
import android.util.Log;

public final class JDRouter {

    static final String SCHEME = "router";

    /** Error code passed to CallBackListener.onError when no module serves the route. */
    public static final int ERROR_NO_ROUTE = 404;

    private JDRouter() {
    }

    public static Request build(Context context, String url) {
        return new Request(context, url);
    }

    /** One routing request: URL, optional request code and callback. */
    public static final class Request {
        private final Context context;
        private final String url;
        private int requestCode = -1;
        private CallBackListener callBackListener;

        Request(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public Request callBackListener(CallBackListener listener) {
            this.callBackListener = listener;
            return this;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void open() {
            Log.d("JDRouter", "no route for " + url + " (requestCode " + requestCode + ", from "
                    + (context == null ? "null" : context.getClass().getSimpleName()) + ")");
            if (callBackListener != null) {
                callBackListener.onError(ERROR_NO_ROUTE);
            }
        }
    }
}
