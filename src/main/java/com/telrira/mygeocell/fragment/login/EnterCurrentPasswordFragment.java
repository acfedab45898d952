/*
 * Checks the current password of the stored phone number with the server. When the server accepts
 * it, the fragment posts OnPinCodeActivationButtonClicked. The enter button also cancels: one tap
 * starts a request, and the next tap while it loads cancels that request by the saved messageId.
 * onPause also uses messageId: it cancels any pending request and resets the button. Every
 * callback checks that the activity is still alive before it touches views.
 */
package com.telrira.mygeocell.fragment.login;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnPinCodeActivationButtonClicked;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

import org.greenrobot.eventbus.EventBus;

public class EnterCurrentPasswordFragment extends BaseFragment {

    private CBorderedTextInputLayout inputLayoutPassword;
    private CEditText passwordEditText;
    private ButtonWithLoader enterButton;

    private String messageId;

    public static EnterCurrentPasswordFragment createInstance() {
        return new EnterCurrentPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_enter_current_password, container, false);
        inputLayoutPassword = view.findViewById(R.id.input_layout_password);
        passwordEditText = view.findViewById(R.id.password_edit_text);
        enterButton = view.findViewById(R.id.enter_button);
        // Any edit clears the error under the field, whether it came from the blank check or from
        // the server.
        passwordEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutPassword.setErrorEnabled(false);
            }
        });
        enterButton.setOnClickListener(v -> onEnterButtonClicked());
        return view;
    }

    private void onEnterButtonClicked() {
        String password = passwordEditText.getText().toString();
        // A blank or whitespace-only password never reaches the network. The untrimmed text is
        // what gets sent.
        if (password.trim().isEmpty()) {
            inputLayoutPassword.setError(getString(R.string.err_msg_password));
            return;
        }

        // If toggling leaves the button SIMPLE, it was loading before, so this tap means cancel,
        // not a new request.
        enterButton.toggleButtonState();
        if (enterButton.getState() == ButtonWithLoader.ButtonState.SIMPLE) {
            NetworkCalls.cancelRequest(messageId);
            return;
        }
        // Runs after the toggle, so the button has to be set back to SIMPLE before the popup is
        // shown.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
            showErrorPopup(getString(R.string.internet_connection_stoped));
            return;
        }

        // The third argument is the device's API level as a decimal string, for example "23" on
        // API 23.
        AuthorizeWithPasswordBody body = new AuthorizeWithPasswordBody(
                Settings.getInstance().getUserInformation().getUserNumber(), password, Build.VERSION.SDK_INT + "");
        // Kept so that a later tap or onPause can cancel this exact request.
        messageId = body.getMessageId();
        NetworkCalls.authorizeWithPassword(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                if (!activityIsAlive()) return;
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                AuthorizeWithPasswordResult result = (AuthorizeWithPasswordResult) object;
                // Error code 0 means success: the returned fields are saved to Settings and then
                // the event is posted. Any other code shows the server's description, in the app's
                // language, under the field.
                if (result.getErrorCode() == 0) {
                    Settings.getInstance().setUsersAdditionInformationFromServer(result.getParamsBody().getFields());
                    EventBus.getDefault().post(new OnPinCodeActivationButtonClicked());
                } else {
                    inputLayoutPassword.setError(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                onRequestFailed();
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                onRequestFailed();
            }
        });
    }

    /**
     * Shared by onError and onFailure. It resets the button and shows a generic server error,
     * unless the activity is gone.
     */
    private void onRequestFailed() {
        if (!activityIsAlive()) return;
        enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
        showErrorPopup(getString(R.string.server_error));
    }

    @Override
    public void onPause() {
        super.onPause();
        NetworkCalls.cancelRequest(messageId);
        enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
    }
}
