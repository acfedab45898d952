/*
 * Asks whether to set up a PIN, with text that depends on whether fingerprint setup came first.
 * Both buttons only post events on the default EventBus. Activate posts
 * OnPinCodeActivationButtonClicked, and skip posts OnDismissClickedEvent with this fragment's tag,
 * leaving navigation to the subscribers.
 */
package com.telrira.mygeocell.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrira.mygeocell.R;
import com.telrira.mygeocell.events.OnDismissClickedEvent;
import com.telrira.mygeocell.events.OnPinCodeActivationButtonClicked;
import com.telrira.mygeocell.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class PincodeActivationFragment extends BaseFragment {
    /**
     * Argument key; build the fragment with createInstance, because onCreateView reads it from
     * getArguments() without a null check.
     */
    private static final String AFTER_FINGERPRINT = "after_fingerprint";

    public static PincodeActivationFragment createInstance(boolean afterFingerprint) {
        PincodeActivationFragment fragment = new PincodeActivationFragment();
        Bundle args = new Bundle();
        args.putBoolean(AFTER_FINGERPRINT, afterFingerprint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs before the skip listener is attached, so the dismiss event carries a tag that is
        // already set.
        setFragmentTag();
        View view = inflater.inflate(R.layout.fragment_pincode_activation, container, false);
        ((TextView) view.findViewById(R.id.info_text)).setText(getArguments().getBoolean(AFTER_FINGERPRINT)
                ? R.string.pincode_activation_after_fingerprint : R.string.pincode_activation_description);
        view.findViewById(R.id.activateButton).setOnClickListener(v -> EventBus.getDefault().post(new OnPinCodeActivationButtonClicked()));
        view.findViewById(R.id.skipButton).setOnClickListener(v -> EventBus.getDefault().post(new OnDismissClickedEvent(fragmentTag)));
        return view;
    }
}
