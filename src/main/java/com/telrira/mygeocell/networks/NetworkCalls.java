/*
 * Wraps each remote endpoint of BaseApi in a static method that asks BaseApi.Factory.getInstance()
 * for a Retrofit Call built from the given request body, enqueues it asynchronously, and passes
 * the outcome to the caller's CustomBaseCallbackListener through a BaseCallback or
 * BaseCallbackWithErrorHandling wrapper. No method blocks or returns the response, so results
 * arrive only through the listener. Some of the methods also record their Call in the shared
 * static requestsMap under the body's message id, which lets cancelRequest and cancelRequests
 * abort them later. Calls not recorded there cannot be cancelled through this class. The nested
 * CustomBaseCallbackListener gives listeners default logging for failures and errors.
 */
package com.telrira.mygeocell.networks;

import android.util.Log;

import com.telrira.mygeocell.networks.base.BaseApi;
import com.telrira.mygeocell.networks.base.BaseCallback;
import com.telrira.mygeocell.networks.base.BaseCallbackListener;
import com.telrira.mygeocell.networks.base.BaseCallbackWithErrorHandling;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesBody;
import com.telrira.mygeocell.networks.model.AddAccountBody;
import com.telrira.mygeocell.networks.model.AddCardBody;
import com.telrira.mygeocell.networks.model.BuyBundleBody;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.ConfirmCompanyBody;
import com.telrira.mygeocell.networks.model.DeleteAccountBody;
import com.telrira.mygeocell.networks.model.DeleteCardBody;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitBody;
import com.telrira.mygeocell.networks.model.EnableDisableRoamingBody;
import com.telrira.mygeocell.networks.model.FillAccountBody;
import com.telrira.mygeocell.networks.model.FillMobileBody;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceBody;
import com.telrira.mygeocell.networks.model.GeneralTemplateBody;
import com.telrira.mygeocell.networks.model.GetAccountListBody;
import com.telrira.mygeocell.networks.model.GetActiveRoamingServicesAndOffersBody;
import com.telrira.mygeocell.networks.model.GetActiveServicesBody;
import com.telrira.mygeocell.networks.model.GetBalanceRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetCardListBody;
import com.telrira.mygeocell.networks.model.GetCountrySpecificRoamingOffersBody;
import com.telrira.mygeocell.networks.model.GetDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.GetGSMInfoBody;
import com.telrira.mygeocell.networks.model.GetHLRServicesBody;
import com.telrira.mygeocell.networks.model.GetInstallmentDataBody;
import com.telrira.mygeocell.networks.model.GetMetiRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionBody;
import com.telrira.mygeocell.networks.model.GetNewsBody;
import com.telrira.mygeocell.networks.model.GetNewsItemBody;
import com.telrira.mygeocell.networks.model.GetOffersBody;
import com.telrira.mygeocell.networks.model.GetPersonalDataBody;
import com.telrira.mygeocell.networks.model.GetPushStatusOnPushTokenBody;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesBody;
import com.telrira.mygeocell.networks.model.GetRoamingCountriesBody;
import com.telrira.mygeocell.networks.model.GetTariffsBody;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestsArrayBody;
import com.telrira.mygeocell.networks.model.SendSmsToNumberForMultiAccountBody;
import com.telrira.mygeocell.networks.model.SetActiveServiceBody;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationBody;
import com.telrira.mygeocell.networks.model.SetLanguageBody;
import com.telrira.mygeocell.networks.model.SetPersonalDataBody;
import com.telrira.mygeocell.networks.model.SetPushTokenBody;
import com.telrira.mygeocell.networks.model.SetReceivePushesOnPushTokenBody;
import com.telrira.mygeocell.networks.model.SkipBannerBody;
import com.telrira.mygeocell.networks.model.UpdateCardBody;
import com.telrira.mygeocell.networks.model.UpdatePlatformVersionBody;
import com.telrira.mygeocell.networks.model.UpdateUserSettingsBody;
import com.telrira.mygeocell.networks.model.ValidateAccountNumberBody;
import com.telrira.mygeocell.networks.model.VerifySmsForMultiAccountBody;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.PasswordIsSetOnNumberBody;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.networks.model.login_registration.SetUserPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.VerifySMSBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Has only static members and no instance state, so every method can be called without
 * constructing it. The only shared state is requestsMap.
 */
