// Stand-in for the platform's accessibility page-view mark: writes each page view to android.util.Log only.
package smart_.public_lib.mark;

import android.content.Context;
import android.util.Log;

public enum JDAvaterMarkImpl {
    INSTANCE;

    public void sendPvData(Context context, String pageId, String pageName, String pin, String marketId, String extra) {
        Log.d("JDAvaterMark", "pv " + pageId + " " + pageName + " pin=" + pin + " market=" + marketId + " " + extra);
    }
}
