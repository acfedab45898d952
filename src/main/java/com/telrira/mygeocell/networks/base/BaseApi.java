/*
 * Declares the app's Retrofit service. Every call is a POST of a JSON body to the same get-request
 * path, so the Java body type decides what is sent and the declared result type decides how the
 * reply is parsed. Factory.getInstance builds one shared implementation on first use. It wires an
 * OkHttp client with a Content-Type header interceptor, basic logging, a Stetho network
 * interceptor and 60-second connect and read timeouts, plus a Gson set up for the models. The
 * returned Call objects are meant to be enqueued with a Callback such as BaseCallback or
 * BaseCallbackWithErrorHandling, and Factory.gson stays null until getInstance has run once.
 */
package com.telrira.mygeocell.networks.base;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.telrira.mygeocell.networks.GetBankUrlForDirectDebitBody;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesBody;
import com.telrira.mygeocell.networks.model.ActivateFlexibleServicesResult;
import com.telrira.mygeocell.networks.model.AddAccountBody;
import com.telrira.mygeocell.networks.model.AddAccountResult;
import com.telrira.mygeocell.networks.model.AddCardBody;
import com.telrira.mygeocell.networks.model.AddCardResult;
import com.telrira.mygeocell.networks.model.BuyBundleBody;
import com.telrira.mygeocell.networks.model.BuyBundleResult;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.CancelAllDirectDebitServicesResult;
import com.telrira.mygeocell.networks.model.ConfirmCompanyBody;
import com.telrira.mygeocell.networks.model.ConfirmCompanyResult;
import com.telrira.mygeocell.networks.model.ContentNodeFieldKeyType;
import com.telrira.mygeocell.networks.model.DeleteAccountBody;
import com.telrira.mygeocell.networks.model.DeleteCardBody;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitBody;
import com.telrira.mygeocell.networks.model.DeleteDirectDebitResult;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBalanceLimitControlledDirectDebitResult;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateBucketMetiDirectDebitResult;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitBody;
import com.telrira.mygeocell.networks.model.EditOrCreateFixedPeriodicRefilDirectDebitResult;
import com.telrira.mygeocell.networks.model.EnableDisableRoamingBody;
import com.telrira.mygeocell.networks.model.EnableDisableRoamingResult;
import com.telrira.mygeocell.networks.model.FillAccountBody;
import com.telrira.mygeocell.networks.model.FillMobileBody;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceBody;
import com.telrira.mygeocell.networks.model.FundsAreSufficientForServiceResult;
import com.telrira.mygeocell.networks.model.GeneralTemplateBody;
import com.telrira.mygeocell.networks.model.GeneralTemplateResult;
import com.telrira.mygeocell.networks.model.GetAccountListBody;
import com.telrira.mygeocell.networks.model.GetAccountListResult;
import com.telrira.mygeocell.networks.model.GetActiveRoamingServicesAndOffersBody;
import com.telrira.mygeocell.networks.model.GetActiveRoamingServicesAndOffersResult;
import com.telrira.mygeocell.networks.model.GetActiveServicesBody;
import com.telrira.mygeocell.networks.model.GetActiveServicesResult;
import com.telrira.mygeocell.networks.model.GetBalanceRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetBalanceRefillBankURLResult;
import com.telrira.mygeocell.networks.model.GetBankUrlForDirectDebitResult;
import com.telrira.mygeocell.networks.model.GetCardListBody;
import com.telrira.mygeocell.networks.model.GetCardListResult;
import com.telrira.mygeocell.networks.model.GetCountrySpecificRoamingOffersBody;
import com.telrira.mygeocell.networks.model.GetCountrySpecificRoamingOffersResult;
import com.telrira.mygeocell.networks.model.GetDirectDebitServicesBody;
import com.telrira.mygeocell.networks.model.GetDirectDebitServicesResult;
import com.telrira.mygeocell.networks.model.GetGSMInfoBody;
import com.telrira.mygeocell.networks.model.GetGSMInfoResult;
import com.telrira.mygeocell.networks.model.GetHLRServicesBody;
import com.telrira.mygeocell.networks.model.GetHLRServicesResult;
import com.telrira.mygeocell.networks.model.GetInstallmentDataBody;
import com.telrira.mygeocell.networks.model.GetInstallmentDataResult;
import com.telrira.mygeocell.networks.model.GetMetiRefillBankURLBody;
import com.telrira.mygeocell.networks.model.GetMetiRefillBankURLResult;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionBody;
import com.telrira.mygeocell.networks.model.GetMinimumAllowedClientVersionResult;
import com.telrira.mygeocell.networks.model.GetNewsBody;
import com.telrira.mygeocell.networks.model.GetNewsItemBody;
import com.telrira.mygeocell.networks.model.GetNewsItemResult;
import com.telrira.mygeocell.networks.model.GetNewsResult;
import com.telrira.mygeocell.networks.model.GetOffersBody;
import com.telrira.mygeocell.networks.model.GetOffersResult;
import com.telrira.mygeocell.networks.model.GetPersonalDataBody;
import com.telrira.mygeocell.networks.model.GetPersonalDataResult;
import com.telrira.mygeocell.networks.model.GetPushStatusOnPushTokenBody;
import com.telrira.mygeocell.networks.model.GetPushStatusOnPushTokenResult;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesBody;
import com.telrira.mygeocell.networks.model.GetRegionsAndOfficesResult;
import com.telrira.mygeocell.networks.model.GetRoamingCountriesBody;
import com.telrira.mygeocell.networks.model.GetRoamingCountriesResult;
import com.telrira.mygeocell.networks.model.GetTariffsBody;
import com.telrira.mygeocell.networks.model.GetTariffsResult;
import com.telrira.mygeocell.networks.model.JSONMessageMyGeocell;
import com.telrira.mygeocell.networks.model.RequestsArrayBody;
import com.telrira.mygeocell.networks.model.SendSmsToNumberForMultiAccountBody;
import com.telrira.mygeocell.networks.model.SetActiveServiceBody;
import com.telrira.mygeocell.networks.model.SetActiveServiceResult;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationBody;
import com.telrira.mygeocell.networks.model.SetDoNotDisturbForCompanyRegistrationResult;
import com.telrira.mygeocell.networks.model.SetLanguageBody;
import com.telrira.mygeocell.networks.model.SetLanguageResult;
import com.telrira.mygeocell.networks.model.SetPersonalDataBody;
import com.telrira.mygeocell.networks.model.SetPersonalDataResult;
import com.telrira.mygeocell.networks.model.SetPushTokenBody;
import com.telrira.mygeocell.networks.model.SetReceivePushesOnPushTokenBody;
import com.telrira.mygeocell.networks.model.SetReceivePushesOnPushTokenResult;
import com.telrira.mygeocell.networks.model.SkipBannerBody;
import com.telrira.mygeocell.networks.model.UpdateCardBody;
import com.telrira.mygeocell.networks.model.UpdatePlatformVersionBody;
import com.telrira.mygeocell.networks.model.UpdateUserSettingsBody;
import com.telrira.mygeocell.networks.model.UpdateUserSettingsResult;
import com.telrira.mygeocell.networks.model.ValidateAccountNumberBody;
import com.telrira.mygeocell.networks.model.ValidateAccountNumberResult;
import com.telrira.mygeocell.networks.model.VerifySmsForMultiAccountBody;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.AuthorizeWithPasswordResult;
import com.telrira.mygeocell.networks.model.login_registration.PasswordIsSetOnNumberBody;
import com.telrira.mygeocell.networks.model.login_registration.PasswordSetOnNumberResult;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSBody;
import com.telrira.mygeocell.networks.model.login_registration.RequestAuthorizationSMSResult;
import com.telrira.mygeocell.networks.model.login_registration.SetUserPasswordBody;
import com.telrira.mygeocell.networks.model.login_registration.SetUserPasswordResult;
import com.telrira.mygeocell.networks.model.login_registration.VerifySMSBody;
import com.telrira.mygeocell.networks.model.login_registration.VerifySMSResult;
import com.telrira.mygeocell.utils.AppUrls;
import com.telrira.mygeocell.utils.ContentNodeFieldKeyTypeEnumDeserializer;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Almost every method shares one path, so on the wire the request body is the only thing that
 * tells these calls apart. A new endpoint needs its own body class and a method here that uses the
 * same path string, with both the leading and the trailing slash, to reach the same URL.
 */
