/*
 * Converts typed text between alphabets. NONE returns the text unchanged, and TO_GEORGIAN swaps
 * each character through a fixed table that is built once when the enum class loads.
 */
package com.telrira.mygeocell.utils;

import java.util.HashMap;
import java.util.Map;

public enum AlphabetConverter {
    NONE {
        @Override
        public CharSequence convert(String text) {
            return text;
        }
    },
    TO_GEORGIAN {
        @Override
        public CharSequence convert(String text) {
            StringBuilder builder = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                Character georgian = LATIN_TO_GEORGIAN.get(c);
                // The exact case is tried first, because the table has uppercase keys of its own.
                // Other letters fall back to their lowercase entry, and characters with neither,
                // such as digits, are kept as they are.
                if (georgian == null) {
                    georgian = LATIN_TO_GEORGIAN.get(Character.toLowerCase(c));
                }
                builder.append(georgian != null ? georgian : c);
            }
            return builder;
        }
    };

    private static final Map<Character, Character> LATIN_TO_GEORGIAN = new HashMap<>();

    static {
        String latin = "abgdevzTiklmnopJrstufqRySCcZwWxjh";
        String georgian = "აბგდევზთიკლმნოპჟრსტუფქღყშჩცძწჭხჯჰ";
        // Pairs characters by position, so both strings must keep the same length and order.
        for (int i = 0; i < latin.length(); i++) {
            LATIN_TO_GEORGIAN.put(latin.charAt(i), georgian.charAt(i));
        }
    }

    public abstract CharSequence convert(String text);
}
