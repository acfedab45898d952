/*
 * Turns a phone number into a roaming dial string made of ROAMING_PREFIX, a 12-digit number
 * starting with the country code, and a closing hash. Null is returned when the shape is not
 * recognized. Only '+' and spaces are stripped, so dashes or brackets make every length check
 * fail. roamingNumberUSSD builds the same string but ends with Uri.encode("#"), that is "%23", so
 * the result can sit inside a tel: URI.
 */
package com.telrira.mygeocell.chemi_package.contac_detailed_pac;

import android.net.Uri;

public class NumberFormater {

    private static final String ROAMING_PREFIX = "*123*";
    private static final String GEORGIA_CODE = "995";
    private static final String GEORGIA_CITY_NUMBER_CODE = "0322";

    public static String roamingNumber(String number) {
        String extended = null;
        String pure = number.replace("+", "");
        pure = pure.replace(" ", "");
        // A 9-digit mobile number gets the country code; for example "555123456" becomes
        // "995555123456".
        if (pure.length() == 9 && pure.charAt(0) == '5') {
            pure = GEORGIA_CODE + pure;
            return ROAMING_PREFIX + pure + "#";
        }
        // A 12-digit number such as "+995 555 12 34 56" becomes "995555123456" and is used
        // unchanged if it is mobile or city.
        if (pure.length() == 12 && GEORGIA_CODE.equals(pure.substring(0, 3))) {
            if (pure.charAt(3) == '5' || "322".equals(pure.substring(3, 6))) {
                return ROAMING_PREFIX + pure + "#";
            }
        }
        // A 10-digit city number drops its leading zero; "0322123456" becomes "995322123456".
        if (pure.length() == 10 && GEORGIA_CITY_NUMBER_CODE.equals(pure.substring(0, 4))) {
            pure = pure.substring(1);
            return ROAMING_PREFIX + GEORGIA_CODE + pure + "#";
        }
        return extended;
    }

    public static String roamingNumberUSSD(String number) {
        String encoded = Uri.encode("#");
        String extended = null;
        String pure = number.replace("+", "");
        pure = pure.replace(" ", "");
        if (pure.length() == 9 && pure.charAt(0) == '5') {
            pure = GEORGIA_CODE + pure;
            return ROAMING_PREFIX + pure + encoded;
        }
        if (pure.length() == 12 && GEORGIA_CODE.equals(pure.substring(0, 3))) {
            if (pure.charAt(3) == '5' || "322".equals(pure.substring(3, 6))) {
                return ROAMING_PREFIX + pure + encoded;
            }
        }
        if (pure.length() == 10 && GEORGIA_CITY_NUMBER_CODE.equals(pure.substring(0, 4))) {
            pure = pure.substring(1);
            return ROAMING_PREFIX + GEORGIA_CODE + pure + encoded;
        }
        return extended;
    }

    public static String ussdCode(String code) {
        return code + Uri.encode("#");
    }

}
