/*
 * Adds nothing to TwoChoiceDialogFragment and behaves exactly like it.
 */
package com.telrira.mygeocell.dialogs;

public class TwoChoiceDialogWithIcon extends TwoChoiceDialogFragment {

}
