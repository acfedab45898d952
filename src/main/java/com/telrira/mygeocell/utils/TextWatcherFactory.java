/*
 * Builds TextWatchers that insert spaces into a number as it is typed. TwoTwoTextWatcher groups
 * digits 3-2-2-2 with spaces at indexes 3, 6 and 9; ThreeThreeTextWatcher groups them 3-3-rest
 * with spaces at indexes 3 and 7. Each watcher records the old length, and whether the edit was a
 * deletion, in beforeTextChanged. It then rewrites the Editable in afterTextChanged; those edits
 * call the watcher again, and the nested pass finds nothing left to change.
 */
package com.telrira.mygeocell.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class TextWatcherFactory {

    public static TextWatcher getTextWatcher(NumberFormat numberFormat) {
        // Any value other than THREE_THREE, including null, gets the two-two grouping.
        if (numberFormat == NumberFormat.THREE_THREE) {
            return new ThreeThreeTextWatcher();
        } else {
            return new TwoTwoTextWatcher();
        }
    }

    static class TwoTwoTextWatcher implements TextWatcher {

        int length_before = 0;
        int ind = 0;
        boolean deleted = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            length_before = s.length();
            ind = start;
            deleted = after == 0;// if after = 0 then we detect delete action
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable edt) {
            // When a backspace leaves a trailing space, that space is removed too: deleting "1"
            // from "555 1" gives "555 " and then "555".
            if (deleted && edt.length() > 0 && edt.charAt(edt.length() - 1) == ' ')
                edt.delete(edt.length() - 1, edt.length());
            // This branch runs only when the text grew, so deletions never add spaces. Typing the
            // third digit appends a space, turning "555" into "555 ". The insert checks catch a
            // digit sitting where a space belongs: pasting "5551" gives "555 1".
            if (length_before < edt.length()) {
                if (edt.length() == 3 || edt.length() == 6 || edt.length() == 9)
                    edt.append(" ");
                if (edt.length() > 3 && Character.isDigit(edt.charAt(3)))
                    edt.insert(3, " ");
                if (edt.length() > 6 && Character.isDigit(edt.charAt(6)))
                    edt.insert(6, " ");
                if (edt.length() > 9 && Character.isDigit(edt.charAt(9)))
                    edt.insert(9, " ");
            }
        }
    }

    static class ThreeThreeTextWatcher implements TextWatcher {

        int length_before = 0;
        int ind = 0;
        boolean deleted = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            length_before = s.length();
            ind = start;
            deleted = after == 0;// if after = 0 then we detect delete action
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable edt) {
            if (deleted && edt.length() > 0 && edt.charAt(edt.length() - 1) == ' ')
                edt.delete(edt.length() - 1, edt.length());
            // Same rules as the two-two watcher, with separators at indexes 3 and 7: typing
            // "555123" digit by digit ends as "555 123 ".
            if (length_before < edt.length()) {
                if (edt.length() == 3 || edt.length() == 7)
                    edt.append(" ");
                if (edt.length() > 3 && Character.isDigit(edt.charAt(3)))
                    edt.insert(3, " ");
                if (edt.length() > 7 && Character.isDigit(edt.charAt(7)))
                    edt.insert(7, " ");
            }
        }
    }
}
