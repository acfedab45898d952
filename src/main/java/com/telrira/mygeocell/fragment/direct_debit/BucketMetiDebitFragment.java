/*
 * Form for creating, editing or deleting a bucket-meti direct debit for a phone number. The
 * fragment's arguments may carry an existing DirectDebitItemModel: if it is there, the fields are
 * filled in, its bucket is shown and delete is offered; without it the form starts empty. A bucket
 * is picked in BucketMetiActivity and comes back as a sticky EventBus event while the fragment is
 * registered between onStart and onStop. A contact or picture is requested through the base
 * class's permission checker. Save and delete each ask for confirmation before calling the
 * presenter, and their result dialogs send analytics hits, post a sticky OnRefreshSticky and
 * finish the activity.
 */
package com.telrira.mygeocell.fragment.direct_debit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiModel;
import com.telrira.mygeocell.activities.direct_debit.AddOrViewCreditCardActivity;
import com.telrira.mygeocell.analytics.AnalyticsHelper;
import com.telrira.mygeocell.analytics.IHitEvent;
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment;
import com.telrira.mygeocell.dialogs.TwoChoiceDialogFragment;
import com.telrira.mygeocell.events.OnBucketMetiForDirectDebitChosenEvent;
import com.telrira.mygeocell.events.OnBucketMetiForDirectDebitRemovedEvent;
import com.telrira.mygeocell.events.OnRefreshSticky;
import com.telrira.mygeocell.fragment.direct_debit.base.BaseDirectDebitFragment;
import com.telrira.mygeocell.model.DeleteDirectDebitResponseModel;
import com.telrira.mygeocell.model.EditOrCreateDebitResponseModel;
import com.telrira.mygeocell.networks.model.NodeActionType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.presenters.direct_debit.BucketMetiDebitPresenter;
import com.telrira.mygeocell.presenters.direct_debit.base.BaseDirectDebitPresenter;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitCardModel;
import com.telrira.mygeocell.templates_package.models.direct_debit.DirectDebitItemModel;
import com.telrira.mygeocell.templates_package.views.layouts.BucketMetiLayout;
import com.telrira.mygeocell.templates_package.views.layouts.DirectDebitCardLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.DialogActionFinishedListener;
import com.telrira.mygeocell.utils.OnDialogOptionSelectedListener;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.view.ButtonWithLoader;
import com.telrira.mygeocell.view.CBorderedTextInputLayout;
import com.telrira.mygeocell.views.direct_debit.BucketMetiDebitView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BucketMetiDebitFragment extends BaseDirectDebitFragment implements BucketMetiDebitView {
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.phoneNumberInputLayout)
    CBorderedTextInputLayout phoneNumberInputLayout;
    @BindView(R.id.saveButton)
    ButtonWithLoader saveButton;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.addBucketButton)
    ButtonWithLoader addBucketButton;
    @BindView(R.id.deleteButton)
    ButtonWithLoader deleteButton;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.loaderDialog)
    View loaderDialog;
    @BindView(R.id.directDebitCardLayout)
    DirectDebitCardLayout directDebitCardLayout;

    /**
     * Null when a new debit is being created, and non-null when an existing one is being edited.
     */
    private DirectDebitItemModel model;
    private BucketMetiLayout bucketMetiLayout;
    private BucketMetiDebitPresenter presenter;
    /**
     * Comes from the existing entry or from the chosen-bucket event. It is null when no bucket is
     * selected, and save refuses to proceed in that case.
     */
    private BucketMetiModel bucketMetiModel;
    /**
     * Base64 form of the chosen picture. It stays null until onSuccessBase64 runs, and save passes
     * it on as is.
     */
    private String base64;

    /**
     * The model may be null. It is stored in the arguments bundle, so it survives the fragment
     * being recreated.
     */
    public static BucketMetiDebitFragment createInstance(DirectDebitItemModel model) {
        BucketMetiDebitFragment fragment = new BucketMetiDebitFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("model", model);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bucket_meti_debit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view here; setDeleteButtonState and fillData touch bound
        // views, so they run only after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        model = (DirectDebitItemModel) getArguments().getSerializable("model");
        setDeleteButtonState();
        fillData();
        return view;
    }

    private void setDeleteButtonState() {
        deleteButton.setBackgroundState(false);
        // Delete is hidden when there is no existing entry.
        if (model == null) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
        }
    }

    private void fillData() {
        if (model != null) {
            bucketMetiModel = model.getBucketMetiModel();
            phoneNumberEditText.setText(model.getPhoneNumber());
            nameEditText.setText(model.getDirectDebitName());

            // Shows the existing bucket and hides the add button, the same as after a bucket is
            // picked.
            addBucketMetiLayout();
            addBucketButton.setVisibility(View.GONE);

            // The default profile image is shown until the icon loads.
            Picasso.get().load(model.getIcon()).placeholder(R.mipmap.default_profile).into(imageView);
        }

        // Whether the card row appears depends only on the card saved in the user's information,
        // not on the entry being edited.
        DirectDebitCardModel directDebitCardModel = Settings.getInstance().getUserInformation().getDirectDebitCardModel();
        if (directDebitCardModel == null) {
            directDebitCardLayout.setVisibility(View.GONE);
        } else {
            directDebitCardLayout.setVisibility(View.VISIBLE);
            directDebitCardLayout.setModel(directDebitCardModel);
            directDebitCardLayout.setCardState(DirectDebitCardLayout.CardState.TICK);
        }
    }

    @Override
    protected BaseDirectDebitPresenter setPresenter() {
        // Assigns the field and returns the same instance, so the base class and this fragment
        // share one presenter.
        return presenter = new BucketMetiDebitPresenter(getContext(), this);
    }

    @Override
    public void validateFields(HashMap<EditText, String> fieldsMap) {

    }

    @Override
    public void setFragmentTag() {

    }

    @OnClick(R.id.saveButton)
    public void onSaveButtonClick() {
        // An empty phone number only flags the input layout; no confirmation dialog is shown.
        if (phoneNumberEditText.getText().toString().isEmpty()) {
            phoneNumberInputLayout.setError("");
        } else {
            TwoChoiceDialogFragment dialogFragment =
                    TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation),
                            getString(R.string.yes), getString(R.string.no), null);
            dialogFragment.setListener(new OnDialogOptionSelectedListener() {
                @Override
                public void onPositiveClick() {
                    // An empty name is sent as null instead of an empty string.
                    String name = nameEditText.getText().toString().equals("") ? null : nameEditText.getText().toString();
                    if (bucketMetiModel == null) {
                        // The message goes through fieldsValidate to the base class's
                        // validateFields(String).
                        fieldsValidate(getString(R.string.choose_bucket_please));
                        return;
                    }

                    // Both ids stay null for a new entry; when editing, they come from the
                    // existing model.
                    Integer accountId = null;
                    Integer subscriberId = null;
                    if (model != null) {
                        accountId = model.getAccountId();
                        subscriberId = model.getSubscriberId();
                    }

                    // Only the bundle id of the first service code type is sent, so the chosen
                    // bucket must have at least one entry.
                    presenter.editOrCreateBucketMetiDirectDebit(phoneNumberEditText.getText().toString(),
                            bucketMetiModel.getServiceCodeTypes().get(0).getBundleId(), base64, name, accountId, subscriberId);
                }

                @Override
                public void onNegativeClick() {

                }
            });

            dialogFragment.show(getFragmentManager());
        }
    }

    @OnClick(R.id.deleteButton)
    public void onDeleteClicked() {
        TwoChoiceDialogFragment dialogFragment = TwoChoiceDialogFragment.createInstance(getString(R.string.do_you_want_to_make_this_operation), getString(R.string.yes), getString(R.string.no), null);
        dialogFragment.setListener(new OnDialogOptionSelectedListener() {
            @Override
            public void onPositiveClick() {
                // Uses the ids of the entry passed in the arguments.
                presenter.deleteDirectDebit(model.getSubscriberId(), model.getAccountId());
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialogFragment.show(getFragmentManager());
    }

    @OnClick(R.id.contactsButton)
    public void onContactsClicked() {
        permissionChecker.requestPermission(Manifest.permission.READ_CONTACTS);
    }

    @OnClick(R.id.addPictureButton)
    public void onAddPictureClicked() {
        permissionChecker.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void contactReceived(String phoneNumber) {
        phoneNumberEditText.setText(phoneNumber);
    }

    @Override
    protected void onSuccessImageLoad(Bitmap bitmap) {
        // The bitmap callback may arrive off the main thread, so the view update is posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
                scrollView.scrollBy(0, 1);
            }
        });
    }

    @Override
    protected void onPreImageLoad() {

    }

    @Override
    protected void onErrorImageLoad() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onSuccessBase64(final String base64) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is set on the UI thread, the same thread that reads it in the save
                // click.
                BucketMetiDebitFragment.this.base64 = base64;
            }
        });
    }

    @OnClick(R.id.addBucketButton)
    public void onAddBucketClick() {
        // Opens the offer list in add mode; the user's choice returns as an
        // OnBucketMetiForDirectDebitChosenEvent.
        Intent intent = new Intent(getContext(), BucketMetiActivity.class);
        intent.putExtra("methodType", MethodType.GET_BUCKET_METI_OFFERS);
        intent.putExtra("title", getString(R.string.bucket_meti));
        intent.putExtra("balance", MyGeocellApp.Companion.getInstance().getBalanceText());
        intent.putExtra("nodeActionType", NodeActionType.DIRECT_DEBIT_ADD);

        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onStart.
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

    /**
     * Sticky delivery means a choice posted while this fragment was stopped behind
     * BucketMetiActivity still arrives when onStart registers again. Removing the event afterwards
     * stops it from being delivered again on the next start.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBucketMetiModelChosen(OnBucketMetiForDirectDebitChosenEvent event) {
        bucketMetiModel = event.getModel();
        EventBus.getDefault().removeStickyEvent(event);

        addBucketMetiLayout();
        addBucketButton.setVisibility(View.GONE);
    }

    private void addBucketMetiLayout() {
        // A new layout is created each time, with the remove action, so the user can discard the
        // bucket from inside it.
        bucketMetiLayout = new BucketMetiLayout(getContext());
        bucketMetiLayout.setModel(bucketMetiModel, NodeActionType.DIRECT_DEBIT_REMOVE);
        container.addView(bucketMetiLayout);
    }

    /**
     * Not sticky, so the event arrives only while the fragment is registered. Removing the bucket
     * clears the selection and goes straight back to the picker.
     */
    @Subscribe
    public void onBucketMetiModelRemoved(OnBucketMetiForDirectDebitRemovedEvent event) {
        bucketMetiModel = null;
        container.removeView(bucketMetiLayout);
        bucketMetiLayout = null;
        addBucketButton.setVisibility(View.VISIBLE);
        onAddBucketClick();
    }

    @Override
    public void fieldsValidate(String error) {
        validateFields(error);
    }

    @Override
    public void onError(String error) {
        SingleChoiceDialogFragment dialogFragment = SingleChoiceDialogFragment.createInstance(error, false, null);
        dialogFragment.show(getFragmentManager());
    }

    @Override
    public void onPreRequest() {
        loaderDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreResponse() {
        loaderDialog.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final EditOrCreateDebitResponseModel response) {
        // The success dialog's text is localized with the language currently set in Settings.
        if (response.isSuccess()) {
            SingleChoiceDialogFragment dialogFragment =
                    SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getSuccessMessages()), true, null, false);
            // Reads bucketMetiModel, which is always set here because save refuses to run without
            // it. The price goes through intValue(), so any fraction is dropped; for example, 9.99
            // is logged as 9.
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent.EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent.EventCategory.ACCOUNT_METHOD),
                    IHitEvent.EventAction.SUCCESS_BUCKET_METI_ACTIVATION, bucketMetiModel.getServiceDescription().getTitle1(), Long.valueOf(bucketMetiModel.getMaxPrice().intValue())));
            dialogFragment.setListener(new DialogActionFinishedListener() {
                @Override
                public void onCancelClicked() {
                    // Runs when the dialog is dismissed. If the server says a debit card is still
                    // needed, the card screen opens before this activity finishes.
                    if (response.isRequiresDebitCard()) {
                        startActivity(AddOrViewCreditCardActivity.createIntent(getContext(),
                                Settings.getInstance().getUserInformation().getDirectDebitCardModel()));
                    }
                    getActivity().finish();
                    // The refresh is posted as sticky, so screens that register later still
                    // receive it.
                    EventBus.getDefault().postSticky(new OnRefreshSticky());
                }
            });
            dialogFragment.show(getFragmentManager());
            // After a successful save the entry exists, so delete is shown.
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            // On failure the server's failure messages are shown and the user stays on the form.
            SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getFailureMessages()), false, null).show(getFragmentManager());
        }
    }

    @Override
    public void onErrorDelete(String error) {
        SingleChoiceDialogFragment dialogFragment = SingleChoiceDialogFragment.createInstance(error, false, null);
        dialogFragment.show(getFragmentManager());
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
        SingleChoiceDialogFragment dialogFragment;
        if (response.isSuccess()) {
            dialogFragment = SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getSuccessMessages()), true, null, false);
            // The deactivation hit needs a non-null bucketMetiModel for its title and price.
            AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.IEventCategory.CategoryFactory.create(IHitEvent.EventCategory.ACCOUNT_TYPE, IHitEvent.EventCategory.ACCOUNT_BALANCE_TYPE, IHitEvent.EventCategory.ACCOUNT_METHOD),
                    IHitEvent.EventAction.SUCCESS_BUCKET_METI_DEACTIVATION, bucketMetiModel.getServiceDescription().getTitle1(), Long.valueOf(bucketMetiModel.getMaxPrice().intValue())));
        } else {
            dialogFragment =  SingleChoiceDialogFragment.createInstance(AppUtils.getLocalizedString(Settings.getInstance().getLanguage().getIntValue(), response.getFailureMessages()), false, null, false);
        }

        // Both outcomes close the same way: on dismissal, a sticky refresh is posted and the
        // activity finishes.
        dialogFragment.setListener(new DialogActionFinishedListener() {
            @Override
            public void onCancelClicked() {
                EventBus.getDefault().postSticky(new OnRefreshSticky());
                getActivity().finish();
            }
        });
        dialogFragment.show(getFragmentManager());
    }
}
