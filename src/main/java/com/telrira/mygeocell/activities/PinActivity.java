/*
 * Unlocks the app with a four-digit PIN or, where supported and enabled, a fingerprint. A hidden
 * edit text takes the digits; each change redraws the row of Ball indicators, and at four
 * characters the code is checked against the stored PIN. A wrong code shakes the indicators and
 * clears the input. A right code, or a fingerprint event arriving over EventBus while the screen
 * is resumed, marks the user as authorized, returns to the menu and refreshes personal data in the
 * background.
 */
package com.telrira.mygeocell.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.animations.CAnimatorListener;
import com.telrira.mygeocell.events.OnFingerPrintAuthorizedEvent;
import com.telrira.mygeocell.events.OnUserInfoChangedEvent;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.GetPersonalDataBody;
import com.telrira.mygeocell.networks.model.GetPersonalDataResult;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.SettingsUtil;
import com.telrira.mygeocell.utils.auto_logout.UserInactivityManager;
import com.telrira.mygeocell.view.Ball;
import com.telrira.mygeocell.view.text.CEditText;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PinActivity extends BaseActivity {

    /**
     * The automatic check in onTextChanged and changeBallStates both use this, so balls_group
     * needs at least this many children.
     */
    private static final int PIN_CODE_LENGTH = 4;

    @BindView(R.id.hidden_edit_text)
    CEditText hiddenEditText;
    @BindView(R.id.fingerprint)
    ImageView fingerPrint;
    @BindView(R.id.balls_group)
    ViewGroup ballsGroup;

    private List<Ball> balls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MyGeocellApp.Companion.getInstance().isFingerPrintSupport()
                && Settings.getInstance().getUserInformation().isFingerPrintPasswordActivated()) {
            // The dialog opens at once when the device supports fingerprints and the user has
            // enabled them. Otherwise the icon is made INVISIBLE, which hides it but keeps its
            // space in the layout.
            openFingerPrintDialog();

        } else {
            fingerPrint.setVisibility(View.INVISIBLE);
        }
        setHiddenEditTextsOptions();

        initBalls();

        UserInactivityManager.getInstance().updateLast();

        // The listener stays attached, so the keyboard is requested again on every layout pass.
        hiddenEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                PinActivity.this.showKeyboard();
            }
        });


    }

    /**
     * One Ball is made per child of balls_group, in child order, so balls.get(0) is the first
     * child.
     */
    private void initBalls() {
        ViewGroup rootView = findViewById(R.id.balls_group);
        balls = new ArrayList<>();

        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            Ball ball = new Ball(view);
            balls.add(ball);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pin;
    }

    private void setHiddenEditTextsOptions() {
        hiddenEditText.setPermanentKeyboard(true);
        setListeners();
    }

    private void setListeners() {
        hiddenEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done, Search and Enter. The PIN is submitted only when
                // four digits are reached or the enter button is pressed.
                return (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

        hiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PinActivity.this.hiddenEditText.getText() == null) {
                    return;
                }
                String string = PinActivity.this.hiddenEditText.getText().toString();
                changeBallStates(string);
                // Example: typing 1, 2 and 3 fills three balls; the fourth digit makes the length
                // 4 and submits without a tap on enter. Clearing the text after a wrong code fires
                // this again with an empty string, which empties every ball.
                if (string.length() == PIN_CODE_LENGTH) {
                    onEnterButtonClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    private void changeBallStates(String string) {
        // Example: "12" fills balls 0 and 1 and empties 2 and 3. Only the first PIN_CODE_LENGTH
        // characters show, even if the text is longer.
        boolean fill = false;
        for (int i = 0; i < PIN_CODE_LENGTH; i++) {
            if (i < string.length()) {
                fill = true;
            } else {
                fill = false;
            }
            balls.get(i).setFill(fill);
        }
    }

    @OnClick(R.id.fingerprint)
    public void onFingerprintIconClicked() {
        openFingerPrintDialog();
    }

    @OnClick(R.id.enter_with_password_button)
    public void enterWithPassword() {
        backToMenuActivity(this, true, false);
    }

    @OnClick(R.id.enter_with_another_number_button)
    public void enterWithAnotherNumber() {
        backToMenuActivity(this, true, true);
    }

    @OnClick(R.id.enter_button)
    public void onEnterButtonClick() {
        String enteredCode = hiddenEditText.getText().toString();
        // The enter button runs this same check on whatever has been typed, so a code shorter than
        // four digits simply fails.
        if (!enteredCode.equals(userInformation.getPinCode())) {
            YoYo.with(Techniques.Shake)
                    .duration(800)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new CAnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The input is cleared when the shake starts, not when it ends, so the
                            // user can type again during the 800 ms animation.
                            loadRepeatState();
                        }
                    })
                    .playOn(ballsGroup);
        } else {
            loginSuccessFul();
        }
    }

    private void loadRepeatState() {
        for (Ball ball : balls) {
            ball.setFill(false);
        }
        hiddenEditText.setText("");
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @OnClick(R.id.numeric_pad)
    public void showKeyboard() {
        hiddenEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(hiddenEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription lasts from onResume to onStop, so a fingerprint event posted while the
        // screen is stopped is not handled here. The isRegistered checks prevent a double register
        // and an unregister when not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public IScreen getTrackingScreen() {
        return Screen.LOGIN_WITH_PIN_CODE;
    }


    @Subscribe
    public void onEvent(OnFingerPrintAuthorizedEvent event) {
        loginSuccessFul();
    }

    private void loginSuccessFul() {
        // Authorization and navigation happen before the data request, so the user reaches the
        // menu without waiting for it.
        myGeocellApp.setUserAuthorized(true);
        backToMenuActivity(this, true, false);
        NetworkCalls.getPersonalData(new GetPersonalDataBody(AppUtils.getSessionId()), new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    GetPersonalDataResult getPersonalDataResult = (GetPersonalDataResult) response;
                    // Only error code zero stores the returned fields and posts a sticky event, so
                    // screens that subscribe later still receive the change.
                    if (getPersonalDataResult.getErrorCode() == 0) {

                        Settings.getInstance().setUsersAdditionInformationFromServer(getPersonalDataResult.getParamsBody().getFields());

                        EventBus.getDefault().postSticky(new OnUserInfoChangedEvent());
                    }
                    // This runs for any parsed response, whatever its error code, and each
                    // callback below calls the same method. Settings are therefore refreshed
                    // whether the request succeeds or fails, unless the handling above throws.
                    SettingsUtil.updateUserSettingsSilent();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorText) {
                super.onError(errorCode, errorText);
                SettingsUtil.updateUserSettingsSilent();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                SettingsUtil.updateUserSettingsSilent();
            }
        });
    }
}
