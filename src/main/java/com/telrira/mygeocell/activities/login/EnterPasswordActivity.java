/*
 * Password step of login: shows the phone number passed in the intent, checks the password field
 * as it is typed, and sends the number and password to the server for authorization. A second
 * action asks the server for an SMS code and then opens the SMS entry screen. Each button toggles
 * between a simple and a loading state, and a tap while loading cancels that request by its stored
 * message id. Every network callback first puts its button back to the simple state, then routes
 * on the server's error code or shows a dialog. onPause cancels both requests by their ids when
 * the user leaves the screen.
 */
package com.telrira.mygeocell.activities.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.activities.MyInformationActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordResult;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSResult;
import com.telrira.mygeocell.utils.AppUrls;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.TextWithLoader;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.view.text.CTextBasic;

import java.util.ArrayList;
import java.util.List;

public class EnterPasswordActivity extends BaseActivity {
    /**
     * Views bound by EnterPasswordActivity_ViewBinding from the layout ids; they are nulled again
     * when that binding is unbound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_number_text)
    CTextBasic phoneNumberText;
    @BindView(R.id.password_edit_text)
    CEditText passwordEditText;
    @BindView(R.id.input_layout_password)
    CBorderedTextInputLayout inputLayoutPassword;
    @BindView(R.id.enter_button)
    ButtonWithLoader enterButton;
    @BindView(R.id.new_password)
    TextWithLoader newPassword;



    /**
     * Message id of the latest authorization request, kept so a second tap on the enter button or
     * onPause can cancel it.
     */
    private String authorizeMessageId;

    /**
     * Message id of the latest SMS request; stays null until a request is actually sent, because
     * it is set only after the network check passes.
     */
    private String newPasswordMessageId;
    /**
     * Overwritten in onCreate with the "phone_number" extra, which may be null; it feeds both
     * request bodies and is passed on to the SMS screen.
     */
    private String phoneNumber="HHH";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the backDoor flag set, the field is prefilled and the cursor is moved to the end of
        // the nine characters so typing appends.
        if (AppUrls.backDoor) {
            passwordEditText.setText("123456789");
            passwordEditText.setSelection(passwordEditText.getText().toString().length());
        }

        phoneNumber = getIntent().getStringExtra("phone_number");
        // Skips formatting when the extra is absent, leaving the layout's own text in place.
        if(phoneNumber!= null) {
            phoneNumberText.setText(AppUtils.getFormattedNumber(Settings.getInstance().getNumberFormat(), phoneNumber));
        }

