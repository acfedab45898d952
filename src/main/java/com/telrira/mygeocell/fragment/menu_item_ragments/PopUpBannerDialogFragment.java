/*
 * Shows a banner as a dialog: an image sized to the screen width, optional texts and a skip
 * button, and click handling that opens a web page, another app, or a screen in this app.
 * createInstance stores the BannerModel in the arguments, and onCreateView reads it back, sizes
 * the image, loads the photo with Picasso and chooses internal or external click handling by
 * destination type. The skip button sends the session id and banner id through
 * SkipBannerInteractor, which dismisses the dialog on success or shows the error in a toast.
 * Internal clicks map each arbitrary location to an activity, several of them through
 * detailPageRequest.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity;
import com.telrira.mygeocell.activities.installment.InstallmentActivity;
import com.telrira.mygeocell.callbacks.SkipBannerCallback;
import com.telrira.mygeocell.interactors.SkipBannerInteractor;
import com.telrira.mygeocell.model.BannerModel;
import com.telrira.mygeocell.model.ExternalBannerModel;
import com.telrira.mygeocell.model.ExternalLocationModel;
import com.telrira.mygeocell.model.InternalBannerModel;
import com.telrira.mygeocell.model.InternalLocationModel;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.model.BannerDestinationType;
import com.telrira.mygeocell.networks.model.BannerInternalDestinationType;
import com.telrira.mygeocell.networks.model.SkipBannerBody;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.activities.GeneralTemplateActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;
import com.telrira.mygeocell.templates_package.activities.TariffActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.squareup.picasso.Picasso;

public class PopUpBannerDialogFragment extends DialogFragment {
    /**
     * Image height is a multiple of the image width: 0.55 when text is shown and 1.6 for
     * image-only banners. With widthPixels 1080 the width is 972, giving a height of 534 with text
     * or 1555 image-only.
     */
    private static final double SMALL_RATIO = 0.55;
    private static final double LARGE_RATIO = 1.6;
    private static final String BANNER_MODEL = "bannerModel";

    /**
     * Read from the arguments in onCreateView and cast later to its internal or external subtype.
     */
    private BannerModel bannerModel;

    @BindView(R.id.close_button)
    ImageView closeButton;
    @BindView(R.id.imageView)
    AppCompatImageView imageView;
    @BindView(R.id.title2TextView)
    TextView title2TextView;
    @BindView(R.id.skipButton)
    TextView skipButton;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.content_container)
    View contentContainer;

    /**
     * The model goes into the arguments as a Serializable, so the dialog can be rebuilt from the
     * arguments alone.
     */
    static PopUpBannerDialogFragment createInstance(BannerModel bannerModel) {
        PopUpBannerDialogFragment banneDialogFragment = new PopUpBannerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BANNER_MODEL, bannerModel);
        banneDialogFragment.setArguments(bundle);
        return banneDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_popup_banner, container, false);
        ButterKnife.bind(this, v);
        // Only instances made by createInstance have arguments; any other instance gets a
        // NullPointerException here.
        bannerModel = (BannerModel) getArguments().getSerializable(BANNER_MODEL);
        // This must run after bannerModel is set, because isOnlyImage reads it.
        setSizeOfImageView();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses the dialog even when its state has already been saved, where a
                // plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        Picasso.get().load(bannerModel.getPhotoUrl()).into(imageView);
        // Any destination type other than INTERNAL takes the external path. If the model's
        // subclass does not match the type, the cast in the chosen handler throws
        // ClassCastException.
        if (bannerModel.getBannerDestinationType() == BannerDestinationType.INTERNAL) {
            handleInternal();
        } else {
            handleExternal();
        }
        // The callbacks check getContext because the skip response can arrive after the dialog has
        // been detached.
        SkipBannerInteractor skipBannerInteractor = new SkipBannerInteractor(getContext(), new SkipBannerCallback() {
            @Override
            public void onSuccess() {
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(String error) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                }
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipBannerInteractor.skipBanner(new SkipBannerBody(Settings.getInstance().getUserInformation().getSessionId(), bannerModel.getId()));
            }
        });

        return v;
    }

    /**
     * The image takes 90% of the screen width, and its height follows from one of the two ratios.
     * The text block is hidden entirely for image-only banners and filled otherwise.
     */
    private void setSizeOfImageView() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
        int width = displayMetrics.widthPixels;
        if (isOnlyImage()) {
            imageViewParams.height = (int) ((double) width * .9 * LARGE_RATIO);
            contentContainer.setVisibility(View.GONE);
        } else {
            imageViewParams.height = (int) ((double) width * .9 * SMALL_RATIO);

            contentContainer.setVisibility(View.VISIBLE);
            AppUtils.setTextOrHide(title2TextView, bannerModel.getTitle2());
            AppUtils.setTextOrHide(button, bannerModel.getTitle3());
            skipButton.setVisibility(bannerModel.isSkip() ? View.VISIBLE : View.GONE);
        }
        // The width is set the same way on both paths, and the params are applied once at the end.
        imageViewParams.width = (int) ((double) width * .9);
        imageView.setLayoutParams(imageViewParams);
    }

    private boolean isOnlyImage() {
        // True only when skip is off and all three titles are null. Any single title, or skip
        // being on, selects the layout with text and the smaller image.
        return !bannerModel.isSkip() && bannerModel.getTitle1() == null && bannerModel.getTitle2() == null && bannerModel.getTitle3() == null;
    }

    /**
     * The image and the button share one listener, so both lead to the same destination.
     */
    private void handleExternal() {
        ExternalBannerModel externalBannerModel = (ExternalBannerModel) bannerModel;
        ExternalClickListner externalClickListner = new ExternalClickListner(externalBannerModel);
        imageView.setOnClickListener(externalClickListner);
        button.setOnClickListener(externalClickListner);
    }

    private void handleInternal() {
        InternalBannerModel internalBannerModel = (InternalBannerModel) bannerModel;
        InternalClickListener internalClickListener = new InternalClickListener(internalBannerModel);
        imageView.setOnClickListener(internalClickListener);
        button.setOnClickListener(internalClickListener);
    }


    /**
     * Puts four extras under fixed keys; the phone number goes under "title", and the balance text
     * is read from the app instance when this is called.
     */
    private void detailPageRequest(MethodType methodTypeProp, String phoneNumber, boolean hasFooterProp, Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("methodType", methodTypeProp);
        intent.putExtra("title", phoneNumber);
        intent.putExtra("balance", MyGeocellApp.Companion.getInstance().getBalanceText());
        intent.putExtra("hasFooter", hasFooterProp);
        startActivity(intent);
    }

    private class ExternalClickListner implements View.OnClickListener {
        private ExternalBannerModel externalBannerModel;

        public ExternalClickListner(ExternalBannerModel externalBannerModel) {
            this.externalBannerModel = externalBannerModel;
        }

        @Override
        public void onClick(View v) {
            ExternalLocationModel externalLocationModel = externalBannerModel.getExternalLocationModel();
            // A URL takes precedence over an app schema, and when both are null the click does
            // nothing.
            if (externalLocationModel.getUrl() != null) {
                AppUtils.website(getContext(), externalLocationModel.getUrl());
            } else if (externalLocationModel.getAppSchema() != null) {
                // The schema is used as a package name. If no launch intent exists for it,
                // getLaunchIntentForPackage returns null and the click is ignored.
                Intent appIntent = getContext().getPackageManager().getLaunchIntentForPackage(externalLocationModel.getAppSchema());
                if (appIntent != null) {
                    startActivity(appIntent);
                }

            }
        }
    }

    private class InternalClickListener implements View.OnClickListener {

        private InternalBannerModel internalBannerModel;

        public InternalClickListener(InternalBannerModel internalBannerModel) {
            this.internalBannerModel = internalBannerModel;
        }

        @Override
        public void onClick(View v) {
            InternalLocationModel internalLocationModel = internalBannerModel.getInternalLocationModel();
            // OFFERS opens the template screen for the banner's branch id. Destination types other
            // than OFFERS and ARBITRARY_LOCATION do nothing.
            if (internalLocationModel.getBannerInternalDestinationType() == BannerInternalDestinationType.OFFERS) {
                startActivity(TemplateActivity.createIntent(getContext(), internalLocationModel.getBannerInternalLocationOffersBranchId(), null));

            } else if (internalLocationModel.getBannerInternalDestinationType() == BannerInternalDestinationType.ARBITRARY_LOCATION) {
                // The formatted number is read once and passed to every case below.
                String phoneNumber = Settings.getInstance().getFormattedNumber();
                boolean hasFooter = true;
                // A location that has no case here opens nothing; a null location throws
                // NullPointerException in the switch.
                switch (internalLocationModel.getBannerInternalArbitraryLocation()) {
                    case UNLIMITED:
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), phoneNumber, null, MethodType.GET_UNLIMITED_PACKAGES));
                        break;
                    case ACTIVE_UNLIMITED:
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), phoneNumber, null, MethodType.GET_ACTIVE_UNLIMITED_PACKAGES));
                        break;
                    case METI:
                        detailPageRequest(MethodType.GET_BUCKET_METI_OFFERS, phoneNumber, hasFooter, BucketMetiActivity.class);
                        break;
                    case ACTIVE_METI:
                        detailPageRequest(MethodType.GET_ACTIVE_BUCKET_METI_SERVICES, phoneNumber, hasFooter, BucketMetiActivity.class);
                        break;
                    case INTERNATIONAL:
                        // Only B2C accounts get false here; every other account type keeps the
                        // footer, as in all the other detail pages.
                        hasFooter = !(Settings.getInstance().getUserInformation().getAccountType() == UserInformation.AccountType.B2C);
                        detailPageRequest(MethodType.GET_INTERNATIONAL_MINUTES_ACTIVE_SERVICES, phoneNumber, hasFooter, BalanceDetailedActivity.class);
                        break;
                    case MINUTES:
                        detailPageRequest(MethodType.GET_ACTIVE_TALK_SERVICES, phoneNumber, hasFooter, BalanceDetailedActivity.class);
                        break;
                    case SMS:
                        detailPageRequest(MethodType.GET_ACTIVE_SMS_SERVICES, phoneNumber, hasFooter, BalanceDetailedActivity.class);
                        break;
                    case INTERNET:
                        detailPageRequest(MethodType.GET_ACTIVE_INTERNET_SERVICES, phoneNumber, hasFooter, BalanceDetailedActivity.class);
                        break;
                    case SERVICES:
                        startActivity(HLRServicesActivity.createIntent(getContext(), phoneNumber, MethodType.GET_HLR_SERVICE_OFFERS));
                        break;
                    case OTHER_NUMBERS:
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), phoneNumber, null, MethodType.GET_OTHER_NUMBERS));
                        break;
                    case ROAMING:
                        detailPageRequest(MethodType.GET_ACTIVE_ROAMING_SERVICES_AND_OFFERS, phoneNumber, hasFooter, RoamingActivity.class);
                        break;
                    case ACTIVE_TARIFFS:
                        detailPageRequest(MethodType.GET_TARIFF_OFFERS, phoneNumber, hasFooter, TariffActivity.class);
                        break;
                    case INSTALLMENT:
                        detailPageRequest(MethodType.GET_INSTALLMENT_DATA, phoneNumber, hasFooter, InstallmentActivity.class);
                        break;
                    case DIRECT_DEBIT:
                        startActivity(GetDirectDebitServicesActivity.createIntent(getContext()));
                        break;

                }
            }
        }
    }
}
