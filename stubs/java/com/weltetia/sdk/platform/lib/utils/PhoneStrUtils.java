// Stand-in for the platform library's phone text helper: keeps the digits (and a leading +) of a phone number.
package com.weltetia.sdk.platform.lib.utils;

public class PhoneStrUtils {
    /** "400-606 5500" gives "4006065500"; text without digits gives "". */
    public static String handlePhoneStr(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
