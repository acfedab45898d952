/*
 * Formats card-number strings. NONE returns the input unchanged, and WITH_FULLY_VISIBLE inserts a
 * dash after every four characters. WITH_VISIBLE_LAST_PART masks all but the last four with
 * asterisks, then applies the dashed format.
 */
package com.telrira.mygeocell.utils;

import android.text.TextUtils;

import java.util.Arrays;

public enum CreditCardFormatter {
    WITH_FULLY_VISIBLE {
        @Override
        public String format(String ccNumber) {
            if (TextUtils.isEmpty(ccNumber) || ccNumber.length() <= 4) {
                return super.format(ccNumber);
            } else {
                final StringBuilder result = new StringBuilder(ccNumber);
                // The offset (i + 1) * 4 + i skips the i dashes already inserted: 16 characters
                // give dashes at 4, 9 and 14, while 10 characters give one dash and a last group
                // of 6.
                final int groups = ccNumber.length() / 4;
                for (int i = 0; i < groups - 1; i++) {
                    result.insert((i + 1) * 4 + i, '-');
                }

                return result.toString();
            }
        }
    },

    WITH_VISIBLE_LAST_PART {
        @Override
        public String format(String ccNumber) {
            if (TextUtils.isEmpty(ccNumber) || ccNumber.length() <= 4) {
                return super.format(ccNumber);
            } else {
                final char[] chars = ccNumber.toCharArray();
                Arrays.fill(chars, 0, chars.length - 4, '*');
                ccNumber = new String(chars);

                return WITH_FULLY_VISIBLE.format(ccNumber);
            }
        }
    },

    NONE;

    public String format(String ccNumber) {
        return ccNumber;
    }
}
