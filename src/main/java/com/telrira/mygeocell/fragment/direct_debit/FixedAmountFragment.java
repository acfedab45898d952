/*
 * Drives the screen for creating or editing a fixed periodic refill, sent to the server through
 * FixedAmountPresenter. The form holds a phone number, a name, a monthly date value, an amount and
 * an optional picture. A null model means a new entry; a model from createInstance prefills the
 * form and enables deletion. Save and delete ask for confirmation first, then hand the EditText
 * views and ids to the presenter, which answers through the FixedAmountView callbacks: loader
 * visibility, per-field errors and a result dialog. Image callbacks from the base class are moved
 * onto the UI thread before they touch views or state.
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
import com.telrira.mygeocell.presenters.direct_debit.FixedAmountPresenter;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.FixedPeriodicRefillModel;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.NoZeroTextWatcher;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.views.direct_debit.FixedAmountView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FixedAmountFragment extends BaseDirectDebitFragment implements FixedAmountView {
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.phoneNumberInputLayout)
    CBorderedTextInputLayout phoneNumberInputLayout;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.nameInputLayout)
    CBorderedTextInputLayout nameInputLayout;
    @BindView(R.id.everyMonthEditText)
    EditText everyMonthEditText;
    @BindView(R.id.everyMonthInputLayout)
    CBorderedTextInputLayout everyMonthInputLayout;
    @BindView(R.id.amountEditText)
    EditText amountEditText;
    @BindView(R.id.amountInputLayout)
    CBorderedTextInputLayout amountInputLayout;
    @BindView(R.id.deleteButton)
    ButtonWithLoader deleteButton;
    @BindView(R.id.saveButton)
    ButtonWithLoader saveButton;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.directDebitCardLayout)
    DirectDebitCardLayout directDebitCardLayout;
    @BindView(R.id.loaderDialog)
    View loaderDialog;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null when the screen creates a new refill. Otherwise it is the entry being edited, read from
     * the arguments in onCreateView.
     */
    private DirectDebitItemModel model;
    /**
     * Holds the encoded picture from onSuccessBase64. It stays null until a picture has been
     * processed and is passed to the presenter as is on save.
     */
    private String base64;
    private FixedPeriodicRefillModel fixedPeriodicRefillModel;


    /**
     * Holds the same instance that setPresenter returns; the save and delete handlers call it
     * directly.
     */
    private FixedAmountPresenter presenter;

    @Override
    protected void onSuccessImageLoad(final Bitmap bitmap) {
        // Posts to the UI thread because this callback may arrive on another thread, and views may
        // only be changed on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
                scrollView.scrollBy(0, 1);
            }
        });
    }

    @Override
    protected void onErrorImageLoad() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(FixedAmountFragment.this.getContext(), "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPreImageLoad() {

    }

    @Override
    protected void onSuccessBase64(final String base64) {
        // The field is written on the UI thread, the same thread that runs onSaveButtonClicked,
        // which reads it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FixedAmountFragment.this.base64 = base64;
            }
        });
    }


    @Override
    public void setFragmentTag() {

    }

    /**
     * Pass null to open an empty form for a new refill. The model is stored as a Serializable
     * argument, so it survives fragment recreation.
     */
    public static FixedAmountFragment createInstance(DirectDebitItemModel model) {
        FixedAmountFragment fixedAmountFragment = new FixedAmountFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        fixedAmountFragment.setArguments(args);
        return fixedAmountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every step below touches bound views, so this relies on the base call having already
        // inflated and bound the layout. model is read next because setDeleteButtonState and
        // fillData both branch on it.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        model = (DirectDebitItemModel) getArguments().getSerializable("model");
        setDeleteButtonState();
        setInputPairs();
        fillData();
        return v;
    }

    private void setInputPairs() {
        // Maps each input to the layout that shows its error, and validateFields ignores any
        // EditText not listed here. The map is rebuilt on every onCreateView because a new view
        // brings new EditText instances.
        inputPairs = new HashMap<>();
        inputPairs.put(phoneNumberEditText, phoneNumberInputLayout);
        inputPairs.put(nameEditText, nameInputLayout);
        inputPairs.put(everyMonthEditText, everyMonthInputLayout);
        inputPairs.put(amountEditText, amountInputLayout);
    }

    private void setDeleteButtonState() {
        deleteButton.setBackgroundState(false);
        // Deletion only applies to an existing entry, so the button is hidden while creating.
        if (model == null) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    private void fillData() {

        if (model != null) {
            fixedPeriodicRefillModel = model.getFixedPeriodicRefillModel();
            phoneNumberEditText.setText(model.getPhoneNumber());
            nameEditText.setText(model.getDirectDebitName());
            everyMonthEditText.setText(String.valueOf(fixedPeriodicRefillModel.getDate()));
            amountEditText.setText(String.valueOf(fixedPeriodicRefillModel.getDirectDebitAmount()));
            // Picasso shows the default profile picture while the icon loads.
            Picasso.get().load(model.getIcon()).placeholder(R.mipmap.default_profile).into(imageView);

        } else {
            imageView.setImageResource(R.mipmap.default_profile);
        }

        // The debit card comes from the user settings, not from the model. With no saved card the
        // card section is hidden; otherwise it is shown in the tick state.
        DirectDebitCardModel cardModel = Settings.getInstance().getUserInformation().getDirectDebitCardModel();
        if (cardModel == null) {
            directDebitCardLayout.setVisibility(View.GONE);
        } else {
            directDebitCardLayout.setVisibility(View.VISIBLE);
            directDebitCardLayout.setModel(cardModel);
            directDebitCardLayout.setCardState(DirectDebitCardLayout.CardState.TICK);
        }
        // Watchers are attached after the fields are prefilled, so the initial setText calls do
        // not pass through NoZeroTextWatcher.
        everyMonthEditText.addTextChangedListener(new NoZeroTextWatcher(everyMonthEditText));
        amountEditText.addTextChangedListener(new NoZeroTextWatcher(amountEditText));


    }

    @Override
    protected BaseDirectDebitPresenter setPresenter() {
        // Assigns the field and returns the same object, so the caller and the click handlers here
        // share one presenter.
        return presenter = new FixedAmountPresenter(getContext(), this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_amount;
    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonClicked() {
        // Nothing is sent until the user confirms, and the negative choice does nothing.
        TwoChoiceDialogFragment dialogFragment = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation), getString(R.string.yes), getString(R.string.no), null);
        dialogFragment.setListener(new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // The ids stay null for a new refill and come from the model when editing. A
                // create call therefore carries null ids, and an edit call carries the model's
                // ids.
                Integer accountId = null;
                Integer subscriberId = null;
                if (model != null) {
                    accountId = model.getAccountId();
                    subscriberId = model.getSubscriberId();
                }
                // The EditText views themselves are passed, which lets validation errors come back
                // keyed by the same views in validateFields.
                presenter.editOrCreateFixedPeriodicRefilDirectDebit(phoneNumberEditText, everyMonthEditText, amountEditText, base64, nameEditText, accountId, subscriberId);

            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialogFragment.show(getFragmentManager());
    }

    @OnClick(R.id.deleteButton)
    public void onDeleteClicked() {
        TwoChoiceDialogFragment dialogFragment = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation), getString(R.string.yes), getString(R.string.no), null);
        dialogFragment.setListener(new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // Dereferences model, so this path assumes an existing entry; the button starts
                // out visible only when model is non-null.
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
        permissionChecker.requestPermission(Manifest.permission.READ_CONTACTS);
    }

    @OnClick(R.id.addPicture)
    public void onAddPictureClicked() {
        permissionChecker.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    protected void contactReceived(String number) {
        phoneNumberEditText.setText(number);
    }


    @Override
    public void fieldsValidate(String exceptionMessage) {
        validateFields(exceptionMessage);
    }

    @Override
    public void onError(String errorMessage) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(errorMessage, false, null);
        singleChoiceDialogFragment.show(getFragmentManager());
    }

    @Override
    public void onPreRequest() {
        // The save flow shows the loader here and hides it in onPreResponse. The delete flow uses
        // its own pair of callbacks on the same view.
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponse() {
        loaderDialog.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final EditOrCreateDebitResponseModel response) {
        // isSuccess decides the outcome even though a response arrived. On failure the messages
        // are shown in a plain dialog and the screen stays open.
        if (response.isSuccess()) {
            // Messages are localized by the integer value of the current app language. The
            // analytics hit is labelled through getLabelString, so it records the amount and date
            // fields as they read at this moment.
            SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getSuccessMessages()), true, null, false);
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(
                    IHitEvent.IEventCategory.CategoryFactory.create(
                            IHitEvent.EventCategory.ACCOUNT_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_METHOD),
                    IHitEvent.EventAction.SUCCESS_FIXED_AMOUNT_ACTIVATION,
                    getLabelString())
            );
            singleChoiceDialogFragment.setListener(new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                    // When the dialog closes and the entry still needs a debit card, the user is
                    // sent to add one before this activity finishes. The refresh event is posted
                    // sticky, so EventBus keeps it for subscribers that register later.
                    if (response.isRequiresDebitCard()) {
                        startActivity(AddOrViewCreditCardActivity.createIntent(getContext(), Settings.getInstance().getUserInformation().getDirectDebitCardModel()));
                    }
                    getActivity().finish();
                    EventBus.getDefault().postSticky(new OnRefreshSticky());
                }
            });
            singleChoiceDialogFragment.show(getFragmentManager());
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getFailureMessages()), false, null);
            singleChoiceDialogFragment.show(getFragmentManager());
        }
    }

    @Override
    public void onErrorDelete(String errorMessage) {
        SingleChoiceDialogFragment singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(errorMessage, false, null);
        singleChoiceDialogFragment.show(getFragmentManager());
    }

    @Override
    public void onPreRequestDelete() {
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponseDelete() {
        loaderDialog.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessDelete(DeleteDirectDebitResponseModel response) {
        // Both outcomes share the same dialog listener, so even a failed delete refreshes and
        // closes the screen once the dialog is dismissed.
        SingleChoiceDialogFragment singleChoiceDialogFragment = null;
        if (response.isSuccess()) {
            singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getSuccessMessages()), true, null, false);
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(
                    IHitEvent.IEventCategory.CategoryFactory.create(
                            IHitEvent.EventCategory.ACCOUNT_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE,
                            IHitEvent.EventCategory.ACCOUNT_METHOD),
                    IHitEvent.EventAction.SUCCESS_FIXED_AMOUNT_DEACTIVATION,
                    getLabelString())
            );
        } else {
            singleChoiceDialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getFailureMessages()), false, null, false);
        }
        singleChoiceDialogFragment.setListener(new DialogActionFinishedListener() {
            @Override
            public void onCancelClicked() {
                EventBus.getDefault().postSticky(new OnRefreshSticky());
                getActivity().finish();
            }
        });
        singleChoiceDialogFragment.show(getFragmentManager());
    }

    @Override
    public void validateFields(HashMap<EditText, String> exceptionMessages) {
        // Consumes the map: each entry is removed after use, so the caller's map is empty when
        // this returns.
        Iterator<Map.Entry<EditText, String>> iterator = exceptionMessages.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EditText, String> currentEntry = iterator.next();
            EditText key = currentEntry.getKey();
            String value = currentEntry.getValue();
            // A null message becomes an empty string, so setError always receives a non-null
            // value.
            if (value == null) {
                value = "";
            }
            // Errors for views not registered in inputPairs are dropped.
            if (inputPairs.containsKey(key)) {
                inputPairs.get(key).setError(value);
            }
            iterator.remove();
        }
    }

    /**
     * Builds the analytics label from four text resources with the current amount and date
     * inserted, adding no separators. For example, amount 10 and date 5 give sent1 + "10" + sent2
     * + sent3 + "5" + sent4.
     */
    private String getLabelString(){
        return getContext().getString(R.string.long_text_fixed_amount_sent1) + amountEditText.getText()
                + getContext().getString(R.string.long_text_fixed_amount_sent2) + getContext().getString(R.string.long_text_fixed_amount_sent3)
                + everyMonthEditText.getText() + getContext().getString(R.string.long_text_fixed_amount_sent4);
    }
}