public class NetworkCalls {

    /**
     * Maps a request body's message id to the Call enqueued for it, so that Call can later be
     * cancelled by id. Only the methods from passwordIsSetOnNumber through
     * fundsAreSufficientForService add entries. Nothing in this class removes an entry when its
     * call completes; here only cancelRequest removes one. A second request with the same id
     * replaces the earlier Call, which then can't be reached through the map. HashMap accepts a
     * null key, so a body with a null id is stored, but cancelRequest skips null ids.
     */
    public static HashMap<String, Call> requestsMap = new HashMap<>();

    /**
     * The Call is enqueued first and then stored under body.getMessageId(), so cancelRequest can
     * abort it afterwards. Each registering method down to fundsAreSufficientForService repeats
     * these three steps: build the Call from the body, enqueue it with a BaseCallback around the
     * listener, then store it by message id.
     */
    public static void passwordIsSetOnNumber(PasswordIsSetOnNumberBody body, CustomBaseCallbackListener callbackCustom) {
        Call call = BaseApi.Factory.getInstance().passwordIsSetOnNumber(body);
        call.enqueue(new BaseCallback(callbackCustom));
        requestsMap.put(body.getMessageId(), call);
    }

    /**
     * Follows the same build, enqueue and register steps, so this request can be cancelled by its
     * message id while it is pending.
     */
    public static void verifySMS(VerifySMSBody body, CustomBaseCallbackListener callbackCustom) {
        Call call = BaseApi.Factory.getInstance().verifySMS(body);
        call.enqueue(new BaseCallback(callbackCustom));
        requestsMap.put(body.getMessageId(), call);
    }

    public static void setUserPassword(SetUserPasswordBody body, CustomBaseCallbackListener callbackCustom) {
        Call call = BaseApi.Factory.getInstance().setUserPassword(body);
        call.enqueue(new BaseCallback(callbackCustom));
        requestsMap.put(body.getMessageId(), call);
    }

    public static void authorizeWithPassword(AuthorizeWithPasswordBody body, CustomBaseCallbackListener callbackCustom) {
        Call call = BaseApi.Factory.getInstance().authorizeWithPassword(body);
        call.enqueue(new BaseCallback(callbackCustom));
        requestsMap.put(body.getMessageId(), call);
    }

    /**
     * Registered like the other login-related methods. If a body carries an id already in the map,
     * the new Call replaces the old entry.
     */
    public static void requestAuthorizationSMS(RequestAuthorizationSMSBody body, CustomBaseCallbackListener callbackCustom) {
        Call call = BaseApi.Factory.getInstance().requestAuthorizationSMS(body);
        call.enqueue(new BaseCallback(callbackCustom));
        requestsMap.put(body.getMessageId(), call);
    }

