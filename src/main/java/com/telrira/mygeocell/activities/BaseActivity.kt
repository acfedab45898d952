/*
 * Gives the app's screens a shared base: on creation it sets the enter transition, text size and
 * the subclass's layout, binds views, and loads the app and user singletons. Lifecycle overrides
 * keep shared services in step with the visible screen. Resume registers a sticky auto-logout
 * subscriber and resumes the inactivity manager. Pause saves settings and undoes both, while start
 * and stop toggle the app's transition timer and the update-version listener. Protected helpers
 * cover fragment transactions, toolbar titles, the fingerprint dialog, task-clearing navigation
 * and permission results, which are rebroadcast on EventBus.
 */
package com.telrira.mygeocell.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.ButterKnife
import butterknife.Unbinder

import com.freshchat.consumer.sdk.Freshchat
import com.telrira.mygeocell.MyGeocellApp
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.login.EasyEnterActivity
import com.telrira.mygeocell.activities.menu.MenuActivity
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.analytics.IScreen
import com.telrira.mygeocell.analytics.ITrackableView
import com.telrira.mygeocell.analytics.Screen
import com.telrira.mygeocell.deeplinks.DeepLinkDestination
import com.telrira.mygeocell.events.OnAutoLogoutTimedOutStickyEvent
import com.telrira.mygeocell.events.PermissionGrantedEvent
import com.telrira.mygeocell.events.helper.StickyEventsHelper
import com.telrira.mygeocell.fragment.BaseFragment
import com.telrira.mygeocell.fragment.fingerPrint.FingerprintAuthenticationDialogFragment
import com.telrira.mygeocell.model.UserInformation
import com.telrira.mygeocell.utils.AppConstants
import com.telrira.mygeocell.utils.AppUtils
import com.telrira.mygeocell.utils.PermissionChecker
import com.telrira.mygeocell.utils.Settings
import com.telrira.mygeocell.utils.UpdateDialogFragment
import com.telrira.mygeocell.utils.UpdateVersionListener
import com.telrira.mygeocell.utils.auto_logout.UserInactivityManager
import com.telrira.mygeocell.view.text.CTextBasic

import javax.crypto.Cipher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply only the layout id. The lateinit fields are filled in onCreate, so reading
 * them earlier throws UninitializedPropertyAccessException.
 */
abstract class BaseActivity : AppCompatActivity(), AppConstants, ITrackableView, UpdateVersionListener {

    protected lateinit var myGeocellApp: MyGeocellApp
    protected lateinit var userInformation: UserInformation
    protected lateinit var unbinder: Unbinder

    /**
     * Stops onUpdateVersion from stacking update dialogs. It is cleared by the dialog's action and
     * by every onPause.
     */
    private var dialogIsShowing = false
    /**
     * Holds what setUpdateVersionListener returns in onStart so onStop can hand the same value
     * back. The !! in onStop needs onStart to have run first.
     */
    private var updateVersionListener: UpdateVersionListener? = null

    /**
     * A single object is both the EventBus subscriber and a Runnable, so the event handler can
     * pass itself to runOnUiThread.
     */
    private val autoLogoutTimedOutSubscriber: Any = object : Runnable {
        // Being sticky, a timeout posted while no screen is resumed is still delivered when the
        // next screen registers in onResume.
        @Subscribe(sticky = true)
        fun onTimedOut(event: OnAutoLogoutTimedOutStickyEvent) {
            runOnUiThread(this)
            // Removing the sticky event after handling keeps later registrations from logging out
            // again on the same timeout.
            StickyEventsHelper.remove(OnAutoLogoutTimedOutStickyEvent::class.java)
        }

        override fun run() {
            // Only an authorized user is logged out, so a timeout arriving after logout does
            // nothing.
            if (myGeocellApp.isUserAuthorized) {
                onForceLogout()
                Log.d("UserInactivityManager", "need logout")
            }
        }
    }

    protected abstract fun getContentView(): Int

