/*
 * Popup screen where the user types a phone number, picks one from the device contacts or taps a
 * previously activated number, and then gets an ActivateForFriendActivateEvent posted on the
 * EventBus with that number. onCreateView binds the views, requests READ_CONTACTS if missing,
 * builds the presenter and asks it for earlier numbers. The presenter answers through the
 * ActivateForFriendView callbacks: onSuccess fills the history list, onInvalidPhoneNumber shows an
 * inline error, and afterNumberClick or onSuccessActivate finish the flow. Contact picking leaves
 * through startActivityForResult and comes back in onActivityResult, which reads the contact's
 * mobile number into the input field.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.new_popups.events.ActivateForFriendActivateEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.layouts.ui.LastNumberLayout;
import com.telrira.mygeocell.new_popups.presenters.ActivateForFriendPresenter;
import com.telrira.mygeocell.new_popups.views.ActivateForFriendView;
import com.telrira.mygeocell.templates_package.views.layouts.SectionWithTextCMSLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.PhoneUtils;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivateForFriendFragment extends BasePopupFragment implements ActivateForFriendView {
    /**
     * Request code that onActivityResult matches to recognise the contact picker's result.
     */
    private static final int PICK_CONTACT = 101;
    /**
     * Written in onActivityResult just before retrieveContactNumber reads it, so the two must run
     * in that order.
     */
    private Uri uriContact;
    /**
     * Filled from the first row of the ID query and then used as the selection argument of the
     * phone query; an empty ID cursor leaves any earlier value in place.
     */
    private String contactID;   // contacts unique ID

    @BindView(R.id.phone_number_edit_text)
    CEditText phoneNumberEditText;
    @BindView(R.id.input_layout_phone_number)
    CBorderedTextInputLayout phoneNumberInputLayout;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.firstSection)
    SectionWithTextCMSLayout firstSection;
    private ActivateForFriendPresenter presenter;

    public static ActivateForFriendFragment createInstance() {
        ActivateForFriendFragment fragment = new ActivateForFriendFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popup_activate_for_friend, container, false);
        // Any exception while binding or setting up is caught and reported as a generic
        // OnServerErrorEvent, and the inflated view is still returned.
        try {
            ButterKnife.bind(this, rootView);
            // Only asks for READ_CONTACTS; setup carries on without waiting for the user's answer.
            askPermission();
            presenter = new ActivateForFriendPresenter(getContext(), this);
            firstSection.setTitle(getString(R.string.buy_for_friend));
            // The presenter returns its result through onSuccess or onError below.
            presenter.getLastNumbers();
            // Clears the error set by onInvalidPhoneNumber as soon as the user edits the text.
            phoneNumberEditText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    phoneNumberInputLayout.setErrorEnabled(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));
        }
        return rootView;
    }

    @Override
    public void onPreRequest() {
    }

    @Override
    public void onPreResponse() {

    }

    @Override
    public void onError(String errorMessage) {
        EventBus.getDefault().post(new OnServerErrorEvent(errorMessage));
    }

    @Override
    public void onSuccess(List<String> lastNumbers) {
        // An empty list adds nothing, not even the section heading.
        if (!lastNumbers.isEmpty()) {
            SectionWithTextCMSLayout view = new SectionWithTextCMSLayout(getContext(), getString(R.string.prev_activated_numbers));
            linear.addView(view);
            for (int i = 0; i < lastNumbers.size(); i++) {
                // Walks the list from its end, so [A, B, C] is shown as C, B, A.
                String number = lastNumbers.get(lastNumbers.size() - 1 - i);
                LastNumberLayout layout = new LastNumberLayout(getContext(), number);
                layout.setOnNumberClickedListener(new LastNumberLayout.OnNumberClickedListener() {
                    @Override
                    public void onNumberClicked(String number) {
                        // Taps go through the presenter, which calls back afterNumberClick.
                        presenter.onNumberClicked(number);
                    }
                });
                linear.addView(layout);
            }
        }
    }

    @Override
    public void afterNumberClick(String number) {
        activateSuccess(number);
    }

    @Override
    public void onSuccessActivate(String number) {
        activateSuccess(number);
    }

    @Override
    public void onInvalidPhoneNumber(String string) {
        phoneNumberInputLayout.setError(string);
        phoneNumberInputLayout.setErrorEnabled(true);
    }

    @Override
    public IScreen getTrackingScreen() {
        return super.getTrackingScreen();
    }

    /**
     * Shared ending of both success paths: it hides the keyboard for the focused view, then posts
     * the chosen number with false as the event's first argument.
     */
    private void activateSuccess(String number) {
        View view = getActivity().getCurrentFocus();
        AppUtils.hideKeyboard(getContext(), view);
        EventBus.getDefault().post(new ActivateForFriendActivateEvent(false, number));
    }

    @OnClick(R.id.activateButton)
    public void onActivateButtonClicked() {
        // The cast requires the hosting context to be a BaseActivity; otherwise it throws
        // ClassCastException.
        FragmentManager fragmentManager = ((BaseActivity) getContext()).getSupportFragmentManager();
        TwoChoiceDialogFragment.createInstance(getContext().getString(R.string.would_you_like_to_activate),
                getContext().getString(R.string.yes), getContext().getString(R.string.no), new OnDialogOptionSelectedListener() {
                    @Override
                    public void onPositiveClick() {
                        // The text is read when "yes" is tapped, not when the dialog opens; "no"
                        // does nothing.
                        presenter.activate(phoneNumberEditText.getText().toString());
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show(fragmentManager);
    }

    @OnClick(R.id.contactButton)
    public void onContactsClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the input field unchanged.
        if (requestCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                uriContact = data.getData();
                retrieveContactNumber();
            }
        }
    }

    /**
     * Two-step lookup: the picked contact URI gives the contact _ID, then the phone table is
     * filtered by that ID and by the mobile type. A null ID cursor returns silently. A contact
     * without a mobile number clears the field.
     */
    private void retrieveContactNumber() {
        String phoneNumber = null;
        Cursor cursorID = getContext().getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);
        if (cursorID == null) return;
        try {
            if (cursorID.moveToFirst()) {
                contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
            }

            cursorID.close();
            // The contact ID is bound as a selection argument, while the mobile type constant is
            // joined straight into the selection string.
            Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND "
                            + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                    new String[]{contactID}, null);
            // Only the first matching mobile number is used when a contact has several.
            if (cursor.moveToFirst()) {
                phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            // An empty or missing number sets "", otherwise the number is normalised through
            // PhoneUtils before display.
            phoneNumberEditText.setText(TextUtils.isEmpty(phoneNumber) ? "" : PhoneUtils.normalizePhoneNumber(phoneNumber));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in either query shows a short toast instead of a server error event.
            Toast.makeText(getContext(), getContext().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    private void askPermission() {
        int permissionCheck;
        // Runtime permission checks only exist from Android M; on older versions this does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 1233);
            }
        }
    }
}
