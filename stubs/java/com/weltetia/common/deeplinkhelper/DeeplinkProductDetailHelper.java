// Stand-in for the host app's product-detail deep link: action "deeplink.productDetail" (see DeepLinkStarter).
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.entity.SourceEntity;

public class DeeplinkProductDetailHelper {
    public static void startProductDetail(Context context, Bundle bundle) {
        DeepLinkStarter.start(context, "productDetail", bundle);
    }

    public static void startProductDetail(Context context, long skuId, String name, String imageUrl, String price,
                                          SourceEntity source) {
        Bundle bundle = new Bundle();
        bundle.putLong("skuId", skuId);
        bundle.putString("name", name);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("price", price);
        bundle.putSerializable("source", source);
        DeepLinkStarter.start(context, "productDetail", bundle);
    }
}