    /**
     * Called before super.onCreate and setContentView, because Window.requestFeature throws once
     * content has been added.
     */
    protected open fun activityEnterAnimation() {
        overridePendingTransition(R.anim.my_slide_in_right, R.anim.hold)
        window.requestFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Adds rather than replaces, so earlier fragments stay beneath. The transaction is not on the
     * back stack and is tagged with the fragment's simple class name.
     */
    protected fun enterFragmentFromRight(baseFragment: BaseFragment, mainFragmentId: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.my_slide_in_right, 0)
        fragmentTransaction.add(mainFragmentId, baseFragment as Fragment, baseFragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    /**
     * A null fragment throws at the !! before any transaction is built.
     */
    protected fun backToLastFragmentTransaction(removeFragment: Fragment?) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(0, R.anim.slide_out_right)
        fragmentTransaction.remove(removeFragment!!)
        fragmentTransaction.commit()
    }

    /**
     * commitAllowingStateLoss lets this run after onSaveInstanceState, but the change can be lost
     * if the activity is later restored.
     */
    protected fun replaceFragment(mainFragmentId: Int, baseFragment: BaseFragment) {
        supportFragmentManager.beginTransaction().replace(mainFragmentId, baseFragment as Fragment, baseFragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit. Despite the name, the fragment
     * is added on top, not swapped in.
     */
    protected fun replaceFragment(mainFragmentId: Int, baseFragment: BaseFragment, name: String?, addToStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.my_slide_in_right, R.anim.hold, R.anim.hold, R.anim.slide_out_right)
                .add(mainFragmentId, baseFragment as Fragment, baseFragment.javaClass.simpleName)
        if (addToStack) {
            transaction.addToBackStack(name)
        }
        transaction.commitAllowingStateLoss()
        // Without the stack, any earlier entry named name is popped along with everything above
        // it. For example, name "X" removes the "X" entry and all entries added after it.
        if (!addToStack) {
            supportFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }


    /**
     * The title view is found by R.id.title and cast to CTextBasic, so a toolbar without that view
     * of that type throws. The title is also recorded on the app object.
     */
    fun initToolbarWithTitle(toolbar: Toolbar, title: String?) {
        (toolbar.findViewById<View>(R.id.title) as CTextBasic).text = title
        myGeocellApp.currentTitle = title
    }

    fun initToolbarWithTitle(toolbar: Toolbar, title: String?, showArrow: Boolean) {
        initToolbarWithTitle(toolbar, title)
        // GONE, not INVISIBLE, so the hidden arrow takes no space.
        toolbar.findViewById<View>(R.id.back_arrow_wrapper_id).visibility = if (showArrow) View.VISIBLE else View.GONE
    }


    /**
     * Order matters: the transition comes before super, the layout before ButterKnife.bind
     * (binding needs the views), and the singletons after. The !! fails if the app instance is not
     * yet set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityEnterAnimation()
        super.onCreate(savedInstanceState)
        AppUtils.assignTextSize(this)
        setContentView(getContentView())
        unbinder = ButterKnife.bind(this)
        myGeocellApp = MyGeocellApp.instance!!
        userInformation = Settings.getInstance().userInformation

        // Layouts without a chat_wrapper view simply get no chat button.
        this.findViewById<View>(R.id.chat_wrapper)?.setOnClickListener { openChat() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up button behaves like back, which ends in finish and its slide-out.
        return if (id == android.R.id.home) {
            this.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every finish slides out to the right. finishWithoutAnimation calls super.finish directly to
     * bypass this override.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    protected fun finishWithoutAnimation() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Unregistering here means only the resumed screen handles timeouts. The sticky event waits
     * until some screen registers again.
     */
    override fun onPause() {
        super.onPause()
        MyGeocellApp.saveSettings(Settings.getInstance())
        StickyEventsHelper.unregister(autoLogoutTimedOutSubscriber)
        UserInactivityManager.getInstance().onPause()
        dialogIsShowing = false
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so a language change made on another screen takes effect here.
        MyGeocellApp.instance!!.setLocale(this)
        StickyEventsHelper.register(autoLogoutTimedOutSubscriber)
        UserInactivityManager.getInstance().onResume()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key press is reported, so the inactivity countdown restarts on user
        // activity.
        UserInactivityManager.getInstance().onUserInteraction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Inactivity state is written before super and read back after super in
        // onRestoreInstanceState.
        UserInactivityManager.getInstance().onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        UserInactivityManager.getInstance().onRestoreState(savedInstanceState)
    }

    /**
     * Returns silently when fingerprint is unsupported or below API 23, where FingerprintManager
     * does not exist. Either branch throws if cipherNotInvalidated is null. The branches differ
     * only in the dialog stage chosen from initCipher's result.
     */
    protected fun openFingerPrintDialog() {
        if (!MyGeocellApp.instance!!.isFingerPrintSupport) {
            return
        }
        if (Build.VERSION.SDK_INT < 23) {
            return
        }
        if (myGeocellApp.initCipher()) {
            val fragment = FingerprintAuthenticationDialogFragment()
            fragment.setCryptoObject(FingerprintManager.CryptoObject(MyGeocellApp.instance!!.cipherNotInvalidated!!))
            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT)
            fragment.show(fragmentManager, AppConstants.DIALOG_FRAGMENT_TAG)
        } else {
            // The cipher could not be initialised: show the dialog in the
            // "new fingerprint enrolled" stage instead
            val fragment = FingerprintAuthenticationDialogFragment()
            fragment.setCryptoObject(FingerprintManager.CryptoObject(MyGeocellApp.instance!!.cipherNotInvalidated!!))
            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED)
            fragment.show(fragmentManager, AppConstants.DIALOG_FRAGMENT_TAG)
        }
    }

    /**
     * Fades the title out over 100 ms, sets the action bar title when the fade ends, then fades
     * back in over 250 ms. Nothing happens when getToolbarTitle finds no TextView, because its
     * fallback View is not a TextView.
     */
    protected fun animateTitleChange(toolbar: Toolbar, newTitle: String?) {
        val title = getToolbarTitle(toolbar)
        if (title is TextView) {
            val anim = AlphaAnimation(1.0f, 0f)
            anim.duration = 100
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    if (this@BaseActivity.supportActionBar != null) {
                        //заменяем текст тайтла при успешной анимации
                        this@BaseActivity.supportActionBar!!.title = newTitle
                    }
                    val anim2 = AlphaAnimation(0f, 1.0f)
                    anim2.duration = 250

                    title.startAnimation(anim2)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            title.startAnimation(anim)
        }
    }

    /**
     * Returns the first TextView child. If there is none, it returns a new detached View, so
     * callers never get null.
     */
    protected fun getToolbarTitle(toolbar: Toolbar): View {
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView)
                return view
        }
        return View(this)
    }

    fun setPasswordMethodsAndEnterToBalancePage() {
        startActivity(Intent(this, EasyEnterActivity::class.java))
    }

    /**
     * NEW_TASK with CLEAR_TASK clears every activity in the task, so the menu becomes the only
     * screen and back leaves the app.
     */
    protected fun backToMenuActivity(context: Context, fromPinActivity: Boolean, enterWithAnotherNumber: Boolean) {
        val intent = MenuActivity.createIntent(context, fromPinActivity = fromPinActivity, enterWithAnotherNumber = enterWithAnotherNumber)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    protected fun backToMenuActivityLoadSetting(context: Context) {
        val intent = MenuActivity.createIntent(context, DeepLinkDestination.Settings)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }


    /**
     * Clears the task the same way, leaving the PIN screen as the only activity.
     */
    fun createPinActivity(context: Context) {
        val intent = Intent(context, PinActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }


    fun initTwoTitledToolbar(toolbar: Toolbar, title: String?, balance: String?, titleTextView: TextView, subTitleTextView: TextView) {
        // The toolbar's own title is blanked so it does not overlap the custom title and subtitle
        // views. Insets are zeroed so those views reach the edges.
        toolbar.title = ""
        toolbar.setContentInsetsAbsolute(0, 0)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        titleTextView.text = title
        // For example, a balance of "5" shows balance_sub_title formatted with "5". A null or
        // empty balance hides the subtitle entirely.
        if (balance != null && !balance.isEmpty()) {
            subTitleTextView.visibility = View.VISIBLE
            subTitleTextView.text = getString(R.string.balance_sub_title, balance)
        } else
            subTitleTextView.visibility = View.GONE
        myGeocellApp.currentTitle = title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // a child activity asked this one to close as well
        if (requestCode == 1449 && resultCode == 1923) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onStart() {
        super.onStart()
        // Stopped whenever a screen starts and restarted in onStop, so the timer runs only between
        // screens.
        MyGeocellApp.instance!!.stopActivityTransitionTimer()
        AnalyticsHelper.trackScreen(this)
        if (myGeocellApp != null) {
            updateVersionListener = myGeocellApp.setUpdateVersionListener(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MyGeocellApp.instance!!.setLocale(this)
    }

    override fun onStop() {
        super.onStop()
        MyGeocellApp.instance!!.startActivityTransitionTimer()
        if (myGeocellApp != null) {
            myGeocellApp.detachUpdateVersionListener(updateVersionListener!!)
        }
    }

    /**
     * Defaults to UNTRACKED. Subclasses override it to name their screen for the trackScreen call
     * in onStart.
     */
    override fun getTrackingScreen(): IScreen {
        return Screen.UNTRACKED
    }

    override fun setTrackingScreen(screen: IScreen) {
        AnalyticsHelper.sendScreen(screen)
    }

    override fun onUpdateVersion() {
        // The first call shows the dialog and sets the flag. Further calls are ignored until the
        // dialog's action or onPause clears the flag.
        if (!dialogIsShowing) {
            UpdateDialogFragment.createInstance("asdasd", true) {
                AppUtils.website(this, "https://play.google.com/store/apps/details?id=com.telrira.mygeocell&hl=en")
                dialogIsShowing = false
            }
                    .show(this.supportFragmentManager)
            dialogIsShowing = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and result of PERMISSION_CHECK_CODE requests are reported. An
        // empty result array, as from a cancelled request, is posted as not granted.
        if (requestCode == PermissionChecker.PERMISSION_CHECK_CODE) {
            if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventBus.getDefault().post(PermissionGrantedEvent(permissions[0], true))
            } else {
                EventBus.getDefault().post(PermissionGrantedEvent(permissions.firstOrNull().orEmpty(), false))
            }
        }
    }

    private fun openChat() {
        Freshchat.showConversations(this.applicationContext)
    }

    protected fun registerEventBus() {
        // The check avoids EventBus throwing on a double register. The subclass still needs at
        // least one @Subscribe method, or register throws.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    protected fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "BaseActivity"
    }

    protected open fun finishAfterTimeout(): Boolean = true

    /**
     * Empty by default. It is called on the UI thread from the auto-logout subscriber when an
     * authorized user times out, so subclasses override it to log out.
     */
    protected open fun onForceLogout() {

    }
}
