/*
 * Runs the easy-enter setup as a stack of fragments shown in one container. The first fragment
 * depends on the intent: current-password entry when changing the pin code, otherwise fingerprint
 * activation if the device supports it, otherwise pin code activation. EventBus events posted by
 * the fragments push the next fragment, and back or home pops the stack until only the first
 * fragment is left. The subscription lasts from onResume to onStop.
 */
package com.telrira.mygeocell.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.OnDismissClickedEvent;
import com.telrira.mygeocell.events.OnPinCodeActivationButtonClicked;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.fragment.login.CreatePincodeFragment;
import com.telrira.mygeocell.fragment.login.EnterCurrentPasswordFragment;
import com.telrira.mygeocell.fragment.login.FingerprintActivationFragment;
import com.telrira.mygeocell.fragment.login.PincodeActivationFragment;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EasyEnterActivity extends BaseActivity {
    /**
     * Intent extra key that switches the screen into pin-code change mode.
     */
    public static final String CHANGE_PIN_CODE = "change_pin_code";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private boolean needChangePinCode;

    /**
     * Mirrors the fragments shown in the main container; the first fragment stays at the bottom
     * and is never popped, because every pop first checks that the size is over 1.
     */
    private Stack<BaseFragment> fragmentStack;

    private int mainFragmentId;

    /**
     * Affects only the title, and only in change mode.
     */
    private boolean setPin;

    private boolean fingerPrintSupport;

    @Override
    protected int getContentView() {
        return R.layout.activity_easy_enter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fingerPrintSupport = myGeocellApp.isFingerPrintSupport();
        Intent intent = getIntent();
        needChangePinCode = intent.getBooleanExtra(CHANGE_PIN_CODE, false);
        setPin = intent.getBooleanExtra("setPin", false);

        // For example, change mode with setPin shows set_pincode, change mode without it shows
        // change_pincode, and without change mode easy_enter shows whatever setPin is.
        String title = needChangePinCode ? setPin ? getString(R.string.set_pincode) : getString(R.string.change_pincode) : getString(R.string.easy_enter);
        initToolbarWithTitle(toolbar, title);
        fragmentStack = new Stack<>();
        mainFragmentId = R.id.main_fragment_container;
        BaseFragment mainFragment = getFirstFragment();
        // Pushed before it is shown, so the stack starts with one entry and back falls through to
        // the default behaviour.
        fragmentStack.push(mainFragment);
        replaceFragment(mainFragmentId, mainFragment);
    }

    private BaseFragment getFirstFragment() {
        if (needChangePinCode) return EnterCurrentPasswordFragment.createInstance();
        return fingerPrintSupport ? FingerprintActivationFragment.createInstance() :
                PincodeActivationFragment.createInstance(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (fragmentStack.size() > 1) {
                // Pops the top fragment and returns false; with a single entry the base class
                // handles home.
                backToLastFragmentTransaction(fragmentStack.pop());
                return false;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (fragmentStack.size() > 1) {
            backToLastFragmentTransaction(fragmentStack.pop());
        } else {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.back_arrow_wrapper_id)
    public void onBackArrowClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events posted while the activity is paused but not yet stopped are still delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(OnDismissClickedEvent event) {
        // The tag is compared as a literal. Dismissing pin code activation marks the user
        // authorized and goes to the menu; dismissing any other step opens pin code activation,
        // passing fingerPrintSupport.
        if (event.getFragmentTag().equals("PincodeActivationFragment")) {
            myGeocellApp.setUserAuthorized(true);
            backToMenuActivity(this, false, false);
        } else {
            PincodeActivationFragment pincodeActivationFragment = PincodeActivationFragment.createInstance(fingerPrintSupport);
            fragmentStack.push(pincodeActivationFragment);
            enterFragmentFromRight(pincodeActivationFragment, mainFragmentId);
        }
    }

    @Subscribe
    public void onEvent(OnPinCodeActivationButtonClicked event) {
        // needChangePinCode is passed so the new fragment knows whether it sets or changes the
        // pin.
        CreatePincodeFragment createPincodeFragment = CreatePincodeFragment.createInstance(needChangePinCode);
        fragmentStack.push(createPincodeFragment);
        enterFragmentFromRight(createPincodeFragment, mainFragmentId);
    }
}
