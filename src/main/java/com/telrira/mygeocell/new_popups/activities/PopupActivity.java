/*
 * Runs a purchase, activation, deactivation or top-up as a chain of fragment pages, all driven by
 * one ServiceCodeTypeWrapper. createIntent stores the start page type in the wrapper and sends the
 * wrapper as an intent extra; onCreate reads it back, fills the toolbar and shows the first page
 * for that type. Each page posts an EventBus event, and its @Subscribe handler here writes the
 * user's choice into the wrapper and picks the next page, mostly through choosePerson,
 * chooseServiceType and purchase, in that order. Each event's isStack flag decides whether back
 * returns to the page being left. Card payments continue in PaymentActivity, whose RESULT_OK
 * closes this screen.
 */
package com.telrira.mygeocell.new_popups.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.payment.PaymentActivity;
import com.telrira.mygeocell.events.BuyWithCardErrorOrSuccessPageEvent;
import com.telrira.mygeocell.events.BuyWithCardOpenBankPageEvent;
import com.telrira.mygeocell.events.FillBalanceEvent;
import com.telrira.mygeocell.networks.ServiceDescription;
import com.telrira.mygeocell.networks.model.ServiceCodeType;
import com.telrira.mygeocell.networks.model.ServiceType;
import com.telrira.mygeocell.new_popups.activities.base.BasePopupActivity;
import com.telrira.mygeocell.new_popups.events.ActivateForFriendActivateEvent;
import com.telrira.mygeocell.new_popups.events.BankTransactionPageEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiBuyWithBalanceClickEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiBuyWithCardClickEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiPersonalOrForFriendBuyForFriendClickedEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiPersonalOrForFriendPersonalBuyClickedEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiRenewableOrNotOneTimeClickEvent;
import com.telrira.mygeocell.new_popups.events.BucketMetiRenewableOrNotRenewableClickEvent;
import com.telrira.mygeocell.new_popups.events.BuyWithBalanceClickEvent;
import com.telrira.mygeocell.new_popups.events.BuyWithCardClickEvent;
import com.telrira.mygeocell.new_popups.events.LoaderNotEnoughBalanceEvent;
import com.telrira.mygeocell.new_popups.events.LoaderSufficientFundsEvent;
import com.telrira.mygeocell.new_popups.events.NotEnoughBalanceBuyWithCardEvent;
import com.telrira.mygeocell.new_popups.events.NotEnoughBalanceFIllBalanceEvent;
import com.telrira.mygeocell.new_popups.events.RenewableOrNotOneTimeClickEvent;
import com.telrira.mygeocell.new_popups.events.RenewableOrNotRenewableClickEvent;
import com.telrira.mygeocell.new_popups.fragments.ActivateForFriendFragment;
import com.telrira.mygeocell.new_popups.fragments.BucketMetiFragment;
import com.telrira.mygeocell.new_popups.fragments.BucketMetiPersonalOrForFriendFragment;
import com.telrira.mygeocell.new_popups.fragments.BucketMetiRenewableOrNotFragment;
import com.telrira.mygeocell.new_popups.fragments.BuyWithBalanceOrCardFragment;
import com.telrira.mygeocell.new_popups.fragments.ErrorSuccessForFlexibleFragment;
import com.telrira.mygeocell.new_popups.fragments.ErrorSuccessFragment;
import com.telrira.mygeocell.new_popups.fragments.LoaderFragment;
import com.telrira.mygeocell.new_popups.fragments.NonServiceErrorSuccessFragment;
import com.telrira.mygeocell.new_popups.fragments.NotEnoughBalanceFragment;
import com.telrira.mygeocell.new_popups.fragments.RefillBalanceFragment;
import com.telrira.mygeocell.new_popups.fragments.RenewableOrNotFragment;
import com.telrira.mygeocell.new_popups.fragments.cards.BuyWithCardFragment;
import com.telrira.mygeocell.new_popups.models.BankTransactionUrlsModel;
import com.telrira.mygeocell.new_popups.models.ErrorSuccessModel;
import com.telrira.mygeocell.new_popups.models.ServiceCodeTypeWrapper;
import com.telrira.mygeocell.new_popups.models.StartPageType;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.Subscribe;

/**
 * Buys, activates or deactivates a service, or tops up a balance, page by page: it opens the first
 * page for its StartPageType and moves on when a page posts its event. Ending through the main page
 * button returns NAVIGATE_TO_MAIN to a caller that started it with the POPUP request code.
 */
public class PopupActivity extends BasePopupActivity {

    /**
     * Key of the wrapper extra; createIntent writes it and onCreate reads it back.
     */
    private static final String SERVICE_CODE_TYPE_WRAPPER = "service_code_type_wrapper";
    /**
     * Request code for PaymentActivity, matched in onActivityResult.
     */
    private static final int PAYMENT = 1;

