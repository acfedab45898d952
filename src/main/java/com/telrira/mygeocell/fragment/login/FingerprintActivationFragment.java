/*
 * Offers fingerprint login to the user. Skip posts an OnDismissClickedEvent carrying this
 * fragment's tag. The fragment listens on the default EventBus only between onStart and onStop. An
 * OnFingerPrintAuthorizedEvent arriving while it is visible turns the fingerprint flag on in the
 * stored user information and then posts the same dismiss event as skip.
 */
package com.telrira.mygeocell.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnDismissClickedEvent;
import com.telrira.mygeocell.events.OnFingerPrintAuthorizedEvent;
import com.telrira.mygeocell.fragment.BaseFragment;
import com.telrira.mygeocell.utils.Settings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FingerprintActivationFragment extends BaseFragment {

    public static FingerprintActivationFragment createInstance() {
        return new FingerprintActivationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before the listeners are attached, so fragmentTag is ready for both places that
        // send it in OnDismissClickedEvent.
        setFragmentTag();
        View view = inflater.inflate(R.layout.fragment_fingerprint_activation, container, false);
        view.findViewById(R.id.activateButton).setOnClickListener(v -> openFingerPrintDialog());
        view.findViewById(R.id.skipButton).setOnClickListener(v -> EventBus.getDefault().post(new OnDismissClickedEvent(fragmentTag)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnFingerPrintAuthorizedEvent event) {
        Settings.getInstance().getUserInformation().setFingerPrintPasswordActivated(true);
        EventBus.getDefault().post(new OnDismissClickedEvent(fragmentTag));
    }
}
