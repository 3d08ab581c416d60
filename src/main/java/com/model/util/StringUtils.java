package com.model.util;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text helpers.
 */
public class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    /** The trimmed text of an input field. */
    public static String getEditString(TextView view) {
        return view == null || view.getText() == null ? "" : view.getText().toString().trim();
    }

    /** A mainland mobile number: 11 digits starting with 13..19. */
    public static boolean isValidatedPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** The non-blank lines of text (e.g. a change log). */
    public static List<String> StringToList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        for (String line : text.split("\\r?\\n|\\\\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }
}
