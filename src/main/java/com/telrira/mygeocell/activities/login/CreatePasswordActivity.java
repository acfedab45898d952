/*
 * Lets the user create a password or, when the "change_password" extra is true, change it, sending
 * the typed text with the guest session id taken from the intent. onCreate reads both extras
 * before the toolbar and info text are set up, because both depend on changePassword. Each enter
 * click validates the field, then flips the loader button, and either cancels the pending request
 * or sends a new SetUserPasswordBody. messageId links the latest request to the cancel on a second
 * click and in onPause. On error code 0 the returned fields go into Settings and the user is
 * routed onward; any other code shows a localized error under the field.
 */
package com.telrira.mygeocell.activities.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.telrira.mygeocell.networks.model.login_registration.SetUserPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.SetUserPasswordResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.view.text.CTextBasic;

public class CreatePasswordActivity extends BaseActivity {

    @BindView(R.id.back_arrow_and_title_toolbar)
    Toolbar toolbarWithTitle;

    @BindView(R.id.back_arrow_and_logo_toolbar)
    Toolbar toolbarWithLogo;

    @BindView(R.id.password_edit_text)
    CEditText passwordEditText;

    @BindView(R.id.input_layout_password)
    CBorderedTextInputLayout inputLayoutPassword;

    @BindView(R.id.enter_button)
    ButtonWithLoader enterButton;

    @BindView(R.id.info_text)
    CTextBasic infoText;

    /**
     * True only when the "change_password" extra is true; it picks the visible toolbar, the info
     * text and the screen that follows a successful save.
     */
    private boolean changePassword;

    /**
     * Read from the "guest_session_id" extra, null when that extra is absent, and put into every
     * request body.
     */
    private String guestSessionId;

    /**
     * Id of the latest request body; it stays null until the first send passes validation.
     */
    private String messageId;

    @Override
    protected int getContentView() {
        return R.layout.activity_create_password;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Must be set before initToolbar and the info text below, which both branch on it.
        changePassword = intent.getBooleanExtra("change_password", false);
        guestSessionId = intent.getStringExtra("guest_session_id");
        initToolbar();
        infoText.setText(changePassword ? R.string.please_enter_password : R.string.create_password);
    }

    private void initToolbar() {
        View.OnClickListener backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        // Exactly one toolbar is shown: change mode shows the titled one, creation mode shows the
        // one with the logo.
        toolbarWithTitle.setVisibility(changePassword ? View.VISIBLE : View.GONE);
        // The arrow is looked up inside each toolbar, so both toolbars get a back listener, not
        // only the first matching view in the layout.
        toolbarWithTitle.findViewById(R.id.back_arrow_wrapper_id).setOnClickListener(backClickListener);
        initToolbarWithTitle(toolbarWithTitle, getString(R.string.change_password));
        toolbarWithLogo.setVisibility(changePassword ? View.GONE : View.VISIBLE);
        toolbarWithLogo.findViewById(R.id.back_arrow_wrapper_id).setOnClickListener(backClickListener);
    }


    private boolean validatePassword() {
        // Trimming makes whitespace-only input count as empty, so "   " fails.
        String password = passwordEditText.getText().toString().trim();
        if (password.isEmpty()) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            passwordEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border_error));
            requestFocus(passwordEditText);
            return false;
        } else {
            // Only the error message is cleared; the error background set above is not reset here.
            inputLayoutPassword.setErrorEnabled(false);
        }
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @OnClick(R.id.enter_button)
    public void onEnterButtonClicked() {
        // Invalid input returns before the button is toggled, so no loader starts.
        if (!validatePassword()) return;
        // The toggle must come first, because the button's new state decides whether this click
        // sends or cancels.
        enterButton.toggleButtonState();
        // A second click while loading cancels the pending request
        if (enterButton.getState() == ButtonWithLoader.ButtonState.SIMPLE) {
            NetworkCalls.cancelRequest(messageId);
            return;
        }
        String password = passwordEditText.getText().toString();
        SetUserPasswordBody body = new SetUserPasswordBody(password, guestSessionId);
        // Stored before the network check, so any later cancel targets this body.
        messageId = body.getMessageId();
        if (!AppUtils.isNetworkAvailable(this)) {
            // Resetting to SIMPLE makes the next click send again instead of being treated as a
            // cancel.
            enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
            SingleChoiceDialogFragment.createInstance(getString(R.string.internet_connection_stoped),
                    false, new DialogActionFinishedListener() {
                        @Override
                        public void onCancelClicked() {

                        }
                    }).show(getSupportFragmentManager());
            return;
        }
        NetworkCalls.setUserPassword(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object o) {
                // The button is reset before branching, so it is idle whatever the outcome.
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                SetUserPasswordResult result = (SetUserPasswordResult) o;
                // Zero means success; any other code shows the server's description as a field
                // error.
                if (result.getErrorCode() == 0) {
                    // Settings is updated first because the branches below read user information
                    // from it.
                    Settings.getInstance().setUsersAdditionInformationFromServer(result.getParamsBody().getFields());
                    if (changePassword) {
                        backToMenuActivityLoadSetting(CreatePasswordActivity.this);
                    } else if (Settings.getInstance().getUserInformation().isHasUserProfile()) {
                        setPasswordMethodsAndEnterToBalancePage();
                    } else {
                        startActivity(MyInformationActivity.createIntent(CreatePasswordActivity.this, false, Settings.getInstance().getUserInformation().isSkip()));
                    }
                } else {
                    // The error text is picked by the current language's int value.
                    String message = AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions());
                    errorState(true, message);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The base handling runs first; then the button is reset and a server error dialog
                // is shown.
                super.onFailure(t);
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                SingleChoiceDialogFragment.createInstance(getString(R.string.server_error),
                        false, new DialogActionFinishedListener() {
                            @Override
                            public void onCancelClicked() {

                            }
                        }).show(getSupportFragmentManager());
            }
        });

    }

    private void errorState(boolean state, String message) {
        // Shows the same error look as an empty password, but with the server's message.
        inputLayoutPassword.setError(message);
        passwordEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.bottom_border_error));
        requestFocus(passwordEditText);
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the request keyed by the last messageId.
        NetworkCalls.cancelRequest(messageId);
    }

    @Override
    public IScreen getTrackingScreen() {
        // Identifies this screen to analytics for both setting and changing a password.
        return Screen.SET_OR_CHANGE_PASSWORD;
    }
}