public interface BaseApi {

    /**
     * Gson serializes the argument by its runtime class, so any model or map can be sent. The
     * reply comes back as an untyped JsonElement tree that the caller must read itself, for
     * example with Factory.gson so the same parsing rules apply.
     */
    @POST("/api/get-request/")//simple POST request for specific cases
    Call<JsonElement> simpleRequest(@Body Object requestObject);


    /**
     * This also returns a raw JsonElement, so the caller takes apart the reply to a
     * RequestsArrayBody itself instead of relying on a fixed result class.
     */
    @POST("/api/get-request/")
    Call<JsonElement> getResponsesOnRequestArray(@Body RequestsArrayBody bodyClass);

    @POST("/api/get-request/")
    Call<GetDirectDebitServicesResult> getDirectDebitServices(@Body GetDirectDebitServicesBody bodyClass);

    /**
     * Its body class is imported from the networks package rather than networks.model, unlike the
     * other bodies here.
     */
    @POST("/api/get-request/")
    Call<GetBankUrlForDirectDebitResult> getBankUrlForDirectDebit(@Body GetBankUrlForDirectDebitBody bodyClass);

    @POST("/api/get-request/")
    Call<GetGSMInfoResult> getGSMInfo(@Body GetGSMInfoBody getGSMInfoBody);

