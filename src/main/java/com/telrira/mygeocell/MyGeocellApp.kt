/*
 * Application subclass that sets up app-wide state when the process starts. It loads user settings
 * stored as Gson JSON in SharedPreferences and applies the chosen locale. On API 23+ it prepares
 * Android Keystore AES keys and a cipher for fingerprint use, then starts analytics, Facebook,
 * Freshchat and a repeating version check. The companion holds the instance and the preferences
 * handle, so getSettings and saveSettings work only after onCreate assigns sharedPref. Settings
 * follow a fixed order: defaults on first boot, read back into the Settings singleton, then the
 * first-boot flag is cleared, and deleteCache repeats that order after wiping preferences.
 */
package com.telrira.mygeocell

import android.annotation.TargetApi
import android.app.Application
import android.app.KeyguardManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.widget.Toast

import androidx.multidex.MultiDex

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.gson.GsonBuilder
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.model.Language
import com.telrira.mygeocell.model.UserInformation
import com.telrira.mygeocell.networks.NetworkCalls
import com.telrira.mygeocell.networks.model.UpdatePlatformVersionBody
import com.telrira.mygeocell.presenters.impl.ClientVersionCheckPresenterImpl
import com.telrira.mygeocell.utils.AppConstants
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.NumberFormat
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.utils.UpdateVersionListener
import com.telrira.mygeocell.views.ClientVersionCheckView