    Toolbar toolbar;
    TextView titleTextView;
    /**
     * Header views: titleTextView also receives every setTitle call, and subTitleTextView shows
     * the balance.
     */
    TextView subTitleTextView;

    /**
     * The one mutable record of the flow. Handlers set withCard, chosenForMe, the friend's number
     * and the chosen service code on it before building the next page from it.
     */
    private ServiceCodeTypeWrapper serviceCodeTypeWrapper;

    public static Intent createIntent(Context context, StartPageType startPageType, ServiceCodeTypeWrapper serviceCodeTypeWrapper) {
        // The caller's wrapper is changed in place, since its start page type is set before it
        // goes into the intent; the wrapper must not be null.
        serviceCodeTypeWrapper.setStartPageType(startPageType);
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra(SERVICE_CODE_TYPE_WRAPPER, serviceCodeTypeWrapper);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else, since getStartTitle and showFirstPage both use the wrapper.
        serviceCodeTypeWrapper = (ServiceCodeTypeWrapper) getIntent().getSerializableExtra(SERVICE_CODE_TYPE_WRAPPER);
        String balance = myGeocellApp.getBalanceText();
        // A missing balance text shows as N/A under the title.
        initTwoTitledToolbar(toolbar, getStartTitle(), balance == null ? "N/A" : balance, titleTextView, subTitleTextView);
        // The first page is not put on the back stack.
        showFirstPage();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes every setTitle call to the toolbar's title view instead of the window title,
        // since the superclass method is not called.
        titleTextView.setText(title);
    }

    private String getStartTitle() {
        // Example: with no service description, or one whose title1 is null, a REFILL_BALANCE
        // start shows single_fill and any other start shows buy.
        ServiceDescription serviceDescription = serviceCodeTypeWrapper.getServiceDescription();
        if (serviceDescription != null && serviceDescription.getTitle1() != null) {
            return serviceDescription.getTitle1();
        }
        return getString(serviceCodeTypeWrapper.getStartPageType() == StartPageType.REFILL_BALANCE ? R.string.single_fill : R.string.buy);
    }

    private StartPageType getStartPageType() {
        return serviceCodeTypeWrapper.getStartPageType();
    }

    private void showFirstPage() {
        switch (getStartPageType()) {
            // The null second argument sits where onFillBalanceClicked passes a price.
            case REFILL_BALANCE:
                showFragment(RefillBalanceFragment.createInstance(serviceCodeTypeWrapper.isRefillForOther(), null), false);
                break;
            case FLEXIBLE:
                // Flexible services go straight to the loader, whatever isSetActive holds.
                showFragment(LoaderFragment.createInstance(serviceCodeTypeWrapper), false);
                break;
            case EXPANDABLE_TOGGLE:
                // The first service code and the user's own number are chosen before either page,
                // because no choice pages follow. An active service goes to the loader; an
                // inactive one goes straight to ErrorSuccessFragment.
                serviceCodeTypeWrapper.setFirstChosenServiceCode();
                serviceCodeTypeWrapper.setChosenForMe(true);
                showFragment(serviceCodeTypeWrapper.isSetActive()
                        ? LoaderFragment.createInstance(serviceCodeTypeWrapper)
                        : ErrorSuccessFragment.createInstance(serviceCodeTypeWrapper), false);
                break;
            case BUCKET_METI:
                // An active Meti bucket starts with BucketMetiFragment; an inactive one is
                // deactivated, like the default case.
                if (serviceCodeTypeWrapper.isSetActive()) {
                    showFragment(BucketMetiFragment.createInstance(serviceCodeTypeWrapper), false);
                } else {
                    deactivate();
                }
                break;
            default:
                // Any other type checks the balance in the loader when activating and is
                // deactivated otherwise.
                if (serviceCodeTypeWrapper.isSetActive()) {
                    showFragment(LoaderFragment.createInstance(serviceCodeTypeWrapper), false);
                } else {
                    deactivate();
                }
                break;
        }
    }

    /**
     * Deactivation always uses the first service code and the user's own number, and skips every
     * choice page.
     */
    private void deactivate() {
        serviceCodeTypeWrapper.setFirstChosenServiceCode();
        serviceCodeTypeWrapper.setChosenForMe(true);
        showFragment(ErrorSuccessFragment.createInstance(serviceCodeTypeWrapper), false);
    }

    /**
     * The page choosing between oneself and a friend: a friend can be chosen when the service allows
     * it, and for a Meti bucket paid by card.
     */
    private void choosePerson(boolean stack) {
        if (serviceCodeTypeWrapper.canActivateForFriend()
                || (serviceCodeTypeWrapper.isWithCard() && getStartPageType() == StartPageType.BUCKET_METI)) {
            showFragment(BucketMetiPersonalOrForFriendFragment.createInstance(serviceCodeTypeWrapper), stack);
        } else {
            // Without a friend option the choice page is skipped. stack is passed on unchanged, so
            // the next page takes the place the skipped one would have had.
            serviceCodeTypeWrapper.setChosenForMe(true);
            chooseServiceType(stack);
        }
    }

