/*
 * Displays one promotional banner image and opens its destination when tapped. createInstance
 * stores a BannerModel in the arguments, and onCreateView loads the photo with Picasso and
 * installs a click listener through handleInternal or handleExternal by destination type. Internal
 * banners open an offers template or map an arbitrary-location value to a screen, many via
 * detailPageRequest, which packs method type, phone number, balance text and footer flag into an
 * Intent. External banners open a URL or launch another installed app by package name.
 */
package com.telrira.mygeocell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity;
import com.telrira.mygeocell.activities.installment.InstallmentActivity;
import com.telrira.mygeocell.model.BannerModel;
import com.telrira.mygeocell.model.ExternalBannerModel;
import com.telrira.mygeocell.model.ExternalLocationModel;
import com.telrira.mygeocell.model.InternalBannerModel;
import com.telrira.mygeocell.model.InternalLocationModel;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.model.BannerDestinationType;
import com.telrira.mygeocell.networks.model.BannerInternalDestinationType;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.templates_package.activities.GeneralTemplateActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;
import com.telrira.mygeocell.templates_package.activities.TariffActivity;
import com.telrira.mygeocell.templates_package.activities.TemplateActivity;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.squareup.picasso.Picasso;

public class BannerFragment extends BaseFragment {

    private static final String BANNER_MODEL = "bannerModel";

    @BindView(R.id.image_view)
    AppCompatImageView imageView;

    /**
     * Assigns no fragmentTag, unlike BalanceListFragment.
     */
    @Override
    public void setFragmentTag() {

    }

    /**
     * Read from the arguments in onCreateView; each click handler casts it to the internal or
     * external subtype.
     */
    private BannerModel bannerModel;