    @POST("/api/get-request/")
    Call<GetMetiRefillBankURLResult> getMetiRefillBankURL(@Body GetMetiRefillBankURLBody getMetiRefillBankURLBody);

    @POST("/api/get-request/")
    Call<GetPushStatusOnPushTokenResult> getPushStatusOnPushToken(@Body GetPushStatusOnPushTokenBody getPushStatusOnPushTokenBody);

    @POST("/api/get-request/")
    Call<GetTariffsResult> getTariffs(@Body GetTariffsBody getTariffsBody);

    @POST("/api/get-request/")
    Call<DeleteDirectDebitResult> deleteDirectDebit(@Body DeleteDirectDebitBody deleteDirectDebitBody);

    @POST("/api/get-request/")
    Call<GetAccountListResult> getAccountList(@Body GetAccountListBody getAccountListBody);

    @POST("/api/get-request/")
    Call<BuyBundleResult> buyBundle(@Body BuyBundleBody buyBundleBody);

    @POST("/api/get-request/")
    Call<GetActiveServicesResult> getActiveServices(@Body GetActiveServicesBody getActiveServicesBody);

    /**
     * This uses the same body and result classes as getActiveServices, so only the field values
     * the caller puts into the body make the two requests differ.
     */
    @POST("/api/get-request/")
    Call<GetActiveServicesResult> getActiveBucketMetiServices(@Body GetActiveServicesBody getActiveServicesBody);

    @POST("/api/get-request/")
    Call<UpdateUserSettingsResult> updateUserSettings(@Body UpdateUserSettingsBody updateUserSettingsBody);

    /**
     * fillAccount, fillMobile and buyBundle all parse their reply into BuyBundleResult, so a
     * change to that class affects all three.
     */
    @POST("/api/get-request/")
    Call<BuyBundleResult> fillAccount(@Body FillAccountBody fillAccountBody);

    /**
     * A reply declared as JSONMessageMyGeocell can be inspected by BaseCallbackWithErrorHandling,
     * which reads its error code and turns a non-zero value into onError.
     */
    @POST("/api/get-request/")
    Call<JSONMessageMyGeocell> deleteAccount(@Body DeleteAccountBody deleteAccountBody);

    @POST("/api/get-request/")
    Call<ValidateAccountNumberResult> validateAccountNumber(@Body ValidateAccountNumberBody validateAccountNumberBody);

    @POST("/api/get-request/")
    Call<AddAccountResult> addAccount(@Body AddAccountBody addAccountBody);

    @POST("/api/get-request/")
    Call<GetRoamingCountriesResult> getRoamingCountries(@Body GetRoamingCountriesBody getRoamingCountriesBody);

    @POST("/api/get-request/")
    Call<GetCountrySpecificRoamingOffersResult> getCountrySpecificRoamingOffers(@Body GetCountrySpecificRoamingOffersBody getCountrySpecificRoamingOffersBody);

    @POST("/api/get-request/")
    Call<EnableDisableRoamingResult> enableDisableRoaming(@Body EnableDisableRoamingBody enableDisableRoamingBody);

    /**
     * With a Void result, Retrofit discards the response body and hands the callback a null body.
     * A listener's onSuccess therefore receives null here, and the same holds for skipBanner and
     * setPushToken.
     */
    @POST("/api/get-request/")
    Call<Void> updatePlatformVersion(@Body UpdatePlatformVersionBody updatePlatformVersionBody);

    @POST("/api/get-request/")
    Call<GetNewsItemResult> getNewsItem(@Body GetNewsItemBody getNewsItemBody);

    @POST("/api/get-request/")
    Call<GetNewsResult> getNews(@Body GetNewsBody getNewsBody);

