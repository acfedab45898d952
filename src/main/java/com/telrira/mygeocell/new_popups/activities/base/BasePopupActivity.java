package com.telrira.mygeocell.new_popups.activities.base;

import androidx.fragment.app.FragmentTransaction;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.activities.BaseActivity;
import com.telrira.mygeocell.events.OnErrorOccurredEvent;
import com.telrira.mygeocell.events.OnServerErrorEvent;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.new_popups.events.MainMenuButtonClickedEvent;
import com.telrira.mygeocell.new_popups.fragments.ErrorSuccessFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * Host of the popup pages: one fragment container under a two-titled toolbar, the pages talking to
 * it through EventBus.
 */
public abstract class BasePopupActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_template;
    }

    @Override
    protected void onStart() {
        // registered before the pages are started, so the events they post while starting arrive
        registerEventBus();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Unregistered only after super.onStop, so events posted while pages stop are still
        // received.
        super.onStop();
        unregisterEventBus();
    }

    /**
     * With stack the page shown until now stays on the back stack, so back returns to it.
     */
    protected void showFragment(BaseFragment fragment, boolean stack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.my_slide_in_right, R.anim.hold, R.anim.hold, R.anim.slide_out_right)
                .replace(R.id.main_fragment_container, fragment, fragment.getClass().getSimpleName());
        if (stack) {
            transaction.addToBackStack(null);
        }
        // Allows a page change after the state is saved, since events can arrive then. Such a
        // change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onServerError(OnServerErrorEvent event) {
        // Errors replace the page without stacking, so back does not return to the failed page.
        showFragment(ErrorSuccessFragment.createInstance(false, event.getMessage()), false);
    }

    @Subscribe
    public void onErrorOccurred(OnErrorOccurredEvent event) {
        showFragment(ErrorSuccessFragment.createInstance(false, getString(R.string.error_occurred)), false);
    }

    @Subscribe
    public void onMainMenuButtonClicked(MainMenuButtonClickedEvent event) {
        // The main menu button always ends the flow with NAVIGATE_TO_MAIN.
        setResult(NAVIGATE_TO_MAIN);
        finish();
    }
}