        // Added after the prefill above, so setting the backDoor text does not trigger validation.
        passwordEditText.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Either id may still be null if its request was never started; both are passed anyway.
        List<String> messages = new ArrayList<>();
        messages.add(authorizeMessageId);
        messages.add(newPasswordMessageId);
        NetworkCalls.cancelRequests(messages);
    }

    private boolean validatePassword() {
        // Trimming makes a password of only spaces count as empty, e.g. "   " fails, while " a "
        // passes.
        if (passwordEditText.getText().toString().trim().isEmpty()) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            passwordEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border_error));
            requestFocus(passwordEditText);
            return false;
        } else {
            // Only the error text is removed here; the background set on failure is left as it is.
            inputLayoutPassword.setErrorEnabled(false);
            return true;
        }
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Shows a server-supplied message under the field with the same error styling as a failed
     * empty check.
     */
    private void errorState(String errorMessage) {
        inputLayoutPassword.setError(errorMessage);
        passwordEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border_error));
        requestFocus(passwordEditText);
    }

    @OnClick(R.id.enter_button)
    public void onEnterButtonClicked() {

        // An empty password stops here, before the button is toggled, so it never enters the
        // loading state.
        if (!validatePassword()) {
            return;
        }

        enterButton.toggleButtonState();
        // After toggling, SIMPLE means the button was already loading, so this tap cancels the
        // pending authorization instead of sending another.
        if (enterButton.getState() == ButtonWithLoader.ButtonState.SIMPLE) {
            NetworkCalls.cancelRequest(authorizeMessageId);
            return;
        }



        String password = passwordEditText.getText().toString();
        // The Android SDK level goes as a string, e.g. 30 becomes "30"; with backDoor set, the
        // fixed suffix is appended to the phone number.
        AuthorizeWithPasswordBody body = new AuthorizeWithPasswordBody(AppUrls.backDoor
                ? phoneNumber + "@BACKDOOR_SUFFIX_PLACEHOLDER" : phoneNumber, password, Build.VERSION.SDK_INT+"");
        // The id is stored before the network check, so it changes even when no request is sent.
        authorizeMessageId = body.getMessageId();

        if (!AppUtils.isNetworkAvailable(this)) {
            // The button was just switched to loading, so it is reset before the offline dialog is
            // shown.
            enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
            final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(getString(R.string.internet_connection_stoped), false, new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                }
            });
            singleChoiceDialogFragment.show(getSupportFragmentManager());
            return;
        }
        NetworkCalls.authorizeWithPassword(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                AuthorizeWithPasswordResult result = (AuthorizeWithPasswordResult) object;
                // Error code 0 is success; any other code shows the localized description under
                // the password field instead of a dialog.
                if (result.getErrorCode() == 0) {
                    // user information was received properly
                    Settings.getInstance().setUsersAdditionInformationFromServer(result.getParamsBody().getFields());
                    // The profile flag is read after the new fields are stored, so it reflects
                    // this server response.
                    if (Settings.getInstance().getUserInformation().isHasUserProfile()) {
                        setPasswordMethodsAndEnterToBalancePage();
                    } else {
                        startActivity(MyInformationActivity.createIntent(EnterPasswordActivity.this, false, Settings.getInstance().getUserInformation().isSkip()));
                    }
                } else {
                    String message = AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions());
                    errorState(message);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures and error responses both end in the same generic server-error
                // dialog.
                super.onFailure(throwable);
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(getString(R.string.server_error), false, new DialogActionFinishedListener() {
                    @Override
                    public void onCancelClicked() {
                    }
                });
                singleChoiceDialogFragment.show(getSupportFragmentManager());
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(getString(R.string.server_error), false, new DialogActionFinishedListener() {
                    @Override
                    public void onCancelClicked() {
                    }
                });
                singleChoiceDialogFragment.show(getSupportFragmentManager());
            }
        });
    }

    @OnClick(R.id.new_password)
    public void onNewPasswordClicked() {
        // Same toggle rule as the enter button: a tap while loading cancels the pending SMS
        // request.
        newPassword.toggleButtonState();
        if (newPassword.getState() == TextWithLoader.TextState.SIMPLE) {
            NetworkCalls.cancelRequest(newPasswordMessageId);
            return;
        }

        // Unlike the enter button, the network check comes before the body is built, so no message
        // id is stored when offline.
        if (!AppUtils.isNetworkAvailable(this)) {
            newPassword.changeButtonState(TextWithLoader.TextState.SIMPLE);
            final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(getString(R.string.internet_connection_stoped), false, new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                }
            });
            singleChoiceDialogFragment.show(getSupportFragmentManager());
            return;
        }

        RequestAuthorizationSMSBody body = new RequestAuthorizationSMSBody(phoneNumber);
        newPasswordMessageId = body.getMessageId();

        NetworkCalls.requestAuthorizationSMS(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                newPassword.changeButtonState(TextWithLoader.TextState.SIMPLE);
                RequestAuthorizationSMSResult result = (RequestAuthorizationSMSResult) object;
                // Error code 0 opens the SMS code screen with the same phone number; other codes
                // show the localized description in a dialog.
                if (result.getErrorCode() == 0) {
                    Intent intent = new Intent(EnterPasswordActivity.this, EnterSmsCodeActivity.class);
                    intent.putExtra("phone_number", EnterPasswordActivity.this.phoneNumber);
                    startActivity(intent);
                } else {
                    final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()), false, new DialogActionFinishedListener() {
                        @Override
                        public void onCancelClicked() {
                        }
                    });
                    singleChoiceDialogFragment.show(getSupportFragmentManager());
                }
            }

            // onError is not overridden here, so error responses get the inherited
            // CustomBaseCallbackListener handling and the loader is not reset by this class.
            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                newPassword.changeButtonState(TextWithLoader.TextState.SIMPLE);
                final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(getString(R.string.server_error), false, new DialogActionFinishedListener() {
                    @Override
                    public void onCancelClicked() {
                    }
                });
                singleChoiceDialogFragment.show(getSupportFragmentManager());
            }
        });
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        onBackPressed();
    }

    /**
     * Overridden with an empty body, so this activity adds no entry animation of its own.
     */
    @Override
    protected void activityEnterAnimation() {
    }

    private class MyTextWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every edit, so the error appears as soon as the field is cleared and is
         * removed once text is typed again.
         */
        public void afterTextChanged(Editable editable) {
            validatePassword();
        }
    }

    /**
     * Screen id reported to analytics for this activity.
     */
    @Override
    public IScreen getTrackingScreen() {
        return Screen.LOGIN_WITH_PASSWORD;
    }

    /**
     * Layout that must contain every id bound by the view binding.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_enter_password;
    }
}
