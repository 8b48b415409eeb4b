// Stand-in for the host app's open-app link: jump() dispatches the link through OpenAppJumpController.
package com.weltetia.common.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenAppJumpBuilder {
    private final Uri uri;

    private OpenAppJumpBuilder(Uri uri) {
        this.uri = uri;
    }

    public void jump(Context context) {
        Intent intent = new Intent();
        intent.setData(uri);
        OpenAppJumpController.dispatchJumpRequest(context, intent);
    }

    public static class Builder {
        private final Uri uri;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public OpenAppJumpBuilder build() {
            return new OpenAppJumpBuilder(uri);
        }
    }
}