    @POST("/api/get-request/")
    Call<GetOffersResult> getOffers(@Body GetOffersBody getOffersBody);

    @POST("/api/get-request/")
    Call<ActivateFlexibleServicesResult> activateFlexibleServices(@Body ActivateFlexibleServicesBody activateFlexibleServicesBody);

    @POST("/api/get-request/")
    Call<GetActiveRoamingServicesAndOffersResult> getActiveRoamingServicesAndOffers(@Body GetActiveRoamingServicesAndOffersBody getActiveRoamingServicesAndOffersBody);

    @POST("/api/get-request/")
    Call<GetRegionsAndOfficesResult> getRegionsAndOffices(@Body GetRegionsAndOfficesBody getRegionsAndOfficesBody);

    @POST("/api/get-request/")
    Call<SetDoNotDisturbForCompanyRegistrationResult> setDoNotDisturbForCompanyRegistration(@Body SetDoNotDisturbForCompanyRegistrationBody setDoNotDisturbForCompanyRegistrationBody);

    @POST("/api/get-request/")
    Call<ConfirmCompanyResult> confirmCompany(@Body ConfirmCompanyBody confirmCompanyBody);

    @POST("/api/get-request/")
    Call<SetPersonalDataResult> setPersonalData(@Body SetPersonalDataBody setPersonalDataBody);

    @POST("/api/get-request/")
    Call<GetPersonalDataResult> getPersonalData(@Body GetPersonalDataBody getPersonalDataBody);

    @POST("/api/get-request/")
    Call<GeneralTemplateResult> getGeneralTemplate(@Body GeneralTemplateBody generalTemplateBody);

    @POST("/api/get-request/")
    Call<FundsAreSufficientForServiceResult> fundsAreSufficientForService(@Body FundsAreSufficientForServiceBody fundsAreSufficientForServiceBody);

    @POST("/api/get-request/")
    Call<SetActiveServiceResult> setActiveService(@Body SetActiveServiceBody setActiveServiceBody);

    @POST("/api/get-request/")
    Call<SetReceivePushesOnPushTokenResult> setReceivePushesOnPushToken(@Body SetReceivePushesOnPushTokenBody setReceivePushesOnPushTokenBody);

    @POST("/api/get-request/")
    Call<Void> skipBanner(@Body SkipBannerBody skipBannerBody);

    @POST("/api/get-request/")
    Call<GetHLRServicesResult> getHLRServices(@Body GetHLRServicesBody getHLRServicesBody);

    @POST("/api/get-request/")
    Call<BuyBundleResult> fillMobile(@Body FillMobileBody fillMobileBody);

    @POST("/api/get-request/")
    Call<JSONMessageMyGeocell> verifyMultiAccountSms(@Body VerifySmsForMultiAccountBody verifySmsForMultiAccountBody);

    @POST("/api/get-request/")
    Call<JSONMessageMyGeocell> sendSmsForMultiAccountToNumber(@Body SendSmsToNumberForMultiAccountBody sendSmsToNumberForMultiAccountBody);

    @POST("/api/get-request/")
    Call<GetBalanceRefillBankURLResult> getBalanceRefillBankURL(@Body GetBalanceRefillBankURLBody getBalanceRefillBankURLBody);

    @POST("/api/get-request/")
    Call<SetLanguageResult> setLanguage(@Body SetLanguageBody setLanguageBody);

    @POST("/api/get-request/")
    Call<GetMinimumAllowedClientVersionResult> getMinimumAllowedClientVersion(@Body GetMinimumAllowedClientVersionBody getMinimumAllowedClientVersionBody);

    /**
     * The login and registration calls take their bodies and results from the login_registration
     * subpackage, but they still go to the same shared path.
     */
    @POST("/api/get-request/")
    Call<RequestAuthorizationSMSResult> requestAuthorizationSMS(@Body RequestAuthorizationSMSBody body);

    @POST("/api/get-request/")
    Call<AuthorizeWithPasswordResult> authorizeWithPassword(@Body AuthorizeWithPasswordBody body);

    @POST("/api/get-request/")
    Call<SetUserPasswordResult> setUserPassword(@Body SetUserPasswordBody body);

    @POST("/api/get-request/")
    Call<Void> setPushToken(@Body SetPushTokenBody setPushTokenBody);

    @POST("/api/get-request/")
    Call<VerifySMSResult> verifySMS(@Body VerifySMSBody verifySMSBody);

