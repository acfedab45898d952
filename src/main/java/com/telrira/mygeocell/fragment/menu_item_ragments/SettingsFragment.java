/*
 * Shows the settings screen and applies the user's changes to the shared Settings singleton.
 * onCreateView binds the views and attaches the switch listeners. Each onResume then refreshes the
 * switches, labels and number-format preview from Settings and posts an OnSettingsChangedEvent on
 * the default EventBus. Click handlers open the language, number-format, PIN and SMS-code screens.
 * Clear-cache asks for confirmation in a two-choice dialog before deleting the cache and posting a
 * sticky auto-logout event. The PIN click passes on the setPin flag that the last resume computed.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.login.EasyEnterActivity;
import com.telrira.mygeocell.activities.login.EnterSmsCodeActivity;
import com.telrira.mygeocell.activities.settings.ChangeLanguageActivity;
import com.telrira.mygeocell.activities.settings.ChangeNumberFormatActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnAutoLogoutTimedOutStickyEvent;
import com.telrira.mygeocell.events.OnSettingsChangedEvent;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.SettingsUtil;
import com.telrira.mygeocell.view.text.CTextBasic;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.get_notification_switch)
    SwitchCompat getNotificationSwitch;

    @BindView(R.id.fingerprint_switch)
    SwitchCompat fingerprintSwitch;

    @BindView(R.id.curr_lang_description)
    CTextBasic currLangDescription;

    @BindView(R.id.fingerprint_state)
    View fingerprintState;

    @BindView(R.id.change_pincode)
    View changePincode;

    @BindView(R.id.change_password)
    View changePassword;

    @BindView(R.id.get_notification)
    View getNotification;

    @BindView(R.id.clear_cache)
    View clearCacheView;

    @BindView(R.id.selected_number_format)
    CTextBasic selectedNumberFormat;

    @BindView(R.id.tv_change_language)
    CTextBasic tvChangeLanguage;

    @BindView(R.id.tv_get_notification)
    CTextBasic tvGetNotification;

    @BindView(R.id.tv_number_format)
    CTextBasic tvNumberFormat;

    @BindView(R.id.tv_fingerprint)
    CTextBasic tvFingerPrint;

    @BindView(R.id.tv_change_password)
    CTextBasic tvChangePassword;

    @BindView(R.id.tv_change_pincode)
    CTextBasic tvChangePincode;

    @BindView(R.id.clear_cache_textview)
    CTextBasic clearCacheTextView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Cached in onCreateView; initViews and both switch listeners read through it, so they depend
     * on onCreateView having run first.
     */
    private Settings settings;

    private String newPasswordMessageId;
    /**
     * Starts false and is recomputed on each resume only for an authorized user; the unauthorized
     * path leaves whatever value it already had.
     */
    private boolean setPin = false;

    @Override
    public void setFragmentTag() {
        // The fully qualified class name serves as the tag, so it is unique among fragments in
        // different packages.
        fragmentTag = SettingsFragment.class.getName();
    }

    public static SettingsFragment createInstance() {
        return new SettingsFragment();
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before setListeners, which dereferences the bound switches; without it those
        // fields are still null.
        ButterKnife.bind(this, view);

        settings = Settings.getInstance();

        // Listeners are attached before onResume calls setChecked, so when a stored value differs
        // from a switch's current state, the listener fires and writes that same value back.
        setListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so values changed in the activities launched from here show up on
        // return.
        initViews();
        EventBus.getDefault().post(new OnSettingsChangedEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews() {
        boolean isUserAuthorized = getApp().isUserAuthorized();
        String userPhoneNumber;

        // These rows need a signed-in user; this branch only hides them.
        if (!isUserAuthorized) {
            changePincode.setVisibility(View.GONE);
            changePassword.setVisibility(View.GONE);
            fingerprintState.setVisibility(View.GONE);
            clearCacheView.setVisibility(View.GONE);
            // A fixed literal keeps the number-format preview populated when there is no user
            // number.
            userPhoneNumber = "593123123";
        } else {
            userPhoneNumber = Settings.getInstance().getUserInformation().getUserNumber();
        }

        // Applied after the authorization check, so the fingerprint row is hidden if either
        // condition removes it.
        if (!MyGeocellApp.Companion.getInstance().isFingerPrintSupport()) {
            fingerprintState.setVisibility(View.GONE);
        }

        getNotificationSwitch.setChecked(settings.isPushNotificationTurnedOn());
        fingerprintSwitch.setChecked(settings.getUserInformation().isFingerPrintPasswordActivated());

        currLangDescription.setText(settings.getLanguage().getLongerVersionValue());

        // Guards an authorized user whose number is null; the preview then keeps its previous
        // text.
        if (userPhoneNumber != null) {
            selectedNumberFormat.setText(AppUtils.getFormattedNumber(settings.getNumberFormat(),
                                            userPhoneNumber));
        }

        initTextViews(isUserAuthorized);
    }

    private void initTextViews(boolean isUserAuthorized) {
        // Labels are set from string resources on each resume.
        tvChangeLanguage.setText(R.string.change_language);
        tvGetNotification.setText(R.string.get_notification);
        tvNumberFormat.setText(R.string.number_format);
        tvFingerPrint.setText(R.string.fingerprint);
        tvChangePassword.setText(R.string.change_password);
        clearCacheTextView.setText(R.string.clear_cache);

        if (isUserAuthorized) {
            // setPin follows the stored PIN state on each resume, so the PIN screen opens in set
            // mode only while no PIN exists.
            if (!settings.getUserInformation().pinCodeIsSet()) {
                setPin = true;
                tvChangePincode.setText(R.string.set_pincode);
            } else {
                setPin = false;
                tvChangePincode.setText(R.string.change_pincode);
            }
        } else {
            // The PIN row is hidden for unauthorized users, so only the label is reset and setPin
            // is left untouched.
            tvChangePincode.setText(R.string.change_pincode);
        }
    }

    private void setListeners() {
        // Each toggle stores the value and then pushes the user settings through SettingsUtil.
        getNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settings.setPushNotificationTurnedOn(isChecked);
            SettingsUtil.updateUserSettingsSilent();
        });

        // Only updates the in-memory user information; unlike the notification switch, no settings
        // update call follows.
        fingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> settings
                .getUserInformation().setFingerPrintPasswordActivated(isChecked));
    }

    @OnClick(R.id.change_language)
    public void onLanguageChangeClicked() {
        startActivity(new Intent(getContext(), ChangeLanguageActivity.class));
    }

    @OnClick(R.id.number_format)
    public void onNumberFormatClicked() {
        startActivity(new Intent(getContext(), ChangeNumberFormatActivity.class));
    }

    @OnClick(R.id.change_pincode)
    public void onPinCodeChangeClicked() {
        Intent intent = new Intent(getContext(), EasyEnterActivity.class);
        // setPin carries the value computed by the last initTextViews, telling EasyEnterActivity
        // whether to set a new PIN or change the existing one.
        intent.putExtra("change_pin_code", true);
        intent.putExtra("setPin", setPin);
        startActivity(intent);
    }

    @OnClick(R.id.change_password)
    public void onChangePasswordClicked() {
        String userPhoneNumber = Settings.getInstance().getUserInformation().getUserNumber();

        RequestAuthorizationSMSBody requestAuthorizationSMSBody = new RequestAuthorizationSMSBody
                                                                            (userPhoneNumber);
        // The message id is taken from the request body before it is sent and kept on the
        // fragment.
        newPasswordMessageId = requestAuthorizationSMSBody.getMessageId();
        // The SMS request is issued asynchronously with an empty success callback, and the code
        // screen below starts at once without waiting for a reply.
        NetworkCalls.requestAuthorizationSMS(requestAuthorizationSMSBody,
                            new NetworkCalls.CustomBaseCallbackListener() {
            @Override
            public void onSuccess(Object responseBody) {
            }
        });

        Intent intent = new Intent(getContext(), EnterSmsCodeActivity.class);
        intent.putExtra("phone_number", userPhoneNumber);
        intent.putExtra("change_password", true);
        startActivity(intent);
    }

    @Override
    public IScreen getTrackingScreen() {
        // Reports this fragment as the settings screen to the analytics layer.
        return Screen.SETTINGS;
    }

    @OnClick(R.id.clear_cache)
    public void clearCacheClicked() {
        // Needs the fragment to be attached, since getActivity supplies the fragment manager for
        // the dialog.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TwoChoiceDialogFragment dialogFragment
                = TwoChoiceDialogFragment.createInstance(getContext()
                .getString(R.string.do_you_want_to_make_this_operation),
                getContext().getString(R.string.yes),
                getContext().getString(R.string.no),
                new OnDialogOptionSelectedListener() {
                    @Override
                    public void onPositiveClick() {
                        // Order matters: the cache is cleared and the settings pushed before the
                        // logout event goes out. Because that event is posted sticky, a subscriber
                        // that registers later still receives it.
                        MyGeocellApp.Companion.getInstance().deleteCache(getContext());
                        SettingsUtil.updateUserSettingsSilent();
                        EventBus.getDefault().postSticky(new OnAutoLogoutTimedOutStickyEvent());
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
        dialogFragment.show(fragmentManager);
    }
}
