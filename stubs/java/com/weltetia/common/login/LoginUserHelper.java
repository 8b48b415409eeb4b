// Stand-in for the platform's sign-in helper: the user is logged in, so the runnable runs at once.
package com.weltetia.common.login;

import android.app.Activity;

public class LoginUserHelper {
    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    /** requestCode would be the login page's result code; with a logged-in user no login page is needed. */
    public void executeLoginRunnable(Activity activity, Runnable runnable, int requestCode) {
        if (LoginUserBase.hasLogin() && runnable != null) {
            runnable.run();
        }
    }
}
