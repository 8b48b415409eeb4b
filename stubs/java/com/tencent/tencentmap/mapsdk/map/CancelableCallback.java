// Stand-in for the Tencent raster (2D) map SDK's CancelableCallback: told when a camera animation ends or is cancelled.
package com.tencent.tencentmap.mapsdk.map;

public interface CancelableCallback {
    void onFinish();

    void onCancel();
}