    public static BannerFragment createInstance(BannerModel banner) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putSerializable(BANNER_MODEL, banner);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner, container, false);
        ButterKnife.bind(this, view);
        // The arguments must come from createInstance; a missing model fails at the next line.
        bannerModel = (BannerModel) getArguments().getSerializable(BANNER_MODEL);
        // Picasso loads asynchronously and sets the image into the view once it is fetched.
        Picasso.get()
                .load(bannerModel.getPhotoUrl())
                .into(imageView);


        // Every type other than INTERNAL, null included, takes the external path, so such a model
        // must really be an ExternalBannerModel or the cast in handleExternal throws.
        if (bannerModel.getBannerDestinationType() == BannerDestinationType.INTERNAL)
            handleInternal();
        else
            handleExternal();
        return view;
    }

    private void handleExternal() {
        // The cast runs when the listener is installed in onCreateView, not on the click itself.
        final ExternalBannerModel externalBannerModel = (ExternalBannerModel) this.bannerModel;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExternalLocationModel locationModel = externalBannerModel.getExternalLocationModel();
                // A URL takes priority; launching an app is tried only when no URL is set.
                if (locationModel.getUrl() != null) {
                    AppUtils.website(getContext(), locationModel.getUrl());
                } else {
                    if (locationModel.getAppSchema() != null) {
                        // getLaunchIntentForPackage returns null when no app with that package
                        // name is installed or it has no launcher entry; in that case the tap does
                        // nothing.
                        Intent launchIntent = getContext().getPackageManager()
                                .getLaunchIntentForPackage(locationModel.getAppSchema());
                        if (launchIntent != null) {
                            startActivity(launchIntent);
                        }
                    }
                }
            }
        });


    }

    private void handleInternal() {
        final InternalBannerModel internalBannerModel = (InternalBannerModel) this.bannerModel;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InternalLocationModel locationModel = internalBannerModel.getInternalLocationModel();
                if (locationModel.getBannerInternalDestinationType() == BannerInternalDestinationType.OFFERS) {
                    // Opens the template for the banner's offers branch id, with null as the third
                    // argument.
                    startActivity(TemplateActivity.createIntent(
                            getContext(),
                            locationModel.getBannerInternalLocationOffersBranchId(),
                            null
                    ));

                } else if (locationModel.getBannerInternalDestinationType() == BannerInternalDestinationType.ARBITRARY_LOCATION) {
                    // The user's formatted number is passed to every target screen, as the title
                    // in the detailPageRequest cases.
                    String myNumber = Settings.getInstance().getFormattedNumber();
                    // A null location throws NullPointerException in this enum switch; values not
                    // listed here make the tap do nothing.
                    switch (locationModel.getBannerInternalArbitraryLocation()) {
                        case INTERNET:
                            detailPageRequest(MethodType.GET_ACTIVE_INTERNET_SERVICES, myNumber, true, BalanceDetailedActivity.class);
                            break;
                        case MINUTES:
                            detailPageRequest(MethodType.GET_ACTIVE_TALK_SERVICES, myNumber, true, BalanceDetailedActivity.class);
                            break;
                        case INTERNATIONAL:
                            //footer is hidden for B2C accounts only
                            boolean hasFooter = true;
                            // Example: a B2C account sends hasFooter false, while any other
                            // account type keeps it true.
                            if (Settings.getInstance().getUserInformation().getAccountType() == UserInformation.AccountType.B2C)
                                hasFooter = false;

                            detailPageRequest(MethodType.GET_INTERNATIONAL_MINUTES_ACTIVE_SERVICES, myNumber, hasFooter, BalanceDetailedActivity.class);
                            break;
                        case SMS:
                            detailPageRequest(MethodType.GET_ACTIVE_SMS_SERVICES, myNumber, true, BalanceDetailedActivity.class);
                            break;
                        case UNLIMITED:
                            // The unlimited lists open GeneralTemplateActivity directly, so they
                            // receive no balance or footer extras.
                            startActivity(GeneralTemplateActivity.createIntent(getContext(), myNumber, null, MethodType.GET_UNLIMITED_PACKAGES));
                            break;
                        case ACTIVE_UNLIMITED:
                            startActivity(GeneralTemplateActivity.createIntent(getContext(), myNumber, null, MethodType.GET_ACTIVE_UNLIMITED_PACKAGES));
                            break;
                        case METI:
                            detailPageRequest(MethodType.GET_BUCKET_METI_OFFERS, myNumber, true, BucketMetiActivity.class);
                            break;
                        case ACTIVE_METI:
                            detailPageRequest(MethodType.GET_ACTIVE_BUCKET_METI_SERVICES, myNumber, true, BucketMetiActivity.class);
                            break;
                        case ROAMING:
                            detailPageRequest(MethodType.GET_ACTIVE_ROAMING_SERVICES_AND_OFFERS, myNumber, true, RoamingActivity.class);
                            break;
                        case INSTALLMENT:
                            detailPageRequest(MethodType.GET_INSTALLMENT_DATA, myNumber, true, InstallmentActivity.class);
                            break;
                        case DIRECT_DEBIT:
                            // Direct debit needs only a context, not the number or a method type.
                            startActivity(GetDirectDebitServicesActivity.createIntent(getContext()));
                            break;
                        case OTHER_NUMBERS:
                            startActivity(GeneralTemplateActivity.createIntent(getContext(), myNumber, null, MethodType.GET_OTHER_NUMBERS));
                            break;
                        case SERVICES:
                            startActivity(HLRServicesActivity.createIntent(getContext(), myNumber, MethodType.GET_HLR_SERVICE_OFFERS));
                            break;
                        case ACTIVE_TARIFFS:
                            detailPageRequest(MethodType.GET_TARIFF_OFFERS, myNumber, true, TariffActivity.class);
                            break;
                    }
                }
            }
        });
    }


    /**
     * Builds the Intent for screens opened by class; the string keys must match what the target
     * activity class looks up. The balance text is read from the application instance at click
     * time, not when the banner was created.
     */
    private void detailPageRequest(MethodType methodType, String myNumber, boolean hasFooter, Class templateActivityClass) {
        Intent intent = new Intent(getContext(), templateActivityClass);
        intent.putExtra("methodType", methodType);
        intent.putExtra("title", myNumber);
        intent.putExtra("balance", MyGeocellApp.Companion.getInstance().getBalanceText());
        intent.putExtra("hasFooter", hasFooter);
        startActivity(intent);
    }


}
