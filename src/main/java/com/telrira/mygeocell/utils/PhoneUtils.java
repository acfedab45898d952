package com.telrira.mygeocell.utils;

import android.telephony.PhoneNumberUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Country codes are tried as prefixes of length 1 to 3 digits.
 */
public class PhoneUtils {

    private static final Set<String> COUNTRY_CODES = new HashSet<>();

    static {
        COUNTRY_CODES.add("995");
    }

    private static final int MAX_LENGTH_COUNTRY_CODE = 3;

    /**
     * Method removes special characters and country code.
     *
     * @param phoneNumber input phone number
     * @return normalized phone number
     */
    public static String normalizePhoneNumber(String phoneNumber) {
        phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);

        if (PhoneUtils.startWithPlus(phoneNumber)) {
            String withoutPlus = phoneNumber.replaceFirst("^\\+", "");
            int phoneNumberLength = withoutPlus.length();
            // Shorter prefixes are tried first, so the shortest matching code wins.
            for (int i = 1; i <= MAX_LENGTH_COUNTRY_CODE && i <= phoneNumberLength; i++) {
                String countryCode = withoutPlus.substring(0, i);
                if (COUNTRY_CODES.contains(countryCode)) {
                    // replaceFirst treats the code as a regex; these codes are plain digits, and
                    // the leading occurrence is the one removed.
                    return withoutPlus.replaceFirst(countryCode, "");
                }
            }
        }

        // Without a known country code the number keeps its leading plus
        return phoneNumber;
    }

    private static boolean startWithPlus(String phoneNumber) {
        // Requires a plus followed only by digits, so any remaining non-digit character skips
        // removal of the country code.
        return phoneNumber.matches("[+][0-9]+");
    }
}
