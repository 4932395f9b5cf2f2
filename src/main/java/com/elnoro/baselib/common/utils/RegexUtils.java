package com.elnoro.baselib.common.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A mainland mobile number in its simple form: 11 digits starting with 1.
     */
    public static boolean isMobileSimple(CharSequence input) {
        // The whole input must match, so "+86", spaces or dashes make it fail.
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }
}
