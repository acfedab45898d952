/*
 * Screen for creating, editing or deleting a balance-limit direct debit, made of a phone number, a
 * name, a bottom limit, a top-up amount and an optional picture. When it is opened with an
 * existing DirectDebitItemModel, the fields are prefilled and the delete button is shown; with no
 * model the form starts blank and delete is hidden. Save and delete each ask for confirmation in a
 * TwoChoiceDialogFragment before calling BalanceLimitControlPresenter, which reports back through
 * the BalanceLimitControlView callbacks: loader toggles, errors, field errors and results. After a
 * successful save, or any delete result, a dialog is shown; when it is dismissed, the activity
 * finishes and a sticky OnRefreshSticky is posted.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.direct_debit.AddOrViewCreditCardActivity;
import com.telrira.mygeocell.analytics.AnalyticsHelper;
import com.telrira.mygeocell.analytics.IHitEvent;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnRefreshSticky;
import com.telrira.mygeocell.fragment.direct_debit.base.BaseDirectDebitFragment;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel;
import com.telrira.mygeocell.presenters.direct_debit.BalanceLimitControlPresenter;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.templates_package.models.direct_debit.BalanceLimitControlModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.NoZeroTextWatcher;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.views.direct_debit.BalanceLimitControlView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BalanceLimitControlFragment extends BaseDirectDebitFragment implements BalanceLimitControlView {

    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.phoneNumberInputLayout)
    CBorderedTextInputLayout phoneNumberInputLayout;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.nameInputLayout)
    CBorderedTextInputLayout nameInputLayout;
    @BindView(R.id.bottomLimitEditText)
    EditText bottomLimitEditText;
    @BindView(R.id.bottomLimitInputLayout)
    CBorderedTextInputLayout bottomLimitInputLayout;
    @BindView(R.id.amountEditText)
    EditText amountEditText;
    @BindView(R.id.amountInputLayout)
    CBorderedTextInputLayout amountInputLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.saveButton)
    ButtonWithLoader saveButton;
    @BindView(R.id.deleteButton)
    ButtonWithLoader deleteButton;
    @BindView(R.id.directDebitCardLayout)
    DirectDebitCardLayout directDebitCardLayout;
    @BindView(R.id.loaderDialog)
    View loaderDialog;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Encoded picture data, written by onSuccessBase64. It stays null until an image is chosen and
     * is passed unchanged to the presenter on save.
     */
    private String base64;
    private BalanceLimitControlPresenter presenter;
    /**
     * Existing debit read from the arguments. Null means create mode, and that choice drives
     * delete-button visibility, prefilling and the ids sent on save.
     */
    private DirectDebitItemModel model;
    /**
     * Limit settings copied from model in fillData; left null when model is null.
     */
    private BalanceLimitControlModel balanceLimitControlModel;

    /**
     * Stores the model as a Serializable argument under "model", which onCreateView reads back. A
     * null model gives a create-mode screen.
     */
    public static BalanceLimitControlFragment createInstance(final DirectDebitItemModel model) {
        BalanceLimitControlFragment fragment = new BalanceLimitControlFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps below use the bound views, so they must come after the base class has produced
        // the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on arguments set by createInstance; getArguments() would be null for a fragment
        // built another way.
        model = ((DirectDebitItemModel) getArguments().getSerializable("model"));
        setDeleteButtonState();
        setInputPairs();
        fillData();
        return view;
    }

    /**
     * Maps each EditText to the input layout that wraps it, so validateFields can show an error on
     * the right layout.
     */
    private void setInputPairs() {
        inputPairs = new HashMap<>();
        inputPairs.put(phoneNumberEditText, phoneNumberInputLayout);
        inputPairs.put(nameEditText, nameInputLayout);
        inputPairs.put(bottomLimitEditText, bottomLimitInputLayout);
        inputPairs.put(amountEditText, amountInputLayout);
    }

    /**
     * Delete is offered only when an existing debit was passed in.
     */
    private void setDeleteButtonState() {
        deleteButton.setBackgroundState(false);
        if (model == null) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }


    private void fillData() {
        if (model != null) {
            // Assumes the model carries a non-null balance-limit part, since both of its amounts
            // are read right away.
            balanceLimitControlModel = model.getBalanceLimitControlModel();
            phoneNumberEditText.setText(model.getPhoneNumber());
            nameEditText.setText(model.getDirectDebitName());
            bottomLimitEditText.setText(String.valueOf(balanceLimitControlModel.getMinAmount()));
            amountEditText.setText(String.valueOf(balanceLimitControlModel.getDirectDebitAmount()));
            // Picasso loads the icon asynchronously and shows default_profile until it arrives.
            Picasso.get()
                    .load(model.getIcon())
                    .placeholder(R.mipmap.default_profile)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.default_profile);
        }
        // The card row appears only when the user has a stored direct-debit card, and it is then
        // shown in the tick state.
        DirectDebitCardModel directDebitCardModel = Settings.getInstance().getUserInformation().getDirectDebitCardModel();
        if (directDebitCardModel == null) {
            directDebitCardLayout.setVisibility(View.GONE);
        } else {
            directDebitCardLayout.setVisibility(View.VISIBLE);
            directDebitCardLayout.setModel(directDebitCardModel);
            directDebitCardLayout.setCardState(DirectDebitCardLayout.CardState.TICK);
        }
        // The watcher is added after the prefilled text is set, so that setText does not pass
        // through it.
        amountEditText.addTextChangedListener(new NoZeroTextWatcher(amountEditText));
    }

    /**
     * Keeps the concrete presenter for the save and delete calls while handing it to the base
     * class as its generic type.
     */
    @Override
    protected BaseDirectDebitPresenter setPresenter() {
        presenter = new BalanceLimitControlPresenter(getContext(), this);
        return this.presenter;
    }

    @Override
    public void setFragmentTag() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_balance_limit_control;
    }

    @Override
    protected void onPreImageLoad() {
    }

    /**
     * Views may only be changed on the UI thread, hence the post. scrollBy(0, 1) moves the scroll
     * position by one pixel after the bitmap is set.
     */
    @Override
    protected void onSuccessImageLoad(final Bitmap bitmap) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
                scrollView.scrollBy(0, 1);
            }
        });
    }

    /**
     * Shows a short toast with the fixed text "error".
     */
    @Override
    protected void onErrorImageLoad() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Assigning on the UI thread keeps the write on the same thread that reads base64 in the save
     * confirmation handler.
     */
    @Override
    protected void onSuccessBase64(final String base64) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BalanceLimitControlFragment.this.base64 = base64;
            }
        });
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonClicked() {

        TwoChoiceDialogFragment dialogFragment = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation),
                getString(R.string.yes),
                getString(R.string.no),
                null);
        dialogFragment.setListener(new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // Both ids stay null for a new debit; with a loaded model they identify the record
                // to edit.
                Integer subscriberId = null;
                Integer accountId = null;
                if (BalanceLimitControlFragment.this.model != null) {
                    subscriberId = BalanceLimitControlFragment.this.model.getSubscriberId();
                    accountId = BalanceLimitControlFragment.this.model.getAccountId();
                }
                // Passes the EditText views themselves, not their text, along with the possibly
                // null picture data.
                presenter.editOrCreateBalanceLimitControlledDirectDebit(phoneNumberEditText,
                        bottomLimitEditText,
                        amountEditText,
                        base64,
                        nameEditText,
                        accountId,
                        subscriberId);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialogFragment.show(getFragmentManager());
    }

    @OnClick(R.id.deleteButton)
    public void onDeleteClicked() {
        TwoChoiceDialogFragment dialogFragment = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation),
                getString(R.string.yes),
                getString(R.string.no),
                null);
        dialogFragment.setListener(new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // Uses the ids of the loaded model.
                presenter.deleteDirectDebit(model.getSubscriberId(), model.getAccountId());
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialogFragment.show(getFragmentManager());
    }

    @OnClick(R.id.contactButton)
    public void onContactsClicked() {
        // Only asks for the permission here; a chosen number reaches this class through
        // contactReceived.
        permissionChecker.requestPermission(Manifest.permission.READ_CONTACTS);
    }

    @OnClick(R.id.addPicture)
    public void onAddPictureClicked() {
        permissionChecker.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void contactReceived(final String phoneNumber) {
        // Replaces whatever the user had typed.
        phoneNumberEditText.setText(phoneNumber);
    }

    @Override
    public void fieldsValidate(String s) {
        // Calls the inherited validateFields(String) overload, not the map-based one below.
        validateFields(s);
    }

    @Override
    public void onError(String error) {
        SingleChoiceDialogFragment.createInstance(error, false, null).show(getFragmentManager());
    }


    @Override
    public void onPreRequest() {
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponse() {
        // Hides the loader before the response callbacks run.
        loaderDialog.setVisibility(View.GONE);
    }

    /**
     * Only a successful response leads to the finishing dialog; a failure shows its localized
     * failure messages and leaves the screen open for another try.
     */
    @Override
    public void onSuccess(final EditOrCreateDebitResponseModel editOrCreateDebitResponseModel) {
        if (editOrCreateDebitResponseModel.isSuccess()) {
            // Success messages are localized using the integer value of the current app language.
            final SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), editOrCreateDebitResponseModel.getSuccessMessages()), true, null, false);
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent.EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent.EventCategory.ACCOUNT_METHOD), IHitEvent.EventAction.SUCCESS_BALANCE_LIMIT_ACTIVATION, getLabelString()));
            singleChoiceDialogFragment.setListener(new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                    // The card screen is started before finish, so it opens as this screen closes.
                    if (editOrCreateDebitResponseModel.isRequiresDebitCard()) {
                        startActivity(AddOrViewCreditCardActivity.createIntent(getContext(), Settings.getInstance().getUserInformation().getDirectDebitCardModel()));
                    }
                    BalanceLimitControlFragment.this.getActivity().finish();
                    // postSticky keeps the event in EventBus, so subscribers that register later
                    // still receive it.
                    EventBus.getDefault().postSticky(new OnRefreshSticky());
                }
            });
            singleChoiceDialogFragment.show(getFragmentManager());
            // Reveals delete while the success dialog is up.
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), editOrCreateDebitResponseModel.getFailureMessages()), false, null).show(getFragmentManager());
        }

    }

    /**
     * Builds the analytics label by putting the current field texts between four localized pieces.
     * For example, bottom "5" and amount "10" give sent1 + "5" + sent2 + sent3 + "10" + sent4.
     */
    private String getLabelString() {
        return new StringBuilder(getContext().getString(R.string.long_text_balance_limit_sent1))
                .append(bottomLimitEditText.getText())
                .append(getContext().getString(R.string.long_text_balance_limit_sent2))
                .append(getContext().getString(R.string.long_text_balance_limit_sent3))
                .append(amountEditText.getText())
                .append(getContext().getString(R.string.long_text_balance_limit_sent4))
                .toString();
    }

    @Override
    public void onErrorDelete(String error) {
        SingleChoiceDialogFragment.createInstance(error, false, null).show(getFragmentManager());
    }

    @Override
    public void onPreRequestDelete() {
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponseDelete() {
        loaderDialog.setVisibility(View.GONE);
    }

    /**
     * Either outcome shows a dialog whose dismissal posts the refresh event and finishes. Unlike
     * onSuccess, the post comes before finish here, and analytics is sent only on success.
     */
    @Override
    public void onSuccessDelete(final DeleteDirectDebitResponseModel deleteDirectDebitResponseModel) {
        SingleChoiceDialogFragment singleChoiceDialogFragment;
        if (deleteDirectDebitResponseModel.isSuccess()) {
            singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), deleteDirectDebitResponseModel.getSuccessMessages()), true, null, false);
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent.EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent.EventCategory.ACCOUNT_METHOD), IHitEvent.EventAction.SUCCESS_BALANCE_LIMIT_DEACTIVATION, getLabelString()));
        } else {
            singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), deleteDirectDebitResponseModel.getFailureMessages()), false, null, false);
        }
        singleChoiceDialogFragment.setListener(new DialogActionFinishedListener() {
            @Override
            public void onCancelClicked() {
                EventBus.getDefault().postSticky(new OnRefreshSticky());
                BalanceLimitControlFragment.this.getActivity().finish();
            }
        });
        singleChoiceDialogFragment.show(getFragmentManager());
    }

    /**
     * For each entry, sets the error on the matching layout. EditTexts that have no entry in
     * inputPairs are skipped.
     */
    @Override
    public void validateFields(final HashMap<EditText, String> editTextStringHashMap) {
        for (Iterator<Map.Entry<EditText, String>> iterator = editTextStringHashMap.entrySet().iterator(); iterator.hasNext(); ) {

            final Map.Entry<EditText, String> entry = iterator.next();
            final EditText targetEditText = entry.getKey();
            // A fixed fallback text is used when the entry's value is null.
            String errorString = "asdasd";
            if (entry.getValue() != null) {
                errorString = entry.getValue();
            }
            if (inputPairs.containsKey(targetEditText)) {
                inputPairs.get(targetEditText).setError(errorString);
            }
            // Removes each entry as it is handled, so the caller's map is empty when the loop
            // ends.
            iterator.remove();
        }
    }


}