import java.io.IOException
import java.lang.reflect.Modifier
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class MyGeocellApp : Application(), AppConstants, ClientVersionCheckView {
    override fun registerComponentCallbacks(callback: ComponentCallbacks) {
        super.registerComponentCallbacks(callback)
    }

    companion object {
        /**
         * Assigned at the start of onCreate and null before it; the private setter lets only this
         * class replace it.
         */
        var instance: MyGeocellApp? = null
            private set

        const val DEFAULT_KEY_NAME = "default_key"
        const val KEY_NAME_NOT_INVALIDATED = "key_not_invalidated"

        private const val SECRET_MESSAGE = "Very secret message"
        /**
         * Milliseconds between repeats of the version check, so 30000 means one check every 30
         * seconds.
         */
        private const val VERSION_CHECK_INTERVAL: Long = 30000
        /**
         * Delay in ms after startActivityTransitionTimer before wasInBackground turns true, unless
         * stopActivityTransitionTimer cancels it first.
         */
        private val MAX_ACTIVITY_TRANSITION_TIME_MS = 2000L

        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException;
         * deleteCache reassigns it after clearing.
         */
        lateinit var sharedPref: SharedPreferences

        /**
         * Uses the same modifier exclusions as saveSettings so a round trip reads back the fields
         * that were written. It depends on onCreate having saved defaults on first boot, because
         * the fallback value is an empty string and gives no usable object.
         */
        fun getSettings(): Settings {
            val gson = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create()
            val json = sharedPref.getString("settings_object", "")
            return gson.fromJson(json, Settings::class.java)
        }

        @JvmStatic
        fun saveSettings(settings: Settings?) {
            val prefsEditor = sharedPref.edit()
            val gson = GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .create()
            // apply writes to disk asynchronously, but the in-memory preferences change at once,
            // so an immediate getSettings sees the new JSON.
            prefsEditor.putString("settings_object", gson.toJson(settings))
            prefsEditor.apply()
        }

        /**
         * Clears the first-boot flag so createDefaultSettings runs again only when the key is
         * absent, on a fresh install or after deleteCache.
         */
        private fun writeFirstRunInSharedPrefs() {
            val prefsEditor = sharedPref.edit()
            prefsEditor.putBoolean("firstboot", false).apply()
        }
    }

    /**
     * Set true by the timer task on the Timer's own thread and reset to false by
     * stopActivityTransitionTimer.
     */
    var wasInBackground = false
    private var mActivityTransitionTimer: Timer? = null
    private var mActivityTransitionTimerTask: TimerTask? = null
    private var mKeyStore: KeyStore? = null
    private var mKeyGenerator: KeyGenerator? = null
    @JvmField
    var cipherNotInvalidated: Cipher? = null
    /**
     * Every assignment, including false, pushes or clears the chat user through
     * updateUserInfoOfChat.
     */
    var isUserAuthorized = false
        set(value) {
            field = value
            updateUserInfoOfChat()
        }
    var balanceText: String? = null
    var currentTitle: String? = null
    private var isPusherServiceBind = false

    private var updateVersionListener: UpdateVersionListener? = null

    private var handlerForVersionCheck: Handler? = null
    private var clientVersionCheckPresenter: ClientVersionCheckPresenterImpl? = null

    /**
     * Becomes true only after a secure lock screen and an enrolled fingerprint are found, and a
     * failed createKey sets it back to false.
     */
    var isFingerPrintSupport = false
        private set

    /**
     * Assigned in initChat, the last step of onCreate, so until then the chat update in
     * updateUserInfoOfChat is skipped.
     */
    var chat: Freshchat? = null

    override fun onCreate() {
        super.onCreate()

        instance = this

        sharedPref = getSharedPreferences("mygeocell_preferences", Context.MODE_PRIVATE)
        // The flag defaults to true when missing, so a fresh install gets default settings written
        // before the first read.
        if (sharedPref.getBoolean("firstboot", true)) {
            createDefaultSettings()
        }
        // Replaces the Settings singleton with the copy read from preferences, which the code
        // after this line reads through Settings.getInstance.
        Settings.setInstance(getSettings())
        writeFirstRunInSharedPrefs()

        // The flag also defaults to true, so this block runs once until preferences are cleared.
        // It blanks the stored name and picture on the loaded user object.
        if (sharedPref.getBoolean("reset_user", true)) {
            val userInformation = Settings.getInstance().userInformation
            if (userInformation != null) {
                userInformation.firstName = ""
                userInformation.lastName = ""
                userInformation.profilePictureUrl = ""
            }
            sharedPref.edit().putBoolean("reset_user", false).apply()
        }

        // Must come after the settings load, because setLocale reads the language from the
        // Settings singleton.
        setLocale(this)

        // FingerprintManager and KeyGenParameterSpec exist only from API 23, so setup is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initFingerPrintOptions()
        }

        AnalyticsHelper.initialize(this, 1)

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)

        clientVersionCheckPresenter = ClientVersionCheckPresenterImpl(this, this)
        // The first version check runs 3000 ms after startup, and checkForUpdates then repeats it
        // every VERSION_CHECK_INTERVAL. The Handler binds to the main looper because onCreate runs
        // on the main thread.
        Handler().postDelayed({ checkForUpdates() }, 3000)
        updatePlatformVersion()

        initChat()
    }

    /**
     * Initializes the chat SDK and resets its user, so chat starts with no identity until
     * updateUserInfoOfChat sets one.
     */
    private fun initChat() {
        val freshchatConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID", "YOUR_FRESHCHAT_APP_KEY")
        freshchatConfig.setDomain("msdk.eu.freshchat.com")
        freshchatConfig.setCameraCaptureEnabled(false)
        chat = Freshchat.getInstance(applicationContext)

        chat?.init(freshchatConfig)
        Freshchat.resetUser(this)
    }

    /**
     * Reads the user from preferences through getSettings rather than the in-memory singleton, so
     * only what saveSettings last stored reaches the chat.
     */
    fun updateUserInfoOfChat() {
        val userInfo = getSettings().userInformation
        if (isUserAuthorized && userInfo != null) {
            chat?.let {
                val freshUser = it.user
                freshUser.setEmail(userInfo.email)
                freshUser.setFirstName(userInfo.firstName)
                freshUser.setLastName(userInfo.lastName)
                freshUser.setPhone("+995", userInfo.userNumber)
                it.setUser(freshUser)
            }
        } else {
            // When the user is not authorized or has no stored info, the chat identity is cleared
            // instead.
            Freshchat.resetUser(this)
        }
    }

    /**
     * Reports the device API level with the session id, but only for users logged in beyond NONE
     * and NUMBER_ONLY. The callbacks add nothing beyond the base listener, and any exception
     * raised while building the request is printed and swallowed.
     */
    private fun updatePlatformVersion() {
        try {
            if (getUserLoginState() != UserInformation.UserLoginStateType.NONE && getUserLoginState() != UserInformation.UserLoginStateType.NUMBER_ONLY) {
                // The API level is sent as a string, for example SDK 33 becomes "33".
                val body = UpdatePlatformVersionBody(AppUtils.getSessionId(), "" + Build.VERSION.SDK_INT)
                NetworkCalls.updateClientVersion(body, object : NetworkCalls.CustomBaseCallbackListener() {
                    override fun onSuccess(`object`: Any?) {

                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        super.onError(errorCode, errorMessage)
                    }

                    override fun onFailure(t: Throwable) {
                        super.onFailure(t)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Dereferences userInformation directly, so a null user throws; updatePlatformVersion catches
     * that.
     */
    private fun getUserLoginState(): UserInformation.UserLoginStateType {
        return Settings.getInstance().userInformation.userLoginStateType
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this)
    }

    /**
     * Builds a fresh Configuration carrying only the app's language locale and applies it to the
     * given context's resources, so the language stored in settings overrides the device language.
     */
    fun setLocale(context: Context) {
        val myLocale = Locale(Settings.getInstance().language.stringValue)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.setLocale(myLocale)
        context.resources.updateConfiguration(config, null)
    }

    /**
     * A system configuration change resets resources to the device locale, so the app language is
     * applied again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLocale(this)
    }

    /**
     * Missing keystore, generator or cipher support throws RuntimeException and stops startup. A
     * device without a secure lock screen or enrolled fingerprint returns early, leaving
     * isFingerPrintSupport false and generating no keys.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun initFingerPrintOptions() {
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

        try {
            mKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }

        try {
            // Builds the transformation "AES/CBC/PKCS7Padding", which matches the block mode and
            // padding set on the keys in createKey.
            cipherNotInvalidated = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            throw java.lang.RuntimeException("Failed to get an instance of Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw java.lang.RuntimeException("Failed to get an instance of Cipher", e)
        }

        val keyguardManager = getSystemService(KeyguardManager::class.java)

        // getSystemService can return null. The !! below then throws, and the catch treats that as
        // no fingerprint support.
        val fingerprintManager = getSystemService(FingerprintManager::class.java)
        try {
            // Fingerprint support needs a secure lock screen and at least one enrolled fingerprint
            if (!keyguardManager!!.isKeyguardSecure) {
                return
            }

            if (!fingerprintManager!!.hasEnrolledFingerprints()) {
                return
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }

        isFingerPrintSupport = true

        // Generates two keys. The first becomes invalid when a new fingerprint is enrolled, and
        // the second survives enrollment and is the one initCipher uses.
        createKey(DEFAULT_KEY_NAME, true)
        createKey(KEY_NAME_NOT_INVALIDATED, false)
    }

    /**
     * Changes the current Settings singleton and persists it, so getSettings has JSON to read on
     * first boot.
     */
    private fun createDefaultSettings() {
        val settings = Settings.getInstance()
        settings.setLanguage(Language.KA, this)
        settings.setNumberFormat(NumberFormat.TWO_TWO)
        settings.userInformation = UserInformation()
        saveSettings(settings)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun createKey(keyName: String?, invalidatedByBiometricEnrollment: Boolean) {
        try {
            mKeyStore!!.load(null)
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            val builder = KeyGenParameterSpec.Builder(keyName!!,
                    KeyProperties.PURPOSE_ENCRYPT or
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // Require the user to authenticate with a fingerprint to authorize every use
                    // of the key
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // KeyGenParameterSpec.Builder#setInvalidatedByBiometricEnrollment is only
            // available on API level 24 and above.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                // With true, Android permanently invalidates the key when a new fingerprint is
                // enrolled, and with false it keeps working.
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            }
            mKeyGenerator!!.init(builder.build())
            mKeyGenerator!!.generateKey()
        } catch (exc: Exception) {
            exc.printStackTrace()
            isFingerPrintSupport = false

        }

    }

    /**
     * When withFingerprint is true, cryptoObject must be non-null, or the !! throws.
     */
    fun onPurchased(withFingerprint: Boolean, cryptoObject: FingerprintManager.CryptoObject?) {
        if (withFingerprint) {
            // If the user has authenticated with fingerprint, verify that using cryptography and
            // then show the confirmation message.
            tryEncrypt(cryptoObject!!.cipher)
        } else {
            // Authentication happened with backup password. Just show the confirmation message.
            showConfirmation(null)
        }
    }

    /**
     * Tries to encrypt some data with the generated key in [createKey] which
     * only works if the user has just authenticated via device credentials.
     */
    private fun tryEncrypt(cipher: Cipher) {
        try {
            // Succeeds only with a cipher initialized by initCipher and unlocked by
            // authentication. Exceptions other than the two caught below, such as
            // IllegalStateException for an uninitialized cipher, propagate to the caller.
            val encrypted = cipher.doFinal(SECRET_MESSAGE.toByteArray())
            showConfirmation(encrypted)
        } catch (e: BadPaddingException) {
            Toast.makeText(this, "Failed to encrypt the data with the generated key." + " Retry the purchase", Toast.LENGTH_LONG).show()
            Log.e("ContentValues", "Failed to encrypt the data with the generated key." + e.message)
        } catch (e: IllegalBlockSizeException) {
            Toast.makeText(this, "Failed to encrypt the data with the generated key." + " Retry the purchase", Toast.LENGTH_LONG).show()
            Log.e("ContentValues", "Failed to encrypt the data with the generated key." + e.message)
        }

    }

    private fun showConfirmation(encrypted: ByteArray?) {
        //TODO IMPLEMENT
    }

    /**
     * Initialize the [Cipher] instance with the created key in the [createKey]
     * method.
     *
     * @return `true` if initialization is successful, `false` if the lock screen has
     * been disabled or reset after key generation, or if a fingerprint got enrolled after key
     * generation.
     */
    fun initCipher(): Boolean {
        // Loads the alias created with enrollment invalidation off. InvalidKeyException, for
        // example after the secure lock screen is removed, returns false, while other keystore
        // errors become RuntimeException. A missing alias makes getKey return null, and the cast
        // then throws.
        try {
            mKeyStore!!.load(null)
            val key = mKeyStore!!.getKey(KEY_NAME_NOT_INVALIDATED, null) as SecretKey

            cipherNotInvalidated!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: InvalidKeyException) {
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        }

    }

    /**
     * Holds only one listener, so a new registration replaces the previous one; the method returns
     * the listener now stored.
     */
    fun setUpdateVersionListener(updateVersionListener: UpdateVersionListener?): UpdateVersionListener? {
        this.updateVersionListener = updateVersionListener
        return this.updateVersionListener
    }

    /**
     * The identity check stops a stale listener's detach from clearing a newer registration.
     */
    fun detachUpdateVersionListener(updateVersionListener: UpdateVersionListener) {
        if (updateVersionListener === this.updateVersionListener)
            this.updateVersionListener = null
    }

    /**
     * Reschedules itself after every check, so the chain runs every 30 seconds until its callbacks
     * are removed from handlerForVersionCheck.
     */
    private val checkVersionRunnable = object : Runnable {
        override fun run() {
            clientVersionCheckPresenter!!.checkForUpdate()
            handlerForVersionCheck!!.postDelayed(this, VERSION_CHECK_INTERVAL)
        }
    }

    /**
     * Each call starts its own repeating chain, and only the newest Handler is kept for removal in
     * onTerminate.
     */
    fun checkForUpdates() {
        handlerForVersionCheck = Handler()
        handlerForVersionCheck!!.post(checkVersionRunnable)
    }

    /**
     * Android calls onTerminate only in emulated process environments. This stops the
     * version-check chain and releases the presenter.
     */
    override fun onTerminate() {
        if (handlerForVersionCheck != null) handlerForVersionCheck!!.removeCallbacks(checkVersionRunnable)
        if (clientVersionCheckPresenter != null) clientVersionCheckPresenter!!.onDestroy()
        if (isPusherServiceBind) {
            isPusherServiceBind = false
        }
        super.onTerminate()
    }


    /**
     * The version signal reaches only the currently registered listener and is dropped when none
     * is set.
     */
    override fun onNewVersionAvailable() {
        if (updateVersionListener != null) updateVersionListener!!.onUpdateVersion()
    }


    /**
     * Stays false until languageSelected is called; deleteCache clears the flag along with every
     * other preference.
     */
    fun isLanguageSelected(): Boolean {
        return sharedPref.getBoolean("languageSelected", false)
    }

    fun languageSelected() {
        sharedPref.edit().putBoolean("languageSelected", true).apply()
    }

    /**
     * commit clears preferences synchronously, so the reads below see an empty store. The missing
     * firstboot key then triggers default settings, which are loaded, flagged and applied to the
     * locale in the same order as onCreate.
     */
    fun deleteCache(context: Context) {
        val editor = sharedPref.edit()
        editor.clear()
        editor.commit()
        Settings.resetSettings()
        sharedPref = getSharedPreferences("mygeocell_preferences", Context.MODE_PRIVATE)
        if (sharedPref.getBoolean("firstboot", true)) createDefaultSettings()
        Settings.setInstance(getSettings())
        writeFirstRunInSharedPrefs()
        setLocale(this)
    }

    /**
     * If stopActivityTransitionTimer does not run within 2000 ms of this call, the task marks the
     * app as having been in the background.
     */
    fun startActivityTransitionTimer() {
        mActivityTransitionTimer = Timer()
        mActivityTransitionTimerTask = object : TimerTask() {
            override fun run() {
                wasInBackground = true
            }
        }

        mActivityTransitionTimer!!.schedule(mActivityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
    }

    /**
     * The null checks allow a call before any start. Cancelling both the task and the Timer ends
     * the Timer's thread, and the flag is reset.
     */
    fun stopActivityTransitionTimer() {
        if (mActivityTransitionTimerTask != null) {
            mActivityTransitionTimerTask!!.cancel()
        }

        if (mActivityTransitionTimer != null) {
            mActivityTransitionTimer!!.cancel()
        }

        wasInBackground = false
    }
}
