package com.cynemex.utils.text;

import java.util.regex.Pattern;

/**
 * Input rules of the login and password screens.
 */
public final class RegUtils {

    /** A mainland mobile number: 11 digits, starting with 1 and then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A password: 6 to 16 letters or digits. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private RegUtils() {
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }
}