    /**
     * Uses the same build-enqueue-register sequence with the body's message id as the key. If two
     * calls share an id, only the later one can be cancelled through the map.
     */
    public static void getActiveServices(GetActiveServicesBody getActiveServicesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getActiveServices(getActiveServicesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(getActiveServicesBody.getMessageId(), call);
    }

    public static void getOffers(GetOffersBody getOffersBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getOffers(getOffersBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(getOffersBody.getMessageId(), call);
    }

    public static void getActiveRoamingServicesAndOffers(GetActiveRoamingServicesAndOffersBody getActiveRoamingServicesAndOffersBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getActiveRoamingServicesAndOffers(getActiveRoamingServicesAndOffersBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(getActiveRoamingServicesAndOffersBody.getMessageId(), call);
    }

    public static void getTariffs(GetTariffsBody getTariffsBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getTariffs(getTariffsBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(getTariffsBody.getMessageId(), call);
    }

    public static void getHLRServices(GetHLRServicesBody getHLRServicesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getHLRServices(getHLRServicesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(getHLRServicesBody.getMessageId(), call);
    }

    public static void enableDisableRoaming(EnableDisableRoamingBody enableDisableRoamingBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().enableDisableRoaming(enableDisableRoamingBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(enableDisableRoamingBody.getMessageId(), call);
    }

    /**
     * Registered like the query methods, so a pending request that changes state can also be
     * cancelled by id. Cancelling stops only the client-side Call; the request may already have
     * reached the server.
     */
    public static void setActiveService(SetActiveServiceBody setActiveServiceBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setActiveService(setActiveServiceBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(setActiveServiceBody.getMessageId(), call);
    }

    public static void activateFlexibleServices(ActivateFlexibleServicesBody activateFlexibleServicesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().activateFlexibleServices(activateFlexibleServicesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(activateFlexibleServicesBody.getMessageId(), call);
    }

    /**
     * Last of the registering methods. Every method after it either returns its callback or is not
     * tracked at all.
     */
    public static void fundsAreSufficientForService(FundsAreSufficientForServiceBody fundsAreSufficientForServiceBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().fundsAreSufficientForService(fundsAreSufficientForServiceBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
        requestsMap.put(fundsAreSufficientForServiceBody.getMessageId(), call);
    }

    /**
     * Returns the BaseCallback it enqueued instead of storing the Call in requestsMap, so
     * cancelRequest cannot reach this request. It is the only method in this class that returns
     * anything, and the caller holds the only handle to the request.
     */
    public static BaseCallback getResponsesOnRequestArray(RequestsArrayBody requestsArrayBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getResponsesOnRequestArray(requestsArrayBody);
        // The callback is kept in a local so the same instance can be both enqueued and returned.
        BaseCallback baseCallback = new BaseCallback(customBaseCallbackListener);
        call.enqueue(baseCallback);
        // Returned only after enqueue, so the request is already in flight when the caller
        // receives the callback.
        return baseCallback;
    }

    /**
     * From here through validateAccountNumber the methods only build and enqueue the Call and
     * store nothing in requestsMap. cancelRequest and cancelRequests therefore have no effect on
     * these requests, and the listener is the caller's only link to the outcome.
     */
    public static void getNews(GetNewsBody getNewsBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getNews(getNewsBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getRegionsAndOffices(GetRegionsAndOfficesBody getRegionsAndOfficesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getRegionsAndOffices(getRegionsAndOfficesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    /**
     * The wrapper is spelled getGsmInfo while the BaseApi method it forwards to is getGSMInfo;
     * callers use the wrapper's spelling.
     */
    public static void getGsmInfo(GetGSMInfoBody getGSMInfoBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getGSMInfo(getGSMInfoBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getRoamingCountries(GetRoamingCountriesBody getRoamingCountriesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getRoamingCountries(getRoamingCountriesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getCountrySpecificRoamingOffers(GetCountrySpecificRoamingOffersBody getCountrySpecificRoamingOffersBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getCountrySpecificRoamingOffers(getCountrySpecificRoamingOffersBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getBalanceRefillBankURL(GetBalanceRefillBankURLBody getBalanceRefillBankURLBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getBalanceRefillBankURL(getBalanceRefillBankURLBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getBankUrlForDirectDebit(GetBankUrlForDirectDebitBody getBankUrlForDirectDebitBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getBankUrlForDirectDebit(getBankUrlForDirectDebitBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getMetiRefillBankURL(GetMetiRefillBankURLBody getMetiRefillBankURLBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getMetiRefillBankURL(getMetiRefillBankURLBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getMinimumAllowedClientVersion(GetMinimumAllowedClientVersionBody getMinimumAllowedClientVersionBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getMinimumAllowedClientVersion(getMinimumAllowedClientVersionBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    /**
     * Despite the Version suffix, this forwards the body unchanged to BaseApi.getGeneralTemplate.
     */
    public static void getGeneralTemplateVersion(GeneralTemplateBody generalTemplateBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getGeneralTemplate(generalTemplateBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void editOrCreateBucketMetiDirectDebit(EditOrCreateBucketMetiDirectDebitBody editOrCreateBucketMetiDirectDebitBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().editOrCreateBucketMetiDirectDebit(editOrCreateBucketMetiDirectDebitBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void editOrCreateFixedPeriodicRefilDirectDebit(EditOrCreateFixedPeriodicRefilDirectDebitBody editOrCreateFixedPeriodicRefilDirectDebitBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().editOrCreateFixedPeriodicRefilDirectDebit(editOrCreateFixedPeriodicRefilDirectDebitBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void editOrCreateBalanceLimitControlledDirectDebit(EditOrCreateBalanceLimitControlledDirectDebitBody editOrCreateBalanceLimitControlledDirectDebitBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().editOrCreateBalanceLimitControlledDirectDebit(editOrCreateBalanceLimitControlledDirectDebitBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getDirectDebitServices(GetDirectDebitServicesBody getDirectDebitServicesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getDirectDebitServices(getDirectDebitServicesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void deleteDirectDebit(DeleteDirectDebitBody deleteDirectDebitBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().deleteDirectDebit(deleteDirectDebitBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getInstallmentData(GetInstallmentDataBody getInstallmentDataBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getInstallmentData(getInstallmentDataBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void cancelAllDirectDebitServices(CancelAllDirectDebitServicesBody cancelAllDirectDebitServicesBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().cancelAllDirectDebitServices(cancelAllDirectDebitServicesBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void setPersonalData(SetPersonalDataBody setPersonalDataBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setPersonalData(setPersonalDataBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getPersonalData(GetPersonalDataBody getPersonalDataBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getPersonalData(getPersonalDataBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getNewsItem(GetNewsItemBody getNewsItemBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getNewsItem(getNewsItemBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void setPushToken(SetPushTokenBody setPushTokenBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setPushToken(setPushTokenBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void setReceivePushesOnPushToken(SetReceivePushesOnPushTokenBody setReceivePushesOnPushTokenBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setReceivePushesOnPushToken(setReceivePushesOnPushTokenBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void getPushStatusOnPushToken(GetPushStatusOnPushTokenBody getPushStatusOnPushTokenBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getPushStatusOnPushToken(getPushStatusOnPushTokenBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void setLanguage(SetLanguageBody setLanguageBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setLanguage(setLanguageBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void updateUserSettings(UpdateUserSettingsBody updateUserSettingsBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().updateUserSettings(updateUserSettingsBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void confirmCompany(ConfirmCompanyBody confirmCompanyBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().confirmCompany(confirmCompanyBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void skipBanner(SkipBannerBody skipBannerBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().skipBanner(skipBannerBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    public static void setDoNotDisturbForCompanyRegistration(SetDoNotDisturbForCompanyRegistrationBody setDoNotDisturbForCompanyRegistrationBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().setDoNotDisturbForCompanyRegistration(setDoNotDisturbForCompanyRegistrationBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    /**
     * Takes the generic JSONMessageMyGeocell instead of a dedicated body type, so any message of
     * that type can be sent to the simpleRequest endpoint with the usual BaseCallback handling.
     */
    public static void simpleRequest(JSONMessageMyGeocell jsonMessageMyGeocell, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().simpleRequest(jsonMessageMyGeocell);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    /**
     * Exposed as updateClientVersion but forwards to BaseApi.updatePlatformVersion with an
     * UpdatePlatformVersionBody.
     */
    public static void updateClientVersion(UpdatePlatformVersionBody updatePlatformVersionBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().updatePlatformVersion(updatePlatformVersionBody);
        call.enqueue(new BaseCallback(customBaseCallbackListener));
    }

    /**
     * From here to validateAccountNumber each method wraps the listener in
     * BaseCallbackWithErrorHandling instead of BaseCallback. The listener type is the same, so
     * moving a method between the two groups changes only the callback wrapper and not its
     * callers. None of these calls are registered in requestsMap.
     */
    public static void getAccountList(GetAccountListBody getAccountListBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getAccountList(getAccountListBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void deleteAccount(DeleteAccountBody deleteAccountBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().deleteAccount(deleteAccountBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void addAccount(AddAccountBody addAccountBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().addAccount(addAccountBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void sendSmsForMultiAccountToNumber(SendSmsToNumberForMultiAccountBody sendSmsToNumberForMultiAccountBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().sendSmsForMultiAccountToNumber(sendSmsToNumberForMultiAccountBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void verifyMultiAccountSms(VerifySmsForMultiAccountBody verifySmsForMultiAccountBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().verifyMultiAccountSms(verifySmsForMultiAccountBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void getCardList(GetCardListBody getCardListBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().getCardList(getCardListBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void updateCard(UpdateCardBody updateCardBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().updateCard(updateCardBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void deleteCard(DeleteCardBody deleteCardBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().deleteCard(deleteCardBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void addCard(AddCardBody addCardBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().addCard(addCardBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void buyBundle(BuyBundleBody buyBundleBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().buyBundle(buyBundleBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void fillMobile(FillMobileBody fillMobileBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().fillMobile(fillMobileBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void fillAccount(FillAccountBody fillAccountBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().fillAccount(fillAccountBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    public static void validateAccountNumber(ValidateAccountNumberBody validateAccountNumberBody, CustomBaseCallbackListener customBaseCallbackListener) {
        Call call = BaseApi.Factory.getInstance().validateAccountNumber(validateAccountNumberBody);
        call.enqueue(new BaseCallbackWithErrorHandling(customBaseCallbackListener));
    }

    /**
     * Cancels one registered request and forgets it. Null or unknown ids are ignored, so a
     * repeated call with the same id, or an id from a non-registering method, does nothing.
     * Example: after getTariffs with a body whose id is "a", cancelRequest("a") cancels that Call
     * and removes the entry. A second cancelRequest("a") then finds no key and returns.
     */
    public static void cancelRequest(String messageId){
        // containsKey guards the following get, which would otherwise return null and fail on
        // cancel(). Because of the null test, a Call registered under a null id stays in the map.
        if(messageId != null && requestsMap.containsKey(messageId)){
            // Retrofit's Call.cancel has no effect on a call that has already completed. For a
            // call still in flight, the enqueued callback is notified through its failure path.
            requestsMap.get(messageId).cancel();
            // Removing the entry after cancel frees the id, so a later request registered under
            // the same id is stored fresh and the map no longer holds the old Call.
            requestsMap.remove(messageId);
        }
    }

    /**
     * Applies cancelRequest to each id in list order. cancelRequest skips null entries and ids not
     * in the map. A repeated id is cancelled only once because the first pass removes it. The list
     * itself must not be null, or the for-each loop throws a NullPointerException.
     */
    public static void cancelRequests(List<String> messageIds){
        for (String messageId : messageIds) {
            cancelRequest(messageId);
        }
    }

    /**
     * Abstract base for the listeners passed to every method here. It supplies logging defaults
     * for onFailure and onError, and subclasses must implement whatever else BaseCallbackListener
     * declares. A subclass that overrides either method replaces the logging unless it calls
     * super.
     */
    public static abstract class CustomBaseCallbackListener implements BaseCallbackListener {

        @Override
        public void onFailure(Throwable t) {
            // Logs at debug level under the tag Response. t must not be null because getMessage is
            // called on it. A Throwable without a message is logged as the word null, since string
            // concatenation converts a null reference to that text.
            Log.d("Response", "Fail - " + t.getMessage());
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Logs the numeric code and the message together. A null errorMessage is written as
            // null without any exception, and only this log entry is written unless a subclass
            // overrides the method.
            Log.d("Response", "Error - errorCode: " + errorCode + "; errorMessage: " + errorMessage);
        }
    }
}
