package com.telrira.mygeocell.activities.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSResult;
import com.telrira.mygeocell.networks.model.login_registration.VerifySMSBody;
import com.telrira.mygeocell.networks.model.login_registration.VerifySMSResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.TextWithLoader;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.view.text.CTextBasic;

import java.util.Arrays;

public class EnterSmsCodeActivity extends BaseActivity {
    private static final String CHANGE_PASSWORD = "change_password";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_number_text)
    CTextBasic phoneNumberText;
    @BindView(R.id.sms_code_edit_text)
    CEditText smsCodeEditText;
    @BindView(R.id.input_layout_sms_code)
    CBorderedTextInputLayout inputLayoutSmsCode;
    @BindView(R.id.enter_button)
    ButtonWithLoader enterButton;
    @BindView(R.id.resend_sms_code)
    TextWithLoader resendSmsCode;

    private String phoneNumber;
    private boolean changePassword;
    private String verifyMessageId;
    private String resendMessageId;

    @Override
    protected int getContentView() {
        return R.layout.activity_enter_sms_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        changePassword = getIntent().getBooleanExtra(CHANGE_PASSWORD, false);
        initToolbarWithTitle(toolbar, getString(changePassword ? R.string.change_password : R.string.authorization));
        phoneNumberText.setText(AppUtils.getFormattedNumber(Settings.getInstance().getNumberFormat(), phoneNumber));
        smsCodeEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutSmsCode.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.enter_button)
    public void onEnterButtonClicked() {
        String smsCode = smsCodeEditText.getText().toString().trim();
        if (smsCode.isEmpty()) {
            inputLayoutSmsCode.setError(getString(R.string.err_msg_sms_code));
            return;
        }

        enterButton.toggleButtonState();
        if (enterButton.getState() == ButtonWithLoader.ButtonState.SIMPLE) {
            NetworkCalls.cancelRequest(verifyMessageId);
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
            showDialog(getString(R.string.internet_connection_stoped));
            return;
        }

        VerifySMSBody body = new VerifySMSBody(phoneNumber, smsCode);
        verifyMessageId = body.getMessageId();
        NetworkCalls.verifySMS(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                VerifySMSResult result = (VerifySMSResult) object;
                if (result.getErrorCode() == 0) {
                    Intent intent = new Intent(EnterSmsCodeActivity.this, CreatePasswordActivity.class);
                    intent.putExtra(GUEST_SESSION_ID, result.getParamsBody().getFirstField().getDataParsed().getValueAsString());
                    intent.putExtra(CHANGE_PASSWORD, changePassword);
                    startActivity(intent);
                } else {
                    inputLayoutSmsCode.setError(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                showDialog(getString(R.string.server_error));
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                enterButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
                showDialog(getString(R.string.server_error));
            }
        });
    }

    @OnClick(R.id.resend_sms_code)
    public void onResendSmsCodeClicked() {
        resendSmsCode.toggleButtonState();
        if (resendSmsCode.getState() == TextWithLoader.TextState.SIMPLE) {
            NetworkCalls.cancelRequest(resendMessageId);
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            resendSmsCode.changeButtonState(TextWithLoader.TextState.SIMPLE);
            showDialog(getString(R.string.internet_connection_stoped));
            return;
        }

        RequestAuthorizationSMSBody body = new RequestAuthorizationSMSBody(phoneNumber);
        resendMessageId = body.getMessageId();
        NetworkCalls.requestAuthorizationSMS(body, new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                resendSmsCode.changeButtonState(TextWithLoader.TextState.SIMPLE);
                RequestAuthorizationSMSResult result = (RequestAuthorizationSMSResult) object;
                if (result.getErrorCode() != 0) {
                    showDialog(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), result.getErrorDescriptions()));
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                resendSmsCode.changeButtonState(TextWithLoader.TextState.SIMPLE);
                showDialog(getString(R.string.server_error));
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                resendSmsCode.changeButtonState(TextWithLoader.TextState.SIMPLE);
                showDialog(getString(R.string.server_error));
            }
        });
    }

    private void showDialog(String message) {
        SingleChoiceDialogFragment.createInstance(message, false, null).show(getSupportFragmentManager());
    }

    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkCalls.cancelRequests(Arrays.asList(verifyMessageId, resendMessageId));
    }
}
