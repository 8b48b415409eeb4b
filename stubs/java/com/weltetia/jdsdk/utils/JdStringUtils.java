// Stand-in for the platform's JdStringUtils: format checks of names and phone numbers.
package com.weltetia.jdsdk.utils;

import java.util.regex.Pattern;

public class JdStringUtils {
    /** Letters (any script), digits, spaces and the dots/dashes of names, up to 25 characters. */
    private static final Pattern USERNAME = Pattern.compile("^[\\p{L}\\p{N} ·.\\-_]{1,25}$");
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    public static boolean checkUsername(String name) {
        return name != null && USERNAME.matcher(name.trim()).matches();
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** Digits only (phone and card numbers). */
    public static boolean checkPhoneNumber(String number) {
        return number != null && DIGITS.matcher(number).matches();
    }
}
