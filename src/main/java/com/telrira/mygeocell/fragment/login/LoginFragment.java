/*
 * Takes a phone number and asks the server whether that number already has a password. If it does,
 * the password screen opens; if not, a second request asks for an SMS code and then the SMS code
 * screen opens. Both requests go through the same enter button and the same messageId field, so a
 * second tap or onPause cancels whichever request is pending. The button stays in its loading
 * state across both requests and goes back to SIMPLE only when a screen opens or a request fails.
 * A successful first reply also saves the number.
 */
package com.telrira.mygeocell.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.login.EnterPasswordActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.login_registration.PasswordIsSetOnNumberBody;
import com.telrira.mygeocell.networks.model.login_registration.PasswordSetOnNumberResult;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSResult;
import com.telrira.mygeocell.new_popups.interactors.RefillBalanceInteractor;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.PhoneUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

public class LoginFragment extends BaseFragment {
    /**
     * Argument key; when true, the saved number is not pre-filled. Build the fragment through
     * createInstance, since onCreateView reads getArguments() directly.
     */
    private static final String WITH_ANOTHER_NUMBER = "with_another_number";

    private CBorderedTextInputLayout inputLayoutPhoneNumber;
    private CEditText phoneNumberEditText;
    private ButtonWithLoader enterButton;

    private String messageId;

    public static LoginFragment createInstance(boolean withAnotherNumber) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(WITH_ANOTHER_NUMBER, withAnotherNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        inputLayoutPhoneNumber = view.findViewById(R.id.input_layout_phone_number);
        phoneNumberEditText = view.findViewById(R.id.phone_number_edit_text);
        enterButton = view.findViewById(R.id.enter_button);

        String savedNumber = Settings.getInstance().getUserInformation().getUserNumber();
        // Pre-fills the last saved number unless the caller asked for another number. A null saved
        // number leaves the field empty.
        if (!getArguments().getBoolean(WITH_ANOTHER_NUMBER) && savedNumber != null) {
            phoneNumberEditText.setText(savedNumber);
        }
        phoneNumberEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutPhoneNumber.setErrorEnabled(false);
            }
        });
        enterButton.setOnClickListener(v -> onEnterButtonClicked());
        return view;
    }

    private void onEnterButtonClicked() {
        // The trimmed text is normalized before validation, so the check and both requests all use
        // the normalized form.
        String phoneNumber = PhoneUtils.normalizePhoneNumber(phoneNumberEditText.getText().toString().trim());
        if (!RefillBalanceInteractor.Validation.PHONE_NUMBER.isValid(phoneNumber)) {
            inputLayoutPhoneNumber.setError(getString(R.string.wrong_number_format));
            return;
        }

        // A second tap while loading flips the button back to SIMPLE and cancels the pending
        // request instead of starting a new one.
        enterButton.toggleButtonState();
        if (enterButton.getState() == ButtonWithLoader.ButtonState.SIMPLE) {
            NetworkCalls.cancelRequest(messageId);
            return;
        }
        if (!AppUtils.isNetworkAvailable(getContext())) {
            enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
            showErrorPopup(getString(R.string.internet_connection_stoped));
            return;
        }

        PasswordIsSetOnNumberBody body = new PasswordIsSetOnNumberBody(phoneNumber);
        messageId = body.getMessageId();
        NetworkCalls.passwordIsSetOnNumber(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                if (!activityIsAlive()) return;
                PasswordSetOnNumberResult result = (PasswordSetOnNumberResult) object;
                // A non-zero error code shows the server's localized description and returns
                // before the number is saved.
                if (result.getErrorCode() != 0) {
                    onRequestError(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
                    return;
                }
                // Saved only after error code 0 and before branching, so the number is stored on
                // both paths.
                saveUserNumber(phoneNumber);
                // The first returned field is read as a boolean. True means a password exists, so
                // the password screen opens. False leads to an SMS code request while the button
                // keeps loading.
                if (result.getParamsBody().getFirstField().getDataParsed().getValueAsBoolean()) {
                    enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                    Intent intent = new Intent(getContext(), EnterPasswordActivity.class);
                    intent.putExtra(PHONE_NUMBER, phoneNumber);
                    startActivity(intent);
                } else {
                    requestAuthorizationSms(phoneNumber);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                onRequestError(getString(R.string.server_error));
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                onRequestError(getString(R.string.server_error));
            }
        });
    }

    /**
     * Second request: it overwrites messageId, so onPause and the cancel tap now target this
     * request.
     */
    private void requestAuthorizationSms(String phoneNumber) {
        RequestAuthorizationSMSBody body = new RequestAuthorizationSMSBody(phoneNumber);
        messageId = body.getMessageId();
        NetworkCalls.requestAuthorizationSMS(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                if (!activityIsAlive()) return;
                RequestAuthorizationSMSResult result = (RequestAuthorizationSMSResult) object;
                if (result.getErrorCode() != 0) {
                    onRequestError(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
                    return;
                }
                // This path resets the button only on success; errors reset it through
                // onRequestError.
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                Intent intent = new Intent(getContext(), EnterSmsCodeActivity.class);
                intent.putExtra(PHONE_NUMBER, phoneNumber);
                startActivity(intent);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                onRequestError(getString(R.string.server_error));
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                onRequestError(getString(R.string.server_error));
            }
        });
    }

    /**
     * Common error path for both requests; it skips all view work once the activity is gone.
     */
    private void onRequestError(String message) {
        if (!activityIsAlive()) return;
        enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
        showErrorPopup(message);
    }

    /**
     * Compares the new number with the stored one. For example, stored 555123 and new 555999
     * clears the PIN and turns fingerprint login off before 555999 is stored. The same number
     * keeps both settings, and a null stored number counts as different.
     */
    private void saveUserNumber(String phoneNumber) {
        UserInformation userInformation = Settings.getInstance().getUserInformation();
        if (!phoneNumber.equals(userInformation.getUserNumber())) {
            userInformation.setPinCode(null);
            userInformation.setFingerPrintPasswordActivated(false);
        }
        userInformation.setUserNumber(phoneNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the request that messageId names and resets the button, so the screen comes back
        // idle.
        NetworkCalls.cancelRequest(messageId);
        enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
    }
}
