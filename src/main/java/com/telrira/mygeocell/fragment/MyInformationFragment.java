/*
 * Profile-editing screen. It fills the name, email and subscription fields from the stored user
 * information, and on save sends the trimmed values through MyInformationPresenter. The presenter
 * switches the save button between loading and normal through onPreRequest and onPreResponse, and
 * reports failures through onError. On success the server's response is copied into the stored
 * information and a sticky change event is posted. Skipping and a successful save both end in
 * onFinished, which closes the activity or moves on to the balance page, depending on the fromMenu
 * argument.
 */
package com.telrira.mygeocell.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.OnUserInfoChangedEvent;
import com.telrira.mygeocell.model.SetPersonalDataResultModel;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.presenters.MyInformationPresenter;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.text.CEditText;
import com.telrira.mygeocell.views.MyInformationView;

import org.greenrobot.eventbus.EventBus;

public class MyInformationFragment extends BaseFragment implements MyInformationView {
    /**
     * Argument keys: fromMenu picks how onFinished leaves the screen, and showSkip decides whether
     * the skip button is visible.
     */
    private static final String FROM_MENU = "fromMenu";
    private static final String SHOW_SKIP = "showSkip";

    private CEditText firstNameEditText;
    private CEditText lastNameEditText;
    private CEditText emailEditText;
    private CheckBox subscribeCheckBox;
    private ButtonWithLoader saveButton;

    private MyInformationPresenter presenter;

    public static MyInformationFragment createInstance(boolean fromMenu, boolean showSkip) {
        MyInformationFragment fragment = new MyInformationFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_MENU, fromMenu);
        args.putBoolean(SHOW_SKIP, showSkip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_my_information, container, false);
        firstNameEditText = view.findViewById(R.id.first_name_edit_text);
        lastNameEditText = view.findViewById(R.id.last_name_edit_text);
        emailEditText = view.findViewById(R.id.email_edit_text);
        subscribeCheckBox = view.findViewById(R.id.subscribe_check_box);
        saveButton = view.findViewById(R.id.saveButton);
        View skipButton = view.findViewById(R.id.skipButton);

        // The fields start from the stored values, so reopening the screen shows the last saved
        // profile.
        UserInformation userInformation = Settings.getInstance().getUserInformation();
        firstNameEditText.setText(userInformation.getFirstName());
        lastNameEditText.setText(userInformation.getLastName());
        emailEditText.setText(userInformation.getEmail());
        subscribeCheckBox.setChecked(userInformation.isSubscriber());

        // With showSkip false the button is GONE, so it takes no space, and skipping is only
        // possible when the caller asked for it.
        skipButton.setVisibility(getArguments().getBoolean(SHOW_SKIP) ? View.VISIBLE : View.GONE);
        skipButton.setOnClickListener(v -> onFinished());
        // All three texts are trimmed before sending, and the fourth argument is always null here.
        // The lambda reads presenter only on a click, after the assignment below has run.
        saveButton.setOnClickListener(v -> presenter.setPersonalData(
                firstNameEditText.getText().toString().trim(),
                lastNameEditText.getText().toString().trim(),
                emailEditText.getText().toString().trim(),
                null,
                subscribeCheckBox.isChecked()));

        // A new presenter is made each time the view is created, and it is detached again in
        // onDestroyView.
        presenter = new MyInformationPresenter(getContext(), this);
        return view;
    }

    @Override
    public void onSuccess(SetPersonalDataResultModel response) {
        // The stored values come from the server response, not from the fields, so what is kept is
        // what the server returned.
        UserInformation userInformation = Settings.getInstance().getUserInformation();
        userInformation.setFirstName(response.getFirstName());
        userInformation.setLastName(response.getLastName());
        userInformation.setEmail(response.getEmail());
        userInformation.setSubscriber(response.isSubscriber());
        // A null picture URL leaves the stored one unchanged instead of clearing it.
        if (response.getProfilePictureUrl() != null) {
            userInformation.setProfilePictureUrl(response.getProfilePictureUrl());
        }
        // Marks that a profile now exists, whether the user reached this screen from the menu or
        // not.
        userInformation.setHasUserProfile(true);
        // Posted sticky, so subscribers that register after this point still receive the change.
        EventBus.getDefault().postSticky(new OnUserInfoChangedEvent());
        onFinished();
    }

    @Override
    public void onError(String message) {
        showErrorPopup(message);
    }

    @Override
    public void onPreRequest() {
        saveButton.changeButtonState(ButtonWithLoader.ButtonState.LOADING);
    }

    @Override
    public void onPreResponse() {
        saveButton.changeButtonState(ButtonWithLoader.ButtonState.SIMPLE);
    }

    private void onFinished() {
        // With fromMenu true the hosting activity is closed. Otherwise the activity must be a
        // BaseActivity, or the cast below fails.
        if (getArguments().getBoolean(FROM_MENU)) {
            requireActivity().finish();
        } else {
            ((BaseActivity) requireActivity()).setPasswordMethodsAndEnterToBalancePage();
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the link to the presenter made in onCreateView, before the superclass tears the
        // view down.
        presenter.detachView();
        super.onDestroyView();
    }
}
