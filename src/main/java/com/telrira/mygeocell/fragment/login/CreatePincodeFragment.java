/*
 * Collects a four-digit PIN twice and saves it only when both entries match. A text watcher calls
 * onPinCodeEntered as soon as four characters are typed. The first entry is kept in firstPinCode
 * and the field is cleared for the repeat. On a match the PIN goes into the stored user
 * information. The screen then either closes (change mode) or marks the user authorized and
 * returns to the menu. On a mismatch both entries are discarded and the user starts over.
 */
package com.telrira.mygeocell.fragment.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.text.CEditText;

public class CreatePincodeFragment extends BaseFragment {
    /**
     * Argument key read on a match to choose between finishing the activity and authorizing the
     * user. Build the fragment through createInstance, or getArguments() is null at that point.
     */
    private static final String CHANGE_PIN_CODE = "change_pin_code";
    private static final int PIN_CODE_LENGTH = 4;

    private TextView infoText;
    private TextView errorText;
    private CEditText pinCodeEditText;

    private String firstPinCode;

    public static CreatePincodeFragment createInstance(boolean changePinCode) {
        CreatePincodeFragment fragment = new CreatePincodeFragment();
        Bundle args = new Bundle();
        args.putBoolean(CHANGE_PIN_CODE, changePinCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_create_pincode, container, false);
        infoText = view.findViewById(R.id.info_text);
        errorText = view.findViewById(R.id.error_text);
        pinCodeEditText = view.findViewById(R.id.pin_code_edit_text);
        pinCodeEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_CODE_LENGTH) {
                    onPinCodeEntered(s.toString());
                } else if (s.length() > 0) {
                    // Clearing the field with setText("") runs this watcher again with length 0,
                    // which matches neither branch. A mismatch error therefore stays visible until
                    // the first new digit is typed.
                    errorText.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    private void onPinCodeEntered(String pinCode) {
        if (firstPinCode == null) {
            firstPinCode = pinCode;
            infoText.setText(R.string.repeat_pin_code);
            pinCodeEditText.setText("");
        } else if (firstPinCode.equals(pinCode)) {
            Settings.getInstance().getUserInformation().setPinCode(pinCode);
            if (getArguments().getBoolean(CHANGE_PIN_CODE)) {
                requireActivity().finish();
            } else {
                getApp().setUserAuthorized(true);
                backToMenuActivity(requireContext(), false, false);
            }
        } else {
            firstPinCode = null;
            infoText.setText(R.string.create_pin_code);
            errorText.setVisibility(View.VISIBLE);
            pinCodeEditText.setText("");
        }
    }
}
