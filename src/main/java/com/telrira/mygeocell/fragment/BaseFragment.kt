/*
 * Abstract base for the app's fragments that bundles shared screen plumbing. Its onCreateView
 * reads the stored UserInformation into userLoginState and returns no view, so subclasses inflate
 * their own layout and must call super to get that snapshot. Every onStart reports the fragment to
 * AnalyticsHelper. The helpers start PinActivity or MenuActivity in a cleared task, swap or remove
 * child fragments, show the fingerprint dialog once a cipher is prepared, and pop a single-button
 * error dialog.
 */
package com.telrira.mygeocell.fragment

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.telrira.mygeocell.MyGeocellApp
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.PinActivity
import com.telrira.mygeocell.activities.menu.MenuActivity
import com.telrira.mygeocell.analytics.AnalyticsHelper
import com.telrira.mygeocell.analytics.IScreen
import com.telrira.mygeocell.analytics.ITrackableView
import com.telrira.mygeocell.analytics.Screen
import com.telrira.mygeocell.deeplinks.DeepLinkDestination
import com.telrira.mygeocell.dialogs.SingleChoiceDialogFragment
import com.telrira.mygeocell.fragment.fingerPrint.FingerprintAuthenticationDialogFragment
import com.telrira.mygeocell.model.UserInformation
import com.telrira.mygeocell.utils.AppConstants
import com.telrira.mygeocell.utils.Settings

abstract class BaseFragment : Fragment(), AppConstants, ITrackableView {

    /**
     * Casts the host activity's application, so it throws if the fragment is detached or the
     * application is not a MyGeocellApp.
     */
    protected val app: MyGeocellApp
        get() = requireActivity().application as MyGeocellApp

    @JvmField
    protected var fragmentTag: String? = null
    /**
     * Snapshot taken only in onCreateView; later changes to Settings are not reflected here.
     */
    @JvmField
    protected var userLoginState: UserInformation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        userLoginState = Settings.getInstance().getUserInformation()
        return null
    }

    /**
     * Leaves fragmentTag null until called; subclasses may override it to choose a different tag.
     */
    protected open fun setFragmentTag() {
        fragmentTag = javaClass.simpleName
    }

    @TargetApi(Build.VERSION_CODES.M)
    protected fun openFingerPrintDialog() {

        // FingerprintManager is only available from API 23, so older devices get no dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        // Set up the crypto object for later. The object will be authenticated by use
        // of the fingerprint.
        if (MyGeocellApp.instance!!.initCipher()) {

            // Show the fingerprint dialog.
            val fragment = FingerprintAuthenticationDialogFragment()
            // Both branches wrap the same cipherNotInvalidated instance and differ only in the
            // dialog stage; the !! calls throw if the app instance or cipher is null.
            fragment.setCryptoObject(FingerprintManager.CryptoObject(MyGeocellApp.instance!!.cipherNotInvalidated!!))
            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.FINGERPRINT)
            // Shown through the activity's framework fragmentManager, not this fragment's
            // childFragmentManager.
            fragment.show(requireActivity().fragmentManager, AppConstants.DIALOG_FRAGMENT_TAG)
        } else {

            // The cipher could not be initialized, e.g. a new fingerprint got enrolled.
            val fragment = FingerprintAuthenticationDialogFragment()
            fragment.setCryptoObject(FingerprintManager.CryptoObject(MyGeocellApp.instance!!.cipherNotInvalidated!!))
            fragment.setStage(FingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED)
            fragment.show(requireActivity().fragmentManager, AppConstants.DIALOG_FRAGMENT_TAG)
        }
    }

    fun createPinActivity(context: Context) {
        val intent = Intent(context, PinActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing task, so PinActivity becomes the
        // root and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    protected fun backToMenuActivity(context: Context, fromPinActivity: Boolean, enterWithAnotherNumber: Boolean) {
        val intent = MenuActivity.createIntent(context, fromPinActivity = fromPinActivity, enterWithAnotherNumber = enterWithAnotherNumber)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    protected fun backToMenuActivityLoadSetting(context: Context) {
        // Same task reset as above, but the menu is opened with the Settings deep-link
        // destination.
        val intent = MenuActivity.createIntent(context, DeepLinkDestination.Settings)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    protected fun replaceFragment(mainFragmentId: Int, baseFragment: BaseFragment) {
        // Tagged with the simple class name, so removeFragment(simpleName) can find it later;
        // commitAllowingStateLoss lets the swap run after state is saved, at the risk of losing it
        // on restore.
        childFragmentManager.beginTransaction().replace(mainFragmentId, baseFragment,
                baseFragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    protected fun replaceFragment(mainFragmentId: Int, baseFragment: BaseFragment?, tag: String?) {
        val transaction = childFragmentManager.beginTransaction()
        // A null baseFragment throws NullPointerException here.
        transaction.replace(mainFragmentId, baseFragment!!, tag).commitAllowingStateLoss()
    }

    protected fun removeFragment(fragmentTag: String?) {
        val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            // Unlike the replace helpers this uses commit(), which throws IllegalStateException
            // after state is saved; an unknown or null tag just does nothing.
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subclasses overriding onStart must call super or their screen is never reported.
        AnalyticsHelper.trackScreen(this)
    }

    override fun getTrackingScreen(): IScreen = Screen.UNTRACKED

    /**
     * Sends the screen immediately rather than storing it, so getTrackingScreen keeps returning
     * UNTRACKED.
     */
    override fun setTrackingScreen(screen: IScreen) {
        AnalyticsHelper.sendScreen(screen)
    }

    protected fun activityIsAlive(): Boolean {
        // The null check comes first because requireActivity throws when the fragment is detached.
        return activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing
    }

    @JvmOverloads
    protected fun showErrorPopup(error: String? = getString(R.string.server_error)) {
        SingleChoiceDialogFragment.createInstance(error, false) { }
            .show(fragmentManager)
    }
}
