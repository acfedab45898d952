/*
 * Shows the user's balance screen and opens the matching detail screen when an item is tapped.
 * getBalanceInfo builds one batched RequestsArrayBody holding a GSM info request, a set of grouped
 * service requests chosen by account type, and banner and popup banner requests, then sends it
 * through NetworkCalls. The reply is parsed into a RequestsArrayResult, and showContent clears the
 * three item containers and hands each entry to fillView. fillView picks a result type from the
 * entry's method and fills the summary header, adds a BalanceListItem to one of the containers,
 * starts the banner carousel or shows a popup banner. Pull to refresh runs the same path with
 * pullToRefresh set, and resetViewStates restores the swipe and progress state at the end of each
 * path. Item taps arrive as EventBus events while the fragment is registered, between onResume and
 * onStop, and errors go to an optional ServerErrorCallback set through attachListener.
 */
package com.telrira.mygeocell.fragment.menu_item_ragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telrira.mygeocell.MyGeocellApp;
import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.ConfirmCompanyActivity;
import com.telrira.mygeocell.activities.PopUpBannerActivity;
import com.telrira.mygeocell.activities.balance_det_activity.BalanceDetailedActivity;
import com.telrira.mygeocell.activities.bucket_meti_activity.BucketMetiActivity;
import com.telrira.mygeocell.activities.direct_debit.GetDirectDebitServicesActivity;
import com.telrira.mygeocell.activities.installment.InstallmentActivity;
import com.telrira.mygeocell.analytics.AnalyticsHelper;
import com.telrira.mygeocell.analytics.IHitEvent;
import com.telrira.mygeocell.events.OnBalanceMenuItemClickedEvent;
import com.telrira.mygeocell.events.OnRefillBalanceClickedEvent;
import com.telrira.mygeocell.events.OnShowExpiredDateEvent;
import com.telrira.mygeocell.events.ServerErrorCallback;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.model.BannerModel;
import com.telrira.mygeocell.model.UserInformation;
import com.telrira.mygeocell.networks.NetworkCalls;
import com.telrira.mygeocell.networks.base.BaseApi;
import com.telrira.mygeocell.networks.base.BaseCallback;
import com.telrira.mygeocell.networks.model.GSMInfo;
import com.telrira.mygeocell.networks.model.GetBannerResult;
import com.telrira.mygeocell.networks.model.GetBannersBody;
import com.telrira.mygeocell.networks.model.GetGSMInfoBody;
import com.telrira.mygeocell.networks.model.GetGSMInfoResult;
import com.telrira.mygeocell.networks.model.GetPopUpBannerBody;
import com.telrira.mygeocell.networks.model.GetPopUpBannerResult;
import com.telrira.mygeocell.networks.model.GroupedServiceBody;
import com.telrira.mygeocell.networks.model.GroupedServiceResult;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestsArrayBody;
import com.telrira.mygeocell.networks.model.RequestsArrayResult;
import com.telrira.mygeocell.networks.model.ServiceState;
import com.telrira.mygeocell.networks.model.login_registration.MethodType;
import com.telrira.mygeocell.new_popups.activities.PopupActivity;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.templates_package.activities.GeneralTemplateActivity;
import com.telrira.mygeocell.templates_package.activities.HLRServicesActivity;
import com.telrira.mygeocell.templates_package.activities.RoamingActivity;
import com.telrira.mygeocell.templates_package.activities.TariffActivity;
import com.telrira.mygeocell.test_balance.BalanceFrSumInfoLayout;
import com.telrira.mygeocell.utils.AppUtils;
import com.telrira.mygeocell.utils.Settings;
import com.telrira.mygeocell.utils.SettingsUtil;
import com.telrira.mygeocell.view.CarouselCirclesLayout;
import com.telrira.mygeocell.view.adapter.BannersPagerAdapter;
import com.telrira.mygeocell.view.balance.BalanceItemModel;
import com.telrira.mygeocell.view.balance.BalanceListItem;
import com.telrira.mygeocell.views.BalanceView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRefreshListener so a pull-down gesture calls onRefresh. The two BalanceView
 * callbacks are left empty because replies are handled by the listener built in getBalanceInfo.
 */
public class BalanceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BalanceView {

    /**
     * Handle of the last batched request sent; onDestroy calls detachListener on it.
     */
    private BaseCallback callback;
    /**
     * Balance text returned by the summary header in setGSMInfo. detailPageRequest passes it as
     * the "balance" extra, so it stays null until a GSM info entry has been filled.
     */
    private String balanceTextValue;
    private BannersPagerAdapter bannersPagerAdapter;
    /**
     * Carousel handler and runnable; addBanner replaces both on each banner load, and onDestroy
     * removes the pending callback and nulls them.
     */
    private Handler bannerAutoScrollHandler;
    private Runnable bannerAutoScrollRunnable;
    /**
     * Read from the "reset" argument in onCreateView. The first getBalanceInfo passes it into the
     * request body and then sets it to false, so later loads depend only on pullToRefresh.
     */
    private boolean reset = false;
    /**
     * May stay null; every error path checks it before calling, and without it errors are not
     * reported through it.
     */
    private ServerErrorCallback serverErrorCallback;


