/*
 * Popup screen where the user enters a phone number and an amount to top up, then passes both to
 * RefillBalancePresenter, which calls back through the RefillBalanceView methods here. The factory
 * arguments decide how the screen starts: a wrapper argument runs the presenter's
 * metiRefillBalance flow, and otherwise the presenter is asked for the initial number and the
 * earlier numbers. The contact button only requests READ_CONTACTS through PermissionChecker. The
 * grant comes back as an EventBus event that opens the contact picker, and the picked contact's
 * mobile number is written into the phone field. Results leave the fragment as EventBus events, so
 * it stays registered on EventBus from onStart to onStop.
 */
package com.telrira.mygeocell.new_popups.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.analytics.IScreen;
import com.telrira.mygeocell.analytics.Screen;
import com.telrira.mygeocell.events.FillBalanceEvent;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.events.PermissionGrantedEvent;
import com.telrira.mygeocell.new_popups.events.BankTransactionPageEvent;
import com.telrira.mygeocell.new_popups.fragments.base.BasePopupFragment;
import com.telrira.mygeocell.new_popups.layouts.ui.LastNumberLayout;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.new_popups.presenters.RefillBalancePresenter;
import com.telrira.mygeocell.new_popups.views.RefillBalanceView;
import com.telrira.mygeocell.templates_package.views.layouts.SectionWithTextCMSLayout;
import com.telrira.mygeocell.utils.PermissionChecker;
import com.telrira.mygeocell.utils.PhoneUtils;
import com.telrira.mygeocell.utils.TextWatcherAdapter;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.view.text.CEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefillBalanceFragment extends BasePopupFragment implements RefillBalanceView {

    @BindView(R.id.firstSection)
    SectionWithTextCMSLayout firstSection;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.phone_number_edit_text)
    CEditText phoneNumberEditText;
    @BindView(R.id.amount_edit_text)
    CEditText amountEditText;
    @BindView(R.id.input_layout_phone_number)
    CBorderedTextInputLayout phoneNumberInputLayout;
    @BindView(R.id.input_layout_ammount_number)
    CBorderedTextInputLayout ammountInputLayout;
    @BindView(R.id.progressBarContainer)
    View progressContainer;

    /**
     * Created in onViewCreated, so the click handlers and view callbacks rely on the view already
     * having been created.
     */
    private RefillBalancePresenter presenter;
    /**
     * Content URI of the contact returned by the picker; set in onActivityResult just before
     * retrieveContactNumber reads it.
     */
    private Uri uriContact;
    private String contactID;
    /**
     * When true, onShowInitialNumber leaves the phone field empty so the user can type another
     * person's number. It is read from the arguments in onCreateView and stays false when there
     * are no arguments.
     */
    private boolean refillForOther = false;
    /**
     * Non-null only when the fragment was created with a wrapper. It selects the metiRefillBalance
     * flow and makes the tracking screen invalid for BUCKET_METI.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    public static RefillBalanceFragment createInstance(boolean forOther, Double price) {
        RefillBalanceFragment fragment = new RefillBalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("refillForOther", forOther);
        // NEGATIVE_INFINITY is the same "no price" marker that onViewCreated uses, so it is not
        // stored. A missing key leaves the amount field empty.
        if(price != null && price != Double.NEGATIVE_INFINITY){
            bundle.putDouble("price", price);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment with no arguments, so refillForOther stays false and onViewCreated
     * takes the initial-number path.
     */
    public static RefillBalanceFragment createInstance() {
        return new RefillBalanceFragment();
    }

    private static String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";
    private static String TITLE = "title";

    /**
     * With a null wrapper no arguments are set and the title is dropped, so the result behaves
     * like createInstance(). Neither case stores refillForOther.
     */
    public static RefillBalanceFragment createInstance(ServiceCodeTypeWrapper serviceCodeTypeWrapper, String title) {

        RefillBalanceFragment fragment = createInstance();

        if (serviceCodeTypeWrapper != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
            bundle.putSerializable(TITLE, title);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if a subscriber is registered twice.
        // Registration is what lets permissionCallback receive PermissionGrantedEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    private static final int PICK_CONTACT = 101;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.popup_refill_balance, container, false);

        // A binding failure is reported as an OnServerErrorEvent, but the inflated view is still
        // returned and any unbound fields stay null.
        try {
            ButterKnife.bind(this, v);

            setTitle(R.string.single_fill);

            firstSection.setTitle(getString(R.string.choose_number_from_contacts));


            Bundle args = getArguments();
            if (args != null) {
                refillForOther = args.getBoolean("refillForOther");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            EventBus.getDefault().post(new OnServerErrorEvent(getContext().getString(R.string.error_occurred)));

        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the amount text is set below, so a preset price also
        // passes through the amount watcher.
        attachListeners();

        presenter = new RefillBalancePresenter(getContext(), this);

       // NEGATIVE_INFINITY means no price. For example, createInstance(true, 5.0) stores 5.0, the
       // field receives "5.0", and the watcher turns it into "5.0" followed by the currency sign.
       Double price = Double.NEGATIVE_INFINITY;

        if (getArguments() != null && getArguments().containsKey("price")) {
            price = getArguments().getDouble("price");
        }
        // A wrapper argument replaces any plain price with the wrapper's maximum price and
        // replaces the title that onCreateView set.
        if (getArguments() != null && getArguments().containsKey(SERVICE_CODE_TYPE_WRAPPER)) {
            serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getArguments().getSerializable(SERVICE_CODE_TYPE_WRAPPER);
            price = serviceCodeTypeWrapper.getMaxPrice();
            setTitle((String) getArguments().getSerializable(TITLE));
            if (serviceCodeTypeWrapper != null) {
                presenter.metiRefillBalance(serviceCodeTypeWrapper);
            }
        } else {
            // Without a wrapper, the presenter is asked for the user's own number and for the
            // previously used numbers.
            presenter.getInitialNumber();
            presenter.getLastNumbers();
        }
        if (price != Double.NEGATIVE_INFINITY){
            amountEditText.setText("" + price);
        }
    }

    private void attachListeners() {
        phoneNumberEditText.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneNumberInputLayout.setErrorEnabled(false);
            }
        });

        amountEditText.addTextChangedListener(new TextWatcherAdapter() {
            // Currency sign that the watcher keeps as a suffix of the amount.
            final String lari = "\u20be";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ammountInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that starts with the sign or with "0" is cleared, so a leading zero cannot
                // be typed. Text without a trailing sign has any stray sign removed and one
                // appended: "12" becomes "12₾". Each setText runs this watcher again, and the
                // second pass sees either empty text or a trailing sign, so it stops there.
                String str = editable.toString();
                if (!TextUtils.isEmpty(str)) {
                    if (str.startsWith(lari) || str.startsWith("0")) {
                        amountEditText.setText("");
                    } else if (!str.endsWith(lari)) {
                        str = str.replace(lari, "");
                        str += lari;
                        amountEditText.setText(str);
                        // The cursor goes just before the sign, so further digits land in front of
                        // it.
                        amountEditText.setSelection(str.length() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onPreResponse() {
        showLoader(false);
    }

    @Override
    public void onPreRequest() {
        // Clears the errors left from the last attempt before a new request starts.
        phoneNumberInputLayout.setErrorEnabled(false);
        ammountInputLayout.setErrorEnabled(false);
    }

    @Override
    public void showLoader(boolean show) {
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShowInitialNumber(String mobileNumber) {
        if (!refillForOther) {
            // The hint animation is off while the field is filled in code, so the hint does not
            // animate for text the user did not type. It is turned back on for later typing.
            phoneNumberInputLayout.setHintAnimationEnabled(false);
            phoneNumberEditText.setText(mobileNumber);
            phoneNumberInputLayout.setHintAnimationEnabled(true);
        }
    }

    @Override
    public void goToCardsPage(String phoneNumber, double amount, boolean refillForOther) {
        EventBus.getDefault().post(new FillBalanceEvent(phoneNumber, amount, refillForOther));
    }

    @Override
    public void onError(String message) {
        EventBus.getDefault().post(new OnServerErrorEvent(message));
    }

    @Override
    public void onSuccess(List<String> response) {
        // An empty list adds nothing, not even the heading. Otherwise a heading and one row per
        // number are appended in reverse order: for [a, b, c] the rows read c, b, a. Rows from an
        // earlier call are not removed.
        if (!response.isEmpty()) {
            SectionWithTextCMSLayout secondSection = new SectionWithTextCMSLayout(getContext(), getString(R.string.prev_activated_numbers));
            linear.addView(secondSection);
            for (int i = 0; i < response.size(); i++) {
                String value = response.get(response.size() - 1 - i);
                LastNumberLayout lastNumberLayout = new LastNumberLayout(getContext(), value);
                lastNumberLayout.setOnNumberClickedListener(new LastNumberLayout.OnNumberClickedListener() {
                    @Override
                    public void onNumberClicked(String value) {
                        // A tapped row goes to the presenter instead of being written into the
                        // field directly.
                        presenter.onNumberClicked(value);
                    }
                });
                linear.addView(lastNumberLayout);
            }
        }
    }

    @OnClick(R.id.fill_balance)
    public void onFillBalanceButtonClicked() {
        // The raw text, including the trailing currency sign, is passed on unchanged; parsing and
        // checking are left to the presenter.
        String phoneNumber = phoneNumberEditText.getText().toString();
        String amount = amountEditText.getText().toString();

        presenter.refillBalance(phoneNumber, amount);
    }

    @OnClick(R.id.contactButton)
    public void onContactsClicked(){
        // This only requests the permission. The host activity must be a BaseActivity for the
        // cast. The picker opens later in permissionCallback, which works only while this fragment
        // is registered on EventBus.
        new PermissionChecker((BaseActivity) getActivity())
                .requestPermission(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Only a PICK_CONTACT result with RESULT_OK is handled, so a cancelled pick leaves the
        // field as it was.
        if (reqCode == PICK_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                uriContact = data.getData();
                retrieveContactNumber();
            }
        }
    }

    /**
     * Uses two queries: the picked contact's URI yields its _ID, then the phone table is searched
     * for that contact's mobile-type numbers. The first match is normalised by PhoneUtils and put
     * in the field, and no match clears the field. A null first cursor does nothing, and an
     * exception after it shows an error toast.
     */
    private void retrieveContactNumber() {
        String contactNumber = null;
        Cursor cursorID = getContext().getContentResolver().query(uriContact,
                new String[]{ContactsContract.Contacts._ID},
                null,
                null,
                null);

        if (cursorID != null) {
            try {
                if (cursorID.moveToFirst()) {

                    contactID = cursorID.getString(cursorID.getColumnIndex(ContactsContract.Contacts._ID));
                }

                cursorID.close();

                Cursor cursorPhone = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,

                        new String[]{contactID},
                        null);

                if (cursorPhone.moveToFirst()) {
                    contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                cursorPhone.close();
                phoneNumberEditText.setText(TextUtils.isEmpty(contactNumber) ? "" : PhoneUtils.normalizePhoneNumber(contactNumber));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), getContext().getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void askPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//23
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // ask for permission
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_CONTACTS}, 1233);
            }
        }

    }

    @Override
    public void onInvalidPhoneNumber(String message) {
        // The error stays shown until the next edit, when the text watcher disables it again.
        phoneNumberInputLayout.setError(message);
        phoneNumberInputLayout.setErrorEnabled(true);
    }

    @Override
    public void onInvalidAmount(String message) {
        ammountInputLayout.setError(message);
        ammountInputLayout.setErrorEnabled(true);
    }

    @Override
    public void onLastNumberClicked(String phone) {
        phoneNumberEditText.setText(phone);
    }

    @Override
    public void loadBankTransactionPage(BankTransactionUrlsModel model) {
        EventBus.getDefault().post(new BankTransactionPageEvent(model));
    }

    @Override
    public IScreen getTrackingScreen() {
        return new IScreen() {
            @Override
            public String getScreenName() {
                return Screen.ONETIME_FILL.getScreenName();
            }

            @Override
            public boolean isValid() {
                // The screen counts for tracking unless it was opened with a wrapper whose start
                // page is BUCKET_METI. Created any other way, it is always valid.
                boolean isBucketMeti = serviceCodeTypeWrapper != null
                        && serviceCodeTypeWrapper.getStartPageType() == StartPageType.BUCKET_METI;
                return !isBucketMeti;
            }
        };
    }

    @Subscribe
    public void permissionCallback(PermissionGrantedEvent permissionGrantedEvent) {
        // Receives grants for every permission. Only READ_CONTACTS opens the picker and other
        // grants are ignored, while any denial shows a fixed toast.
        if (permissionGrantedEvent.isGranted()) {
            switch (permissionGrantedEvent.getPermission()) {
                case Manifest.permission.READ_CONTACTS:
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // The result comes back in onActivityResult under PICK_CONTACT.
                    startActivityForResult(intent, PICK_CONTACT);
                    break;
            }
        } else {
            Toast.makeText(getContext(), "ოპერაციის შესრულებისთვის საჭიროა ნებართვა", Toast.LENGTH_SHORT).show();
        }
    }
}
