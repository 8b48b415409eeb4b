// Stand-in for the platform's sign-in state: always logged in, as the user pin named by the system property
// "ordercenter.user.pin" (default "test_user").
package com.weltetia.common.login;

public class LoginUserBase {
    public static boolean hasLogin() {
        return true;
    }

    public static String getUserPin() {
        return System.getProperty("ordercenter.user.pin", "test_user");
    }

    public static String getLoginUserName() {
        return getUserPin();
    }
}