    int counter;

    /**
     * Banner height as a fraction of the pager width: a 1080 px wide pager gets (int)(1080 *
     * 0.35428572) = 382 px.
     */
    private static final float BANNER_RATIO = 0.35428572F;

    /**
     * Stays hidden from its first layout pass until addBanner makes it visible.
     */
    @BindView(R.id.view_pager)
    ViewPager bannerViewPager;
    @BindView(R.id.carousel_circles_layout)
    CarouselCirclesLayout carouselCirclesLayout;
    /**
     * Shown in place of the circle indicator when there is at most one banner.
     */
    @BindView(R.id.view_stub)
    View viewStub;

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.balance_fr_bar_iamge_view)
    ImageView appBarImage;

    /**
     * setInFirstContainer adds items with R.color.blue as the progress colour; the second and
     * third containers share another colour.
     */
    @BindView(R.id.balance_items_container1)
    LinearLayout itemsContainer1;
    @BindView(R.id.balance_items_container2)
    LinearLayout itemsContainer2;
    @BindView(R.id.balance_items_container3)
    LinearLayout itemsContainer3;

    @BindView(R.id.balance_fr_swipe)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.fr_balance_sum_info)
    BalanceFrSumInfoLayout balanceLayout;

    @BindView(R.id.balance_fr_app_bar)
    AppBarLayout appBarLayout;
    /**
     * True only during a user-triggered refresh. It marks the request body as forced and keeps the
     * spinner running, and resetViewStates sets it back to false.
     */
    private boolean pullToRefresh = false;
    /**
     * Holds the last non-fullscreen popup dialog that showPopupBanner created.
     */
    private PopUpBannerDialogFragment popUpBannerDialogFragment = null;
    BalanceListItem[] balanceListItemListForThirdContainer;
    @BindView(R.id.fr_balance_progress_bar_layout)
    View progressBarLayout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @BindView(R.id.list)
    LinearLayout list;

    public BalanceFragment() {
    }

    /**
     * Stores reset in the arguments Bundle rather than a field, because the system recreates
     * fragments through the empty constructor and restores only the arguments.
     */
    public static BalanceFragment createInstance(boolean reset) {

        BalanceFragment balanceFragment = new BalanceFragment();
        Bundle args = new Bundle();
        args.putBoolean("reset", reset);
        balanceFragment.setArguments(args);
        return balanceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_balance, container, false);
        // Binding must happen before any @BindView field is used, and the following lines use
        // them.
        ButterKnife.bind(this, v);

        if (getArguments() != null)
            reset = getArguments().getBoolean("reset", false);

        // Makes the first load count as an initial load, so getBalanceInfo disables the swipe
        // instead of showing its spinner.
        this.pullToRefresh=false;
        // One-shot listener: on the first layout pass the pager has a real width, so its height is
        // set from BANNER_RATIO. The listener then removes itself and hides the pager until
        // banners arrive.
        bannerViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerViewPager.getLayoutParams();
                layoutParams.height = (int) (bannerViewPager.getWidth() * BANNER_RATIO);
                bannerViewPager.setLayoutParams(layoutParams);
                bannerViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bannerViewPager.setVisibility(View.GONE);
            }
        });

        // Runs every time the view is created, so a recreated view requests the whole batch again.
        getBalanceInfo();

        refreshLayout.setOnRefreshListener(this);
        setSwipeAndAppBarBehavior();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends user settings only while the static flag in SettingsUtil says they have not been
        // sent.
        if (!SettingsUtil.userSettingsWasSent)
            SettingsUtil.updateUserSettingsSilent();
    }

    private void setSwipeAndAppBarBehavior() {
        // we need to get height of balanceSumInfo view, to set it to image view. when height of balance view will be >0
        // we set it to image view
        balanceLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes can report a height of 0. Skipping them avoids shrinking the
                // app bar image to nothing while the listener waits for a real height.
                if (balanceLayout.getHeight() <= 0)
                    return;
                // Gives the app bar image the same height as the summary header so the two line
                // up.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) appBarImage.getLayoutParams();
                params.height = balanceLayout.getHeight();
                appBarImage.setLayoutParams(params);
                // once the balance view has reached its final height ...
                if (balanceLayout.isFinalHeight()) {
                    // stop listening for further layout changes
                    balanceLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // setting scroll listener to handle swipe down behavior when items are hidden under the balance info view
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses.
            // An offset of -50 enables refresh, -150 disables it, and 0 matches neither branch, so
            // the previous state is kept.
            if ((Math.abs(verticalOffset) < 100) && verticalOffset != 0) {
                // allow refresh layout
                refreshLayout.setEnabled(true);
            } else if (verticalOffset != 0) {
                // prevent refresh
                refreshLayout.setEnabled(false);
            }
        });
    }

    /**
     * Builds and sends the whole screen's batch, then posts showExpiredDate(null) whatever the
     * network check returned. setGSMInfo may later post the real expiry value from the reply.
     */
    private void getBalanceInfo() {
        AppUtils.isNetworkAvailable(getContext());
        counter=0;
        balanceListItemListForThirdContainer = new BalanceListItem[4];

        // all requests are sent together in one array body with the session id
        RequestsArrayBody paramsBody = new RequestsArrayBody(pullToRefresh || reset);
        reset = false;
        // Settings must already hold user information. Every sub-request carries this session id.
        String sessionId = (Settings.getInstance().getUserInformation().getSessionId());
        final UserInformation.NumberAccount numberAccount = Settings.getInstance().getUserInformation().getAccount();
        //  get balance
        GetGSMInfoBody gsmInfoBody = new GetGSMInfoBody(sessionId, true);
        paramsBody.addRequest(gsmInfoBody);

        // An account that is present and whose type is not 2 gets only the three fixed section
        // requests. A type 2 account or a null account gets the full grouped list.
        if (numberAccount != null && numberAccount.getType() != 2) {
            final GroupedServiceBody getFixedSilkSectionOpInt = new GroupedServiceBody(sessionId, MethodType.GET_FIXED_SILK_SECTION_OP_INT);
            final GroupedServiceBody getFixedSilkSectionVoIp = new GroupedServiceBody(sessionId, MethodType.GET_FIXED_SILK_SECTION_VO_IP);
            final GroupedServiceBody getFixedSilkSectionIpTv = new GroupedServiceBody(sessionId, MethodType.GET_FIXED_SILK_SECTION_IP_TV);

            paramsBody.addRequest(getFixedSilkSectionOpInt);
            paramsBody.addRequest(getFixedSilkSectionVoIp);
            paramsBody.addRequest(getFixedSilkSectionIpTv);

        }else {
            // get internet details
            final GroupedServiceBody getInternetDetails = new GroupedServiceBody(sessionId, MethodType.GET_INTERNET_STATUS_GROUPED);

            //  get talk balance
            final GroupedServiceBody getTalkBalance = new GroupedServiceBody(sessionId, MethodType.GET_TALK_BALANCE_GROUPED);
            // get international details
            final GroupedServiceBody getInternationalDetails = new GroupedServiceBody(sessionId, MethodType.GET_INTERNATIONAL_STATUS_GROUPED);
            // get sms balance
            final GroupedServiceBody getSmsBalance = new GroupedServiceBody(sessionId, MethodType.GET_SMS_BALANCE_GROUPED);
            // get geocell offers
            final GroupedServiceBody getGeocellOffers = new GroupedServiceBody(sessionId, MethodType.GET_GEOCELL_OFFERS_GROUPED);
            //  get silk details
            final GroupedServiceBody getSilkDetails = new GroupedServiceBody(sessionId, MethodType.GET_FIXED_SILK_GROUPED);
            // get meti
            final GroupedServiceBody getMetiDetails = new GroupedServiceBody(sessionId, MethodType.GET_SILK_METI_GROUPED);
            // get regularised meti
            final GroupedServiceBody getRegularisedMeti = new GroupedServiceBody(sessionId, MethodType.GET_BUCKET_METI_STATUS_GROUPED);

            // get cosmo
            final GroupedServiceBody getCosmo = new GroupedServiceBody(sessionId, MethodType.GET_COSMO_GROUPED);
            // get unlimited package
            final GroupedServiceBody getUnlimitedPackage = new GroupedServiceBody(sessionId, MethodType.GET_UNLIMITED_PACKAGES_GROUPED);
            // The variable named getAutoRefillDummy asks for GET_ACTIVE_TARIFFS. fillView places
            // that result in the third container, and a tap on the item opens TariffActivity.
            final GroupedServiceBody getRoamingDetails = new GroupedServiceBody(sessionId, MethodType.GET_ROAMING_STATE_GROUPED);
            final GroupedServiceBody getHasInstallment = new GroupedServiceBody(sessionId, MethodType.GET_HAS_INSTALLMENT);
            final GroupedServiceBody getAutoRefillDummy = new GroupedServiceBody(sessionId, MethodType.GET_ACTIVE_TARIFFS);

            // These three results also go to the third container, in the order their entries
            // appear in the reply.
            final GroupedServiceBody hlrServices = new GroupedServiceBody(sessionId, MethodType.GET_HLR_SERVICE_OFFERS_FOR_FRONT_PAGE);
            final GroupedServiceBody autoRefillToOthers = new GroupedServiceBody(sessionId, MethodType.GET_AUTO_REFILL_TO_OTHER_DUMMY);
            final GroupedServiceBody getHasDirectDebits = new GroupedServiceBody(sessionId, MethodType.GET_USER_HAS_ACTIVE_DIRECT_DEBITS);

            paramsBody.addRequest(getInternetDetails);
            paramsBody.addRequest(getTalkBalance);
            paramsBody.addRequest(getInternationalDetails);
            paramsBody.addRequest(getSmsBalance);
            paramsBody.addRequest(getGeocellOffers);
            paramsBody.addRequest(getSilkDetails);
            paramsBody.addRequest(getMetiDetails);
            paramsBody.addRequest(getRegularisedMeti);
            paramsBody.addRequest(getCosmo);
            paramsBody.addRequest(getUnlimitedPackage);
            paramsBody.addRequest(getRoamingDetails);
            paramsBody.addRequest(getHasInstallment);
            paramsBody.addRequest(getAutoRefillDummy);
            paramsBody.addRequest(hlrServices);
            paramsBody.addRequest(autoRefillToOthers);

            paramsBody.addRequest(getHasDirectDebits);
        }
        // get banners
        final GetBannersBody getBannersBody = new GetBannersBody(sessionId);
        final GetPopUpBannerBody getPopUpBannerBody = new GetPopUpBannerBody(sessionId);
        paramsBody.addRequest(getBannersBody);

        paramsBody.addRequest(getPopUpBannerBody);

        // During a refresh the spinner is shown. On an initial load the swipe is disabled instead,
        // so no second batch can start until resetViewStates enables it again.
        if (pullToRefresh) {
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setEnabled(false);
        }

        // setting listener to handle response from server
        NetworkCalls.CustomBaseCallbackListener listener = new NetworkCalls.CustomBaseCallbackListener() {

            @Override
            public void onSuccess(Object response) {
                // Stays null when parsing fails, and showContent(null) then reports the generic
                // error and resets the views.
                RequestsArrayResult requestsArrayResult = null;
                try {
                    // The cast expects the network layer to deliver a JsonElement; a
                    // ClassCastException here is handled by the same catch as a parse failure.
                    JsonElement jsonElement = (JsonElement) response;
                    requestsArrayResult = new Gson().fromJson(jsonElement, RequestsArrayResult.class);
                } catch (Exception e) {
                    // Fallback: a body that is not an array result is read as a single message,
                    // and an unsuccessful one reports its localized description in the current
                    // language.
                    try {
                        JsonElement jsonElement = (JsonElement) response;
                        JSONMessageMyGeocell resultResponse = new Gson().fromJson(jsonElement, JSONMessageMyGeocell.class);
                        if (!resultResponse.isSuccess() && serverErrorCallback != null) {
                            int language = Settings.getInstance().getLanguage().getIntValue();
                            serverErrorCallback.onServerError(AppUtils.getLocalizedString(language, resultResponse.getErrorDescriptions()));
                            // After a server error the view states are reset and there is an early
                            // return, so showContent is not called.
                            resetViewStates();
                            return;

                        }
                        // A message that reports success, or any message when no callback is
                        // attached, falls through to showContent with a null result.
                        e.printStackTrace();
                    } catch (Exception e1) {
                        if (serverErrorCallback != null)
                            serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));
                        e1.printStackTrace();

                    }
                }
                showContent(requestsArrayResult);
            }

            @Override
            public void onError(int errorCode, String errorBody) {
                // super is called first so the base listener handles the error before this
                // fragment reports and resets.
                super.onError(errorCode, errorBody);
                if (serverErrorCallback != null)
                    serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));

                // change swipe and dialog states
                resetViewStates();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                if (serverErrorCallback != null)
                    serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));
                e.printStackTrace();
                resetViewStates();
            }
        };

        // checking if network is available and send request
        // otherwise show message to inform user about error
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Kept so onDestroy can detach the listener from this request.
            callback = NetworkCalls.getResponsesOnRequestArray(paramsBody, listener);
        } else {
            if (serverErrorCallback != null)
                serverErrorCallback.onServerError(getContext().getString(R.string.no_internet));
            // Without network, the views are reset right away so the swipe is enabled again and
            // the progress is hidden.
            resetViewStates();
        }
        showExpiredDate(null);

    }

    /**
     * Called only when a parsed result exists, so on failure the items from the previous load stay
     * visible.
     */
    private void resetContainers() {

        itemsContainer1.removeAllViews();
        itemsContainer2.removeAllViews();
        itemsContainer3.removeAllViews();
    }


    // success state controller
    private boolean fillView(JsonElement jsonElement, MethodType methodType) {
        try {
            switch (methodType) {

                case GET_INTERNET_STATUS_GROUPED_RESULT:
                    // The request MethodType, not the result type, is given to the list item;
                    // onEvent switches on the same request types.
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_INTERNET_STATUS_GROUPED);
                case GET_GSM_INFO_RESULT:
                    // The GSM info entry fills the summary header rather than a container.
                    return setGSMInfo(BaseApi.Factory.gson.fromJson(jsonElement, GetGSMInfoResult.class));
                case GET_INTERNATIONAL_STATUS_GROUPED_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_INTERNATIONAL_STATUS_GROUPED);
                case GET_SMS_BALANCE_GROUPED_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_SMS_BALANCE_GROUPED);
                case GET_GEOCELL_OFFERS_GROUPED_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_GEOCELL_OFFERS_GROUPED);
                case GET_FIXED_SILK_GROUPED_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_FIXED_SILK_GROUPED);
                case GET_TALK_BALANCE_GROUPED_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_TALK_BALANCE_GROUPED);

                // The three fixed section results are the entries the non-type-2 branch of
                // getBalanceInfo requests.
                case GET_FIXED_SILK_SECTION_OP_INT_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_FIXED_SILK_SECTION_OP_INT);
                case GET_FIXED_SILK_SECTION_VO_IP_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_FIXED_SILK_SECTION_VO_IP);
                case GET_FIXED_SILK_SECTION_IP_TV_RESULT:
                    return setInFirstContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_FIXED_SILK_SECTION_IP_TV);

                case GET_SILK_METI_GROUPED_RESULT:
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_SILK_METI_GROUPED);
                case GET_BUCKET_METI_STATUS_GROUPED_RESULT:
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_BUCKET_METI_STATUS_GROUPED);

                case GET_COSMO_GROUPED_RESULT:
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_COSMO_GROUPED);
                case GET_UNLIMITED_PACKAGES_GROUPED_RESULT:
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_UNLIMITED_PACKAGES_GROUPED);
                case GET_ROAMING_STATE_GROUPED_RESULT:
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_ROAMING_STATE_GROUPED);


                case GET_HAS_INSTALLMENT_RESULT:
                    // GET_HAS_INSTALLMENT_RESULT is mapped to GET_INSTALLMENT_STATE rather than
                    // GET_HAS_INSTALLMENT, and onEvent handles GET_INSTALLMENT_STATE.
                    return setInSecondContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_INSTALLMENT_STATE);

                case GET_ACTIVE_TARIFFS_RESULT:
                    return setInThirdContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_ACTIVE_TARIFFS);


                case GET_AUTO_REFILL_DUMMY_RESULT:
                    return setInThirdContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_AUTO_REFILL_DUMMY);
                case GET_HLR_SERVICE_OFFERS_FOR_FRONT_PAGE_RESULT:
                    return setInThirdContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_HLR_SERVICE_OFFERS_FOR_FRONT_PAGE);

                case GET_AUTO_REFILL_TO_OTHER_DUMMY_RESULT:
                    return setInThirdContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_AUTO_REFILL_TO_OTHER_DUMMY);
                case GET_USER_HAS_ACTIVE_DIRECT_DEBITS_RESULT:
                    return setInThirdContainer(BaseApi.Factory.gson.fromJson(jsonElement, GroupedServiceResult.class), MethodType.GET_USER_HAS_ACTIVE_DIRECT_DEBITS);

                case GET_BANNER_RESULT:
                    return addBanner(BaseApi.Factory.gson.fromJson(jsonElement, GetBannerResult.class));
                case GET_POPUP_SECTION_RESULT:
                    // The popup result gets no errorState check, unlike the other entries.
                    GetPopUpBannerResult result = BaseApi.Factory.gson.fromJson(jsonElement, GetPopUpBannerResult.class);
                    return showPopupBanner(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while parsing or filling one entry hides the header and the scroll
            // view. showContent still goes on to the next entries, and a later GSM info entry
            // shows the views again.
            balanceLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            if (serverErrorCallback != null)
                serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));
        }

        return true;
    }

    /**
     * Returns false when the result carries an error code or the fragment is detached. Otherwise
     * it shows the pager and restarts the auto scroll.
     */
    private boolean addBanner(GetBannerResult result) {
        if (errorState(result)) {
            return false;
        }
        // getChildFragmentManager below needs an attached fragment, so a detached one returns
        // early.
        if (getContext() == null)
            return false;

        bannerViewPager.setVisibility(View.VISIBLE);

        List<BannerModel> bannerModels = result.getParamsBody().getBannerModels();
        bannersPagerAdapter = new BannersPagerAdapter(getChildFragmentManager(), bannerModels);

        // The offscreen limit equals the banner count, so every page is kept alive: with 3
        // banners, all 3 stay created.
        bannerViewPager.setOffscreenPageLimit(bannerModels.size());
        bannerViewPager.setAdapter(bannersPagerAdapter);
        // The circle indicator appears only for two or more banners.
        if (bannerModels.size() > 1) {
            carouselCirclesLayout.setCount(bannerModels.size());
            carouselCirclesLayout.initWithViewPager(bannerViewPager);
            carouselCirclesLayout.setVisibility(View.VISIBLE);
            viewStub.setVisibility(View.GONE);
        } else {
            carouselCirclesLayout.setVisibility(View.GONE);
            viewStub.setVisibility(View.VISIBLE);
        }
        // stop the auto scroll of a previous load before starting a new one
        if (bannerAutoScrollHandler != null)
            bannerAutoScrollHandler.removeCallbacks(bannerAutoScrollRunnable);
        // Uses the main looper because the runnable changes the pager's page.
        bannerAutoScrollHandler = new Handler(Looper.getMainLooper());
        final int count = bannersPagerAdapter.getCount();
        bannerAutoScrollRunnable = () -> {
            int currentItem = bannerViewPager.getCurrentItem();
            // Wraps after the last page: with count 3, page 2 goes to 0 and page 1 goes to 2.
            // count is read once, when the runnable is created.
            currentItem = currentItem == count - 1 ? 0 : currentItem + 1;
            bannerViewPager.setCurrentItem(currentItem);
            // Reschedules itself every 5000 ms until the next addBanner or onDestroy removes it.
            bannerAutoScrollHandler.postDelayed(bannerAutoScrollRunnable, 5000);
        };
        bannerAutoScrollHandler.postDelayed(bannerAutoScrollRunnable, 5000);
        return true;
    }

    private static void print(int anInt, String s) {
        System.out.println(anInt + " = " + s);
    }


    /**
     * Fullscreen banners open PopUpBannerActivity with the model as an extra; others are shown as
     * a child dialog. A null params body or model throws, and the catch in fillView handles it.
     */
    private boolean showPopupBanner(GetPopUpBannerResult result) {

        BannerModel bannerModel = result.getParamsBody().getBannerModel();
        if (bannerModel.isFullScreen()) {
            Intent intent = new Intent(getContext(), PopUpBannerActivity.class);
            intent.putExtra("bannerModel", bannerModel);
            startActivity(intent);
        } else {
            popUpBannerDialogFragment = PopUpBannerDialogFragment.createInstance(bannerModel);
            // The dialog is added to the child fragment manager under the tag "Ait".
            popUpBannerDialogFragment.show(getChildFragmentManager(), "Ait");
        }

        return true;
    }

    /**
     * The third, second and first container wrappers differ only in target container and progress
     * colour.
     */
    private boolean setInThirdContainer(GroupedServiceResult result, MethodType methodType) {
        return setInContainer(result, methodType, R.color.geocell, itemsContainer3);
    }

    private boolean setInSecondContainer(GroupedServiceResult result, MethodType methodType) {
        return setInContainer(result, methodType, R.color.geocell, itemsContainer2);
    }

    private boolean setInFirstContainer(GroupedServiceResult result, MethodType methodType) {
        return setInContainer(result, methodType, R.color.blue, itemsContainer1);
    }

    @Override
    public void onDestroy() {
        // Detaches the network listener and stops the banner carousel so neither runs after the
        // fragment is gone.
        super.onDestroy();
        if (callback != null)
            callback.detachListener();

        if (bannerAutoScrollHandler != null) {
            bannerAutoScrollHandler.removeCallbacks(bannerAutoScrollRunnable);
            bannerAutoScrollHandler = null;
            bannerAutoScrollRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Returns false on an error code or a detached fragment. Otherwise it appends one
     * BalanceListItem, so items follow the order of the entries in the reply.
     */
    private boolean setInContainer(GroupedServiceResult result, MethodType methodType, int progressColor, LinearLayout container) {

        if (errorState(result))
            return false;
        // The model is built from getContext() before the null check below.
        final BalanceItemModel balanceModel = result.getParamsBody().getBalanceItemModel(getContext());
        balanceModel.setProgressColor(progressColor);
        if (getContext() != null){

            final BalanceListItem balanceListItem = new BalanceListItem(getContext(), balanceModel, methodType);
            container.addView(balanceListItem);
        }
        else
            return false;

        return true;
    }


    private int checkThird(MethodType type) {
        if (type == MethodType.GET_AUTO_REFILL_DUMMY)
            return 0;
        if (type == MethodType.GET_AUTO_REFILL_TO_OTHER_DUMMY)
            return 1;
        if (type == MethodType.GET_HLR_SERVICE_OFFERS_FOR_FRONT_PAGE)
            return 2;
        if (type == MethodType.GET_ACTIVE_TARIFFS)
            return 3;
        return -1;
    }

    /**
     * Fills the summary header, then stores its balance text both in this fragment and in the
     * application object. After that it shows the header and list, opens company confirmation when
     * the flag is true, and posts the expiry when one is present.
     */
    private boolean setGSMInfo(GetGSMInfoResult result) {

        if (errorState(result))
            return false;

        GSMInfo GSMInfo = result.getParamsBody().getGSMInfo();
        balanceTextValue = balanceLayout.fillView(GSMInfo);

        ((MyGeocellApp) getActivity().getApplication()).setBalanceText(balanceTextValue);
        balanceLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        final Boolean companyRegistrationPopup = GSMInfo.getCompanyRegistrationPopup();
        // A null flag counts as false, so only an explicit true opens the confirmation screen.
        if (companyRegistrationPopup != null && companyRegistrationPopup)
            startActivity(ConfirmCompanyActivity.createIntent(getContext()));


        final Integer expiredDate = GSMInfo.getExpiredDate();
        if (expiredDate != null)
            showExpiredDate(expiredDate);

        return true;
    }

    /**
     * Posts to the default EventBus even with null, which getBalanceInfo does on every load.
     */
    public void showExpiredDate(Integer expiredDate) {
        EventBus.getDefault().post(new OnShowExpiredDateEvent(expiredDate));
    }

    // checking error code if error code != 0 it means our request wasn't successful and we must inform user with message
    private boolean errorState(JSONMessageMyGeocell result) {
        // handle error state
        if (result.getErrorCode() != 0) {
            final int language = Settings.getInstance().getLanguage().getIntValue();
            final String localizedString = AppUtils.getLocalizedString(language, result.getErrorDescriptions());
            Toast.makeText(getContext(),localizedString,Toast.LENGTH_SHORT).show();

            return true;
        }

        return false;
    }

    /**
     * Ends every load path: stops the spinner, hides the progress, enables the swipe again and
     * clears pullToRefresh.
     */
    private void resetViewStates() {
        // hide swipe
        refreshLayout.setRefreshing(false);
        hideProgress();
        refreshLayout.setEnabled(true);
        pullToRefresh = false;
    }

    private void hideProgress() {
        progressBarLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        progressBarLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void testData() {
        BalanceItemModel balanceItemModel = new BalanceItemModel("", "ავტომატური შევსება", "", "", "", "", 10, "https://s27.postimg.org/vq96ui4ub/auto_fill.png", 40, false, ServiceState.UNDEFINED);
        BalanceItemModel balanceItemModel2 = new BalanceItemModel("", "სხვა ნომრები", "", "", "", "", 12, "https://s23.postimg.org/ddo18six7/other_numbers.png", 50, false, ServiceState.UNDEFINED);
        BalanceItemModel balanceItemModel3 = new BalanceItemModel("", "სერვისები", "", "", "", "", 15, "https://s30.postimg.org/lpqmujmz5/services.png", 90, false, ServiceState.UNDEFINED);
        balanceItemModel.setLocalIconId(R.drawable.ic_automat_filling);
        balanceItemModel2.setLocalIconId(R.drawable.ic_another_numbers);
        balanceItemModel3.setLocalIconId(R.drawable.ic_services);
        if (getContext() != null) {
            itemsContainer3.addView(new BalanceListItem(getContext(), balanceItemModel, null));
            itemsContainer3.addView(new BalanceListItem(getContext(), balanceItemModel2, null));
            itemsContainer3.addView(new BalanceListItem(getContext(), balanceItemModel3, null));
        }
    }

    @Override
    public void onRefresh() {
        // Offline: shows a short red snackbar with centred text and stops the spinner the gesture
        // started. The current content stays visible.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            final Snackbar snackbar = Snackbar.make(refreshLayout, R.string.no_internet, -1);
            snackbar.getView().setBackgroundColor(Color.parseColor("#F15249"));
            ((TextView) (snackbar.getView().findViewById(R.id.snackbar_text))).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
            refreshLayout.setRefreshing(false);
            return;
        }
        // Set before getBalanceInfo so the body is forced and the spinner is kept. INVISIBLE keeps
        // the layout space while the header and list wait for setGSMInfo to show them again.
        pullToRefresh = true;
        balanceLayout.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        getBalanceInfo();
    }


    @Override
    public void setFragmentTag() {
        // The tag is the simple class name, "BalanceFragment".
        fragmentTag = this.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when an object registers twice, so the check guards repeated onResume
        // calls. onStop unregisters, so events arrive only between onResume and onStop.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnBalanceMenuItemClickedEvent event) {
        final MethodType methodType = event.getMethodType();
        switch (methodType) {
            case GET_INTERNET_STATUS_GROUPED:
                detailPageRequest(MethodType.GET_ACTIVE_INTERNET_SERVICES, event.getTitle(), true, BalanceDetailedActivity.class);
                break;

            case GET_TALK_BALANCE_GROUPED:
                detailPageRequest(MethodType.GET_ACTIVE_TALK_SERVICES, event.getTitle(), true, BalanceDetailedActivity.class);
                break;

            case GET_INTERNATIONAL_STATUS_GROUPED:
                // The hold button is enabled for every account type except B2C.
                final boolean holdButtonEnabled = Settings.getInstance().getUserInformation().getAccountType() != UserInformation.AccountType.B2C;
                detailPageRequest(MethodType.GET_INTERNATIONAL_MINUTES_ACTIVE_SERVICES, event.getTitle(), holdButtonEnabled, BalanceDetailedActivity.class);
                break;

            case GET_SMS_BALANCE_GROUPED:
                detailPageRequest(MethodType.GET_ACTIVE_SMS_SERVICES, event.getTitle(), true, BalanceDetailedActivity.class);
                break;

            case GET_GEOCELL_OFFERS_GROUPED:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_GEOCELL_OFFERS));
                break;

            case GET_FIXED_SILK_GROUPED:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_FIXED_SILK_SERVICES));
                break;

            case GET_FIXED_SILK_SECTION_OP_INT:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_FIXED_SILK_OP_INT));
                break;

            case GET_FIXED_SILK_SECTION_VO_IP:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_FIXED_SILK_VO_IP));
                break;

            case GET_FIXED_SILK_SECTION_IP_TV:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_FIXED_SILK_IP_TV));
                break;

            case GET_SILK_METI_GROUPED:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_SILK_METI_PACKAGES));
                break;

            case GET_ROAMING_STATE_GROUPED:
                detailPageRequest(MethodType.GET_ACTIVE_ROAMING_SERVICES_AND_OFFERS, event.getTitle(), true, RoamingActivity.class);
                break;


            case GET_AUTO_REFILL_TO_OTHER_DUMMY:
                startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_OTHER_NUMBERS));
                break;
            case GET_INSTALLMENT_STATE:
                detailPageRequest(MethodType.GET_INSTALLMENT_DATA, event.getTitle(), true, InstallmentActivity.class);
                break;


            case GET_USER_HAS_ACTIVE_DIRECT_DEBITS:
                startActivity(GetDirectDebitServicesActivity.createIntent(getContext()));
                break;


            case GET_HLR_SERVICE_OFFERS_FOR_FRONT_PAGE:
                startActivity(HLRServicesActivity.createIntent(getContext(), event.getTitle(), MethodType.GET_HLR_SERVICE_OFFERS));
                break;

            case GET_BUCKET_METI_STATUS_GROUPED:
                // With progress 0, a PAUSED item opens its active services and any other state
                // opens offers. Any non-zero progress opens active services. The cosmo and
                // unlimited cases below follow the same rule.
                if (event.getProgress() == 0) {
                    if (event.getServiceState() == ServiceState.PAUSED)
                        detailPageRequest(MethodType.GET_ACTIVE_BUCKET_METI_SERVICES, event.getTitle(), true, BucketMetiActivity.class);
                    else
                        detailPageRequest(MethodType.GET_BUCKET_METI_OFFERS, event.getTitle(), true, BucketMetiActivity.class);
                } else {
                    detailPageRequest(MethodType.GET_ACTIVE_BUCKET_METI_SERVICES, event.getTitle(), true, BucketMetiActivity.class);
                }
                break;

            case GET_COSMO_GROUPED:
                if (event.getProgress() == 0) {
                    if (event.getServiceState() == ServiceState.PAUSED)
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_COSMO_DETAILED));

                    else
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_COSMO_OFFERS));

                } else {
                    startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_COSMO_DETAILED));
                }
                break;

            case GET_UNLIMITED_PACKAGES_GROUPED:
                if (event.getProgress() == 0) {
                    if (event.getServiceState() == ServiceState.PAUSED)
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_UNLIMITED_PACKAGES));

                    else
                        startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_UNLIMITED_PACKAGES));

                } else {
                    startActivity(GeneralTemplateActivity.createIntent(getContext(), event.getTitle(), null, MethodType.GET_ACTIVE_UNLIMITED_PACKAGES));
                }
                break;

            case GET_ACTIVE_TARIFFS:
                detailPageRequest(MethodType.GET_TARIFF_OFFERS, event.getTitle(), true, TariffActivity.class);
                break;
        }

        // Sent after every case, with the item title as the label.
        AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.EventCategory.BALANCE,
                IHitEvent.EventAction.CLICK, event.getTitle()));
    }

    @Subscribe
    public void onRefillBalanceClickedEvent(OnRefillBalanceClickedEvent event) {
        // Opens the refill page with an empty ServiceCodeTypeWrapper and logs the tap under the
        // localized refill text.
        startActivity(PopupActivity.createIntent(getContext(), StartPageType.REFILL_BALANCE, new ServiceCodeTypeWrapper()));
        AnalyticsHelper.sendHitEvent(IHitEvent.HitEventFactory.create(IHitEvent.EventCategory.BALANCE,
                IHitEvent.EventAction.CLICK, getString(R.string.fill_balance_text)));
    }


    /**
     * Sets the error sink. Until it is called, errors are reported only by toasts from errorState.
     */
    public void attachListener(ServerErrorCallback serverErrorCallback) {
        this.serverErrorCallback = serverErrorCallback;
    }

    /**
     * The target activity reads methodType, title, balance and hasFooter from these extras.
     * balance is null if no GSM info has been filled yet.
     */
    private void detailPageRequest(MethodType methodType, String title, boolean hasFooter, Class activity) {
        final Intent intent = new Intent(getContext(), activity);
        intent.putExtra("methodType", methodType);
        intent.putExtra("title", title);
        intent.putExtra("balance", balanceTextValue);
        intent.putExtra("hasFooter", hasFooter);
        startActivity(intent);
    }

    /**
     * Left empty; replies are handled by the listener created in getBalanceInfo.
     */
    @Override
    public void onSuccess(JsonElement jsonElement, MethodType methodType) {
    }

    @Override
    public void onError(int errorCode, MethodType methodType) {
    }

    /**
     * Returns early on a null result. Otherwise it refills all three containers from the reply's
     * entries, then resets the swipe and progress state.
     */
    private void showContent(RequestsArrayResult requestsArrayResult){
        if (requestsArrayResult != null) {
            resetContainers();
            //  fill all views
            for (JsonElement jsonElement : requestsArrayResult) {
                // Null entries are skipped without any report.
                if (jsonElement != null) {
                    final JSONMessageMyGeocell jsonMessageMyGeocell = BaseApi.Factory.gson.fromJson(jsonElement, JSONMessageMyGeocell.class);
                    // An entry with no readable message, or one that fillView rejects, reports the
                    // generic error and is skipped. The remaining entries are still filled.
                    if (jsonMessageMyGeocell == null || !fillView(jsonElement, MethodType.valueFor(jsonMessageMyGeocell.getMethod()))) {
                        if (serverErrorCallback != null)
                            serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));
                        continue;
                    }
                }
            }

            // After an initial load, progress hides 500 ms later. During a refresh, the spinner
            // stops at once.
            if (!refreshLayout.isRefreshing()) {
                new Handler().postDelayed(() -> resetViewStates(), 500);
            } else
                resetViewStates();
            // Makes the refresh layout visible once a parsed result has been shown.
            refreshLayout.setVisibility(View.VISIBLE);

        } else {
            // A null result, from an unparseable body or a successful plain message, reports the
            // generic error and resets the views.
            if (serverErrorCallback != null)
                serverErrorCallback.onServerError(getContext().getString(R.string.error_occurred));
            resetViewStates();
        }
    }

}
