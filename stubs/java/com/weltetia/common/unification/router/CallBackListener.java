// Stand-in for the host app's router callback: told whether a route was opened (onComplete) or not (onError).
package com.weltetia.common.unification.router;

public interface CallBackListener {
    void onComplete();

    void onError(int errorCode);
}
