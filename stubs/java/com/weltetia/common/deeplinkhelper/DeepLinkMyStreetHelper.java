// Stand-in for the host app's similar-products deep link: action "deeplink.similar" (see DeepLinkStarter).
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.frame.IMyActivity;

public class DeepLinkMyStreetHelper {
    public static void jumpToSimilar(IMyActivity activity, String skuId, String categoryId, String title, String imageUrl,
                                     int from) {
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuId);
        bundle.putString("categoryId", categoryId);
        bundle.putString("title", title);
        bundle.putString("imageUrl", imageUrl);
        bundle.putInt("from", from);
        if (activity instanceof Context) {
            DeepLinkStarter.start((Context) activity, "similar", bundle);
        }
    }
}