    private void chooseServiceType(boolean stack) {
        // A Meti bucket always shows its own renewable-or-one-time page. Other services ask only
        // when both kinds are offered; otherwise the first service code is taken and the flow goes
        // on to purchase.
        if (getStartPageType() == StartPageType.BUCKET_METI) {
            showFragment(BucketMetiRenewableOrNotFragment.createInstance(serviceCodeTypeWrapper), stack);
        } else if (offersOneTimeAndRenewable()) {
            showFragment(RenewableOrNotFragment.createInstance(serviceCodeTypeWrapper), stack);
        } else {
            serviceCodeTypeWrapper.setFirstChosenServiceCode();
            purchase(stack);
        }
    }

    private boolean offersOneTimeAndRenewable() {
        // Example: codes of types ONE_TIME and PERIODIC give true, while two ONE_TIME codes, or an
        // empty list, give false. Types other than these two count for neither.
        boolean oneTime = false;
        boolean renewable = false;
        for (ServiceCodeType serviceCodeType : serviceCodeTypeWrapper.getServiceCodeTypes()) {
            oneTime |= serviceCodeType.getServiceType() == ServiceType.ONE_TIME;
            renewable |= serviceCodeType.getServiceType() == ServiceType.PERIODIC;
        }
        return oneTime && renewable;
    }

    private void purchase(boolean stack) {
        // Paying from the balance ends at ErrorSuccessFragment. By card, a Meti bucket goes to
        // RefillBalanceFragment labelled with bucket_meti, and any other service goes to
        // BuyWithCardFragment.
        if (!serviceCodeTypeWrapper.isWithCard()) {
            showFragment(ErrorSuccessFragment.createInstance(serviceCodeTypeWrapper), stack);
        } else if (getStartPageType() == StartPageType.BUCKET_METI) {
            showFragment(RefillBalanceFragment.createInstance(serviceCodeTypeWrapper, getString(R.string.bucket_meti)), stack);
        } else {
            showFragment(BuyWithCardFragment.Companion.createInstance(serviceCodeTypeWrapper), stack);
        }
    }