    @Headers({"Content-Type: application/json"})
    @POST("api/get-request")
    Call<PasswordSetOnNumberResult> passwordIsSetOnNumber(@Body PasswordIsSetOnNumberBody body);

    @POST("/api/get-request/")
    Call<JSONMessageMyGeocell> updateCard(@Body UpdateCardBody body);

    @POST("/api/get-request/")
    Call<JSONMessageMyGeocell> deleteCard(@Body DeleteCardBody body);

    @POST("/api/get-request/")
    Call<GetCardListResult> getCardList(@Body GetCardListBody body);

    @POST("/api/get-request/")
    Call<AddCardResult> addCard(@Body AddCardBody body);

    @POST("/api/get-request/")
    Call<GetInstallmentDataResult> getInstallmentData(@Body GetInstallmentDataBody body);

    @POST("/api/get-request/")
    Call<CancelAllDirectDebitServicesResult> cancelAllDirectDebitServices(@Body CancelAllDirectDebitServicesBody body);

    @POST("/api/get-request/")
    Call<EditOrCreateBalanceLimitControlledDirectDebitResult> editOrCreateBalanceLimitControlledDirectDebit(@Body EditOrCreateBalanceLimitControlledDirectDebitBody body);

    @POST("/api/get-request/")
    Call<EditOrCreateFixedPeriodicRefilDirectDebitResult> editOrCreateFixedPeriodicRefilDirectDebit(@Body EditOrCreateFixedPeriodicRefilDirectDebitBody body);

    @POST("/api/get-request/")
    Call<EditOrCreateBucketMetiDirectDebitResult> editOrCreateBucketMetiDirectDebit(@Body EditOrCreateBucketMetiDirectDebitBody body);

    /**
     * Holds the lazily built singleton. Nothing is created until getInstance is first called, and
     * later calls return the cached proxy and its client unchanged.
     */
    class Factory {
        /**
         * Any non-null value here is returned as is. Setting it to null makes the next getInstance
         * call build a new client, Gson and proxy.
         */
        public static BaseApi service;
        /**
         * This field is assigned only inside getInstance, so it is null before the first call. It
         * holds the same instance the converter uses, so code parsing a JsonElement with it gets
         * identical exclusion, leniency and enum handling.
         */
        public static Gson gson;

        /**
         * The check and the build are not synchronized, so correctness relies on the first call
         * finishing before others depend on the fields.
         */
        public static BaseApi getInstance() {
            if (service == null) {
                // This interceptor logs through OkHttp's logging facility at the level set below.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // request and response bodies carry passwords and tokens, so only the request line is logged
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                // This appends a Content-Type header to each outgoing request before handing it
                // down the chain. It uses addHeader, so it adds a header rather than replacing an
                // existing one.
                Interceptor headerInterceptor = chain -> {
                    Request request = chain.request();
                    Request.Builder reqBuilder = request.newBuilder();

                    reqBuilder.addHeader("Content-Type", "application/json");
                    request = reqBuilder.build();

                    return chain.proceed(request);
                };
                // Application interceptors run in the order they are added, so the logger sees
                // requests after the header interceptor has changed them. Stetho, as a network
                // interceptor, sees the request as it goes to the network after OkHttp's own
                // headers are added. The write timeout is left at OkHttp's default.
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(headerInterceptor)
                        .addInterceptor(interceptor)
                        .addNetworkInterceptor(new StethoInterceptor())
                        .readTimeout(60, TimeUnit.SECONDS)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .build();

                // excludeFieldsWithModifiers replaces Gson's default exclusion of transient and
                // static fields. Final fields are now skipped as well, both when sending and when
                // parsing, so a model field declared final is never filled from a reply. Lenient
                // mode lets the parser accept JSON with relaxed syntax. Values of
                // ContentNodeFieldKeyType are read through ContentNodeFieldKeyTypeEnumDeserializer
                // instead of the default enum handling.
                gson = new GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                        .setLenient()
                        .registerTypeAdapter(ContentNodeFieldKeyType.class, new ContentNodeFieldKeyTypeEnumDeserializer())
                        .create();

                // Retrofit requires the base URL to end with a slash and throws while building
                // otherwise. create returns a proxy that turns each annotated method call into a
                // Call using this client and converter.
                service = new Retrofit.Builder()
                        .baseUrl(AppUrls.URL)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build()
                        .create(BaseApi.class);
            }
            // Every caller shares this one proxy, and with it the one client and its connection
            // pool.
            return service;
        }
    }
}