    private void openBankPage(BankTransactionUrlsModel model) {
        // Started for a result with PAYMENT, so onActivityResult can tell the bank page's reply
        // apart.
        startActivityForResult(PaymentActivity.Companion.createIntent(this, model), PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment closes the popup with NAVIGATE_TO_MAIN; any other
        // result leaves the current page showing.
        if (requestCode == PAYMENT && resultCode == Activity.RESULT_OK) {
            setResult(NAVIGATE_TO_MAIN);
            finish();
        }
    }

    @Subscribe
    public void onSufficientFunds(LoaderSufficientFundsEvent event) {
        // Posted when the loader finds enough balance; the next page depends on the start type.
        switch (getStartPageType()) {
            case FLEXIBLE:
                showFragment(ErrorSuccessForFlexibleFragment.createInstance(serviceCodeTypeWrapper), event.isStack());
                break;
            case EXPANDABLE_TOGGLE:
                showFragment(ErrorSuccessFragment.createInstance(serviceCodeTypeWrapper), event.isStack());
                break;
            // In the shown flow a Meti bucket reaches the loader only from
            // onBucketMetiBuyWithBalance, so withCard is false when choosePerson runs.
            case BUCKET_METI:
                choosePerson(event.isStack());
                break;
            default:
                // Services that can be paid by card first offer the balance-or-card choice. The
                // rest go on with withCard left as the wrapper already holds it.
                if (serviceCodeTypeWrapper.canBeBoughtByCard()) {
                    showFragment(BuyWithBalanceOrCardFragment.createInstance(serviceCodeTypeWrapper), event.isStack());
                } else {
                    choosePerson(event.isStack());
                }
                break;
        }
    }

    @Subscribe
    public void onNotEnoughBalance(LoaderNotEnoughBalanceEvent event) {
        showFragment(NotEnoughBalanceFragment.createInstance(event.getModel()), event.isStack());
    }

    @Subscribe
    public void onFillBalanceClicked(NotEnoughBalanceFIllBalanceEvent event) {
        // Flexible services use getMaxPriceForFlexible and all others use getMaxPrice. The price
        // goes to the refill page, and false is passed where showFirstPage passes
        // isRefillForOther.
        Double price = getStartPageType() == StartPageType.FLEXIBLE
                ? serviceCodeTypeWrapper.getMaxPriceForFlexible() : serviceCodeTypeWrapper.getMaxPrice();
        showFragment(RefillBalanceFragment.createInstance(false, price), event.isStack());
    }

    @Subscribe
    public void onNotEnoughBalanceBuyWithCard(NotEnoughBalanceBuyWithCardEvent event) {
        // withCard must be set before choosePerson, which reads it for the Meti bucket friend rule
        // and, through purchase, for the card branch.
        serviceCodeTypeWrapper.setWithCard(true);
        choosePerson(event.isStack());
    }

    @Subscribe
    public void onBuyWithBalance(BuyWithBalanceClickEvent event) {
        // The same choice as onBuyWithCard, with the opposite flag.
        serviceCodeTypeWrapper.setWithCard(false);
        choosePerson(event.isStack());
    }

    @Subscribe
    public void onBuyWithCard(BuyWithCardClickEvent event) {
        serviceCodeTypeWrapper.setWithCard(true);
        choosePerson(event.isStack());
    }

    @Subscribe
    public void onBucketMetiBuyWithBalance(BucketMetiBuyWithBalanceClickEvent event) {
        // The Meti balance path goes through the loader to check funds, while the card path below
        // skips the loader and goes to choosePerson.
        serviceCodeTypeWrapper.setWithCard(false);
        showFragment(LoaderFragment.createInstance(serviceCodeTypeWrapper), event.isStack());
    }

    @Subscribe
    public void onBucketMetiBuyWithCard(BucketMetiBuyWithCardClickEvent event) {
        serviceCodeTypeWrapper.setWithCard(true);
        choosePerson(event.isStack());
    }

    @Subscribe
    public void onPersonalBuy(BucketMetiPersonalOrForFriendPersonalBuyClickedEvent event) {
        serviceCodeTypeWrapper.setChosenForMe(true);
        chooseServiceType(event.isStack());
    }

    @Subscribe
    public void onBuyForFriend(BucketMetiPersonalOrForFriendBuyForFriendClickedEvent event) {
        // chosenForMe is cleared before the friend's number is asked for; onFriendsNumberChosen
        // continues the flow.
        serviceCodeTypeWrapper.setChosenForMe(false);
        showFragment(ActivateForFriendFragment.createInstance(), event.isStack());
    }

    @Subscribe
    public void onFriendsNumberChosen(ActivateForFriendActivateEvent event) {
        // The number is kept on the wrapper, where ErrorSuccessPresenter.activate reads it, and is
        // also stored in Settings through addNumber.
        serviceCodeTypeWrapper.setFriendsNumber(event.getPhoneNumber());
        Settings.getInstance().addNumber(event.getPhoneNumber());
        chooseServiceType(event.isStack());
    }

    @Subscribe
    public void onOneTime(RenewableOrNotOneTimeClickEvent event) {
        // The one-time and renewable handlers, for a Meti bucket or not, differ only in which
        // choose method they call before purchase.
        serviceCodeTypeWrapper.chooseOneTime();
        purchase(event.isStack());
    }

    @Subscribe
    public void onRenewable(RenewableOrNotRenewableClickEvent event) {
        serviceCodeTypeWrapper.chooseRenewable();
        purchase(event.isStack());
    }

    @Subscribe
    public void onBucketMetiOneTime(BucketMetiRenewableOrNotOneTimeClickEvent event) {
        serviceCodeTypeWrapper.chooseOneTime();
        purchase(event.isStack());
    }

    @Subscribe
    public void onBucketMetiRenewable(BucketMetiRenewableOrNotRenewableClickEvent event) {
        serviceCodeTypeWrapper.chooseRenewable();
        purchase(event.isStack());
    }

    @Subscribe
    public void onFillBalance(FillBalanceEvent event) {
        // Always stacked, whatever the event holds. The event's mobile flag, amount and number go
        // to BuyWithCardFragment.
        showFragment(BuyWithCardFragment.Companion.createInstance(serviceCodeTypeWrapper, event.isMobile(), event.getAmount(), event.getNumber()), true);
    }

    @Subscribe
    public void onBankTransactionPage(BankTransactionPageEvent event) {
        // BankTransactionPageEvent and BuyWithCardOpenBankPageEvent both lead to the same bank
        // page.
        openBankPage(event.getModel());
    }

    @Subscribe
    public void onOpenBankPage(BuyWithCardOpenBankPageEvent event) {
        openBankPage(event.getModel());
    }

    @Subscribe
    public void onBuyWithCardResult(BuyWithCardErrorOrSuccessPageEvent event) {
        // The card result page is never stacked. The event's success flag picks the SUCCESS or
        // ERROR state, and its message is shown with it.
        ErrorSuccessModel.SuccessState state = event.getSuccess() ? ErrorSuccessModel.SuccessState.SUCCESS : ErrorSuccessModel.SuccessState.ERROR;
        showFragment(NonServiceErrorSuccessFragment.createInstance(new ErrorSuccessModel(state, event.getMessage())), false);
    }
}
